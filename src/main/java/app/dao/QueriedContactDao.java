/*
 * Batch insert and delete of QueriedContact rows, plus a stream of results for a caller-built
 * query.
 */
package app.dao;

import java.util.List;

public interface QueriedContactDao {

    io.reactivex.Flowable<List<QueriedContact>> query(androidx.sqlite.db.SupportSQLiteQuery query);

    void insert(QueriedContact... queriedContacts);

    void delete(QueriedContact... queriedContacts);
}
