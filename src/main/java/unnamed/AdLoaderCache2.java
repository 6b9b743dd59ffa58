/*
 * A concrete ad-loader cache that implements the AdLoaderManager operations by handing each one to
 * an inherited AdCacheManager method such as takeLoaders, acquireLoader, addLoader, clearKey or
 * getSetByKey. Every keyed call builds its cache key by prepending the same decoded prefix to the
 * caller's key, so all reads and writes land on the same entries in adSetsByKey. Loader requests
 * are packed into an AdConfig2 through its fluent builder, and the methods differ only in which
 * debug, loader, enabled and preload values they set. Each public method times itself with
 * System.currentTimeMillis and prints the elapsed time only when it is above a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdCacheManager implements AdLoaderManager {

    public AdLoaderCache2() {
        // Appends a decoded suffix to the log tag inherited from AdCacheManager; the debug logging
        // in isAdLoaderAvailable writes under this combined tag.
        this.logTag += StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public AdLoader[] loadAdLoaders(String adTypeKey, @Nullable String positionCode, @Nullable String bgPos, @Nullable AdLoader adLoader, boolean thirdPartyOpen) {
        long startTime = System.currentTimeMillis();
        // Returns a whole array from takeLoaders, unlike the single-loader methods. Debug and
        // preload are always true here, and the thirdPartyOpen argument is passed on as the
        // config's enabled flag.
        AdLoader[] result = takeLoaders(AdConfig2.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey)
                .withDebug(true)
                .withPlacement(positionCode)
                .withUnitId(bgPos)
                .withLoader(adLoader)
                .withEnabled(thirdPartyOpen)
                .withPreload(true)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getAdLoader(String adTypeKey, @Nullable String positionCode, @Nullable String bgPos) {
        long startTime = System.currentTimeMillis();
        // Sets only key, placement and unit id with debug off, so loader, enabled and preload keep
        // whatever defaults AdConfig2.Builder gives them.
        AdLoader result = acquireLoader(AdConfig2.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey)
                .withDebug(false)
                .withPlacement(positionCode)
                .withUnitId(bgPos)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setParent(String adTypeKey, AdLoaderCache3 adLoaderCache3) {
        long startTime = System.currentTimeMillis();
        // Copies the entry set that the other cache holds under the raw adTypeKey into this cache
        // under the prefixed key. The other cache applies its own key handling inside getKeys.
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey, adLoaderCache3.getKeys(adTypeKey));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String adTypeKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Passes the raw key on purpose: storeAdLoader adds the prefix itself, so prefixing here
        // as well would store the loader under a doubled prefix that no lookup would match.
        storeAdLoader(adTypeKey, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeAdLoader(String adTypeKey) {
        long startTime = System.currentTimeMillis();
        // Drops every entry cached under the prefixed key.
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String dumpKeyEntries(String adTypeKey) {
        long startTime = System.currentTimeMillis();
        // The dump starts with a decoded header. When no set exists for the key, only that header
        // is returned.
        StringBuilder dump = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey;
        // Reads adSetsByKey directly rather than through getSetByKey. Entries are therefore listed
        // in the skip-list set's sorted order.
        ConcurrentSkipListSet<AdLoaderEntry> entrySet = adSetsByKey.get(key);
        if (entrySet != null) {
            dump.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            dump.append(key);
            dump.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoaderEntry entry : entrySet) {
                // Each entry contributes its loader's describe() text followed by a decoded
                // separator.
                dump.append(entry.loader.describe());
                dump.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String dumpString = dump.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dumpString;
    }

    @Override
    public void cacheAdLoader(String adTypeKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Unlike storeAdLoader, this adds the loader without calling prepareForCache first.
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdLoaderEntry> getKeys(String adTypeKey) {
        long startTime = System.currentTimeMillis();
        Set<AdLoaderEntry> result = getSetByKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader createAdLoader(String adTypeKey, @Nullable String positionCode, @Nullable String bgPos, @Nullable AdLoader adLoader, boolean enabled, boolean isRewardAvailable) {
        long startTime = System.currentTimeMillis();
        // Same configuration as loadAdLoaders, except preload comes from isRewardAvailable and
        // acquireLoader returns a single loader instead of an array. For example, enabled=false
        // and isRewardAvailable=true build a config with enabled off and preload on.
        AdLoader result = acquireLoader(AdConfig2.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey)
                .withDebug(true)
                .withPlacement(positionCode)
                .withUnitId(bgPos)
                .withLoader(adLoader)
                .withEnabled(enabled)
                .withPreload(isRewardAvailable)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<AdLoaderEntry> getFilteredKeys(String adTypeKey, boolean strategyEnabled) {
        long startTime = System.currentTimeMillis();
        // The strategyEnabled flag is passed unchanged to getSetForKey, which decides how the set
        // for the prefixed key is filtered.
        Set<AdLoaderEntry> result = getSetForKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey, strategyEnabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllKeySets() {
        long startTime = System.currentTimeMillis();
        // Takes no key and adds no prefix, so the result spans the sets under every key.
        Collection<? extends SortedSet<AdLoaderEntry>> result = getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean hasAdLoader(String adTypeKey, @Nullable String positionCode, @Nullable String bgPos) {
        long startTime = System.currentTimeMillis();
        // Matching on position code and unit id is done by hasMatchingLoader under the prefixed
        // key.
        boolean result = hasMatchingLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey, positionCode, bgPos);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getOrCreateAdLoader(String adTypeKey, @Nullable String positionCode, @Nullable String bgPos, boolean thirdPartyOpen) {
        long startTime = System.currentTimeMillis();
        // Debug is on and thirdPartyOpen is used as the preload flag. No loader or enabled value
        // is set, so the builder defaults apply.
        AdLoader result = acquireLoader(AdConfig2.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey)
                .withDebug(true)
                .withPlacement(positionCode)
                .withUnitId(bgPos)
                .withPreload(thirdPartyOpen)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAdLoaderAvailable(String positionId, String positionCode) {
        long startTime = System.currentTimeMillis();
        // A null position code returns false before any prefixing or map lookup.
        if (positionCode == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520378L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Here positionCode becomes the cache key, while positionId is compared later against each
        // loader's controller.
        positionCode = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionCode;
        if (adSetsByKey.containsKey(positionCode)) {
            ConcurrentSkipListSet<AdLoaderEntry> set = adSetsByKey.get(positionCode);
            Set<AdLoaderEntry> effectiveSet = set;
            // Expired entries are cleaned only from an existing, non-empty set, so the match below
            // runs on what remains.
            if (effectiveSet != null && !set.isEmpty()) {
                cleanExpired(set);
            }
            // In debug builds, logs the cache key together with the set's toString through the
            // quiet info logger.
            if (AppBootstrap.isDebug()) {
                LogUtil.logInfoQuiet(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            }
            // When force loading is on, idle loaders are left out of the match
            if (AdConfigManager2.getInstance().shouldForceLoad()) {
                // The filtered copy is a HashSet and so loses the sorted order. That does not
                // matter, because the loop below only asks whether any entry matches.
                Set<AdLoaderEntry> filteredEntries = new HashSet<>();
                for (AdLoaderEntry entry : set) {
                    if (isIdleLoader(entry.loader)) {
                        continue;
                    }
                    filteredEntries.add(entry);
                }
                effectiveSet = filteredEntries;
            }
            // Returns true for the first entry whose load controller is non-null and whose
            // effective position id equals positionId. For example, if the only matching loader is
            // idle and force loading is on, it was filtered out above and the method returns
            // false.
            for (AdLoaderEntry entry : effectiveSet) {
                AdLoadController3 controller = entry.loader.getLoadController();
                if (controller != null && controller.getEffectivePositionId().equals(positionId)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520378L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public AdLoader getLoader(String adTypeKey, String positionCode, int targetAttempt) {
        long startTime = System.currentTimeMillis();
        // The key is prefixed, but positionCode and targetAttempt go to pollLoader unchanged.
        AdLoader result = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey, positionCode, targetAttempt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void storeAdLoader(String adTypeKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Prepares the loader before it is added, so it is already in its cached state by the time
        // it appears in the set.
        adLoader.prepareForCache();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeKey, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
