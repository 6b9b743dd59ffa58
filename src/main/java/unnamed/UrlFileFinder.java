/*
 * Searches a directory tree depth-first for a file whose name matches the end of a URL's path,
 * through one lazily created shared instance. getPathFromUrl reduces the URL to its path without
 * the leading slash. findFileByUrl tests each regular file's name as a suffix of that path and
 * returns the first match, or null.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlFileFinder {

    private volatile static UrlFileFinder instance;

    /**
     * Double-checked locking: the volatile field makes the instance published inside the lock
     * visible to threads that skip the lock.
     */
    public static UrlFileFinder getInstance() {
        if (instance == null) {
            synchronized (UrlFileFinder.class) {
                if (instance == null) {
                    instance = new UrlFileFinder();
                }
            }
        }
        return instance;
    }

    public File findFileByUrl(File dir, String url) {
        File file = null;

        String path = getPathFromUrl(url);

        if (dir.isDirectory()) {
            // listFiles does not guarantee an order, so when several files match, which one is
            // found first is not fixed.
            for (File f : dir.listFiles()) {
                if (f.isDirectory()) {
                    file = findFileByUrl(f, url);
                    if (file != null) {
                        break;
                    }
                } else if (path.endsWith(f.getName())) {
                    file = f;
                    break;
                }
            }
        } else {
            // When the starting File is not a directory, the file itself is tested.
            if (path.endsWith(dir.getName())) {
                file = dir;
            }
        }

        return file;
    }


    public String getPathFromUrl(String path) {

        try {
            URL url = new URL(path);
            path = url.getPath();

            // A path of just "/" is returned unchanged; "/img/a.png" becomes "img/a.png".
            if (path.startsWith("/")) {
                if (path.length() == 1) return path;
                path = path.substring(1);
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL yields an empty path, which no non-empty file name can end, so the
            // search then finds nothing.
            path = "";
        }

        return path;

    }


}
