/*
 * Callback that receives a loaded Bitmap together with its target and where it was loaded from.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom);
}
