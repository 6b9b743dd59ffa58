/*
 * BitmapRefFactory variant that wraps each bitmap in a WeakReference, so holding the reference
 * does not keep the bitmap from being garbage collected.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapRefFactory extends BitmapRefFactory {
	@Override
	public Reference<Bitmap> createReference(Bitmap bitmap) {
		return new WeakReference<>(bitmap);
	}
}
