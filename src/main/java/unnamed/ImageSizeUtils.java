/*
 * Adapts this package's ImageSize to Universal-Image-Loader's size helpers. Each public method
 * converts its ImageSize arguments with toUil and delegates to the matching library method.
 * defineTargetSize also converts the answer back. No size arithmetic happens here, so results are
 * exactly the library's.
 */
package unnamed;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * Size rules of the image engine, over Universal-Image-Loader's ImageSizeUtils.
 */
public final class ImageSizeUtils {

    /**
     * Static helpers only; no instances.
     */
    private ImageSizeUtils() {
    }

    /** Size to decode to: the target's size, or the max size where the target does not know its own */
    public static ImageSize defineTargetSize(ImageAware imageAware, ImageSize maxImageSize) {
        com.nostra13.universalimageloader.core.assist.ImageSize size = com.nostra13.universalimageloader.utils.ImageSizeUtils
                .defineTargetSizeForView(imageAware, toUil(maxImageSize));
        // The library's size is copied into a new ImageSize of this package, so callers never see
        // the library type.
        return new ImageSize(size.getWidth(), size.getHeight());
    }

    public static int computeImageSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        return com.nostra13.universalimageloader.utils.ImageSizeUtils.computeImageSampleSize(toUil(srcSize), toUil(targetSize), viewScaleType, powerOf2Scale);
    }

    public static int computeMinImageSampleSize(ImageSize srcSize) {
        return com.nostra13.universalimageloader.utils.ImageSizeUtils.computeMinImageSampleSize(toUil(srcSize));
    }

    public static float computeImageScale(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean stretch) {
        return com.nostra13.universalimageloader.utils.ImageSizeUtils.computeImageScale(toUil(srcSize), toUil(targetSize), viewScaleType, stretch);
    }

    /**
     * The size is dereferenced here, so every method needs non-null ImageSize arguments.
     */
    private static com.nostra13.universalimageloader.core.assist.ImageSize toUil(ImageSize size) {
        return new com.nostra13.universalimageloader.core.assist.ImageSize(size.getWidth(), size.getHeight());
    }
}
