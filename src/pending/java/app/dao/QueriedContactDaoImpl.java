package app.dao;

import android.database.Cursor;

import h.u.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Access to QueriedContacts; writes run inside one transaction per call.
 */
public final class QueriedContactDaoImpl implements QueriedContactDao {

    public final h.u.h_2 database;

    public final h.u.c_2<QueriedContact> insertionAdapter;

    public final h.u.b<QueriedContact> deletionAdapter;

    public QueriedContactDaoImpl(h.u.h_2 database) {
        this.database = database;
        this.insertionAdapter = new h.u.c_2<QueriedContact>(database) {

            @Override
            public String c() {
                // REPLACE means a row with an existing accountAndKeyword is overwritten, not
                // duplicated.
                return "INSERT OR REPLACE INTO `QueriedContacts` (`accountAndKeyword`,`account`,`keyword`) VALUES (?,?,?)";
            }

            @Override
            public void e(h.w.a.f.f_2 statement, QueriedContact value) {
                // Null fields are bound as SQL NULL because binding a null string directly is not
                // allowed.
                if (value.accountAndKeyword == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindString(1, value.accountAndKeyword);
                }

                if (value.account == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.account);
                }

                if (value.keyword == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, value.keyword);
                }
            }
        };
        this.deletionAdapter = new h.u.b<QueriedContact>(database) {

            @Override
            public String c() {
                // Deletion matches only on accountAndKeyword; account and keyword are ignored.
                return "DELETE FROM `QueriedContacts` WHERE `accountAndKeyword` = ?";
            }

            @Override
            public void e(h.w.a.f.f_2 statement, QueriedContact value) {
                if (value.accountAndKeyword == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindString(1, value.accountAndKeyword);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insert(QueriedContact... queriedContacts) {
        database.b();
        database.c();
        try {
            // The whole batch commits only if every row succeeds; an exception skips database.k()
            // and the finally ends the transaction without it.
            insertionAdapter.f(queriedContacts);
            database.k();
        } finally {
            database.f();
        }
    }

    @Override
    public void delete(QueriedContact... queriedContacts) {
        database.b();
        database.c();
        try {
            deletionAdapter.f(queriedContacts);
            database.k();
        } finally {
            database.f();
        }
    }

    @Override
    public io.reactivex.Flowable<List<QueriedContact>> query(h.w.a.e query) {
        // Observes the QueriedContacts table, so the query reruns when it changes.
        return k_2.a(database, false, new String[] { "QueriedContacts" },
                new Callable<List<QueriedContact>>() {
                    @Override
                    public List<QueriedContact> call() throws Exception {
                        final Cursor _cursor = h.u.p.b.a(database, query, false, null);
                        try {
                            // Columns are looked up by name because the caller supplies the query;
                            // an absent column gives -1 and leaves that field null.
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
                            // Closed even on failure so the cursor is not leaked.
                            _cursor.close();
                        }
                    }
                });
    }
}
