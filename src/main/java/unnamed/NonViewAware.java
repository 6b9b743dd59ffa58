package unnamed;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * {@link ImageAware} without a view: only keeps the uri and the wanted size (loads that just deliver the bitmap).
 */
public class NonViewAware extends com.nostra13.universalimageloader.core.imageaware.NonViewAware implements ImageAware {

    public NonViewAware(String imageUri, ImageSize imageSize, ViewScaleType scaleType) {
        // Copies the width and height into the library's own ImageSize type. A null imageSize
        // throws.
        super(imageUri, new com.nostra13.universalimageloader.core.assist.ImageSize(imageSize.getWidth(), imageSize.getHeight()), scaleType);
    }
}
