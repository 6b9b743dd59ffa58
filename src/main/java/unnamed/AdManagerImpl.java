/*
 * Maps the AdManagerApi calls onto the loader cache inherited from AdCacheManager. Every key that
 * reaches the inherited cache gets the same decoded prefix exactly once, either directly or
 * through putLoader and createAdLoader, which add it themselves. Loader requests are described by
 * AdConfig2 objects built fluently; they differ only in the debug, loader, enabled, placement,
 * unit id and preload settings. Each method also times itself with the wall clock and prints the
 * elapsed milliseconds only past a fixed threshold, without changing its result.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdManagerImpl extends AdCacheManager implements AdManagerApi {

    public AdManagerImpl() {
        // The no-argument constructor extends the inherited log tag with a decoded suffix, while
        // the String constructor at the end leaves logTag as the superclass set it.
        logTag = logTag + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean hasCachedAd(String key, boolean autoFetch) {
    // This timing pattern repeats in every method: the elapsed time is printed only when it
    // exceeds the constant, and the returned value is never affected.
    long lastTime = System.currentTimeMillis();
        // isLoaderAvailable receives the prefixed key, and autoFetch is passed through unchanged.
        boolean result = isLoaderAvailable(StringCipher.decode(new byte[]{}, new byte[]{}) + key, autoFetch);
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
        return result;
    }

    @Override
    public AdLoader buildAdLoader(String key) {
    long lastTime = System.currentTimeMillis();
        // Only the debug flag is set, and to false, whereas createAdLoader enables debug and also
        // supplies a loader and an enabled flag.
        AdLoader adLoader = acquireLoader(
                AdConfig2.Builder.of(StringCipher.decode(new byte[]{}, new byte[]{}) + key)
                        .withDebug(false)
                        .build()
        );
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
        return adLoader;
    }

    @Override
    public void saveAdEntries(String key, AdLoaderCache3 adLoaderCache) {
    long lastTime = System.currentTimeMillis();
        // getKeys is queried with the caller's raw key, but the loaders are added under the
        // prefixed key, so the two key forms must not be mixed up.
        addLoaders(StringCipher.decode(new byte[]{}, new byte[]{}) + key, adLoaderCache.getKeys(key));
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    }

    @Override
    public void registerLoader(String keyFor, AdLoader adLoader) {
    long lastTime = System.currentTimeMillis();
        // keyFor goes in unprefixed because putLoader adds the prefix, which also means the loader
        // is marked cached before it is stored.
        putLoader(keyFor, adLoader);
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    }

    @Override
    public AdLoader[] loadAdLoaders(String key, @Nullable AdLoader adLoader, boolean defaultValue) {
    long lastTime = System.currentTimeMillis();
        // Placement and unit id are explicitly null and preload is on, while the optional adLoader
        // and defaultValue are placed in the config as given before takeLoaders builds the array.
        AdLoader[] list = takeLoaders(
                AdConfig2.Builder.of(StringCipher.decode(new byte[]{}, new byte[]{}) + key)
                        .withDebug(true)
                        .withPlacement(null)
                        .withUnitId(null)
                        .withLoader(adLoader)
                        .withEnabled(defaultValue)
                        .withPreload(true)
                        .build()
        );
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
        return list;
    }

    @Override
    public String dumpKeyEntries(String key) {
    long lastTime = System.currentTimeMillis();
        String keyStr = StringCipher.decode(new byte[]{}, new byte[]{}) + key;
        StringBuilder builder = new StringBuilder(StringCipher.decode(new byte[]{}, new byte[]{}));
        // This reads the inherited map directly, so when no set exists for the prefixed key the
        // result is only the builder's initial text.
        ConcurrentSkipListSet<AdLoaderEntry> list = adSetsByKey.get(keyStr);
        if (list != null) {
            builder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            builder.append(keyStr);
            builder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            // Iteration follows the skip-list set's sort order and is weakly consistent, so
            // entries added or removed concurrently may or may not appear.
            for (AdLoaderEntry e : list) {
                builder.append(e.loader.getAdId());
                // The same decoded text follows every ad id, including the last one.
                builder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        String res = builder.toString();
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public Set<AdLoaderEntry> getAdEntries(String key) {
    long lastTime = System.currentTimeMillis();
        // getSetByKey takes only the prefixed key, unlike getAdEntriesFiltered below, which also
        // forwards a flag.
        Set<AdLoaderEntry> res = getSetByKey(StringCipher.decode(new byte[]{}, new byte[]{}) + key);
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public Set<AdLoaderEntry> getAdEntriesFiltered(String key, boolean keepLooping) {
    long lastTime = System.currentTimeMillis();
        // keepLooping is forwarded unchanged to getSetForKey together with the prefixed key.
        Set<AdLoaderEntry> res = getSetForKey(StringCipher.decode(new byte[]{}, new byte[]{}) + key, keepLooping);
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public int countAds(String key, boolean doLoad) {
    long lastTime = System.currentTimeMillis();
        // doLoad is passed through to countLoaders alongside the prefixed key.
        int res = countLoaders(StringCipher.decode(new byte[]{}, new byte[]{}) + key, doLoad);
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllAdSets() {
    long lastTime = System.currentTimeMillis();
        // No key is involved here, so no prefix is applied and the inherited sets are returned as
        // getAllSets provides them.
        Collection<? extends SortedSet<AdLoaderEntry>> allSets = getAllSets();
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
        return allSets;
    }

    @Override
    public boolean isConfigAllowed() {
    long lastTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
        // Always answers false, and no state is read.
        return false;
    }

    @Override
    public AdLoader createAdLoader(String key, @Nullable AdLoader loader, boolean enabled) {
    long lastTime = System.currentTimeMillis();
        // The caller's loader and enabled flag go into a debug-enabled config, and acquireLoader
        // chooses the returned loader from it.
        AdLoader res = acquireLoader(
            AdConfig2.Builder.of(StringCipher.decode(new byte[]{}, new byte[]{}) + key)
                .withDebug(true)
                .withLoader(loader)
                .withEnabled(enabled)
                .build());
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public void storeLoader(String key, AdLoader adLoader) {
    long lastTime = System.currentTimeMillis();
        // Calls removeLoader with the prefixed key and the given loader.
        removeLoader(StringCipher.decode(new byte[]{}, new byte[]{}) + key, adLoader);
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    }

    @Override
    public AdLoader createDefaultLoader(String str) {
    long lastTime = System.currentTimeMillis();
        // The raw key is passed because createAdLoader applies the prefix, so a null loader with
        // enabled false gives the default request.
        AdLoader res = createAdLoader(str, null, false);
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public AdLoader createLoaderWithIndex(String key, String placement, int index) {
    long lastTime = System.currentTimeMillis();
        // Only the key is prefixed; placement and index reach pollLoader unchanged.
        AdLoader res = pollLoader(StringCipher.decode(new byte[]{}, new byte[]{}) + key, placement, index);
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public void removeAds(String key) {
    long lastTime = System.currentTimeMillis();
        clearKey(StringCipher.decode(new byte[]{}, new byte[]{}) + key);
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
    long lastTime = System.currentTimeMillis();
        // The loader is marked cached before addLoader runs, so it already carries that state when
        // it enters the key's set.
        loader.markCached();
        addLoader(StringCipher.decode(new byte[]{}, new byte[]{}) + key, loader);
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    }

    @Override
    public void onCacheEmptied(int index) {
    long lastTime = System.currentTimeMillis();
        LogUtil.logDebug(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
        // An emptied cache triggers a config fetch through the AdPoolManager singleton.
        AdPoolManager.getInstance().fetchConfig();
    long elapsed = System.currentTimeMillis() - lastTime;
    if (elapsed > 1709535520380L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    }

    public AdManagerImpl(String s) {
        // Hands s to the superclass without extending the log tag.
        super(s);
    }

}
