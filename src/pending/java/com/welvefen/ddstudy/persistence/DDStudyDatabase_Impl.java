package com.welvefen.ddstudy.persistence;

import android.content.Context;

import app.dao.KeywordMarker;
import app.dao.QueriedContactDao;
import app.dao.QueriedContactDaoImpl;
import app.dao.QueriedGroupDao;
import app.dao.QueriedGroupDaoImpl;
import app.dao.QueriedKeywordDao;
import app.dao.QueriedKeywordDaoImpl;

import h.w.a.f.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DDStudyDatabase_Impl extends DDStudyDatabase {
	public volatile QueriedGroupDao groupDao;
	public volatile QueriedContactDao keywordDao;
	public volatile QueriedKeywordDao organizationDao;

	@Override
	public h.u.f_2 d() {
		HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
		HashMap<String, Set<String>> _viewsMap = new HashMap<>(0);
		// Every table the schema creates must be listed here. A table left out here is not handled
		// alongside the others.
		return new h.u.f_2(this, _shadowTablesMap, _viewsMap, "OrganizationList","QueriedKeywords","QueriedContacts","QueriedGroups");
    }

	@Override
	public h.w.a.c_2 e(h.u.a configuration) {
		// Schema version 3. Raising it without matching migration handling means existing files no
		// longer match this version.
		h.u.i_2 _openCallback = new h.u.i_2(configuration, new h.u.i_2.a(3) {
                    @Override
                    public void a(h.w.a.b _db) {
                        h.w.a.f.a _db_1 = (h.w.a.f.a) _db;
                        // Table creation uses IF NOT EXISTS, so running it on a partly created
                        // file does not fail on tables already present.
                        _db_1.b.execSQL("CREATE TABLE IF NOT EXISTS `OrganizationList` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `num` INTEGER NOT NULL, `abbreviation` TEXT, `type` INTEGER NOT NULL)");
                        // Unique over the pair, so two rows with the same name and type cannot
                        // both be stored. The same name with a different type is allowed.
                        _db_1.b.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OrganizationList_name_type` ON `OrganizationList` (`name`, `type`)");
                        // The combined accountAndKeyword string is the key, so inserting an
                        // existing combination hits the primary-key constraint. The account index
                        // only speeds lookups by account.
                        _db_1.b.execSQL("CREATE TABLE IF NOT EXISTS `QueriedKeywords` (`accountAndKeyword` TEXT NOT NULL, `account` TEXT, `keyword` TEXT, PRIMARY KEY(`accountAndKeyword`))");
                        _db_1.b.execSQL("CREATE INDEX IF NOT EXISTS `index_QueriedKeywords_account` ON `QueriedKeywords` (`account`)");
                        _db_1.b.execSQL("CREATE TABLE IF NOT EXISTS `QueriedContacts` (`accountAndKeyword` TEXT NOT NULL, `account` TEXT, `keyword` TEXT, PRIMARY KEY(`accountAndKeyword`))");
                        _db_1.b.execSQL("CREATE INDEX IF NOT EXISTS `index_QueriedContacts_account` ON `QueriedContacts` (`account`)");
                        _db_1.b.execSQL("CREATE TABLE IF NOT EXISTS `QueriedGroups` (`accountAndKeyword` TEXT NOT NULL, `account` TEXT, `keyword` TEXT, PRIMARY KEY(`accountAndKeyword`))");
                        _db_1.b.execSQL("CREATE INDEX IF NOT EXISTS `index_QueriedGroups_account` ON `QueriedGroups` (`account`)");
                        _db_1.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // This hash must equal the first hash passed to the open callback below.
                        // If either is edited alone, the stored identity no longer matches.
                        _db_1.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b267984f20f720fdc3fb3849716200e1')");
                    }

                    // Compares each table's expected layout with what the file actually contains.
                    // The first mismatch returns false with both layouts in the message, and later
                    // tables are not checked.
                    @Override
                    public h.u.i_2.b b(h.w.a.b _db) {
                        final HashMap<String, h.u.p.c_2.a> _columnsOrganizationList = new HashMap<String, h.u.p.c_2.a>(5);
                        // The fourth argument marks the primary-key column, set to 1 only for _id
                        // here, matching the CREATE statement. Each entry must mirror its SQL
                        // column exactly, or validation fails on an otherwise correct file.
                        _columnsOrganizationList.put("_id", new h.u.p.c_2.a("_id", "INTEGER", true, 1, null, 1));
                        _columnsOrganizationList.put("name", new h.u.p.c_2.a("name", "TEXT", false, 0, null, 1));
                        _columnsOrganizationList.put("num", new h.u.p.c_2.a("num", "INTEGER", true, 0, null, 1));
                        _columnsOrganizationList.put("abbreviation", new h.u.p.c_2.a("abbreviation", "TEXT", false, 0, null, 1));
                        _columnsOrganizationList.put("type", new h.u.p.c_2.a("type", "INTEGER", true, 0, null, 1));
                        final HashSet<h.u.p.c_2.b> _foreignKeysOrganizationList = new HashSet<h.u.p.c_2.b>(0);
                        final HashSet<h.u.p.c_2.d_2> _indicesOrganizationList = new HashSet<h.u.p.c_2.d_2>(1);
                        // Marked unique, so validation also fails if the existing index is
                        // non-unique or covers other columns.
                        _indicesOrganizationList.add(new h.u.p.c_2.d_2("index_OrganizationList_name_type", true, Arrays.asList("name", "type")));
                        final h.u.p.c_2 _infoOrganizationList = new h.u.p.c_2("OrganizationList", _columnsOrganizationList, _foreignKeysOrganizationList, _indicesOrganizationList);
                        final h.u.p.c_2 _existingOrganizationList = h.u.p.c_2.a(_db, "OrganizationList");
                        if (! _infoOrganizationList.equals(_existingOrganizationList)) {
                            return new h.u.i_2.b(false, "OrganizationList(com.welvefen.ddstudy.persistence.Organization).\n"
                                    + " Expected:\n" + _infoOrganizationList + "\n"
                                    + " Found:\n" + _existingOrganizationList);
                        }
                        final HashMap<String, h.u.p.c_2.a> _columnsQueriedKeywords = new HashMap<String, h.u.p.c_2.a>(3);
                        // Primary key and NOT NULL, matching the PRIMARY KEY clause. account and
                        // keyword stay nullable.
                        _columnsQueriedKeywords.put("accountAndKeyword", new h.u.p.c_2.a("accountAndKeyword", "TEXT", true, 1, null, 1));
                        _columnsQueriedKeywords.put("account", new h.u.p.c_2.a("account", "TEXT", false, 0, null, 1));
                        _columnsQueriedKeywords.put("keyword", new h.u.p.c_2.a("keyword", "TEXT", false, 0, null, 1));
                        final HashSet<h.u.p.c_2.b> _foreignKeysQueriedKeywords = new HashSet<h.u.p.c_2.b>(0);
                        final HashSet<h.u.p.c_2.d_2> _indicesQueriedKeywords = new HashSet<h.u.p.c_2.d_2>(1);
                        _indicesQueriedKeywords.add(new h.u.p.c_2.d_2("index_QueriedKeywords_account", false, Arrays.asList("account")));
                        final h.u.p.c_2 _infoQueriedKeywords = new h.u.p.c_2("QueriedKeywords", _columnsQueriedKeywords, _foreignKeysQueriedKeywords, _indicesQueriedKeywords);
                        final h.u.p.c_2 _existingQueriedKeywords = h.u.p.c_2.a(_db, "QueriedKeywords");
                        if (! _infoQueriedKeywords.equals(_existingQueriedKeywords)) {
                            return new h.u.i_2.b(false, "QueriedKeywords(com.welvefen.ddstudy.persistence.QueriedKeyword).\n"
                                    + " Expected:\n" + _infoQueriedKeywords + "\n"
                                    + " Found:\n" + _existingQueriedKeywords);
                        }
                        final HashMap<String, h.u.p.c_2.a> _columnsQueriedContacts = new HashMap<String, h.u.p.c_2.a>(3);
                        _columnsQueriedContacts.put("accountAndKeyword", new h.u.p.c_2.a("accountAndKeyword", "TEXT", true, 1, null, 1));
                        _columnsQueriedContacts.put("account", new h.u.p.c_2.a("account", "TEXT", false, 0, null, 1));
                        _columnsQueriedContacts.put("keyword", new h.u.p.c_2.a("keyword", "TEXT", false, 0, null, 1));
                        final HashSet<h.u.p.c_2.b> _foreignKeysQueriedContacts = new HashSet<h.u.p.c_2.b>(0);
                        final HashSet<h.u.p.c_2.d_2> _indicesQueriedContacts = new HashSet<h.u.p.c_2.d_2>(1);
                        _indicesQueriedContacts.add(new h.u.p.c_2.d_2("index_QueriedContacts_account", false, Arrays.asList("account")));
                        final h.u.p.c_2 _infoQueriedContacts = new h.u.p.c_2("QueriedContacts", _columnsQueriedContacts, _foreignKeysQueriedContacts, _indicesQueriedContacts);
                        final h.u.p.c_2 _existingQueriedContacts = h.u.p.c_2.a(_db, "QueriedContacts");
                        if (! _infoQueriedContacts.equals(_existingQueriedContacts)) {
                            return new h.u.i_2.b(false, "QueriedContacts(com.welvefen.ddstudy.persistence.QueriedContact).\n"
                                    + " Expected:\n" + _infoQueriedContacts + "\n"
                                    + " Found:\n" + _existingQueriedContacts);
                        }
                        final HashMap<String, h.u.p.c_2.a> _columnsQueriedGroups = new HashMap<String, h.u.p.c_2.a>(3);
                        _columnsQueriedGroups.put("accountAndKeyword", new h.u.p.c_2.a("accountAndKeyword", "TEXT", true, 1, null, 1));
                        _columnsQueriedGroups.put("account", new h.u.p.c_2.a("account", "TEXT", false, 0, null, 1));
                        _columnsQueriedGroups.put("keyword", new h.u.p.c_2.a("keyword", "TEXT", false, 0, null, 1));
                        final HashSet<h.u.p.c_2.b> _foreignKeysQueriedGroups = new HashSet<h.u.p.c_2.b>(0);
                        final HashSet<h.u.p.c_2.d_2> _indicesQueriedGroups = new HashSet<h.u.p.c_2.d_2>(1);
                        _indicesQueriedGroups.add(new h.u.p.c_2.d_2("index_QueriedGroups_account", false, Arrays.asList("account")));
                        final h.u.p.c_2 _infoQueriedGroups = new h.u.p.c_2("QueriedGroups", _columnsQueriedGroups, _foreignKeysQueriedGroups, _indicesQueriedGroups);
                        final h.u.p.c_2 _existingQueriedGroups = h.u.p.c_2.a(_db, "QueriedGroups");
                        if (! _infoQueriedGroups.equals(_existingQueriedGroups)) {
                            return new h.u.i_2.b(false, "QueriedGroups(com.welvefen.ddstudy.persistence.QueriedGroup).\n"
                                    + " Expected:\n" + _infoQueriedGroups + "\n"
                                    + " Found:\n" + _existingQueriedGroups);
                        }
                        // Reached only when all four tables match.
                        return new h.u.i_2.b(true, null);
                    }
                }, "b267984f20f720fdc3fb3849716200e1", "eec1ff9840984e526144a52fb5a77a86");
		Context _context = configuration.b;
		String _name = configuration.c;
		// A null context fails here, before any open helper is created.
		if (_context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		d_2 _factory = (d_2) configuration.a;
		return new h.w.a.f.c_2(_context, _name, _openCallback, false);
	}

	@Override
	public Map<Class<?>, List<Class<?>>> g() {
		HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(KeywordMarker.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(QueriedKeywordDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(QueriedContactDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(QueriedGroupDao.class, Collections.<Class<?>>emptyList());
		return _typeConvertersMap;
	}

	/**
	 * Double-checked lazy creation. The volatile field lets the unsynchronized first read see a
	 * fully built DAO, and the locked re-check ensures only one is ever created per database.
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
	 * Same lazy, single-creation pattern as getKeywordDao.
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
	 * Same lazy, single-creation pattern. It returns QueriedKeywordDao under the name
	 * getOrganizationDao.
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
