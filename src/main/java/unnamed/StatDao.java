package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * DAO of the local statistics cache (StatDatabase). StatRoomDao implements the queries; StatWorker calls
 * them under the names given below as defaults.
 */
public interface StatDao {
    List<Stat> getAllStats();

    void deleteAll();

    void deleteByIds(List<String> ids);

    void insertAll(List<Stat> stats);

    int count();

    void deleteByKeys(List<String> keys);

    void insert(Stat stat);

    void deleteOld();

    /** Start of a run: empties the cache. */
    default void prepare() {
        deleteAll();
    }

    /** Drops the events that are too old. */
    default void cleanUp() {
        deleteOld();
    }

    default List<Stat> queryAll() {
        return getAllStats();
    }

    /** Takes the loaded events (by session id) out of the cache before their upload. */
    default void markSessions(List<String> sessionIds) {
        deleteByKeys(sessionIds);
    }

    /** Removes the events whose ids the server answered. */
    default void removeAll(List<String> ids) {
        deleteByIds(ids);
    }
}
