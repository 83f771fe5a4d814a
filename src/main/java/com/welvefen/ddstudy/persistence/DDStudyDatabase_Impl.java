/*
 * Implements the Room database declared in DDStudyDatabase, creating, dropping, clearing and
 * validating four tables at schema version 3: OrganizationList and three tables keyed by account
 * and keyword (QueriedKeywords, QueriedContacts, QueriedGroups). createOpenHelper hands a
 * RoomOpenHelper delegate to the configured SQLite helper factory, so table creation, opening and
 * schema checks all run through that delegate. The three DAO getters each build their
 * implementation once, on first request, and return that same object afterwards.
 */
package com.welvefen.ddstudy.persistence;

import android.content.Context;

import app.dao.KeywordMarker;
import app.dao.QueriedContactDao;
import app.dao.QueriedContactDaoImpl;
import app.dao.QueriedGroupDao;
import app.dao.QueriedGroupDaoImpl;
import app.dao.QueriedKeywordDao;
import app.dao.QueriedKeywordDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DDStudyDatabase_Impl extends DDStudyDatabase {
	/**
	 * Each DAO field is volatile so the unsynchronized null check in its getter sees a fully built
	 * instance published by another thread.
	 */
	public volatile QueriedGroupDao groupDao;
	public volatile QueriedContactDao keywordDao;
	public volatile QueriedKeywordDao organizationDao;

	@Override
	public InvalidationTracker createInvalidationTracker() {
		// There are no shadow tables and no views, so both maps stay empty; the tracker watches
		// only the four named tables for changes.
		HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
		HashMap<String, Set<String>> _viewsMap = new HashMap<>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewsMap, "OrganizationList","QueriedKeywords","QueriedContacts","QueriedGroups");
    }

	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// 3 is the schema version; a file with another version has no migration here and is
		// rebuilt through dropAllTables and createAllTables, because the builder in
		// DDStudyDatabase enables destructive fallback.
		SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // _id comes from AUTOINCREMENT, so with ids 1 and 2 used and row 2
                        // deleted, the next insert still gets 3 and never reuses 2.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrganizationList` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `num` INTEGER NOT NULL, `abbreviation` TEXT, `type` INTEGER NOT NULL)");
                        // Two OrganizationList rows may share a name or a type but not both; a
                        // second ('A', 1) row conflicts with the first under this unique index.
                        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OrganizationList_name_type` ON `OrganizationList` (`name`, `type`)");
                        // The combined accountAndKeyword text is the primary key, so each distinct
                        // value has one row; account and keyword are also stored separately, with
                        // account indexed for filtering by account.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `QueriedKeywords` (`accountAndKeyword` TEXT NOT NULL, `account` TEXT, `keyword` TEXT, PRIMARY KEY(`accountAndKeyword`))");
                        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QueriedKeywords_account` ON `QueriedKeywords` (`account`)");
                        // Same column layout and keys as QueriedKeywords, in a separate table.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `QueriedContacts` (`accountAndKeyword` TEXT NOT NULL, `account` TEXT, `keyword` TEXT, PRIMARY KEY(`accountAndKeyword`))");
                        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QueriedContacts_account` ON `QueriedContacts` (`account`)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `QueriedGroups` (`accountAndKeyword` TEXT NOT NULL, `account` TEXT, `keyword` TEXT, PRIMARY KEY(`accountAndKeyword`))");
                        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QueriedGroups_account` ON `QueriedGroups` (`account`)");
                        // room_master_table holds the schema identity hash in fixed row 42;
                        // RoomOpenHelper compares it with the first hash passed to its constructor
                        // to detect a file whose schema differs from this code.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b267984f20f720fdc3fb3849716200e1')");
                    }

                    // Removes the four entity tables but not room_master_table; RoomOpenHelper
                    // calls this before createAllTables when it rebuilds the database
                    // destructively.
                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        _db.execSQL("DROP TABLE IF EXISTS `OrganizationList`");
                        _db.execSQL("DROP TABLE IF EXISTS `QueriedKeywords`");
                        _db.execSQL("DROP TABLE IF EXISTS `QueriedContacts`");
                        _db.execSQL("DROP TABLE IF EXISTS `QueriedGroups`");
                    }

                    // Runs only when the file is first created, after createAllTables, and
                    // forwards to each callback registered on the builder.
                    @Override
                    public void onCreate(SupportSQLiteDatabase _db) {
                        if (mCallbacks != null) {
                            for (RoomDatabase.Callback callback : mCallbacks) {
                                callback.onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // Stores the opened connection in the base class and sets up change
                        // tracking on it before any callback sees it.
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (RoomDatabase.Callback callback : mCallbacks) {
                                callback.onOpen(_db);
                            }
                        }
                    }

                    // Builds the expected TableInfo of each table and compares it with
                    // TableInfo.read from the file; the first mismatch returns false with an
                    // Expected/Found message, and the result is valid only when all four tables
                    // match.
                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        final HashMap<String, TableInfo.Column> _columnsOrganizationList = new HashMap<String, TableInfo.Column>(5);
                        // Column arguments are name, type, not-null flag and primary-key position
                        // (1 for the first key column, 0 when not in the key), then a null default
                        // value and a creation-source flag.
                        _columnsOrganizationList.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                        _columnsOrganizationList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        _columnsOrganizationList.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
                        _columnsOrganizationList.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, 1));
                        _columnsOrganizationList.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                        // No foreign keys are expected on any of the four tables, so each
                        // foreign-key set is empty.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationList = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesOrganizationList = new HashSet<TableInfo.Index>(1);
                        // true marks the index unique, matching the UNIQUE INDEX made in
                        // createAllTables; the account indices below pass false.
                        _indicesOrganizationList.add(new TableInfo.Index("index_OrganizationList_name_type", true, Arrays.asList("name", "type")));
                        final TableInfo _infoOrganizationList = new TableInfo("OrganizationList", _columnsOrganizationList, _foreignKeysOrganizationList, _indicesOrganizationList);
                        final TableInfo _existingOrganizationList = TableInfo.read(_db, "OrganizationList");
                        // Any difference in columns, types, nullability, keys or indices fails
                        // here and makes RoomOpenHelper reject the database with this message.
                        if (! _infoOrganizationList.equals(_existingOrganizationList)) {
                            return new RoomOpenHelper.ValidationResult(false, "OrganizationList(com.welvefen.ddstudy.persistence.Organization).\n"
                                    + " Expected:\n" + _infoOrganizationList + "\n"
                                    + " Found:\n" + _existingOrganizationList);
                        }
                        final HashMap<String, TableInfo.Column> _columnsQueriedKeywords = new HashMap<String, TableInfo.Column>(3);
                        _columnsQueriedKeywords.put("accountAndKeyword", new TableInfo.Column("accountAndKeyword", "TEXT", true, 1, null, 1));
                        _columnsQueriedKeywords.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
                        _columnsQueriedKeywords.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysQueriedKeywords = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesQueriedKeywords = new HashSet<TableInfo.Index>(1);
                        _indicesQueriedKeywords.add(new TableInfo.Index("index_QueriedKeywords_account", false, Arrays.asList("account")));
                        final TableInfo _infoQueriedKeywords = new TableInfo("QueriedKeywords", _columnsQueriedKeywords, _foreignKeysQueriedKeywords, _indicesQueriedKeywords);
                        final TableInfo _existingQueriedKeywords = TableInfo.read(_db, "QueriedKeywords");
                        if (! _infoQueriedKeywords.equals(_existingQueriedKeywords)) {
                            return new RoomOpenHelper.ValidationResult(false, "QueriedKeywords(com.welvefen.ddstudy.persistence.QueriedKeyword).\n"
                                    + " Expected:\n" + _infoQueriedKeywords + "\n"
                                    + " Found:\n" + _existingQueriedKeywords);
                        }
                        final HashMap<String, TableInfo.Column> _columnsQueriedContacts = new HashMap<String, TableInfo.Column>(3);
                        _columnsQueriedContacts.put("accountAndKeyword", new TableInfo.Column("accountAndKeyword", "TEXT", true, 1, null, 1));
                        _columnsQueriedContacts.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
                        _columnsQueriedContacts.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysQueriedContacts = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesQueriedContacts = new HashSet<TableInfo.Index>(1);
                        _indicesQueriedContacts.add(new TableInfo.Index("index_QueriedContacts_account", false, Arrays.asList("account")));
                        final TableInfo _infoQueriedContacts = new TableInfo("QueriedContacts", _columnsQueriedContacts, _foreignKeysQueriedContacts, _indicesQueriedContacts);
                        final TableInfo _existingQueriedContacts = TableInfo.read(_db, "QueriedContacts");
                        if (! _infoQueriedContacts.equals(_existingQueriedContacts)) {
                            return new RoomOpenHelper.ValidationResult(false, "QueriedContacts(com.welvefen.ddstudy.persistence.QueriedContact).\n"
                                    + " Expected:\n" + _infoQueriedContacts + "\n"
                                    + " Found:\n" + _existingQueriedContacts);
                        }
                        final HashMap<String, TableInfo.Column> _columnsQueriedGroups = new HashMap<String, TableInfo.Column>(3);
                        _columnsQueriedGroups.put("accountAndKeyword", new TableInfo.Column("accountAndKeyword", "TEXT", true, 1, null, 1));
                        _columnsQueriedGroups.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
                        _columnsQueriedGroups.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysQueriedGroups = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesQueriedGroups = new HashSet<TableInfo.Index>(1);
                        _indicesQueriedGroups.add(new TableInfo.Index("index_QueriedGroups_account", false, Arrays.asList("account")));
                        final TableInfo _infoQueriedGroups = new TableInfo("QueriedGroups", _columnsQueriedGroups, _foreignKeysQueriedGroups, _indicesQueriedGroups);
                        final TableInfo _existingQueriedGroups = TableInfo.read(_db, "QueriedGroups");
                        if (! _infoQueriedGroups.equals(_existingQueriedGroups)) {
                            return new RoomOpenHelper.ValidationResult(false, "QueriedGroups(com.welvefen.ddstudy.persistence.QueriedGroup).\n"
                                    + " Expected:\n" + _infoQueriedGroups + "\n"
                                    + " Found:\n" + _existingQueriedGroups);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "b267984f20f720fdc3fb3849716200e1", "eec1ff9840984e526144a52fb5a77a86");
		// Builds the SQLite helper from the factory, file name and context held in the
		// configuration, with the RoomOpenHelper as its callback, so every create, open or version
		// change of that file goes through the delegate above.
		return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
				.name(configuration.name).callback(_openCallback).build());
	}

	@Override
	public void clearAllTables() {
		// Throws when called on the main thread unless main-thread queries were allowed on the
		// builder.
		assertNotMainThread();
		SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
		try {
			// All four deletes run in one transaction, so either every table is emptied or, if a
			// statement fails, none are.
			beginTransaction();
			_db.execSQL("DELETE FROM `OrganizationList`");
			_db.execSQL("DELETE FROM `QueriedKeywords`");
			_db.execSQL("DELETE FROM `QueriedContacts`");
			_db.execSQL("DELETE FROM `QueriedGroups`");
			setTransactionSuccessful();
		} finally {
			// endTransaction in finally commits only if setTransactionSuccessful was reached;
			// otherwise it rolls back.
			endTransaction();
		}
	}

	/**
	 * Lists each DAO and the KeywordMarker type with an empty list, meaning none of them needs a
	 * type converter supplied at build time.
	 */
	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(KeywordMarker.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(QueriedKeywordDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(QueriedContactDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(QueriedGroupDao.class, Collections.<Class<?>>emptyList());
		return _typeConvertersMap;
	}

	/**
	 * Double-checked lazy creation: the fast path returns the cached DAO without locking, and the
	 * second null check inside the lock stops two threads that both saw null from building two
	 * instances.
	 */
	@Override
	public QueriedContactDao getKeywordDao() {
		if (keywordDao != null) {
			return keywordDao;
		} else {
			synchronized(this) {
				if(keywordDao == null) {
					keywordDao = new QueriedContactDaoImpl(this);
				}
				return keywordDao;
			}
		}
	}

	/**
	 * Same lazy, once-only creation for the group DAO.
	 */
	@Override
	public QueriedGroupDao getGroupDao() {
		if (groupDao != null) {
			return groupDao;
		} else {
			synchronized(this) {
				if(groupDao == null) {
					groupDao = new QueriedGroupDaoImpl(this);
				}
				return groupDao;
			}
		}
	}

	/**
	 * Same pattern, caching a QueriedKeywordDaoImpl in the organizationDao field.
	 */
	@Override
	public QueriedKeywordDao getOrganizationDao() {
		if (organizationDao != null) {
			return organizationDao;
		} else {
			synchronized(this) {
				if(organizationDao == null) {
					organizationDao = new QueriedKeywordDaoImpl(this);
				}
				return organizationDao;
			}
		}
	}
}
