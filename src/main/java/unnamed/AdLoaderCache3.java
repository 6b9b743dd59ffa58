package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * What every ad loader cache (AdLoaderCache, AdLoaderManager, LoaderRegistry, AdManagerApi) offers: the cached
 * loaders of a key, and taking over the loaders a parent cache holds for a key.
 */
public interface AdLoaderCache3 {

    Set<AdLoaderEntry> getKeys(String key);

    /**
     * Takes over what the parent holds for the key; AdManagerApi routes this to saveAdEntries.
     */
    void setParent(String key, AdLoaderCache3 parent);

    /** every cached loader set (AdCacheManager implements it for all four specs) */
    Collection<? extends SortedSet<AdLoaderEntry>> getAllSets();

    /** puts / removes a loader under the key; the key's loader of that source id usable at the index (AdCacheManager implements them) */
    void addLoader(String key, com.talratra.guang.adcore.ad.loader.AdLoader loader);

    void removeLoader(String key, com.talratra.guang.adcore.ad.loader.AdLoader loader);

    /**
     * Looks up, under the key, the loader of that source id at the given index.
     */
    com.talratra.guang.adcore.ad.loader.AdLoader findLoader(String key, String sourceId, int index);
}
