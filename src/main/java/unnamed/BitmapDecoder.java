package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Turns the image described by an {@link ImageLoadInfo} into a bitmap.
 */
public interface BitmapDecoder {

    Bitmap decode(ImageLoadInfo info) throws IOException;
}
