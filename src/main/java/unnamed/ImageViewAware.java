package unnamed;

import android.widget.ImageView;

/**
 * {@link ImageAware} over an {@link ImageView} (kept by weak reference, sizes read from the view).
 */
public class ImageViewAware extends com.nostra13.universalimageloader.core.imageaware.ImageViewAware implements ImageAware {

    /**
     * All view handling comes from the library base class; this only adds the local ImageAware
     * type.
     */
    public ImageViewAware(ImageView imageView) {
        super(imageView);
    }
}
