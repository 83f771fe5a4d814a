package app.dao;

import android.database.Cursor;

import h.u.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QueriedKeywordDaoImpl implements QueriedKeywordDao {

    public final h.u.h_2 database;

    public final h.u.c_2<QueriedKeyword> insertionAdapter;

    public final h.u.b<QueriedKeyword> deletionAdapter;

    public QueriedKeywordDaoImpl(h.u.h_2 database) {
        this.database = database;
        this.insertionAdapter = new h.u.c_2<QueriedKeyword>(database) {

            @Override
            public String c() {
                // REPLACE means a row with an existing accountAndKeyword is overwritten, not
                // duplicated.
                return "INSERT OR REPLACE INTO `QueriedKeywords` (`accountAndKeyword`,`account`,`keyword`) VALUES (?,?,?)";
            }

            @Override
            public void e(h.w.a.f.f_2 statement, QueriedKeyword value) {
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
        this.deletionAdapter = new h.u.b<QueriedKeyword>(database) {

            @Override
            public String c() {
                // Deletion matches only on accountAndKeyword; account and keyword are ignored.
                return "DELETE FROM `QueriedKeywords` WHERE `accountAndKeyword` = ?";
            }

            @Override
            public void e(h.w.a.f.f_2 statement, QueriedKeyword value) {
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
    public void insert(QueriedKeyword... queriedKeywords) {
        database.b();
        database.c();
        try {
            // The whole batch commits only if every row succeeds; an exception skips database.k()
            // and the finally ends the transaction without it.
            insertionAdapter.f(queriedKeywords);
            database.k();
        } finally {
            database.f();
        }
    }

    @Override
    public void delete(QueriedKeyword... queriedKeywords) {
        database.b();
        database.c();
        try {
            deletionAdapter.f(queriedKeywords);
            database.k();
        } finally {
            database.f();
        }
    }

    @Override
    public io.reactivex.Flowable<List<QueriedKeyword>> query(h.w.a.e query) {
        // Observes the QueriedKeywords table, so the query reruns when it changes.
        return k_2.a(database, false, new String[] { "QueriedKeywords" },
                new Callable<List<QueriedKeyword>>() {

                    @Override
                    public List<QueriedKeyword> call() throws Exception {
                        final Cursor _cursor = h.u.p.b.a(database, query, false, null);
                        try {
                            // Columns are looked up by name because the caller supplies the query;
                            // an absent column gives -1 and leaves that field null.
                            final int _cursorIndexOfAccountAndKeyword = _cursor.getColumnIndex("accountAndKeyword");
                            final int _cursorIndexOfAccount = _cursor.getColumnIndex("account");
                            final int _cursorIndexOfKeyword = _cursor.getColumnIndex("keyword");
                            final List<QueriedKeyword> _result = new ArrayList<QueriedKeyword>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final QueriedKeyword _item;
                                final String _tmpAccountAndKeyword;
                                if (_cursorIndexOfAccountAndKeyword == (-1)) {
                                    _tmpAccountAndKeyword = null;
                                } else {
                                    _tmpAccountAndKeyword = _cursor.getString(_cursorIndexOfAccountAndKeyword);
                                }

                                _item = new QueriedKeyword(_tmpAccountAndKeyword);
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
