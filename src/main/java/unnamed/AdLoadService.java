/*
 * Registers, looks up and removes ad loaders in a keyed cache by handing each LoaderRegistry call
 * to a method inherited from AdCacheManager. Every override wraps that call in the same wall-clock
 * timing, which prints to standard output only when the elapsed milliseconds exceed a fixed
 * threshold. The lookup methods differ mainly in the AdConfig2 they build before passing it to
 * takeLoaders or acquireLoader. setParent is the one method with its own logic: it splits another
 * cache's entries for a key into selected and remaining sets and passes both to mergeLoaders. Some
 * wrappers call other wrappers, so one request can be timed at two levels.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Declares no fields of its own; closed and logTag are inherited state that the constructors set.
 */
public final class AdLoadService extends AdCacheManager implements LoaderRegistry {

    public AdLoadService() {
        // Only the no-argument constructor appends a decoded suffix to the inherited logTag; the
        // other two constructors pass their tag to the superclass constructor instead.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoadService(@NonNull String tag) {
        super(tag);
    }

    public AdLoadService(@NonNull String tag, boolean closed) {
        super(tag);
        // Assigned after super(tag), so it replaces whatever value the superclass constructor left
        // in closed.
        this.closed = closed;
    }

    @Override
    public void setParent(@NonNull String key, @NonNull AdLoaderCache3 parentCache) {
        long startTime = System.currentTimeMillis();

        // getKeys may return null here, and that is handled like an empty set: nothing is merged
        // and only an info log naming the key is written.
        Set<AdLoaderEntry> parentLoaders = parentCache.getKeys(key);
        if (parentLoaders != null && !parentLoaders.isEmpty()) {
            // Stays empty unless ads are enabled and a floor eCPM is configured, so in those cases
            // mergeLoaders receives the parent set unchanged.
            Set<AdLoaderEntry> highEcpmLoaders = new HashSet<>();
            if (AdConfigManager2.isAdEnabled()) {
                Double ecpm = AdConfigManager2.getEcpm();
                if (ecpm != null) {
                    double ecpmValue = ecpm;
                    LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmValue);

                    for (AdLoaderEntry loader : parentLoaders) {
                        AdLoader adLoader = loader.loader;
                        // Priority loaders are selected without any eCPM check and are not added
                        // to the default report spec.
                        if (adLoader.isPriority()) {
                            highEcpmLoaders.add(loader);
                            continue;
                        }
                        int id = adLoader.getLoaderId();
                        // With a floor of 1.5, a loader reporting eCPM 2.0, or exactly 1.5, is
                        // registered in the report spec under its id string and selected. A loader
                        // reporting 1.0, or one with no eCPM, stays in parentLoaders, and the
                        // no-eCPM case also writes a debug log.
                        if (adLoader.hasEcpm() && adLoader.getEcpm() >= ecpmValue) {
                            LogUtil.logDebug(logTag, adLoader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmValue);
                            getDefaultReportSpec().putLoader(String.valueOf(id), loader.loader);
                            highEcpmLoaders.add(loader);
                        } else if (adLoader.hasEcpm() == false) {
                            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // Selected entries are taken out of parentLoaders so that no entry reaches
                    // mergeLoaders in both sets. If removeAll reports that nothing changed, each
                    // selected entry is removed again one at a time.
                    if (!highEcpmLoaders.isEmpty() && !parentLoaders.removeAll(highEcpmLoaders)) {
                        for (AdLoaderEntry loader : highEcpmLoaders) {
                            parentLoaders.remove(loader);
                        }
                    }
                    LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + parentLoaders.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Runs whenever the parent set had entries, whether or not any filtering happened.
            mergeLoaders(key, parentLoaders, highEcpmLoaders);
        } else {
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - startTime;
        // The elapsed time is compared with a fixed constant and printed only when it is larger;
        // every method below ends with the same check.
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(@NonNull String sy, @NonNull AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Delegates to putLoader3, which times itself, so this call is measured both here and
        // there.
        putLoader3(sy, adLoader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public AdLoader[] getLoaders(@NonNull String sy, @Nullable AdLoader needSetParent, boolean adEnableSwitch) {
        long startTime = System.currentTimeMillis();
        // Always requests preload and leaves placement and unit id null; only the key, the parent
        // loader and the enable switch come from the caller.
        AdLoader[] result = takeLoaders(AdConfig2.Builder.of(sy)
                .withDebug(true)
                .withPlacement(null)
                .withUnitId(null)
                .withLoader(needSetParent)
                .withEnabled(adEnableSwitch)
                .withPreload(true)
                .build());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    @Override
    public AdLoader getLoader(@NonNull String cacheKey) {
        long startTime = System.currentTimeMillis();
        // Goes through getOrCreateLoader with no parent and both flags false, so it ends in
        // acquireLoader and is timed at both levels.
        AdLoader loader = getOrCreateLoader(cacheKey, null, false, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Nullable
    @Override
    public AdLoader findLoader(@NonNull String sy, boolean isVideo) {
        long startTime = System.currentTimeMillis();
        // With isVideo false, this builds the same config that getLoader(String) reaches through
        // getOrCreateLoader: debug on, no loader, enable off, preload off. isVideo only sets the
        // preload flag.
        AdLoader result = acquireLoader(AdConfig2.Builder.of(sy)
                        .withDebug(true)
                        .withLoader(null)
                        .withEnabled(false)
                        .withPreload(isVideo)
                .build());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean hasLoader(@NonNull String sy) {
        long startTime = System.currentTimeMillis();
        // Answers straight from hasLoaderForKey without building a config.
        boolean result = hasLoaderForKey(sy);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public Set<AdLoaderEntry> getKeys(@NonNull String sy) {
        long startTime = System.currentTimeMillis();
        Set<AdLoaderEntry> result = getSetByKey(sy);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public Set<AdLoaderEntry> getFilteredKeys(@NonNull String requestId, boolean f) {
        long startTime = System.currentTimeMillis();
        // The boolean is passed unchanged to getSetForKey.
        Set<AdLoaderEntry> result = getSetForKey(requestId, f);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllKeySets() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<AdLoaderEntry>> result = getAllSets();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void removeLoader(@NonNull String sn) {
        long startTime = System.currentTimeMillis();
        // Clears everything under the key through clearKey; the two-argument removeLoader used by
        // cacheLoader is a different overload.
        clearKey(sn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader3(@NonNull String cacheKey, @NonNull AdLoader loader) {
        long startTime = System.currentTimeMillis();
        addLoader(cacheKey, loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cleanExpired(@NonNull ConcurrentSkipListSet<AdLoaderEntry> set) {
        long startTime = System.currentTimeMillis();
        // The explicit super call is required: an unqualified cleanExpired(set) would resolve to
        // this override and recurse until the stack overflows.
        super.cleanExpired(set);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader(@NonNull String key, @NonNull AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Delegates to the two-argument removeLoader overload, not to removeLoader(String) above,
        // passing both the key and the loader.
        removeLoader(key, adLoader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public AdLoader getOrCreateLoader(@NonNull String cacheKey, @Nullable AdLoader needSetParent, boolean cleanExpired, boolean preloadCheck) {
        long startTime = System.currentTimeMillis();
        // cleanExpired sets the config's enabled flag and preloadCheck sets its preload flag;
        // getLoader(String) arrives here with both false.
        AdLoader result = acquireLoader(AdConfig2.Builder.of(cacheKey)
                .withDebug(true)
                .withLoader(needSetParent)
                .withEnabled(cleanExpired)
                .withPreload(preloadCheck)
                .build());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    @Override
    public AdLoader getLoader(@NonNull String sy0, @NonNull String sy1, int flag) {
        long startTime = System.currentTimeMillis();
        // Both keys and the flag go straight to pollLoader, with no config object built.
        AdLoader loader = pollLoader(sy0, sy1, flag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520376L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
