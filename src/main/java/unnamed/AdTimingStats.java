package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Running counters of the ad loading (TimedWaterfallLoader adds the number of ads each timed waterfall round loaded).
 */
public final class AdTimingStats {

    /**
     * Shares the map with the per-placement counts that record() adds, so a placement id equal to
     * this key would add to the same counter.
     */
    public static final String KEY_AD_COUNT = "ad_count";

    private static final AdTimingStats INSTANCE = new AdTimingStats();

    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    private AdTimingStats() {
    }

    public static AdTimingStats getInstance() {
        return INSTANCE;
    }

    public void addCount(String key, int count) {
        // ConcurrentHashMap.merge is atomic per key, so concurrent adds for one key are all
        // counted.
        counts.merge(key, count, Integer::sum);
    }

    /** One load round of a placement ended; counts the rounds whose waterfall ran out of ads. */
    public void record(String placementId, boolean exhausted) {
        // Rounds that were not exhausted leave the map untouched.
        if (exhausted) {
            addCount(placementId, 1);
        }
    }

    public int getCount(String key) {
        Integer count = counts.get(key);
        // A key that was never added reads as 0.
        return count == null ? 0 : count;
    }
}
