/*
 * Contract for a keyed registry of AdLoader instances built on AdLoaderCache3. Loaders are looked
 * up by id, or by key plus placement and index, and can be created on demand, stored, cached or
 * removed. Their AdLoaderEntry key sets can be read filtered or all together.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface LoaderRegistry extends AdLoaderCache3 {

    /**
     * adLoader may be null; isPreload lets an implementation treat preload requests separately
     * from normal ones.
     */
    AdLoader[] getLoaders(String adId, @Nullable AdLoader adLoader, boolean isPreload);

    AdLoader getLoader(String str);

    AdLoader findLoader(String str, boolean z);

    boolean hasLoader(String str);

    void removeLoader(String str);

    void putLoader3(String str, AdLoader adLoader);

    void cacheLoader(String str, AdLoader adLoader);

    /**
     * adLoader is nullable; fromCache and isPreload are passed through so the implementation can
     * choose between reusing and creating a loader.
     */
    AdLoader getOrCreateLoader(String adPlacementId, @Nullable AdLoader adLoader, boolean fromCache, boolean isPreload);

    void putLoader(String key, AdLoader adLoader);

    /**
     * The filter flag is handed to the implementation, which decides what entries it excludes.
     */
    Set<AdLoaderEntry> getFilteredKeys(String key, boolean filter);

    Collection<? extends SortedSet<AdLoaderEntry>> getAllKeySets();

    AdLoader getLoader(String key, String placement, int index);

}
