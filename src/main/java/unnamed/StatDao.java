package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * DAO of the local statistics cache (StatDatabase). StatRoomDao implements the queries; StatWorker calls
 * them under the names given below as defaults, matched by their parameters (what each statement does is
 * its given SQL, which is hidden).
 */
public interface StatDao {
    List<Stat> getAllStats();

    /**
     * Clears every cached event; prepare runs it at the start of a run.
     */
    void deleteAll();

    void deleteByIds(List<String> ids);

    void insertAll(List<Stat> stats);

    int count();

    void deleteByKeys(List<String> keys);

    void insert(Stat stat);

    /**
     * Which rows count as old is up to the given statement, not this interface.
     */
    void deleteOld();

    /** Start of a run (StatWorker's MSG_INIT): the given clear-all statement. */
    default void prepare() {
        deleteAll();
    }

    /** Before each load and at the start: the given delete-old statement. */
    default void cleanUp() {
        deleteOld();
    }

    /**
     * Same rows as getAllStats, under the name StatWorker calls.
     */
    default List<Stat> queryAll() {
        return getAllStats();
    }

    /** Hands the loaded events' session ids to the given statement on keys. */
    default void markSessions(List<String> sessionIds) {
        deleteByKeys(sessionIds);
    }

    /** Hands the ids that the server answered to the given statement on ids. */
    default void removeAll(List<String> ids) {
        deleteByIds(ids);
    }
}
