/*
 * Adapts the AdLoaderCache interface onto the inherited AdCacheManager storage by namespacing
 * every caller key with a decoded prefix before passing it to the superclass helpers. Lookups
 * build an AdConfig2 through its builder, and acquireLoader or takeLoaders receives that config,
 * so the flags chosen per method decide how the shared cache is queried. Stores and removals go
 * straight to inherited helpers keyed by the same prefixed string, so all methods address the same
 * per-key sorted sets held in adSetsByKey. Each method records a start time and prints its elapsed
 * milliseconds only when that exceeds a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCacheManager extends AdCacheManager implements AdLoaderCache {

    public AdLoaderCacheManager() {
        // extend the inherited log tag with this cache's own suffix
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Hands the string to the superclass constructor and, unlike the no-argument constructor,
     * leaves logTag without the extra suffix.
     */
    public AdLoaderCacheManager(String string) {
        super(string);
    }

    @Override
    public AdLoader getLoader(String key) {
        long put = System.currentTimeMillis();

        // Builds a lookup with debug off, no supplied loader and enabled off, and sets no preload
        // flag, which separates it from getLoaderOrNull, where debug is on and preload is passed
        // in.
        AdConfig2 configurer = AdConfig2.Builder.of(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key)
                .withDebug(false)
                .withLoader(null)
                .withEnabled(false)
                .build();
        AdLoader adLoader = acquireLoader(configurer);

        long cost = System.currentTimeMillis() - put;
        // The duration is printed with a decoded suffix only when it exceeds this threshold. Every
        // other method applies the same check to its own timing.
        if (cost > 1709535520381L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }

    @Override
    public AdLoader[] getOrCreateLoaders(String identifier, @Nullable AdLoader adLoader, boolean available) {
        long beg = System.currentTimeMillis();

        // Placement and unit id are explicitly null and preload is forced true. The caller's
        // loader and availability flag are carried into the config that takeLoaders receives,
        // which returns an array rather than a single loader.
        AdConfig2 conf = AdConfig2.Builder.of(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + identifier)
                .withDebug(true)
                .withPlacement(null)
                .withUnitId(null)
                .withLoader(adLoader)
                .withEnabled(available)
                .withPreload(true)
                .build();

        AdLoader[] adLoaders = takeLoaders(conf);

        long dur = System.currentTimeMillis() - beg;
        if (dur > 1709535520381L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    @Override
    public void putLoader2(String key, AdLoader adLoader) {
        long removeHead = System.currentTimeMillis();

        AdLoader adLoader1 = adLoader;
        // The loader is prepared before it enters the cache, so it is never stored unprepared; a
        // null loader throws NullPointerException here and nothing is added.
        adLoader1.prepare();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, adLoader1);

        long cost = System.currentTimeMillis() - removeHead;
        if (cost > 1709535520381L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setParent(String key, AdLoaderCache3 displayController) {
        long beginTime = System.currentTimeMillis();

        // Copies the entries another cache holds under the raw key into this cache under the
        // prefixed key. The other cache applies its own prefixing inside its getKeys, so this side
        // must pass the key unprefixed.
        Set<AdLoaderEntry> keys = displayController.getKeys(key);
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, keys);

        long refs = System.currentTimeMillis() - beginTime;

        if (refs > 1709535520381L) {
            System.out.println(refs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String unitId, AdLoader entries) {
        long beginTime = System.currentTimeMillis();

        // Delegates without adding the prefix because putLoader2 adds it. Prefixing here too would
        // store the loader under a doubled key that no lookup would find.
        putLoader2(unitId, entries);

        long and = System.currentTimeMillis() - beginTime;
        if (and > 1709535520381L) {
            System.out.println(and
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String key) {
        long beginTime = System.currentTimeMillis();

        boolean hasLoader = hasLoaderForKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

        long dur = System.currentTimeMillis() - beginTime;

        if (dur > 1709535520381L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }

    @Override
    public String dumpKeyEntries(String key) {
        long and = System.currentTimeMillis();
        // The prefixed key is computed once so that the map lookup and the dumped header use
        // exactly the same string.
        String slotKeyEntry = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;

        StringBuilder output = new StringBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Reads the inherited map directly rather than through a helper. A missing key yields null
        // and the output is then only the initial decoded text.
        ConcurrentSkipListSet<AdLoaderEntry> tree =
                adSetsByKey.get(slotKeyEntry);
        if (tree != null) {
            output.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slotKeyEntry)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The skip-list set iterates in its sort order, so identifiers appear in that order,
            // each followed by a decoded separator.
            for (AdLoaderEntry keyEntry : tree) {
                output.append(keyEntry.loader.getIdentifier())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String trim = output.toString();

        long dur = System.currentTimeMillis() - and;
        if (dur > 1709535520381L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return trim;
    }

    @Override
    public Set<AdLoaderEntry> getKeys(String key) {
        long and = System.currentTimeMillis();

        Set<AdLoaderEntry> rv = getSetByKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

        long dur = System.currentTimeMillis() - and;
        if (dur > 1709535520381L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    @Override
    public Set<AdLoaderEntry> getFilteredKeys(String key, boolean hopeWeHaveLoader) {
        long start = System.currentTimeMillis();

        // The boolean is forwarded unchanged to getSetForKey; this method does not interpret it.
        Set<AdLoaderEntry> keyEntries = getSetForKey(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key, hopeWeHaveLoader);

        long dur = System.currentTimeMillis() - start;
        if (dur > 1709535520381L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keyEntries;
    }

    @Override
    public int getLoaderState(String compoKey, final boolean isLoaded) {
        long beg = System.currentTimeMillis();

        // The count comes from countLoaders on the prefixed key, with isLoaded passed through,
        // despite the method's name.
        int loaderCount = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + compoKey, isLoaded);

        long duration = System.currentTimeMillis() - beg;
        if (duration > 1709535520381L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderCount;
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllKeySets() {
        long forgetHe = System.currentTimeMillis();

        // Returns the inherited collection of all key sets with no prefix filtering, so every set
        // the superclass holds is included.
        Collection<? extends SortedSet<AdLoaderEntry>> keySets = getAllSets();

        long removeKey = System.currentTimeMillis() - forgetHe;
        if (removeKey > 1709535520381L) {
            System.out.println(removeKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keySets;
    }

    @Override
    public void removeLoader(String compoKey) {
        long must = System.currentTimeMillis();

        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + compoKey);
        long dur = System.currentTimeMillis() - must;
        if (dur > 1709535520381L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoader(String unitId, AdLoader loader) {
        long beginTime = System.currentTimeMillis();

        // Resolves to the inherited two-argument removeLoader(String, AdLoader), not this class's
        // single-argument removeLoader. This method therefore prefixes the key itself, and it
        // removes the given loader rather than storing one.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, loader);

        long recordHe = System.currentTimeMillis() - beginTime;
        if (recordHe > 1709535520381L) {
            System.out.println(recordHe
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getOrCreateLoader(String key, @Nullable AdLoader adLoader, boolean available, boolean prefetchOnly) {
        long and = System.currentTimeMillis();

        // Same lookup shape as getOrCreateLoaders, but placement and unit id are left unset and
        // preload follows prefetchOnly. acquireLoader returns one loader.
        AdConfig2 conf = AdConfig2.Builder.of(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key)
                .withDebug(true)
                .withLoader(adLoader)
                .withEnabled(available)
                .withPreload(prefetchOnly)
                .build();

        AdLoader adLoader1 = acquireLoader(conf);

        long dur = System.currentTimeMillis() - and;
        if (dur > 1709535520381L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader1;
    }

    @Override
    public AdLoader getLoader(String unitId, String loaderId, int ecpm) {
        long beginTime = System.currentTimeMillis();

        AdLoader loader;
        {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId;
            // The loader id and ecpm go to pollLoader unchanged, with only the unit id prefixed.
            loader = pollLoader(key, loaderId, ecpm);
        }

        long dur = System.currentTimeMillis() - beginTime;
        if (dur > 1709535520381L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void onCacheEmptied(int flag) {
        long beginTime = System.currentTimeMillis();

        // Zero or negative flags do nothing beyond timing. A positive flag such as 3 is logged and
        // then requested from the preload manager singleton as position "3".
        if (flag > 0) {
            LogUtil.logDebug(this.logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + flag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            AdPreloadManager3.getInstance().preloadPosition(String.valueOf(flag), "");
        }

        long dur = System.currentTimeMillis() - beginTime;
        if (dur > 1709535520381L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoaderOrNull(String key, boolean maybePrefetch) {
        long and = System.currentTimeMillis();

        AdConfig2 configurer = AdConfig2.Builder.of(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key)
                .withDebug(true)
                .withLoader(null)
                .withEnabled(false)
                .withPreload(maybePrefetch)
                .build();

        AdLoader adLoader = acquireLoader(configurer);

        long dur = System.currentTimeMillis() - and;

        if (dur > 1709535520381L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
