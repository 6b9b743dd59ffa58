/*
 * Declares a bitmap cache keyed by URL, with lookup, insert, removal, key listing and clearing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface ImageCache {

    Bitmap get(String url);

    boolean put(String url, Bitmap bitmap);

    Bitmap remove(String url);

    Collection<String> keys();

    void clear();
}
