/*
 * Callback contract for image loads, with one method per stage: start, completion with the loaded
 * Bitmap, failure with a FailReason, and cancellation, each given the image URI and target View.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadListener2 {
	void onLoadingCancelled(String imageUri, View view);

	void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

	void onLoadingFailed(String imageUri, View view, FailReason failReason);

	void onLoadingStarted(String imageUri, View view);
}
