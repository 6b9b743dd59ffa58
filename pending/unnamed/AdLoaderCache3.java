package unnamed;

import java.util.Set;

/**
 * What every ad loader cache (AdLoaderCache, AdLoaderManager, LoaderRegistry, AdManagerApi) offers: the cached
 * loaders of a key, and taking over the loaders a parent cache holds for a key.
 */
public interface AdLoaderCache3 {

    Set<AdLoaderEntry> getKeys(String key);

    void setParent(String key, AdLoaderCache3 parent);
}
