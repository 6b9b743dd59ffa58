/*
 * Picks one cached ad loader per ad type from two cache pools and reports the choice to callers.
 * Each pool source walks its sorted sets, keeps the first entry per set that passes a chain of
 * filters (age, price floor, not yet shown), and keys the winners by ad type. The composite source
 * then merges the two pool maps, keeping the higher price or, on a tie, deciding by consumed state
 * or load time. refresh() runs the merge in consumed mode, which also drops consumed entries, and
 * hands the whole map to a listener on the calling thread. loadAd() runs it without consumed
 * handling and posts a snapshot of one type's winner to the main thread; this class keeps no
 * results between calls.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Holds one listener, one filter chain and one merged source, all fixed at construction; both
 * public operations are marked for worker threads because each fetch walks the cache pools
 * synchronously.
 */
public class AdCacheLoader {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * 60 * 1000 = 60000 ms; ExpiryFilter multiplies its expiry minutes by this after widening to
     * long.
     */
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    /**
     * Expiry minutes used by ExpiryFilter when no config is available; 10 minutes gives a
     * threshold of 600000 ms.
     */
    public static final int DEFAULT_EXPIRY_MINUTES = 10;

    /**
     * May be null; refresh() then still fetches, which runs the consumed-state merge and can mark
     * entries consumed, but reports nothing.
     */
    private final ResultMapListener callback;
    private final AdFilter filter;
    private final AdSource source;

    /**
     * 过滤链：先检查缓存时间，再检查价格是否不低于配置的底价（没有配置规则的广告源被过滤掉），最后过滤掉已展示的广告。
     * 广告源：合并两层缓存的结果。
     */
    public AdCacheLoader(ResultMapListener callback) {
        this.callback = callback;
        // Each filter asks its delegate first, so an outer check runs only for entries the inner
        // ones already accepted.
        this.filter =
                new ReadyFilter(
                        new PriceFloorFilter(
                                new ExpiryFilter(null)));
        // Argument order is fetch order: the second pool's map is merged first, so on an exact
        // price and load-time tie its entry stays in place.
        this.source =
                new CompositeAdSource(
                        new SecondPoolAdSource(),
                        new FirstPoolAdSource());
    }

    /**
     * Debug-dumps each entry of a merged map with a status word chosen from isReady, then
     * isLoading, then a fallback; null entries or loaders are skipped, and an empty map gets a
     * single line.
     */
    private static void logEntries(HashMap<Integer, AdLoaderEntry> results) {
        // These clock readings only feed a print that fires when the elapsed time exceeds the
        // fixed threshold below; the same pattern wraps most methods here.
        long t5 = System.currentTimeMillis();

        if (results.size() > 0) {// 当前缓存中的广告源
            for (Integer type : results.keySet()) {
                AdLoaderEntry entry = results.get(type);
                AdLoader testLoader = entry != null ? entry.loader : null;

                if (testLoader != null) {
                    String isReadyStr = testLoader.isReady() ? StringDecoder.decode(new byte[]{},
                            new byte[]{}) : testLoader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + isReadyStr +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + type +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + testLoader.getLoaderId() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + testLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + testLoader.getPrice());
                }
            }
        } else {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        long t6 = System.currentTimeMillis();

        long elapsedTime6 = t6 - t5;
        if (elapsedTime6 > 1709535520220L) {
            System.out.println(elapsedTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Raw-typed entry point to logEntries; callers must pass a map with Integer keys and
     * AdLoaderEntry values, or the unchecked cast fails when an entry is read.
     */
    public static void logMap(HashMap results) {
        long t11 = System.currentTimeMillis();

        logEntries(results);
        long elapsedTime11 = System.currentTimeMillis() - t11;
        if(elapsedTime11 > 1709535520220L) {
            System.out.println(elapsedTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches in consumed mode, so price ties merge the consumed flag and every consumed entry is
     * removed before the listener sees the map; the listener runs on this worker thread, not
     * posted elsewhere.
     */
    @WorkerThread
    public void refresh() {
        long t17 = System.currentTimeMillis();
        final HashMap<Integer, AdLoaderEntry> results = source.fetch(filter, true);

        if (callback != null) {
            // Guarantees the listener a non-null map even if the source returns null.
            final HashMap<Integer, AdLoaderEntry> data = results == null ? new HashMap<>() : results;
            callback.onResults(data);
        }
        long elapsedTime17 = System.currentTimeMillis() - t17;
        if (elapsedTime17 > 1709535520220L) {
            System.out.println(elapsedTime17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the current winner for one ad type in non-consumed mode, where ties go to the newer
     * load time and consumed entries are not removed, then posts the result to the main thread.
     * The callback parameter shadows the listener field and must be non-null, since both branches
     * call it.
     */
    @WorkerThread
    public void loadAd(int type, DataCallback callback) {
        long t22 = System.currentTimeMillis();
        // CompositeAdSource.fetch always returns a new map, so get() is safe; it yields null when
        // no pool had an accepted entry for this type.
        final AdLoaderEntry entry = source.fetch(filter,false).get(type);
        if (entry == null) {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + type + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // A miss is reported as onData(null) rather than skipped.
            ThreadPoster.runOnMain(() -> {
                long t18 = System.currentTimeMillis();
                callback.onData(null);
                long elapsedTime18 = System.currentTimeMillis() - t18;
                if(elapsedTime18 > 1709535520220L) {
                    System.out.println(elapsedTime18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            ThreadPoster.runOnMain(() -> {
                long t19 = System.currentTimeMillis();
                // The price and remaining time are read inside the posted task, so they reflect
                // the moment the main thread runs it, not the moment of the fetch.
                callback.onData(new StatsSnapshot(entry.loader.getAdType(), entry.loader.getPrice(), entry.getRemainingMillis()));
                long elapsedTime19 = System.currentTimeMillis() - t19;
                if(elapsedTime19 > 1709535520220L) {
                    System.out.println(elapsedTime19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsedTime22 = System.currentTimeMillis() - t22;
        if (elapsedTime22 > 1709535520220L) {
            System.out.println(elapsedTime22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges the maps of its member sources into one map keyed by ad type, with one winner per
     * key.
     */
    public static final class CompositeAdSource implements AdSource {

        private final List<AdSource> sources;

        /**
         * Arrays.asList keeps argument order, which fixes both the fetch order and which entry
         * counts as already present in putIfBetter.
         */
        private CompositeAdSource(AdSource... sources) {
            this.sources = Arrays.asList(sources);
        }

        /*
         * 默认根据价格和缓存时间进行择优
         */
        private void putIfBetter(HashMap<Integer, AdLoaderEntry> results, Integer key, AdLoaderEntry candidate,
                                 boolean isConsumed) {
            // A higher price always wins. On an equal price in consumed mode the present entry
            // stays and is marked consumed if either was; otherwise the later load time wins and
            // an equal time keeps the present entry. Example: present 5.0 loaded at 100 and
            // candidate 5.0 loaded at 200 in non-consumed mode, so the candidate replaces it; a
            // candidate at 4.0 is dropped whatever its time.
            long t23 = System.currentTimeMillis();

            if (!results.containsKey(key)) {
                results.put(key, candidate);
            } else {
                AdLoaderEntry existEntry = results.get(key);
                // A key mapped to a null entry or a null loader counts as price 0, so any positive
                // candidate price replaces it.
                double compPrice = existEntry == null || existEntry.loader == null ? 0 : existEntry.loader.getPrice();
                int price = Double.compare(candidate.loader.getPrice(), compPrice);
                if (price > 0) {
                    results.put(key, candidate);
                } else if (price == 0) {
                    if (isConsumed) {
                        if (existEntry.isConsumed() || candidate.isConsumed()) {
                            // The flag is set on the pool's own entry object, which the pool
                            // sources put into their maps directly, so it stays set in the cache
                            // after this fetch.
                            existEntry.setConsumed(true);
                        }
                    } else {
                        if (existEntry.getLoadTime() < candidate.getLoadTime()) {
                            results.put(key, candidate);
                        }
                    }
                }
            }

            long t24 = System.currentTimeMillis();
            long elapsedTime24 = t24 - t23;
            if(elapsedTime24 > 1709535520218L) {
                System.out.println(elapsedTime24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Drops every entry whose consumed flag is set; age is not checked here.
         */
        private void removeExpired(HashMap<Integer, AdLoaderEntry> results) {
            long t25 = System.currentTimeMillis();

            if (results != null && results.size() > 0) {
                // 找出所有已消费的广告
                List<Integer> toExpire = new ArrayList<>();
                // Keys are gathered first and removed afterwards, because removing from a HashMap
                // while iterating its entrySet throws ConcurrentModificationException.
                for (Map.Entry<Integer, AdLoaderEntry> e : results.entrySet()) {
                    if (e.getValue().isConsumed()) {
                        toExpire.add(e.getKey());
                    }
                }
                // 移除已消费的广告缓存
                if (toExpire.size() > 0) {
                    for (Integer type : toExpire) {
                        AdLoaderEntry entry = results.remove(type);
                        if (entry != null) {
                            AdLoader l = entry.loader;
                            String readyStr = l.isReady() ? StringDecoder.decode(new byte[]{},
                                    new byte[]{}) : l.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + readyStr + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + type + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + l.getLoaderId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + l.getPositionId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + l.getPrice() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }
            }

            long t26 = System.currentTimeMillis();
            long elapsedTime26 = t26 - t25;
            if(elapsedTime26 > 1709535520218L) {
                System.out.println(elapsedTime26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Each source is queried with the same filter and mode, and its entries are merged through
         * putIfBetter; a null map from a source is skipped. Only consumed mode strips consumed
         * entries, and the returned map is fresh on every call.
         */
        @Override
        public HashMap<Integer, AdLoaderEntry> fetch(AdFilter filter, boolean isConsumed) {
            long t27 = System.currentTimeMillis();

            final HashMap<Integer, AdLoaderEntry> results = new HashMap<>();
            for (AdSource source : sources) {
                HashMap<Integer, AdLoaderEntry> map = source.fetch(filter, isConsumed);
                if (map != null) {
                    for (Map.Entry<Integer, AdLoaderEntry> ie : map.entrySet()) {
                        putIfBetter(results, ie.getKey(), ie.getValue(), isConsumed);
                    }
                }
            }
            if (isConsumed) {
                removeExpired(results);
            }
            logMap(results);
            long t30 = System.currentTimeMillis();
            long elapsedTime = t30 - t27;
            if(elapsedTime > 1709535520218L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return results;
        }
    }

    /**
     * Reads the sets from AdCacheManager.getDefaultReportSpec() and yields at most one entry per
     * ad type; the composite merges it second.
     */
    public static final class FirstPoolAdSource implements AdSource {
        private FirstPoolAdSource() {}

        @Override
        public HashMap<Integer, AdLoaderEntry> fetch(AdFilter filter, boolean isConsumed) {
            long t35 = System.currentTimeMillis();
            // Each set is walked in its own sorted order, so its comparator decides which entry is
            // tried first.
            Collection<? extends SortedSet<AdLoaderEntry>> cache = AdCacheManager.getDefaultReportSpec().getAllSets();
            if (cache.size() == 0) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            final HashMap<Integer, AdLoaderEntry> results = new HashMap<>();
            for (Iterator<? extends SortedSet<AdLoaderEntry>> iterator = cache.iterator(); iterator.hasNext(); ) {
                SortedSet<AdLoaderEntry> set = iterator.next();
                for (AdLoaderEntry pin : set) {
                    // Only one accepted entry per set is considered: both paths below end in
                    // break, even when the entry is not stored because its type is already taken.
                    if (filter.accept(pin)) {// 每组只取第一个通过过滤的广告
                        AdLoader loader = pin.loader;
                        int type = loader.getAdType();// 广告类型
                        // 需要处理消费状态时，已消费的广告直接覆盖
                        if (isConsumed && pin.isConsumed()) {
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                            // In consumed mode a consumed entry replaces whatever an earlier set
                            // stored for this type, so the consumed flag reaches the composite
                            // merge.
                            results.put(type, pin);
                            break;
                        }
                        // Otherwise the first set to supply a type keeps it; later sets' entries
                        // of that type are ignored whatever their price.
                        if (results.get(type) == null) {
                            // 添加此广告
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getPrice());
                            results.put(type, pin);
                        }
                        break;
                    }// 未通过过滤的广告，继续下一位
                }
            }
            // Debug output only; the map is returned unchanged.
            if (results.size() > 0) {
                //遍历最终的广告源
                for (Integer type : results.keySet()) {
                    AdLoaderEntry pin = results.get(type);
                    AdLoader testLoader = pin != null ? pin.loader : null;
                    if (testLoader != null)
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + type + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + testLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + testLoader.getPrice());
                }
            } else {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long t36 = System.currentTimeMillis();
            long elapsedTime36 = t36 - t35;
            if(elapsedTime36 > 1709535520219L) {
                System.out.println(elapsedTime36 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return results;
        }
    }

    /**
     * Same selection as FirstPoolAdSource, applied to the sets from
     * AdCacheManager.getDefaultLoaderSpec(); the composite merges this map first.
     */
    public static final class SecondPoolAdSource implements AdSource {
        private SecondPoolAdSource() {}

        @Override
        public HashMap<Integer, AdLoaderEntry> fetch(AdFilter filter, boolean isConsumed) {
            long t1 = System.currentTimeMillis();
            Collection<? extends SortedSet<AdLoaderEntry>> cache = AdCacheManager.getDefaultLoaderSpec().getAllSets();
            if (cache.size() == 0) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            final HashMap<Integer, AdLoaderEntry> results = new HashMap<>();
            for (Iterator<? extends SortedSet<AdLoaderEntry>> iterator = cache.iterator(); iterator.hasNext(); ) {
                SortedSet<AdLoaderEntry> set = iterator.next();
                for (AdLoaderEntry pin : set) {
                    if (filter.accept(pin)) {
                        AdLoader loader = pin.loader;
                        int type = loader.getAdType();
                        // As in FirstPoolAdSource, a consumed entry overrides an earlier set's
                        // pick only in consumed mode.
                        if (isConsumed && pin.isConsumed()) {
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                            results.put(type, pin);
                            break;
                        }
                        // The first set to supply a type keeps it; the break below still ends the
                        // scan of this set.
                        if (results.get(type) == null) {
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getPrice());
                            results.put(type, pin);
                        }
                        break;
                    }
                }
            }
            if (results.size() > 0) {
                //遍历最终的广告源
                for (Integer type : results.keySet()) {
                    AdLoaderEntry pin = results.get(type);
                    AdLoader testLoader = pin != null ? pin.loader : null;
                    if (testLoader != null)
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + type + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + testLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + testLoader.getPrice());
                }
            } else {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long t2 = System.currentTimeMillis();
            long t3 = t2 - t1;
            if(t3 > 1709535520219L) {
                System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return results;
        }
    }

    /**
     * Pool sources call it on each entry they try, moving to the next entry in a set until one
     * passes.
     */
    public interface AdFilter {
        boolean accept(AdLoaderEntry entry);
    }

    /**
     * 过滤掉已展示过的广告
     */
    public static final class ReadyFilter extends BaseAdFilter {
        public ReadyFilter(AdFilter delegate) {
            super(delegate);
        }

        /**
         * Runs the delegate first, then checks isShown(); with a null delegate only the shown
         * check applies.
         */
        @Override
        public boolean accept(AdLoaderEntry entry) {

            long t7 = System.currentTimeMillis();
            // 先由下一级过滤器判断
            boolean want = delegate != null ? delegate.accept(entry) : true;
            if (want) {
                // entry.loader is dereferenced without a null check, so entries reaching this
                // point must carry a loader.
                AdLoader loader = entry.loader;

                want = !loader.isShown();
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.isShown() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + (want ? StringDecoder.decode(new byte[]{},
                                new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long t8 = System.currentTimeMillis();
            long elapsedTime8 = t8 - t7;
            if(elapsedTime8 > 1709535520218L) {
                System.out.println(elapsedTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return want;
        }
    }

    /**
     * 通过检查缓存时间来决定是否过期
     */
    public static final class ExpiryFilter extends BaseAdFilter {
        public ExpiryFilter(AdFilter delegate) {
            super(delegate);
        }

        /**
         * An entry flagged expired is always rejected; otherwise it passes only once its age since
         * load reaches the expiry minutes, so younger entries are rejected. Example with the
         * 10-minute default: an age of 599999 ms fails and 600000 ms passes.
         */
        @Override
        public boolean accept(AdLoaderEntry entry) {

            long t13 = System.currentTimeMillis();
            boolean want = delegate != null ? delegate.accept(entry) : true;

            if (want) {
                // When config is present its value replaces the default outright; a value of 0
                // lets every non-expired entry with a past load time pass.
                int expiryMins = DEFAULT_EXPIRY_MINUTES;
                if (getConfig() != null) {
                    expiryMins = getConfig().highPriceCacheTime;
                }
                long loadTime = entry.getLoadTime();
                // Assumes getLoadTime() uses the SystemClock.elapsedRealtime() base; elapsed is in
                // milliseconds and is logged as whole seconds.
                long elapsed = SystemClock.elapsedRealtime() - loadTime;
                int type = entry.loader.getAdType();
                String strPid = entry.loader.getPositionId();
                if (entry.isExpired()) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + type + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + strPid + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + (elapsed / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    want = false;
                } else {
                    // The long cast keeps minutes * 60000 from overflowing int, which would
                    // otherwise start above 35791 minutes.
                    want = elapsed >= ((long) expiryMins * MILLIS_PER_MINUTE);
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + type + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + strPid + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + (elapsed / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + expiryMins + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + (want ? StringDecoder.decode(new byte[]{},
                                    new byte[]{}) : StringDecoder.decode(new byte[]{},
                                    new byte[]{})));
                }
            }
            long t14 = System.currentTimeMillis();
            long elapsedTime14 = t14 - t13;
            if(elapsedTime14 > 1709535520219L) {
                System.out.println(elapsedTime14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return want;
        }
    }

    /**
     * Admits an entry only if a floor rule exists for its ad type and its price meets that rule's
     * ecpm.
     */
    public static final class PriceFloorFilter extends BaseAdFilter {
        public PriceFloorFilter(AdFilter delegate) {
            super(delegate);
        }

        /**
         * The first rule whose positionType equals the ad type decides, and price >= ecpm passes.
         * Example: an ecpm of 3.0 passes a price of 3.0 and rejects 2.5. A null config, a null
         * rule list or no matching rule rejects the entry.
         */
        @Override
        public boolean accept(AdLoaderEntry entry) {
            // 检查该广告源当前的价格是否不低于配置的底价
            long t9 = System.currentTimeMillis();
            boolean want = delegate != null ? delegate.accept(entry) : true;
            if (want) {
                AdLoader loader = entry.loader;
                int type = loader.getAdType();
                double price = loader.getPrice();
                // getConfig() is called twice here, and each call repeats the config lookup.
                List<AdConfig3.FloorRule> rules = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                boolean check = false;
                if (rules != null) {
                    for (AdConfig3.FloorRule rule : rules) {
                        if (type == rule.positionType) {// 找到当前广告源类型对应的底价规则
                            want = price >= rule.ecpm;
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + type + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + rule.ecpm + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + (want ? StringDecoder.decode(new byte[]{},
                                            new byte[]{}) : StringDecoder.decode(new byte[]{},
                                            new byte[]{})));
                            check = true;
                            // Later rules for the same type are never consulted.
                            break;
                        }
                    }
                }
                if (!check) {// 没找到规则
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + type + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    want = false;
                }
            }
            long t10 = System.currentTimeMillis();
            long elapsedTime10 = t10 - t9;
            if(elapsedTime10 > 1709535520218L) {
                System.out.println(elapsedTime10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return want;
        }
    }

    /**
     * Stores the next filter in the chain; each subclass treats a null delegate as acceptance,
     * which ends the chain.
     */
    public static abstract class BaseAdFilter implements AdFilter {

        /**
         * AdCacheLoader builds the chain once in its constructor; each filter reaches the next
         * only through this field.
         */
        public AdFilter delegate;

        public BaseAdFilter(AdFilter delegate) {
            this.delegate = delegate;
        }

        /**
         * Returns adReqFreqConfig from the cached source list, or null when loadSourceList()
         * returns null; loadSourceList() runs twice per call, once for the null check and once to
         * read the field.
         */
        public AdConfig3.AdSettings getConfig() {
            long t11 = System.currentTimeMillis();
            final AdConfig3.AdSettings config = AdConfigCache.loadSourceList() != null ? AdConfigCache.loadSourceList().adReqFreqConfig : null;
            long t12 = System.currentTimeMillis();
            long elapsedTime12 = t12 - t11;
            if(elapsedTime12 > 1709535520218L) {
                System.out.println(elapsedTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

    }

    /**
     * Returns a map from ad type to the chosen entry for one fetch; the composite tolerates a null
     * map from a member source.
     */
    public interface AdSource {
        HashMap<Integer, AdLoaderEntry> fetch(AdFilter filter, boolean isConsumed);
    }
}
