/*
 * Keeps per-day and cumulative ad load counters keyed by integer ad type, by source key string,
 * and by free-form string key, backed by three records that AdConfigCache loads and saves. Each
 * private getter loads its record on first use and, when the record's createdAt is no longer in
 * the same day bucket as the current time, swaps in fresh maps so the daily counts start again
 * from zero. recordLoad and recordKey increment counters and then write the changed record back
 * through AdConfigCache, while the public get methods read counts and return 0 for keys that have
 * none. A single shared instance comes from the nested holder class.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 负责统计广告在不同场景下的请求次数。
 */
public class AdStatsCache {

    /**
     * Record behind recordKey, getCount and dumpCounts; stays null until getCounts first loads it.
     */
    private AdConfigCache.ShowCountConfig counts = null;
    /**
     * Per-type record holding today's counts, today's counts for loads outside one fixed source
     * key, and all-time totals; loaded lazily by getIntStats.
     */
    private AdConfigCache.TypeShowCount intStats;
    /**
     * Per-source-key record for today; loaded lazily by getStringStats.
     */
    private AdConfigCache.SourceShowCount stringStats;

    /**
     * Private so that the only instance is the one SingletonHolder creates.
     */
    private AdStatsCache() {
    }

    /**
     * Delegates to SingletonHolder, whose static field is set when that class is initialized on
     * first access, so every caller gets the same object.
     */
    public static AdStatsCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatsCache instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Loads the source record once, then resets it if its day bucket has passed; the reset exists
     * only in memory until recordLoad calls saveSourceShowCount.
     */
    private AdConfigCache.SourceShowCount getStringStats() {
        long startTime = System.currentTimeMillis();
        if (stringStats == null) {
            stringStats = AdConfigCache.loadSourceShowCount();
        }
        // When the day bucket changes, the whole map is replaced rather than cleared, so a map
        // reference taken before this call keeps the old counts.
        if (!SyncedClock.isSameDayBucket(System.currentTimeMillis(), stringStats.createdAt)) {
            stringStats.createdAt = System.currentTimeMillis();
            stringStats.sourceShowCounts = new ConcurrentHashMap<>();
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdConfigCache.SourceShowCount result = stringStats;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same lazy load and daily reset as getStringStats, but for the per-type record.
     */
    private AdConfigCache.TypeShowCount getIntStats() {
        long startTime = System.currentTimeMillis();
        if (intStats == null) {
            intStats = AdConfigCache.loadTypeShowCount();
        }
        // Only the two today maps are replaced; totalTypeCounts is left alone, so totals carry
        // across days. For example, type 3 with today 5 and total 40 reads today 0 and total 40
        // after the day changes.
        if (!SyncedClock.isSameDayBucket(System.currentTimeMillis(), intStats.createdAt)) {
            intStats.createdAt = System.currentTimeMillis();
            intStats.todayTypeCounts = new ConcurrentHashMap<>();
            intStats.todayTypeExcludeCounts = new ConcurrentHashMap<>();
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdConfigCache.TypeShowCount result = intStats;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live map inside counts, not a copy, so recordKey writes into the record that
     * saveShowCountConfig then persists.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getCounts() {
        long startTime = System.currentTimeMillis();
        if (counts == null) {
            counts = AdConfigCache.loadShowCountConfig();
        }
        // Replaces the map with a new empty one once the stored createdAt falls outside the
        // current day bucket.
        if (!SyncedClock.isSameDayBucket(System.currentTimeMillis(), counts.createdAt)) {
            counts.createdAt = System.currentTimeMillis();
            counts.positionShowCounts = new ConcurrentHashMap<>();
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The loaded record may carry no map, so one is created here, which lets the method keep
        // its non-null promise.
        if (counts.positionShowCounts == null) {
            counts.positionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> result = counts.positionShowCounts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * All-time load count for an ad type, never reset by day; returns 0 when the type has no
     * entry.
     */
    public int getTotalCount(int slot) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> dic = getIntStats().totalTypeCounts;
        if (!dic.isEmpty()) {
            if (dic.containsKey(slot)) {
                Integer value = dic.get(slot);
                // ConcurrentHashMap stores no null values, so a null here only means the key was
                // removed between containsKey and get, and the method falls through to 0.
                if (value != null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520363L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Today's count for the type, counting only loads whose source was missing or had a key other
     * than the fixed one checked in recordLoad.
     */
    public int getFilteredCount(int slot) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> dic = getIntStats().todayTypeExcludeCounts;
        if (!dic.isEmpty()) {
            if (dic.containsKey(slot)) {
                Integer value = dic.get(slot);
                if (value != null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520363L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Today's count for the type, counting every load; it is at least getFilteredCount for the
     * same type.
     */
    public int getLoadCount(int slot) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> dic = getIntStats().todayTypeCounts;
        if (!dic.isEmpty()) {
            if (dic.containsKey(slot)) {
                Integer value = dic.get(slot);
                if (value != null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520363L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reads the source count under the fixed key that recordLoad increments for every load that
     * has a source, so it gives today's number of loads with any source.
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        int count = getStringCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Updates three per-type counters, saves the per-type record, and then, only when the loader
     * has a source, updates two source counters and saves the source record.
     */
    public void recordLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int slot = loader.getAdType();
        AdConfigCache.TypeShowCount intStats = getIntStats();
        ConcurrentHashMap<Integer, Integer> todayTypeCounts = intStats.todayTypeCounts;
        ConcurrentHashMap<Integer, Integer> todayExcludeTypeCounts = intStats.todayTypeExcludeCounts;
        int todayCount = 0;
        // Read, add one, then put; an absent type starts at 0, so a first load stores 1, and a
        // type at 2 becomes 3.
        if (!todayTypeCounts.isEmpty() && todayTypeCounts.containsKey(slot)) {
            Integer value = todayTypeCounts.get(slot);
            if (value != null) {
                todayCount = value;
            }
        }
        todayCount++;
        todayTypeCounts.put(slot, todayCount);

        // A missing source counts toward the exclude map, as does any source whose key differs
        // from the fixed decoded key.
        if (loader.getAdSource() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getAdSource().getKey())) {
            int excludeCount = 0;
            if (!todayExcludeTypeCounts.isEmpty() && todayExcludeTypeCounts.containsKey(slot)) {
                Integer value = todayExcludeTypeCounts.get(slot);
                if (value != null) {
                    excludeCount = value;
                }
            }
            todayExcludeTypeCounts.put(slot, ++excludeCount);
        }

        // The total counter is incremented after the daily ones, so a type with today 2 and total
        // 10 ends this call at today 3 and total 11.
        int totalCount = 0;
        ConcurrentHashMap<Integer, Integer> totalTypeCounts = intStats.totalTypeCounts;
        if (!totalTypeCounts.isEmpty() && totalTypeCounts.containsKey(slot)) {
            Integer value = totalTypeCounts.get(slot);
            if (value != null) {
                totalCount = value;
            }
        }
        totalCount++;
        totalTypeCounts.put(slot, totalCount);

        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + slot
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount);
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + slot
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);

        // Persisted before the source branch runs, so the per-type counts are saved even when the
        // loader has no source.
        AdConfigCache.saveTypeShowCount(intStats);

        // getAdSource is called again here; a null result skips all source counting and its save.
        PausableTask pausableTask = loader.getAdSource();
        if (pausableTask != null) {
            String key = pausableTask.getKey();
            AdConfigCache.SourceShowCount stringStats = getStringStats();
            ConcurrentHashMap<String, Integer> stringCounts = stringStats.sourceShowCounts;
            int defaultCount = 0;
            int vendorCount = 0;
            // Both the source's own count and the shared fixed-key count are read before either is
            // written.
            if (!stringCounts.isEmpty()) {
                if (stringCounts.containsKey(key)) {
                    Integer value = stringCounts.get(key);
                    if (value != null) {
                        vendorCount = value;
                    }
                }
                if (stringCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer value = stringCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (value != null) {
                        defaultCount = value;
                    }
                }
            }

            // If the source key equals the fixed key, both reads return the same value v and both
            // puts store v+1, so the entry rises by one, not two.
            defaultCount++;
            stringCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultCount);
            vendorCount++;
            stringCounts.put(key, vendorCount);

            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultCount);
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + vendorCount);
            AdConfigCache.saveSourceShowCount(stringStats);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one line per free-form key from getCounts: key, separator, value, then two newlines;
     * an empty map gives an empty string.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder allCounts = new StringBuilder();
        ConcurrentHashMap<String, Integer> dic = getCounts();
        // keySet() is called through AbstractMap so the plain Set-returning method is used.
        for (String key : ((AbstractMap<String, Integer>) dic).keySet()) {
            // A null here means the key was removed while iterating, and that key is left out of
            // the output; the iteration order is whatever ConcurrentHashMap yields.
            Integer value = dic.get(key);
            if (value == null) {
                continue;
            }
            allCounts.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(value).append("\n").append("\n");
        }
        String result = allCounts.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按 key 累计今天的次数。
     *
     * @param key 为 null 时不做任何事。
     */
    public void recordKey(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520363L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An absent key starts from 0, so a key's first call stores 1 and its next call stores 2.
        ConcurrentHashMap<String, Integer> dic = getCounts();
        int count = 0;
        if (!dic.isEmpty()) {
            if (dic.containsKey(key)) {
                Integer value = dic.get(key);
                if (value != null) {
                    count = value;
                }
            }
        }
        count++;
        dic.put(key, count);
        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                key + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

        // The counts field is non-null at this point because getCounts loaded it above.
        AdConfigCache.saveShowCountConfig(counts);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 when the key has no count today; a null key returns 0 on an empty map, but a
     * non-empty map's containsKey throws NullPointerException for it.
     */
    public int getCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> dic = getCounts();
        if (!dic.isEmpty()) {
            if (dic.containsKey(key)) {
                Integer value = dic.get(key);
                if (value != null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520363L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Today's count for a source key, or for the fixed key read by getDefaultCount; returns 0 when
     * absent, and a null key behaves as in getCount.
     */
    public int getStringCount(String sid) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> dic = getStringStats().sourceShowCounts;
        if (!dic.isEmpty()) {
            if (dic.containsKey(sid)) {
                Integer value = dic.get(sid);
                if (value != null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520363L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Holder idiom: the JVM builds the instance once, on first use of this class, with thread-safe
     * class initialization.
     */
    public static class SingletonHolder {
        private static final AdStatsCache instance = new AdStatsCache();

        private SingletonHolder() {
        }

        public static AdStatsCache getInstance() {
            long startTime = System.currentTimeMillis();
            AdStatsCache result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520363L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
