package unnamed;

/**
 * Target of the image engine ({@link ImageLoader2}): an image view or a view-less holder, as Universal-Image-Loader's ImageAware.
 */
public interface ImageAware extends com.nostra13.universalimageloader.core.imageaware.ImageAware {
}
