package app.dao;

import java.util.List;

/**
 * Access to the QueriedGroups table.
 */
public interface QueriedGroupDao {

    io.reactivex.Flowable<List<QueriedGroup>> query(h.w.a.e query);

    void insert(QueriedGroup... queriedGroups);

    void delete(QueriedGroup... queriedGroups);
}
