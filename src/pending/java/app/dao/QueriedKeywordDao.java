package app.dao;

import java.util.List;

/**
 * Access to the QueriedKeywords table.
 */
public interface QueriedKeywordDao {
    void insert(QueriedKeyword... queriedKeywords);

    void delete(QueriedKeyword... queriedKeywords);

    k.a.b<List<QueriedKeyword>> query(h.w.a.e condition);
}
