/*
 * Stores QueriedContact objects in the QueriedContacts table through Room's insertion and deletion
 * adapters, and reads them back as an RxJava Flowable. The constructor builds both adapters over
 * one RoomDatabase. Insert and delete each run a whole batch inside a single transaction, and
 * query re-runs the caller's SQL whenever Room reports that QueriedContacts changed. Rows map to
 * objects by column name, so a query may leave out any of the three columns.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RxRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class QueriedContactDaoImpl implements QueriedContactDao {

    public final androidx.room.RoomDatabase database;

    public final androidx.room.EntityInsertionAdapter<QueriedContact> insertionAdapter;

    public final androidx.room.EntityDeletionOrUpdateAdapter<QueriedContact> deletionAdapter;

    public QueriedContactDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<QueriedContact>(database) {

            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that conflicts on a unique or primary key is
                // replaced rather than failing the batch.
                return "INSERT OR REPLACE INTO `QueriedContacts` (`accountAndKeyword`,`account`,`keyword`) VALUES (?,?,?)";
            }

            // Parameter indexes 1 to 3 follow the column order in createQuery; changing one
            // without the other stores values in the wrong columns.
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, QueriedContact value) {
                if (value.accountAndKeyword == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.accountAndKeyword);
                }

                if (value.account == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.account);
                }

                if (value.keyword == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.keyword);
                }
            }
        };
        this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<QueriedContact>(database) {

            @Override
            public String createQuery() {
                // Rows match on accountAndKeyword alone; a null value binds NULL, and because NULL
                // = NULL is not true in SQL, such an object deletes nothing.
                return "DELETE FROM `QueriedContacts` WHERE `accountAndKeyword` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, QueriedContact value) {
                if (value.accountAndKeyword == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.accountAndKeyword);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insert(QueriedContact... queriedContacts) {
        // Room's check that this blocking call is not made inside a suspending transaction; it
        // throws before any transaction opens.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole batch commits only if every row succeeds; an exception skips setTransactionSuccessful()
            // and the finally ends the transaction without it.
            insertionAdapter.insert(queriedContacts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(QueriedContact... queriedContacts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the DELETE once per object and drops the count it returns, so objects with no
            // matching row are skipped silently; an exception rolls back the whole batch.
            deletionAdapter.handleMultiple(queriedContacts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public io.reactivex.Flowable<List<QueriedContact>> query(androidx.sqlite.db.SupportSQLiteQuery query) {
        // Only QueriedContacts is observed: if the passed query also reads other tables, changes
        // to those tables alone bring no new emission. Each invalidation calls the Callable again
        // and emits a new list.
        return RxRoom.createFlowable(database, false, new String[] { "QueriedContacts" },
                new Callable<List<QueriedContact>>() {
                    @Override
                    public List<QueriedContact> call() throws Exception {
                        final Cursor _cursor = androidx.room.util.DBUtil.query(database, query, false, null);
                        try {
                            // getColumnIndex gives -1 for a column the query does not return; for
                            // SELECT account FROM QueriedContacts, accountAndKeyword and keyword
                            // are -1 and stay null.
                            final int _cursorIndexOfAccountAndKeyword = _cursor.getColumnIndex("accountAndKeyword");
                            final int _cursorIndexOfAccount = _cursor.getColumnIndex("account");
                            final int _cursorIndexOfKeyword = _cursor.getColumnIndex("keyword");
                            final List<QueriedContact> _result = new ArrayList<QueriedContact>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final QueriedContact _item;
                                final String _tmpAccountAndKeyword;
                                if (_cursorIndexOfAccountAndKeyword == (-1)) {
                                    _tmpAccountAndKeyword = null;
                                } else {
                                    _tmpAccountAndKeyword = _cursor.getString(_cursorIndexOfAccountAndKeyword);
                                }

                                _item = new QueriedContact(_tmpAccountAndKeyword);
                                if (_cursorIndexOfAccount != (-1)) {
                                    _item.account = _cursor.getString(_cursorIndexOfAccount);
                                }

                                if (_cursorIndexOfKeyword != (-1)) {
                                    _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
                                }

                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Closes the cursor whether mapping finishes or throws.
                            _cursor.close();
                        }
                    }
                });
    }
}
