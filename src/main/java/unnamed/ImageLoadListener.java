/*
 * No-op implementation of ImageLoadListener2 whose four callbacks ignore their events.
 * ImageLoader2 uses it as the fallback listener when none is given or null is set, and as the base
 * of BitmapCollector.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * {@link ImageLoadListener2} with empty bodies: subclasses override only the events they need.
 */
public class ImageLoadListener implements ImageLoadListener2 {

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
