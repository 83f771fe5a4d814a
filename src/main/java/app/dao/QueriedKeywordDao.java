/*
 * Batch insert and delete of QueriedKeyword rows, plus a stream of results for a caller-built
 * query.
 */
package app.dao;

import java.util.List;

public interface QueriedKeywordDao {
    void insert(QueriedKeyword... queriedKeywords);

    void delete(QueriedKeyword... queriedKeywords);

    io.reactivex.Flowable<List<QueriedKeyword>> query(androidx.sqlite.db.SupportSQLiteQuery condition);
}
