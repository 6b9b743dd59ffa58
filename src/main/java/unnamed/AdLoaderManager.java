/*
 * Declares the contract for caching AdLoader instances by a string key and looking them up,
 * optionally narrowed by ad source and ad id, on top of what AdLoaderCache3 already declares.
 * Implementations decide how keys, sources and ids are matched; the interface fixes only the
 * signatures.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderManager extends AdLoaderCache3 {

    /**
     * Shared default key for callers and implementers; as an interface field it is implicitly
     * public, static and final.
     */
    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] loadAdLoaders(String key, @Nullable String adSource, @Nullable String adId,
                             @Nullable AdLoader callbackAdLoader, boolean forceLoad);

    /**
     * 移除已经缓存的广告对象
     *
     * @param key     缓存的广告对应的key
     */
    void removeAdLoader(String key);

    /**
     * 缓存广告
     *
     * @param key       缓存的广告对应的key
     * @param loader 缓存的广告对象
     */
    void cacheAdLoader(String key, AdLoader loader);

    AdLoader getAdLoader(String key, @Nullable String adSource, @Nullable String adId);

    boolean hasAdLoader(String key, @Nullable String adSource, @Nullable String adId);

    /**
     * Unlike getOrCreateAdLoader, this takes a needCache flag and an optional callback loader.
     */
    AdLoader createAdLoader(String key, @Nullable String adSource, @Nullable String adId,
                            @Nullable AdLoader callbackAdLoader, boolean forceLoad, boolean needCache);

    AdLoader getOrCreateAdLoader(String key, @Nullable String adSource, @Nullable String adId, boolean forceLoad);

    boolean isAdLoaderAvailable(String key, String adSource);

    void storeAdLoader(String key, AdLoader loader);

    void putLoader(String key, AdLoader adLoader);

    /**
     * Returns entries rather than loaders; the filter flag is left to the implementation.
     */
    Set<AdLoaderEntry> getFilteredKeys(String key, boolean filter);

    Collection<? extends SortedSet<AdLoaderEntry>> getAllKeySets();

    AdLoader getLoader(String key, String placement, int index);

}
