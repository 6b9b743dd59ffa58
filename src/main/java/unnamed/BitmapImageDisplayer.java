package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Sets the bitmap on the {@link ImageAware} and does nothing else.
 */
public final class BitmapImageDisplayer implements BitmapLoadCallback {

	@Override
	public void onBitmapLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(bitmap);
	}
}
