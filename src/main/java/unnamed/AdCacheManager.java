/*
 * Caches loaded ad loaders in ordered concurrent sets, one per string key, and hands them out,
 * counts them and prunes them for callers. Loaders come in through addLoader or mergeLoaders,
 * which may cut the set down with trimOverflow and renumber positions. They leave through
 * acquireLoader, takeLoaders, removeLoader, clearKey or the expiry sweep in cleanExpired, which
 * several read paths run first. Loaders removed as expired, consumed or surplus are reported
 * through EventReporter2, and with the force-load setting on they may be handed to AdLoaderTracker
 * again through reportLoaderRelease. A nested holder supplies four shared singletons through
 * static getters, while the create methods build new instances.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class AdCacheManager {

    /**
     * Tag that most instance methods pass to LogUtil. The one-argument constructor appends a
     * decoded separator and its argument, so each instance built that way logs under its own tag.
     */
    public String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Read only by trimOverflow: when true, trimOverflow returns at once and no set is cut down to
     * the retry-count limit.
     */
    public boolean closed = false;
    /**
     * Maps each cache key to its ordered set of entries. The skip-list set orders entries by
     * AdLoaderEntry's own ordering, and the selection code relies on that order when it takes a
     * set's first entry or stops at the first change of weight. ConcurrentHashMap holds no null
     * keys or values. removeEntry can put a whole new set under a key, so a set fetched earlier
     * may no longer be the one in the map.
     */
    public final Map<String, ConcurrentSkipListSet<AdLoaderEntry>> adSetsByKey = new ConcurrentHashMap();

    /**
     * Holds the four shared instances. The JVM initialises these static fields once, on first use
     * of LoaderFactories, so each getter returns the same object on every call.
     */
    public static class LoaderFactories {
        private static final AdLoaderCache firstSpec = new AdLoaderCacheManager();
        private static final LoaderRegistry secondSpec = new AdLoadService();
        private static final AdLoaderManager thirdSpec = new AdLoaderCache2();
        private static final AdManagerApi fourthSpec = new AdManagerImpl();

        /**
         * Private so the class is never instantiated; it only carries the static singletons.
         */
        private LoaderFactories() {
        }

        /**
         * Returns the shared AdLoaderCache2 as an AdLoaderManager; getDefaultReportSpec and
         * typeCache resolve to it.
         */
        public static AdLoaderManager getThirdSpec() {
            long jStartTime = System.currentTimeMillis();
            try {
                return thirdSpec;
            } finally {
                // Measures the getter's wall-clock time and prints it with a decoded suffix only
                // when it passes the fixed limit. The same finally block closes most methods here
                // and does not change the value they return.
                long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
                if (jCurrentTimeMillis > 1709535520378L) {
                    System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
        }

        /**
         * Returns the shared AdLoaderCacheManager; getDefaultLoaderSpec, preloadCache and
         * getInstance all resolve to this object.
         */
        public static AdLoaderCache getFirstSpec() {
            long jStartTime = System.currentTimeMillis();
            try {
                return firstSpec;
            } finally {
                long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
                if (jCurrentTimeMillis > 1709535520378L) {
                    System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
        }

        /**
         * Returns the shared AdLoadService as a LoaderRegistry; getDefaultRequestSpec and
         * positionCache resolve to it.
         */
        public static LoaderRegistry getSecondSpec() {
            long jStartTime = System.currentTimeMillis();
            try {
                return secondSpec;
            } finally {
                long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
                if (jCurrentTimeMillis > 1709535520378L) {
                    System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
        }

        /**
         * Returns the shared AdManagerImpl as an AdManagerApi; getSharedTraceSink and bidCache
         * resolve to it.
         */
        public static AdManagerApi getFourthSpec() {
            long jStartTime = System.currentTimeMillis();
            try {
                return fourthSpec;
            } finally {
                long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
                if (jCurrentTimeMillis > 1709535520378L) {
                    System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
        }
    }

    /**
     * Builds a new AdLoaderCacheManager on every call, named by a decoded prefix joined to the
     * given string. It is a different object from the one getDefaultLoaderSpec returns, so it
     * starts with its own empty key map.
     */
    public static AdLoaderCache createLoaderSpec(String str) {
        long jStartTime = System.currentTimeMillis();
        try {
            return new AdLoaderCacheManager(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520378L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Builds a new AdLoadService for the given string with the second argument fixed at true. It
     * is separate from the shared one that getDefaultRequestSpec returns.
     */
    public static LoaderRegistry createRequestTrace(String str) {
        long jStartTime = System.currentTimeMillis();
        try {
            return new AdLoadService(str, true);
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520378L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Builds a new AdManagerImpl named by a decoded prefix joined to the given string. It is
     * separate from the shared instance that getSharedTraceSink returns.
     */
    public static AdManagerApi createTraceSpec(String str) {
        long jStartTime = System.currentTimeMillis();
        try {
            return new AdManagerImpl(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520378L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Goes through LoaderFactories, so the first call of any such getter triggers the holder's
     * one-time initialisation of all four instances.
     */
    public static LoaderRegistry getDefaultRequestSpec() {
        long jStartTime = System.currentTimeMillis();
        try {
            return LoaderFactories.getSecondSpec();
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520378L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Returns the same AdManagerImpl object on every call.
     */
    public static AdManagerApi getSharedTraceSink() {
        long jStartTime = System.currentTimeMillis();
        try {
            return LoaderFactories.getFourthSpec();
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520378L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Returns the same AdLoaderCacheManager object on every call; getInstance casts this result.
     */
    public static AdLoaderCache getDefaultLoaderSpec() {
        long jStartTime = System.currentTimeMillis();
        try {
            return LoaderFactories.getFirstSpec();
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520378L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Returns the same AdLoaderCache2 object on every call.
     */
    public static AdLoaderManager getDefaultReportSpec() {
        long jStartTime = System.currentTimeMillis();
        try {
            return LoaderFactories.getThirdSpec();
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520378L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Sends a detail event for a loader that is leaving a set. Callers here pass 1 for an expired
     * entry and 2 for a consumed one. The placement comes from the loader's request. When it is
     * present, the record's target is set to the dump of the set stored under that placement used
     * as a key, which is not necessarily the key the loader was cached under.
     */
    private void reportLoaderState(AdLoader adLoader, int i) {
        long jStartTime = System.currentTimeMillis();
        try {
            if (adLoader == null) {
                return;
            }

            TimedRecord timedRecord = adLoader.getRecord();
            String str = null;
            if (adLoader.getAdRequest() != null) {
                str = adLoader.getAdRequest().getAdPlacement();
            }
            // Without a request, or with an empty placement, the target stays as it was, and the
            // event still goes out with a null or empty placement.
            if (!TextUtils.isEmpty(str)) {
                timedRecord.setTarget(dumpKeyEntries(str));
            }

            EventReporter2.reportDetail(timedRecord, str, i, adLoader.getAdId());
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520378L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Tells whether the key's set, after the expiry sweep, holds an entry whose loader has a load
     * state above 0. Example: states 0, 0 and 1 give true; all 0 give false. A null or absent key
     * gives false.
     */
    private boolean hasReadyLoader(String str) {
        long jStartTime = System.currentTimeMillis();
        try {
            if (str == null) {
                return false;
            }
            if (!this.adSetsByKey.containsKey(str)) {
                return false;
            }

            ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet = this.adSetsByKey.get(str);
            if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
                // The sweep runs first so that expired and consumed entries, which cleanExpired
                // removes, cannot count as ready.
                cleanExpired(concurrentSkipListSet);
            }

            boolean z = false;
            ArrayList arrayList = new ArrayList();
            if (concurrentSkipListSet != null) {
                for (AdLoaderEntry adLoaderWrapperEntry : concurrentSkipListSet) {
                    AdLoader adLoader = adLoaderWrapperEntry.loader;
                    if (adLoader != null && adLoader.getLoadState() > 0) {
                        arrayList.add(adLoaderWrapperEntry);
                    }
                }
            }

            if (!arrayList.isEmpty()) {
                z = true;
            }
            return z;
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Handles a loader taken out of a set. With the force-load setting off it only logs. With it
     * on and the loader at load state 0, it passes the loader and a second loader to
     * AdLoaderTracker.startLoading, provided the loader still has a request. Depending on the
     * caller, that second loader is null, the set's first entry, or a fallback found by
     * findFallbackEntry.
     */
    private void reportLoaderRelease(AdLoader adLoader, AdLoader adLoader2) {
        long jStartTime = System.currentTimeMillis();
        try {
            // Precondition: adLoader must be non-null on this path, because its source, placement,
            // ad id and weight are read for the log lines.
            if (!AdConfigManager2.getInstance().shouldForceLoad()) {
                LogUtil.logDebug(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + adLoader.getSource().getName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + adLoader.getPlacement() + " " + adLoader.getAdId() + " " + adLoader.getWeight() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                LogUtil.logDebug(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + adLoader.getPlacement() + " " + adLoader.getAdId() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                return;
            }

            LogUtil.logDebug(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            // Only a loader at load state 0 is passed on. A loader in any other state just gets
            // the debug line at the end.
            if (adLoader != null && adLoader.getLoadState() == 0) {
                LogUtil.logDebug(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + adLoader.getSource().getName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + adLoader.getPlacement() + " " + adLoader.getAdId() + " " + adLoader.getWeight() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                if (adLoader.getAdRequest() != null) {
                    // Without a request the loader is not passed on, and a warning is logged
                    // instead.
                    AdLoaderTracker.startLoading(adLoader, adLoader2);
                } else {
                    LogUtil.logWarn(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                LogUtil.logDebug(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + adLoader.getSource().getName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + adLoader.getPlacement() + " " + adLoader.getAdId() + " " + adLoader.getWeight() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                return;
            }

            LogUtil.logDebug(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + adLoader.getSource().getName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + adLoader.getPlacement() + " " + adLoader.getAdId() + " " + adLoader.getWeight() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Filters by type. Mode 1 accepts loaders marked primary or secondary; any other mode accepts
     * only loaders that are neither. Example: a primary loader passes with i = 1 and fails with i
     * = 0, and an unmarked loader passes with i = 0 and fails with i = 1.
     */
    private boolean isLoaderUsable(AdLoader adLoader, int i) {
        long jStartTime = System.currentTimeMillis();
        try {
            boolean z = false;
            if (i == 1) {
                if (adLoader.isPrimaryType() || adLoader.isSecondaryType()) {
                    z = true;
                }
                return z;
            }

            if (!adLoader.isPrimaryType() && !adLoader.isSecondaryType()) {
                z = true;
            }
            return z;
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    public AdCacheManager() {
    }

    public AdCacheManager(String str) {
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
    }

    /**
     * Returns whichever loader has the higher eCPM. A null side yields the other one, and a tie
     * keeps the first argument. Example: 4.0 against 4.0 returns adLoader; 3.0 against 5.0 returns
     * adLoader2.
     */
    private AdLoader pickBetterLoader(AdLoader adLoader, AdLoader adLoader2) {
        long jStartTime = System.currentTimeMillis();
        try {
            if (adLoader == null) {
                return adLoader2;
            }
            if (adLoader2 == null) {
                return adLoader;
            }
            return adLoader.getEcpm() >= adLoader2.getEcpm() ? adLoader : adLoader2;
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Chooses among the entries tied on weight with the given entry. Candidates are the set's
     * unexpired, unconsumed entries other than entry itself. Idle loaders are passed over when
     * preload is off and force-load is on, and cache-valid loaders are passed over when the config
     * is enabled. If any candidate shares entry's weight, entry joins the list, the list is ranked
     * and its head is returned; otherwise entry comes back unchanged.
     */
    private AdLoaderEntry selectBestEntry(AdConfig2 config, AdLoaderEntry entry, ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet) {
        AdLoaderEntry adLoaderEntry = entry;
        long jStartTime = System.currentTimeMillis();
        try {
            String prefix = config.getPrefix();
            String placement = config.getPlacement();
            String str = config.getUnitId();
            boolean preload = config.isPreload();
            boolean enabled = config.isEnabled();
            // With neither a placement nor a unit id there is nothing for the ranking to favour,
            // so the given entry is returned as it is.
            if (TextUtils.isEmpty(placement) && TextUtils.isEmpty(str)) {
                return adLoaderEntry;
            }
            List<AdLoaderEntry> arrayList = new ArrayList<>();
            // Weights are compared as exact doubles, so 1.0 and 1.0000001 count as different
            // weights.
            double weight = entry.loader.getWeight();
            Iterator<AdLoaderEntry> it = concurrentSkipListSet.iterator();
            while (it.hasNext()) {
                AdLoaderEntry next = it.next();
                AdLoader adLoader = next.loader;
                // The scan starts at the head of the set, not at entry. An entry ordered before
                // entry is checked too and can end the scan with its weight.
                if (adLoader == null || next.isExpired() || adLoader.isConsumed() || next == entry) {
                    continue;
                }
                // With force-load on and preload off, loaders that are still idle (state 0 and not
                // loading) are only logged and never offered.
                if (!preload && isConfigAllowed() && isIdleLoader(adLoader)) {
                    String tag = this.logTag;
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(prefix);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(adLoader.getAdId());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfoQuiet(tag, sb.toString());
                    continue;
                }
                // With the config enabled, a loader that CacheManager reports as cache-valid is
                // left out of the candidates.
                if (enabled && CacheManager.isCacheValid(adLoader)) {
                    continue;
                }
                if (weight == adLoader.getWeight()) {
                    // entry is added only once, ahead of the first match. Example: entry at weight
                    // 2.0, then candidates in set order at 2.0, 2.0 and 1.0 give a list of three:
                    // entry and the two ties.
                    if (arrayList.size() == 0) {
                        arrayList.add(entry);
                    }
                    arrayList.add(next);
                    continue;
                }
                // The set is ordered, so the first entry with another weight ends the run of equal ones.
                break;
            }

            // No tied candidate was found, so only a log line is written and the original entry is
            // returned.
            if (arrayList.size() <= 0) {
                LogUtil.logInfoQuiet(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdId());
            } else {
                // Entries matching the placement come first, then those matching the unit id; ties go by load time.
                Collections.sort(arrayList, (adLoaderEntry2, adLoaderEntry3) -> {
                    long j = System.currentTimeMillis();
                    try {
                        boolean equals = adLoaderEntry2.loader.getPlacement().equals(placement);
                        boolean equals2 = adLoaderEntry3.loader.getPlacement().equals(placement);
                        boolean z2 = adLoaderEntry2.loader.getUnitId() != null && adLoaderEntry2.loader.getUnitId().equals(str);
                        boolean z3 = adLoaderEntry3.loader.getUnitId() != null && adLoaderEntry3.loader.getUnitId().equals(str);
                        if (equals && equals2) {
                            // Ties inside a group go to the smaller load time. Example: two
                            // placement matches loaded at 100 and 250 put the one loaded at 100
                            // first.
                            return adLoaderEntry2.getLoadTime() < adLoaderEntry3.getLoadTime() ? -1 : 1;
                        }
                        if (equals) {
                            return -1;
                        }
                        if (equals2) {
                            return 1;
                        }
                        if (z2 && z3) {
                            return adLoaderEntry2.getLoadTime() < adLoaderEntry3.getLoadTime() ? -1 : 1;
                        }
                        if (z2) {
                            return -1;
                        }
                        if (z3) {
                            return 1;
                        }
                        return adLoaderEntry2.getLoadTime() < adLoaderEntry3.getLoadTime() ? -1 : 1;
                    } finally {
                        long jCurrentTimeMillis2 = System.currentTimeMillis() - j;
                        if (jCurrentTimeMillis2 > 1709535520379L) {
                            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                logSortedEntries(arrayList, prefix, placement, str);
                // The ranked head can be entry itself. Example: entry matches the placement and
                // the only other candidate matches only the unit id, so entry stays first.
                adLoaderEntry = arrayList.get(0);
                LogUtil.logInfoQuiet(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderEntry.loader.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderEntry.loader.getAdId());
            }
            return adLoaderEntry;
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fallback removal by loader identity. It copies the set, drops the first entry whose loader
     * is the same object as the target's, and stores a new set built from the copy under the key.
     * The map gets the new set even when nothing matched.
     */
    private void removeEntry(String str, ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet, AdLoaderEntry adLoaderEntry) {
        AdLoaderEntry adLoaderEntry2 = null;
        long jStartTime = System.currentTimeMillis();
        try {
            if (adLoaderEntry == null) {
                return;
            }

            LogUtil.logWarn(this.logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + adLoaderEntry.loader.getAdId());
            // The copy is taken at one moment, so entries added to the old set after this point
            // are not carried into the replacement.
            List<AdLoaderEntry> arrayList = new ArrayList<>(concurrentSkipListSet);
            for (AdLoaderEntry adLoaderEntry3 : arrayList) {
                // == compares the loader objects, not the entries, so a newly created probe entry
                // around the same loader still finds the stored one.
                if (adLoaderEntry3.loader == adLoaderEntry.loader) {
                    adLoaderEntry2 = adLoaderEntry3;
                    break;
                }
            }
            if (adLoaderEntry2 != null) {
                arrayList.remove(adLoaderEntry2);
            }
            // After this put, callers that still hold the old set from getSetByKey or getAllSets
            // no longer see what the map holds for this key.
            this.adSetsByKey.put(str, new ConcurrentSkipListSet<>(arrayList));
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Writes one quiet log line listing the ranked candidates with placement, unit id, ad id,
     * source name, eCPM and load time. The line starts with the prefix, placement and unit id
     * being matched. It has no effect on the selection.
     */
    private void logSortedEntries(List<AdLoaderEntry> list, String str, String str2, String str3) {
        long jStartTime = System.currentTimeMillis();
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            sb.append(str);
            sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            sb.append(str2);
            sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            sb.append(str3);
            sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            new SimpleDateFormat(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), Locale.CHINA);
            for (AdLoaderEntry adLoaderEntry : list) {
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                sb.append(adLoaderEntry.loader.getPlacement());
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                sb.append(adLoaderEntry.loader.getUnitId());
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                sb.append(adLoaderEntry.loader.getAdId());
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                sb.append(adLoaderEntry.loader.getSource().getName());
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                sb.append(adLoaderEntry.loader.getEcpm());
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                sb.append(adLoaderEntry.getLoadTime());
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            LogUtil.logInfoQuiet(this.logTag, sb.toString());
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Empties the key's set in place but keeps the key in the map. Later lookups therefore find an
     * empty set: getSetForKey returns it instead of null, acquireLoader returns null, and
     * countLoaders returns 0. A null or unknown key does nothing beyond the log.
     */
    public void clearKey(String str) {
        long jStartTime = System.currentTimeMillis();
        try {
            if (str == null) {
                return;
            }

            LogUtil.logInfoQuiet(this.logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + str + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            if (this.adSetsByKey.containsKey(str)) {
                ConcurrentSkipListSet concurrentSkipListSet = this.adSetsByKey.get(str);
                if (concurrentSkipListSet != null) {
                    // Clearing the shared set object also empties it for any caller that already
                    // holds it.
                    concurrentSkipListSet.clear();
                    if (AppBootstrap.isDebug()) {
                        LogUtil.logInfoQuiet(this.logTag, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + str + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + concurrentSkipListSet.toString());
                    }
                }
            }
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Returns the map's live values view, so sets added or removed later show up in it. Iterating
     * it does not throw on concurrent changes.
     */
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllSets() {
        long jStartTime = System.currentTimeMillis();
        try {
            return this.adSetsByKey.values();
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Returns the key's live set without running the expiry sweep, so expired or consumed entries
     * may still be in it.
     */
    public Set<AdLoaderEntry> getSetByKey(String str) {
        long jStartTime = System.currentTimeMillis();
        try {
            return getSetForKey(str, false);
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Returns the key's live set itself, not a copy. With z true and a non-empty set it first runs
     * cleanExpired, which removes entries from that same set and may call onCacheEmptied. A null
     * or absent key gives null.
     */
    public Set<AdLoaderEntry> getSetForKey(String str, boolean z) {
        long jStartTime = System.currentTimeMillis();
        try {
            if (str == null) {
                return null;
            }
            if (!this.adSetsByKey.containsKey(str)) {
                return null;
            }

            ConcurrentSkipListSet<AdLoaderEntry> set = this.adSetsByKey.get(str);
            // An empty set skips the sweep and is returned as it is.
            if (z && set != null && set.size() > 0) {
                cleanExpired(set);
            }
            return set;
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Moves the entries of set into the key's set. When set2 is non-null, consumed entries of set
     * are first copied into it. If set2 is then non-empty, only entries not in set2 are merged and
     * the rest are logged as skipped; otherwise all of set is merged. The target is then trimmed,
     * and set is cleared at the end, so the caller's collection comes back empty.
     */
    public void mergeLoaders(String str, Set<AdLoaderEntry> set, Set<AdLoaderEntry> set2) {
        Set<AdLoaderEntry> set3 = set;
        long jStartTime = System.currentTimeMillis();
        try {
            LogUtil.logInfoQuiet(this.logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + str + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            // A null or empty set changes nothing and is only logged.
            if (set3 != null && !set.isEmpty()) {
                for (AdLoaderEntry adLoaderEntry : set) {
                    // This collecting step runs before the size test further down, so an empty
                    // set2 passed in becomes non-empty when set holds consumed entries. Example:
                    // set {A consumed, B} with set2 empty puts A into set2, and then only B is
                    // merged.
                    if (adLoaderEntry != null && adLoaderEntry.loader.isConsumed() && set2 != null) {
                        set2.add(adLoaderEntry);
                    }
                }
                String tag = this.logTag;
                LogUtil.logInfoQuiet(tag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + str + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + set.toString());

                // A key not yet in the map gets a new set here, so the merge always has a target.
                ConcurrentSkipListSet concurrentSkipListSet = this.adSetsByKey.get(str);
                if (concurrentSkipListSet == null) {
                    concurrentSkipListSet = new ConcurrentSkipListSet();
                    this.adSetsByKey.put(str, concurrentSkipListSet);
                }
                // When set2 is null, as addLoaders passes it, consumed entries are merged as well.
                if (set2 != null && set2.size() != 0) {
                    for (AdLoaderEntry adLoaderEntry2 : set) {
                        if (!set2.contains(adLoaderEntry2)) {
                            concurrentSkipListSet.add(adLoaderEntry2);
                        } else {
                            LogUtil.logWarn(this.logTag, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}) + str + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}) + adLoaderEntry2.loader.getAdId() + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                    }
                } else {
                    concurrentSkipListSet.addAll(set3);
                }
                // set is still non-empty here because the clear comes after, so next() cannot
                // throw. Its first entry's loader is the reference whose request trimOverflow uses
                // to protect surplus loaders.
                AdLoaderEntry adLoaderEntry3 = set.iterator().next();
                trimOverflow(concurrentSkipListSet, adLoaderEntry3.loader);
                String tag2 = this.logTag;
                LogUtil.logInfoQuiet(tag2, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + str + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + concurrentSkipListSet.toString());
                // Clearing completes the hand-over: the entries now live only in the key's set,
                // and the caller's set is left empty.
                set.clear();
                String tag3 = this.logTag;
                LogUtil.logInfoQuiet(tag3, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + str + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + set.toString());
                return;
            }
            LogUtil.logInfoQuiet(this.logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + str + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Caches one loaded, unconsumed loader under the key. The request's mode marks the loader as
     * primary (primary or shared mode), reserved or backup, and only primary or unmarked loaders
     * cause a size trim. The stored entry wraps the result of resolveLoader(), positions are
     * renumbered, and the set is put back under the key.
     */
    public void addLoader(String str, AdLoader adLoader) {
        ConcurrentSkipListSet<AdLoaderEntry> set;
        long jStartTime = System.currentTimeMillis();
        try {
            if (adLoader == null) {
                return;
            }
            // A loader that is not yet loaded, or one that is already consumed, is never cached.
            // When AppBootstrap.isDebug() is true, a log line records which of the two cases
            // applied.
            if (!adLoader.isLoaded()) {
                if (AppBootstrap.isDebug()) {
                    String tag = this.logTag;
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    sb.append(str);
                    sb.append(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    sb.append(adLoader.getAdId());
                    sb.append(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    sb.append(adLoader.getAdRequest() != null ? adLoader.getAdRequest().getEffectivePositionId() : "");
                    sb.append(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    LogUtil.logInfoQuiet(tag, sb.toString());
                }
            } else if (adLoader.isConsumed()) {
                if (AppBootstrap.isDebug()) {
                    String tag2 = this.logTag;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    sb2.append(str);
                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb2.append(adLoader.getAdId());
                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb2.append(adLoader.getAdRequest() != null ? adLoader.getAdRequest().getEffectivePositionId() : "");
                    sb2.append(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    LogUtil.logInfoQuiet(tag2, sb2.toString());
                }
            } else {
                AdLoadController3 adRequest = adLoader.getAdRequest();
                boolean z = true;
                if (adRequest != null) {
                    // Modes are tested in this order, so a request that reports primary or shared
                    // mode is marked primary before reserve or backup are checked. Without a
                    // request the loader is left unmarked and z stays true.
                    if (adRequest.isPrimaryMode() || adRequest.isSharedMode()) {
                        adLoader.markAsPrimary();
                    } else if (adRequest.isReserveMode()) {
                        adLoader.markAsReserved();
                        z = false;
                    } else if (adRequest.isBackupMode()) {
                        adLoader.markAsBackup();
                        z = false;
                    }
                }
                // The entry wraps the loader that resolveLoader() returns, while the trim below
                // still gets the original adLoader as its reference.
                AdLoader resolvedLoader = adLoader.resolveLoader();
                if (this.adSetsByKey.containsKey(str)) {
                    set = this.adSetsByKey.get(str);
                    // ConcurrentHashMap holds no null values, so get returns null here only if the
                    // key was removed after containsKey. In that case a new set is created, and
                    // the put below stores it.
                    if (set == null) {
                        set = new ConcurrentSkipListSet<>();
                    }
                } else {
                    set = new ConcurrentSkipListSet<>();
                    this.adSetsByKey.put(str, set);
                }
                set.add(AdLoaderEntry.create(resolvedLoader));
                if (AppBootstrap.isDebug()) {
                    String tag3 = this.logTag;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    sb3.append(str);
                    sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb3.append(resolvedLoader.getAdId());
                    sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb3.append(resolvedLoader.getWeight());
                    sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb3.append(resolvedLoader.getAdRequest() != null ? resolvedLoader.getAdRequest().getEffectivePositionId() : "");
                    sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfoQuiet(tag3, sb3.toString());
                }
                // Reserved and backup loaders skip trimOverflow, so adding them can leave the set
                // above the retry-count limit until a later trim.
                if (z) {
                    trimOverflow(set, adLoader);
                }
                // Positions start at 1 when the request is chained and the loader has a next
                // loader, otherwise at 0. Example: three entries are numbered 1, 2, 3 or 0, 1, 2.
                assignPositions(set, adRequest != null && adRequest.isChained() && adLoader.getNext() != null ? 1 : 0);
                // For a set created after a concurrent removal this put stores it under the key.
                // In the usual case it stores the same object again.
                this.adSetsByKey.put(str, set);
                if (AppBootstrap.isDebug()) {
                    String tag4 = this.logTag;
                    LogUtil.logInfoQuiet(tag4, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                    return;
                }
                return;
            }
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Looks for the first entry in set order that is not expired, not consumed, has a request key
     * equal to str2, and passes isLoaderUsable for mode i. The entry is neither removed nor marked
     * taken, and no expiry sweep runs first. A null str2, an absent key or no match gives null.
     */
    public AdLoader pollLoader(String str, String str2, int i) {
        long jStartTime = System.currentTimeMillis();
        try {
            if (str2 == null) {
                return null;
            }
            if (!this.adSetsByKey.containsKey(str)) {
                return null;
            }
            ConcurrentSkipListSet<AdLoaderEntry> set = this.adSetsByKey.get(str);
            if (set == null) {
                return null;
            }

            // Expired entries are only skipped here; they stay in the set until a sweep or another
            // removal path takes them out.
            for (AdLoaderEntry adLoaderEntry : set) {
                if (!adLoaderEntry.isExpired()) {
                    AdLoader adLoader = adLoaderEntry.loader;
                    if (adLoader != null && !adLoader.isConsumed() && str2.equals(adLoader.getRequestKey()) && isLoaderUsable(adLoader, i)) {
                        return adLoader;
                    }
                }
            }
            return null;
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Removes the entry for the given loader. It first tries the set's own remove with a newly
     * created entry, which works only if the set's ordering treats that probe as equal to the
     * stored entry. If that fails, removeEntry searches by loader identity and replaces the key's
     * set.
     */
    public void removeLoader(String key, AdLoader adLoader) {
        long jStartTime = System.currentTimeMillis();
        try {
            // The log line runs before the null check, so a null key is still logged before the
            // method returns.
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            if (key == null) {
                return;
            }
            if (adSetsByKey.containsKey(key)) {
                ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet = adSetsByKey.get(key);
                if (AppBootstrap.isDebug()) {
                    String tag = logTag;
                    LogUtil.logInfoQuiet(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
                }
                // An empty set has nothing to remove, so neither removal path runs.
                if (!concurrentSkipListSet.isEmpty()) {
                    AdLoaderEntry remove = AdLoaderEntry.create(adLoader);
                    boolean remove2 = concurrentSkipListSet.remove(remove);
                    String tag2 = logTag;
                    LogUtil.logInfoQuiet(tag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + remove2);
                    if (remove2) {
                        String tag3 = logTag;
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(key);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(adLoader.getAdId());
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.logInfoQuiet(tag3, sb.toString());
                        if (AppBootstrap.isDebug()) {
                            String tag4 = logTag;
                            LogUtil.logInfoQuiet(tag4, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
                        }
                    } else {
                        // On this path the map now holds a new set. That is why the debug line
                        // reads the set back through adSetsByKey rather than through the local
                        // reference, which still points to the old set.
                        removeEntry(key, concurrentSkipListSet, remove);
                        if (AppBootstrap.isDebug()) {
                            String tag5 = logTag;
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb2.append(key);
                            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb2.append(adSetsByKey.get(key).toString());
                            LogUtil.logInfoQuiet(tag5, sb2.toString());
                        }
                    }
                }
            }
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Looks in other sets for a substitute for an expired entry. Three candidate keys come from
     * the entry's request: a decoded prefix plus its retry-count label, a decoded prefix plus its
     * retry-count text, and its effective position id. Without a request all three are empty
     * literals. Among matching keys with non-empty sets, the set head with the highest eCPM wins.
     */
    private AdLoaderEntry findFallbackEntry(AdLoaderEntry adLoaderEntry) {
        long jStartTime = System.currentTimeMillis();
        try {
            String str;
            String str2;
            String effectivePositionId;
            AdLoaderEntry bestEntry;
            if (adLoaderEntry.loader.getAdRequest() != null) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderEntry.loader.getAdRequest().getRetryCountLabel();
            } else {
                str = "";
            }
            if (adLoaderEntry.loader.getAdRequest() != null) {
                str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderEntry.loader.getAdRequest().getRetryCountText();
            } else {
                str2 = "";
            }
            String str3 = "";
            if (adLoaderEntry.loader.getAdRequest() != null) {
                effectivePositionId = adLoaderEntry.loader.getAdRequest().getEffectivePositionId();
            } else {
                effectivePositionId = str3;
            }
            // Iterating a ConcurrentHashMap key set is weakly consistent, so keys added or removed
            // during the scan may or may not be seen, and no ConcurrentModificationException is
            // thrown.
            Iterator<String> it = this.adSetsByKey.keySet().iterator();
            bestEntry = null;
            try {
                while (it.hasNext()) {
                    String next = it.next();
                    // A key that matches several candidates is still considered only once. The
                    // entry's own key can match too, and cleanExpired calls this before removing
                    // the entry, so the expired entry itself can come back when it heads its set.
                    if (next.equals(str) || next.equals(str2) || next.equals(effectivePositionId)) {
                        ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet = this.adSetsByKey.get(next);
                        if (concurrentSkipListSet != null && concurrentSkipListSet.size() != 0) {
                            if (bestEntry == null) {
                                bestEntry = concurrentSkipListSet.first();
                            } else if (bestEntry.loader.getEcpm() < concurrentSkipListSet.first().loader.getEcpm()) {
                                bestEntry = concurrentSkipListSet.first();
                            }
                        }
                    }
                }
                return bestEntry;
            } catch (NoSuchElementException unused) {
                return bestEntry;
            }
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520378L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Hands out one loader for the config's prefix key. After the expiry sweep it walks the set in
     * order. It removes expired and consumed entries as it meets them and skips idle loaders under
     * force-load when preload is off. For each other live entry it asks selectBestEntry for the
     * best tied candidate. A cache-valid choice is skipped; the first other choice is given score
     * -1, marked taken unless the config is in debug mode, and returned. Null means nothing was
     * handed out.
     */
    public AdLoader acquireLoader(AdConfig2 config) {
        long jStartTime = System.currentTimeMillis();
        try {
            String prefix = config.getPrefix();
            boolean debug = config.isDebug();
            String placement = config.getPlacement();
            String str = config.getUnitId();
            AdLoader loader = config.getLoader();
            boolean enabled = config.isEnabled();
            boolean preload = config.isPreload();
            if (!this.adSetsByKey.containsKey(prefix)) {
                return null;
            }

            ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet = this.adSetsByKey.get(prefix);
            if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
                // The sweep may empty the set. In that case cleanExpired has already called
                // onCacheEmptied, and nothing is left to hand out.
                cleanExpired(concurrentSkipListSet);
                if (concurrentSkipListSet.isEmpty()) {
                    return null;
                }
                String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Restricted mode applies when the prefix starts with the decoded text and the
                // placement is whitelisted. In that mode only entries whose placement or unit id
                // equals the config's are considered, and all other entries are left untouched.
                boolean z2 = prefix.startsWith(str1) && AdConfigManager2.getInstance().isInWhiteList(placement);
                Iterator<AdLoaderEntry> it = concurrentSkipListSet.iterator();
                int priority = -1;
                boolean removed = false;
                // Set once the configured loader itself was skipped as already cached.
                boolean ownLoaderCached = false;
                while (it.hasNext()) {
                    AdLoaderEntry next = it.next();
                    AdLoader adLoader = next.loader;
                    // priority ends up as the priority of the last loader visited, whether or not
                    // it matched. That value is what onCacheEmptied receives.
                    priority = adLoader.getPriority();
                    if (!z2 || ((!TextUtils.isEmpty(adLoader.getPlacement()) && adLoader.getPlacement().equals(placement)) || (!TextUtils.isEmpty(adLoader.getUnitId()) && adLoader.getUnitId().equals(str)))) {
                        // cleanExpired has just run, so this branch catches entries that expired
                        // since then. They are reported with code 1, removed through the iterator,
                        // and passed to reportLoaderRelease with no reference loader.
                        if (next.isExpired()) {
                            if (AppBootstrap.isDebug()) {
                                if (debug) {
                                    String tag = this.logTag;
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb.append(prefix);
                                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb.append(adLoader.getAdId());
                                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    LogUtil.logInfoQuiet(tag, sb.toString());
                                } else {
                                    String tag = this.logTag;
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb.append(prefix);
                                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb.append(adLoader.getAdId());
                                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    LogUtil.logInfoQuiet(tag, sb.toString());
                                }
                            }
                            reportLoaderState(adLoader, 1);
                            it.remove();
                            reportLoaderRelease(adLoader, null);
                        } else {
                            if (!adLoader.isConsumed()) {
                                LogUtil.logInfoQuiet(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                                // These idle loaders stay in the set and do not set removed, so
                                // skipping them alone never triggers onCacheEmptied.
                                if (!preload && isConfigAllowed() && isIdleLoader(adLoader)) {
                                    String tag5 = this.logTag;
                                    StringBuilder sb5 = new StringBuilder();
                                    sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb5.append(prefix);
                                    sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb5.append(adLoader.getAdId());
                                    sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb5.append(adLoader.getWeight());
                                    sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb5.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                                    sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    LogUtil.logInfoQuiet(tag5, sb5.toString());
                                    continue;
                                }
                                // The loader returned can belong to another entry tied on weight,
                                // not to next itself.
                                AdLoader bestLoader = selectBestEntry(config, next, concurrentSkipListSet).loader;
                                // A cache-valid choice is reported with result 1 and the walk
                                // moves on, unless it is the config's own loader, which is only
                                // flagged. Example: the config loader L heads the set and is
                                // cache-valid, so the flag is set and the walk continues to the
                                // next entry.
                                if (enabled && CacheManager.isCacheValid(bestLoader)) {
                                    LogUtil.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getRequestKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (loader != null && bestLoader == loader) {
                                        ownLoaderCached = true;
                                        continue;
                                    }
                                    EventReporter2.reportAdResult(bestLoader.getRecord(), 1);
                                    continue;
                                }
                                // Continuing the example: if the next choice M is not cache-valid,
                                // L's record is reported with result 1 just before M is returned.
                                // The deferred report goes out only when another loader is
                                // actually handed out.
                                if (ownLoaderCached && bestLoader != loader) {
                                    EventReporter2.reportAdResult(loader.getRecord(), 1);
                                }
                                if (AppBootstrap.isDebug()) {
                                    if (debug) {
                                        String tag2 = this.logTag;
                                        StringBuilder sb2 = new StringBuilder();
                                        sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        sb2.append(prefix);
                                        sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        sb2.append(bestLoader.getAdId());
                                        sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        sb2.append(bestLoader.getAdRequest() != null ? bestLoader.getAdRequest().getEffectivePositionId() : "");
                                        sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        LogUtil.logInfoQuiet(tag2, sb2.toString());
                                    } else {
                                        String tag3 = this.logTag;
                                        StringBuilder sb3 = new StringBuilder();
                                        sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        sb3.append(prefix);
                                        sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        sb3.append(bestLoader.getAdId());
                                        sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        sb3.append(bestLoader.getAdRequest() != null ? bestLoader.getAdRequest().getEffectivePositionId() : "");
                                        sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        LogUtil.logInfoQuiet(tag3, sb3.toString());
                                    }
                                }
                                if (AppBootstrap.isDebug()) {
                                    String tag4 = this.logTag;
                                    StringBuilder sb4 = new StringBuilder();
                                    sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb4.append(prefix);
                                    sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb4.append(concurrentSkipListSet.toString());
                                    LogUtil.logInfoQuiet(tag4, sb4.toString());
                                }
                                // In debug mode the loader is returned without markTaken being
                                // called.
                                if (!debug) {
                                    bestLoader.markTaken();
                                }

                                // The score is set to -1 whether or not the loader was marked
                                // taken.
                                bestLoader.getRecord().setScore(-1.0);
                                return bestLoader;
                            }
                            if (AppBootstrap.isDebug()) {
                                if (debug) {
                                    String tag6 = this.logTag;
                                    StringBuilder sb6 = new StringBuilder();
                                    sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb6.append(prefix);
                                    sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb6.append(adLoader.getAdId());
                                    sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb6.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                                    sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    LogUtil.logInfoQuiet(tag6, sb6.toString());
                                } else {
                                    String tag7 = this.logTag;
                                    StringBuilder sb7 = new StringBuilder();
                                    sb7.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb7.append(prefix);
                                    sb7.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb7.append(adLoader.getAdId());
                                    sb7.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb7.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                                    sb7.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    LogUtil.logInfoQuiet(tag7, sb7.toString());
                                }
                            }
                            // Consumed entries are reported with code 2 and removed, without the
                            // release handling that expired entries get.
                            reportLoaderState(adLoader, 2);
                            it.remove();
                        }
                        // Reached only after an expired or consumed entry was removed; the paths
                        // for live loaders either continue or return before this point.
                        removed = true;
                    }
                }
                // The hook fires only when this walk removed something and left the set empty.
                if (removed && concurrentSkipListSet.size() == 0) {
                    onCacheEmptied(priority);
                }
            }
            return null;
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates with no placement or unit id. If restricted mode applies to the key, no entry can
     * match a null placement or unit id, and the result is false.
     */
    public boolean isLoaderAvailable(String str, boolean z) {
        long jStartTime = System.currentTimeMillis();
        try {
            return hasLoaderMatching(str, null, null, z);
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * True when AdConfigManager2's force-load setting is on. This flag controls idle-loader
     * skipping during selection, the hand-on step in reportLoaderRelease, and the z value that
     * hasMatchingLoader and hasLoaderForKey pass.
     */
    public boolean isConfigAllowed() {
        long jStartTime = System.currentTimeMillis();
        try {
            return AdConfigManager2.getInstance().shouldForceLoad();
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    // Once the set grows past the configured size, drops expired entries and the surplus idle ones.
    private void trimOverflow(ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet, AdLoader adLoader) {
        long jStartTime = System.currentTimeMillis();
        try {
            // A closed manager never trims, so its sets can grow past the limit.
            if (this.closed) {
                return;
            }
            if (concurrentSkipListSet != null && concurrentSkipListSet.size() >= 1) {
                // The reference loader defaults to the set's head when none is given. Its request
                // decides which surplus loaders are protected further down.
                AdLoader first = adLoader == null ? concurrentSkipListSet.first().loader : adLoader;
                int retryCount = AdConfigManager2.getInstance().getRetryCount();
                // The retry count is used as the size limit. Example: with a limit of 3, a set of
                // 3 is left alone and a set of 5 is trimmed. The cut itself counts only idle
                // candidates, not the whole set.
                if (concurrentSkipListSet.size() <= retryCount) {
                    return;
                }

                ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet2 = new ConcurrentSkipListSet<>();
                LogUtil.logDebug(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + retryCount + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + concurrentSkipListSet.size());
                // The head entry is read before anything is removed. Its loader is the reference
                // passed to reportLoaderRelease for every loader dropped here.
                AdLoaderEntry first2 = concurrentSkipListSet.first();
                List<AdLoaderEntry> arrayList = new ArrayList<>();
                for (AdLoaderEntry adLoaderEntry : concurrentSkipListSet) {
                    AdLoader adLoader2 = adLoaderEntry.loader;
                    // Entries fall into four groups. Non-trimmable entries are kept. Trimmable
                    // expired entries are removed at once. Trimmable idle entries (load state 0,
                    // not consumed) become candidates. All others are kept. Removing from a
                    // ConcurrentSkipListSet while iterating it does not throw.
                    if (!adLoader2.isTrimmable()) {
                        concurrentSkipListSet2.add(adLoaderEntry);
                    } else if (adLoaderEntry.isExpired()) {
                        boolean remove = concurrentSkipListSet.remove(adLoaderEntry);
                        LogUtil.logDebug(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + adLoader2.getPlacement() + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + adLoader2.getAdId() + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + adLoader2.getWeight() + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + remove + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + Integer.toHexString(adLoaderEntry.hashCode()));
                        reportLoaderRelease(adLoader2, first2.loader);
                    } else if (adLoader2.getLoadState() == 0 && !adLoader2.isConsumed()) {
                        arrayList.add(adLoaderEntry);
                    } else {
                        concurrentSkipListSet2.add(adLoaderEntry);
                    }
                }
                // Candidates are ranked by eCPM, highest first. On equal eCPM the later load time
                // comes first. Example: two entries at the same eCPM loaded at 100 and 300 put the
                // 300 entry ahead.
                Collections.sort(arrayList, (adLoaderEntry2, adLoaderEntry3) -> {
                    long j = System.currentTimeMillis();
                    try {
                        if (adLoaderEntry2.loader.getEcpm() > adLoaderEntry3.loader.getEcpm()) {
                            return -1;
                        }
                        if (adLoaderEntry2.loader.getEcpm() < adLoaderEntry3.loader.getEcpm()) {
                            return 1;
                        }
                        return adLoaderEntry2.getLoadTime() <= adLoaderEntry3.getLoadTime() ? 1 : -1;
                    } finally {
                        long jCurrentTimeMillis2 = System.currentTimeMillis() - j;
                        if (jCurrentTimeMillis2 > 1709535520379L) {
                            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                LogUtil.logDebug(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + arrayList.size());
                // Example: limit 2, with entries N (not trimmable), E (expired) and idle I1, I2,
                // I3 at eCPM 5, 3 and 1. E is removed, I1 and I2 are kept, and I3 is removed
                // unless protected, leaving N, I1 and I2: three entries, one above the limit.
                if (arrayList.size() > retryCount) {
                    Iterator<AdLoaderEntry> it = arrayList.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        AdLoaderEntry next = it.next();
                        i++;
                        if (i <= retryCount) {
                            concurrentSkipListSet2.add(next);
                        } else {
                            AdLoader adLoader3 = next.loader;
                            // A surplus loader is protected when the reference loader's request or
                            // its own parent request contains it, or when its reference count is
                            // above 0.
                            boolean z2 = first.getAdRequest() != null && first.getAdRequest().containsLoader(adLoader3);
                            boolean z3 = adLoader3.getParentRequest() != null && adLoader3.getParentRequest().containsLoader(adLoader3);

                            if (!z2 && !z3 && adLoader3.getReferenceCount() <= 0) {
                                // The surplus entry is removed from the live set directly and
                                // never enters the kept set.
                                boolean zRemove = concurrentSkipListSet.remove(next);
                                String str2 = StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                                sb2.append(adLoader3.getPlacement());
                                sb2.append(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                                sb2.append(adLoader3.getAdId());
                                sb2.append(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                                sb2.append(adLoader3.getWeight());
                                sb2.append(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                                sb2.append(zRemove);
                                sb2.append(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                                sb2.append(Integer.toHexString(next.hashCode()));
                                LogUtil.logDebug(str2, sb2.toString());
                                reportLoaderRelease(adLoader3, first2.loader);
                            } else {
                                // A protected surplus entry is kept and logged, so the set can
                                // stay above the limit.
                                concurrentSkipListSet2.add(next);
                                String str = StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                                StringBuilder sb = new StringBuilder();
                                sb.append(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                                sb.append(adLoader3.getPlacement());
                                sb.append(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                                sb.append(adLoader3.getAdId());
                                sb.append(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                                sb.append(adLoader3.getWeight());
                                sb.append(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                                sb.append(Integer.toHexString(next.hashCode()));
                                LogUtil.logDebug(str, sb.toString());
                            }
                        }
                    }
                } else {
                    // When there are no more candidates than the limit, all of them are kept.
                    concurrentSkipListSet2.addAll(arrayList);
                }
                // Removals already went straight to the live set, so the kept set normally matches
                // it in size. The set is rebuilt from the kept entries only when the sizes differ,
                // and never when nothing was kept.
                if (concurrentSkipListSet2.size() > 0 && concurrentSkipListSet2.size() != concurrentSkipListSet.size()) {
                    concurrentSkipListSet.clear();
                    concurrentSkipListSet.addAll(concurrentSkipListSet2);
                }
                if (AppBootstrap.isDebug()) {
                    Iterator<AdLoaderEntry> it2 = concurrentSkipListSet.iterator();
                    while (it2.hasNext()) {
                        AdLoaderEntry next2 = it2.next();
                        AdLoader adLoader4 = next2.loader;
                        String str3 = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{});
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        sb3.append(adLoader4.getPlacement());
                        sb3.append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        sb3.append(adLoader4.getAdId());
                        sb3.append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        sb3.append(Integer.toHexString(next2.hashCode()));
                        sb3.append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        sb3.append(adLoader4.getLoadState() == 0);
                        sb3.append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        // The age is logged in whole seconds: SystemClock.elapsedRealtime() minus
                        // the entry's load time, divided by 1000.
                        sb3.append((SystemClock.elapsedRealtime() - next2.getLoadTime()) / 1000L);
                        sb3.append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        sb3.append(adLoader4.getEcpm());
                        LogUtil.logDebug(str3, sb3.toString());
                    }
                }
                return;
            }
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    // Gives the loaders in set order consecutive positions, starting at the given one.
    private void assignPositions(ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet, int i) {
        long jStartTime = System.currentTimeMillis();
        try {
            if (concurrentSkipListSet == null) {
                return;
            }
            // Positions follow the set's iteration order, so renumbering after each add keeps them
            // consecutive. Example: a start of 0 over four entries sets positions 0 to 3.
            for (AdLoaderEntry adLoaderEntry : concurrentSkipListSet) {
                adLoaderEntry.loader.setPosition(i);
                i++;
            }
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Sweeps one set. Expired entries are reported with code 1, removed, and passed to
     * reportLoaderRelease with a fallback from findFallbackEntry. Consumed entries are reported
     * with code 2 and removed. If the sweep removed anything and left the set empty,
     * onCacheEmptied receives the priority of the last loader visited. A null set does nothing.
     */
    public void cleanExpired(ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet) {
        long jStartTime = System.currentTimeMillis();
        try {
            if (concurrentSkipListSet == null) {
                return;
            }

            // priority holds the last visited loader's priority, whether that entry was kept or
            // removed. It stays -1 only for an empty set, and then the hook is not called.
            int priority = -1;
            boolean cleared = false;
            for (AdLoaderEntry adLoaderEntry : concurrentSkipListSet) {
                AdLoader adLoader = adLoaderEntry.loader;
                priority = adLoader.getPriority();
                if (adLoaderEntry.isExpired()) {
                    reportLoaderState(adLoader, 1);
                    // The fallback is looked up while the expired entry is still in its set.
                    AdLoaderEntry adLoaderEntry2 = findFallbackEntry(adLoaderEntry);
                    boolean remove = concurrentSkipListSet.remove(adLoaderEntry);
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove);
                    AdLoader adLoader2 = adLoaderEntry2 != null ? adLoaderEntry2.loader : null;
                    // reportLoaderRelease receives the fallback's loader, or null when no fallback
                    // was found.
                    reportLoaderRelease(adLoaderEntry.loader, adLoader2);
                    cleared = true;
                } else if (adLoader.isConsumed()) {
                    reportLoaderState(adLoader, 2);
                    concurrentSkipListSet.remove(adLoaderEntry);
                    cleared = true;
                }
            }
            if (cleared && concurrentSkipListSet.size() == 0) {
                onCacheEmptied(priority);
            }
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520378L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Hook called with a priority when a sweep or acquireLoader empties a set. The body here does
     * nothing; subclasses can override it because the method is public and not final.
     */
    public void onCacheEmptied(int i) {
        long jStartTime = System.currentTimeMillis();
        try {
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Counts the key's entries after the expiry sweep: every non-null loader when z is true,
     * otherwise only loaders that are not idle. Example: three loaders, one of them idle, give 3
     * with z true and 2 with z false. A null or absent key gives 0.
     */
    public int countLoaders(String str, boolean z) {
        long jStartTime = System.currentTimeMillis();
        try {
            if (str == null) {
                return 0;
            }

            if (!this.adSetsByKey.containsKey(str)) {
                return 0;
            }

            ConcurrentSkipListSet<AdLoaderEntry> set = this.adSetsByKey.get(str);
            if (set != null && !set.isEmpty()) {
                cleanExpired(set);
            }

            ArrayList arrayList = new ArrayList();
            if (set != null) {
                for (AdLoaderEntry adLoaderEntry : set) {
                    AdLoader adLoader = adLoaderEntry.loader;
                    if (adLoader != null) {
                        if (z) {
                            arrayList.add(adLoaderEntry);
                        } else if (!isIdleLoader(adLoader)) {
                            arrayList.add(adLoaderEntry);
                        }
                    }
                }
            }
            return arrayList.size();
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Hands out up to two loaders for the config's prefix key. It walks the set in order, removing
     * expired and consumed entries, skipping cache-valid ones, and taking the rest until two are
     * taken; a taken loader is not removed from the set. The picks are then adjusted with
     * selectBestEntry and, unless the config is in debug mode, marked taken.
     */
    public AdLoader[] takeLoaders(AdConfig2 config) {
        long jStartTime = System.currentTimeMillis();
        try {
            String prefix = config.getPrefix();
            boolean debug = config.isDebug();
            String placement = config.getPlacement();
            String unitId = config.getUnitId();
            AdLoader loader = config.getLoader();
            boolean enabled = config.isEnabled();
            // The array always has length 2. Slots stay null when fewer loaders are found, and
            // both stay null when the key is absent or the sweep empties the set.
            AdLoader[] adLoaderArr = new AdLoader[2];
            if (!this.adSetsByKey.containsKey(prefix)) {
                return adLoaderArr;
            }

            ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet = this.adSetsByKey.get(prefix);
            AdLoaderEntry adLoaderEntry = null;
            int taken = 0;
            if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
                cleanExpired(concurrentSkipListSet);
                if (concurrentSkipListSet.isEmpty()) {
                    return adLoaderArr;
                }
                Iterator<AdLoaderEntry> it = concurrentSkipListSet.iterator();
                LogUtil.logInfoQuiet(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Same restricted-mode test as acquireLoader: when it holds, only entries matching
                // the config's placement or unit id are examined.
                boolean z3 = prefix.startsWith(str3) && AdConfigManager2.getInstance().isInWhiteList(placement);
                int i = 0;
                // i counts loaders taken, not entries visited, so removed or skipped entries do
                // not use up a slot. The loop ends after two loaders are taken or at the end of
                // the set.
                while (it.hasNext() && i < 2) {
                    String tag = this.logTag;
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(i);
                    LogUtil.logInfoQuiet(tag, sb.toString());
                    AdLoaderEntry next = it.next();
                    AdLoader adLoader = next.loader;
                    if (!z3 || (!TextUtils.isEmpty(adLoader.getPlacement()) && adLoader.getPlacement().equals(placement))
                            || (!TextUtils.isEmpty(adLoader.getUnitId()) && adLoader.getUnitId().equals(unitId))) {
                        if (next.isExpired()) {
                            if (AppBootstrap.isDebug()) {
                                if (debug) {
                                    String tag2 = this.logTag;
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb2.append(prefix);
                                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb2.append(adLoader.getAdId());
                                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb2.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    LogUtil.logInfoQuiet(tag2, sb2.toString());
                                } else {
                                    String tag3 = this.logTag;
                                    StringBuilder sb3 = new StringBuilder();
                                    sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb3.append(prefix);
                                    sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb3.append(adLoader.getAdId());
                                    sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb3.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                                    sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    LogUtil.logInfoQuiet(tag3, sb3.toString());
                                }
                            }
                            // Unlike acquireLoader, this path removes expired entries without a
                            // state report and passes no reference loader to reportLoaderRelease.
                            it.remove();
                            reportLoaderRelease(adLoader, null);
                        } else if (adLoader.isConsumed()) {
                            if (AppBootstrap.isDebug()) {
                                if (debug) {
                                    String tag4 = this.logTag;
                                    StringBuilder sb4 = new StringBuilder();
                                    sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb4.append(prefix);
                                    sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb4.append(adLoader.getAdId());
                                    sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb4.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                                    sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    LogUtil.logInfoQuiet(tag4, sb4.toString());
                                } else {
                                    String tag5 = this.logTag;
                                    StringBuilder sb5 = new StringBuilder();
                                    sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb5.append(prefix);
                                    sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb5.append(adLoader.getAdId());
                                    sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb5.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                                    sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    LogUtil.logInfoQuiet(tag5, sb5.toString());
                                }
                            }
                            // Consumed entries are removed here without any report.
                            it.remove();
                        } else if (enabled && CacheManager.isCacheValid(adLoader)) {
                            LogUtil.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getRequestKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (loader != null && adLoader == loader) {
                                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                EventReporter2.reportAdResult(adLoader.getRecord(), 1);
                            }
                        } else {
                            if (AppBootstrap.isDebug()) {
                                if (debug) {
                                    String tag6 = this.logTag;
                                    StringBuilder sb6 = new StringBuilder();
                                    sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb6.append(prefix);
                                    sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb6.append(adLoader.getAdId());
                                    sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb6.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                                    sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    LogUtil.logInfoQuiet(tag6, sb6.toString());
                                } else {
                                    String tag7 = this.logTag;
                                    StringBuilder sb7 = new StringBuilder();
                                    sb7.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb7.append(prefix);
                                    sb7.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb7.append(adLoader.getAdId());
                                    sb7.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    sb7.append(adLoader.getAdRequest() == null ? "" : adLoader.getAdRequest().getEffectivePositionId());
                                    sb7.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    LogUtil.logInfoQuiet(tag7, sb7.toString());
                                }
                            }
                            if (AppBootstrap.isDebug()) {
                                String tag8 = this.logTag;
                                StringBuilder sb8 = new StringBuilder();
                                sb8.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb8.append(prefix);
                                sb8.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb8.append(concurrentSkipListSet.toString());
                                LogUtil.logInfoQuiet(tag8, sb8.toString());
                            }
                            // taken and i both advance to the new count, and adLoaderEntry keeps
                            // the last taken entry for the weight comparison further down.
                            adLoader.getRecord().setScore(-1.0);
                            taken = i + 1;
                            adLoaderArr[i] = adLoader;
                            i = taken;
                            adLoaderEntry = next;
                        }
                    }
                }
            }
            // The adjustment runs only when something was taken and the config has a placement or
            // a unit id. selectBestEntry then ranks the candidates tied in weight with the last
            // taken entry.
            if (taken > 0 && (!TextUtils.isEmpty(placement) || !TextUtils.isEmpty(unitId))) {
                AdLoader bestLoader = selectBestEntry(config, adLoaderEntry, concurrentSkipListSet).loader;
                // With two taken, A and B, and best choice C: if C is neither, equal weights give
                // [C, A] and unequal weights give [A, C]. If C is B and the weights are equal, the
                // slots swap to [B, A]. If C is A, or C is B with unequal weights, nothing
                // changes.
                if (taken == 2) {
                    AdLoader adLoader2 = adLoaderArr[0];
                    AdLoader adLoader3 = adLoaderArr[1];
                    if (bestLoader != adLoader2 && bestLoader != adLoader3) {
                        if (adLoader2.getWeight() == adLoader3.getWeight()) {
                            adLoaderArr[0] = bestLoader;
                            adLoaderArr[1] = adLoader2;
                        } else {
                            adLoaderArr[1] = bestLoader;
                        }
                    } else if (adLoader2.getWeight() == adLoader3.getWeight() && adLoader3 == bestLoader) {
                        AdLoader adLoader4 = adLoaderArr[0];
                        adLoaderArr[0] = adLoaderArr[1];
                        adLoaderArr[1] = adLoader4;
                    }
                } else {
                    // With one taken, slot 0 becomes selectBestEntry's choice. That can be a tied
                    // entry the walk left out, for example one outside the restricted-mode filter.
                    adLoaderArr[0] = bestLoader;
                }
            }
            // Marking happens after the adjustment, so the loaders that end up in the slots are
            // the ones marked. In debug mode none are marked.
            if (!debug) {
                for (int i2 = 0; i2 < 2; i2++) {
                    AdLoader adLoader5 = adLoaderArr[i2];
                    if (adLoader5 != null) {
                        adLoader5.markTaken();
                    }
                }
            }
            return adLoaderArr;
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Idle means present, at load state 0 and not currently loading. A null loader counts as not
     * idle.
     */
    public boolean isIdleLoader(AdLoader adLoader) {
        long jStartTime = System.currentTimeMillis();
        try {
            return adLoader != null && adLoader.getLoadState() == 0 && !adLoader.isLoading();
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Passes z as the opposite of force-load. With force-load off, any entry satisfies an
     * unrestricted key; with it on, only loaders past state 0 count.
     */
    public boolean hasMatchingLoader(String str, String str2, String str3) {
        long jStartTime = System.currentTimeMillis();
        try {
            return hasLoaderMatching(str, str2, str3, !isConfigAllowed());
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Works like hasMatchingLoader without a placement or unit id, so a key under restricted mode
     * gives false.
     */
    public boolean hasLoaderForKey(String str) {
        long jStartTime = System.currentTimeMillis();
        try {
            return hasLoaderMatching(str, null, null, !isConfigAllowed());
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Decides whether the key holds a usable loader after the expiry sweep. Outside restricted
     * mode, z true accepts any entry and z false needs a loader with load state above 0. In
     * restricted mode an entry must match the placement or the unit id and, when z is false, must
     * also not be idle.
     */
    public boolean hasLoaderMatching(String str, String str2, String str3, boolean z) {
        String str4 = str2;
        String str5 = str3;
        long jStartTime = System.currentTimeMillis();
        try {
            if (str == null) {
                return false;
            }
            if (!this.adSetsByKey.containsKey(str)) {
                return false;
            }

            ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet = this.adSetsByKey.get(str);
            if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
                cleanExpired(concurrentSkipListSet);
            }

            // The sweep can empty the set, so emptiness is checked again after it.
            if (concurrentSkipListSet == null || concurrentSkipListSet.isEmpty()) {
                return false;
            }

            String str6 = StringDecoder.decode(new byte[]{}, new byte[]{});
            boolean z2 = str.startsWith(str6) && AdConfigManager2.getInstance().isInWhiteList(str4);
            if (!z2) {
                if (z) {
                    return true;
                }

                for (AdLoaderEntry adLoaderEntry : concurrentSkipListSet) {
                    if (adLoaderEntry.loader.getLoadState() > 0) {
                        return true;
                    }
                }
                return false;
            }

            for (AdLoaderEntry adLoaderEntry2 : concurrentSkipListSet) {
                AdLoader adLoader2 = adLoaderEntry2.loader;
                // Here !isIdleLoader also accepts a loader at state 0 that is still loading, which
                // the unrestricted check above does not count.
                if (z || !isIdleLoader(adLoader2)) {
                    boolean z6 = !TextUtils.isEmpty(adLoader2.getPlacement()) && adLoader2.getPlacement().equals(str4);

                    boolean z8 = !TextUtils.isEmpty(adLoader2.getUnitId()) && adLoader2.getUnitId().equals(str5);
                    if (z6 || z8) {
                        return true;
                    }
                }
            }

            return false;
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Builds a text of the key followed by each entry's ad id in set order. With no set under the
     * key, only the header text comes back. reportLoaderState stores this text as a record's
     * target.
     */
    public String dumpKeyEntries(String str) {
        long jStartTime = System.currentTimeMillis();
        try {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet = this.adSetsByKey.get(str);
            if (concurrentSkipListSet != null) {
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                sb.append(str);
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                for (AdLoaderEntry adLoaderEntry : concurrentSkipListSet) {
                    sb.append(adLoaderEntry.loader.getAdId());
                    sb.append(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
            return sb.toString();
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Lists every key that passes a decoded prefix test, together with its set's toString(), each
     * followed by a blank line. A StringBuffer collects the text.
     */
    public String dumpPrefixedKeys() {
        long jStartTime = System.currentTimeMillis();
        try {
            StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            for (String str : this.adSetsByKey.keySet()) {
                if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet = this.adSetsByKey.get(str);
                    if (concurrentSkipListSet != null) {
                        stringBuffer.append(str);
                        stringBuffer.append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        stringBuffer.append(concurrentSkipListSet.toString());
                        stringBuffer.append("\n");
                        stringBuffer.append("\n");
                    }
                }
            }
            return stringBuffer.toString();
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Does the same as dumpPrefixedKeys for the keys that fail its own decoded prefix test.
     */
    public String dumpNonPrefixedKeys() {
        long jStartTime = System.currentTimeMillis();
        try {
            StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            for (String str : this.adSetsByKey.keySet()) {
                if (!str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet = this.adSetsByKey.get(str);
                    if (concurrentSkipListSet != null) {
                        stringBuffer.append(str);
                        stringBuffer.append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        stringBuffer.append(concurrentSkipListSet.toString());
                        stringBuffer.append("\n");
                        stringBuffer.append("\n");
                    }
                }
            }
            return stringBuffer.toString();
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Merges with no exclusion set, so consumed entries are merged too, and the caller's set is
     * left empty.
     */
    public void addLoaders(String str, Set<AdLoaderEntry> set) {
        long jStartTime = System.currentTimeMillis();
        try {
            mergeLoaders(str, set, null);
        } finally {
            long jCurrentTimeMillis = System.currentTimeMillis() - jStartTime;
            if (jCurrentTimeMillis > 1709535520379L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /** The cache the preloader asks for a position's loader: the default loader spec (AdLoaderCacheManager). */
    public static AdCacheManager getInstance() {
        // Casts the shared default loader spec. The cast throws ClassCastException if that object
        // is not an AdCacheManager.
        return (AdCacheManager) getDefaultLoaderSpec();
    }

    /** A usable loader is cached under the key. */
    public boolean hasCachedAd(String key) {
        // Through hasLoaderForKey, the answer depends on the force-load setting: with it on, only
        // loaders past state 0 count.
        return hasLoaderForKey(key);
    }

    /** The loader cached for the position (null when none). */
    public AdLoader getCachedLoader(String key) {
        // Always queries the shared default spec, whichever instance this is called on.
        return getDefaultLoaderSpec().getLoader(key);
    }

    // the four specs under the names the request controller uses for them
    public static AdLoaderCache preloadCache() {
        return getDefaultLoaderSpec();
    }

    public static AdLoaderManager typeCache() {
        return getDefaultReportSpec();
    }

    public static LoaderRegistry positionCache() {
        return getDefaultRequestSpec();
    }

    public static AdManagerApi bidCache() {
        return getSharedTraceSink();
    }

    /** The key's usable loader of that source id (the name the request controller uses for pollLoader). */
    public AdLoader findLoader(String key, String sourceId, int index) {
        // index is the mode passed to isLoaderUsable: 1 accepts primary or secondary loaders, and
        // other values accept the rest. sourceId is compared with each loader's request key.
        return pollLoader(key, sourceId, index);
    }
}
