/*
 * Declares a string-keyed loader cache and maps the two AdLoaderCache3 calls onto its own methods:
 * getKeys answers through getAdEntries and setParent through saveAdEntries. An implementer
 * therefore writes neither of those two, but still supplies every abstract method listed here and
 * the remaining ones of AdLoaderCache3.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * The fourth ad loader cache spec (AdCacheManager.getSharedTraceSink(), implemented by AdManagerImpl): loaders kept
 * under a prefixed key, with the members AdManagerImpl implements.
 */
public interface AdManagerApi extends AdLoaderCache3 {

    boolean hasCachedAd(String key, boolean autoFetch);

    AdLoader buildAdLoader(String key);

    void saveAdEntries(String key, AdLoaderCache3 adLoaderCache);

    void registerLoader(String keyFor, AdLoader adLoader);

    AdLoader[] loadAdLoaders(String key, @Nullable AdLoader adLoader, boolean defaultValue);

    String dumpKeyEntries(String key);

    Set<AdLoaderEntry> getAdEntries(String key);

    Set<AdLoaderEntry> getAdEntriesFiltered(String key, boolean keepLooping);

    int countAds(String key, boolean doLoad);

    Collection<? extends SortedSet<AdLoaderEntry>> getAllAdSets();

    boolean isConfigAllowed();

    AdLoader createAdLoader(String key, @Nullable AdLoader loader, boolean enabled);

    void storeLoader(String key, AdLoader adLoader);

    AdLoader createDefaultLoader(String str);

    AdLoader createLoaderWithIndex(String key, String placement, int index);

    void removeAds(String key);

    void putLoader(String key, AdLoader loader);

    void onCacheEmptied(int index);

    /**
     * Routes the base lookup to getAdEntries, so both names return the same entries for a key.
     */
    @Override
    default Set<AdLoaderEntry> getKeys(String key) {
        return getAdEntries(key);
    }

    /**
     * Taking over a parent's loaders is the same call as saveAdEntries with that parent as the
     * source.
     */
    @Override
    default void setParent(String key, AdLoaderCache3 parent) {
        saveAdEntries(key, parent);
    }
}
