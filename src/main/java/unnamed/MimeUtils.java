/*
 * Maps a URL to a MIME type by stripping the fragment, query and path to reach the lowercase
 * filename extension, then looking it up in Android's shared MimeTypeMap.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

        public static String getMimeType(String extension) {
            MimeTypeMap map = MimeTypeMap.getSingleton();
            return map.getMimeTypeFromExtension(extension);
        }

        public static String getFileExtension(String url) {
            url = url.toLowerCase();
            String extension = "";

            if (!TextUtils.isEmpty(url)) {
                // Remove fragment
                int fragment = url.lastIndexOf('#');
                if (fragment > 0) {
                    url = url.substring(0, fragment);
                }

                // Remove query
                int query = url.lastIndexOf('?');
                if (query > 0) {
                    url = url.substring(0, query);
                }

                // Remove path prefix
                int filenamePos = url.lastIndexOf('/');
                String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

                // Get extension
                if (!filename.isEmpty()) {
                    int dotPos = filename.lastIndexOf('.');
                    // With no dot the extension stays empty, and a trailing dot also gives an
                    // empty extension.
                    if (0 <= dotPos) {
                        extension = filename.substring(dotPos + 1);
                    }
                }
            }

            return extension;
        }

        public static String getMimeTypeFromUrl(String url) {
            return getMimeType(getFileExtension(url));
        }
    }
