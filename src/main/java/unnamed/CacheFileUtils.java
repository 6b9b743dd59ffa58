/*
 * Looks up a URL's file in an ImageCache2 and treats a missing file as absent: getCachedFile
 * returns null, and deleteCachedFile returns false unless the file exists and is deleted.
 */
package unnamed;

import java.io.File;

public final class CacheFileUtils {
    private CacheFileUtils() {

    }

    public static boolean deleteCachedFile(String url, ImageCache2 imageCache) {
        File cacheFile = imageCache.get(url);
        return cacheFile != null && cacheFile.exists() && cacheFile.delete();
    }

    public static File getCachedFile(String url, ImageCache2 imageCache) {
        File cacheFile = imageCache.get(url);
        if (cacheFile != null && cacheFile.exists()) {
            return cacheFile;
        }
        return null;
    }
}
