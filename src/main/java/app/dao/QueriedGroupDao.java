/*
 * Batch insert and delete of QueriedGroup rows, plus a stream of results for a caller-built query.
 */
package app.dao;

import java.util.List;

public interface QueriedGroupDao {

    io.reactivex.Flowable<List<QueriedGroup>> query(androidx.sqlite.db.SupportSQLiteQuery query);

    void insert(QueriedGroup... queriedGroups);

    void delete(QueriedGroup... queriedGroups);
}
