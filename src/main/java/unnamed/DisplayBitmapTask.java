/*
 * Runnable that finishes one image load. It either shows the bitmap through the options' displayer
 * and reports completion, or reports cancellation when the target was collected or has since been
 * given another load.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Shows a loaded bitmap in its target through the options' displayer, unless the target is gone or now shows another uri.
 */
public final class DisplayBitmapTask implements Runnable {

    private static final String DISPLAY_MESSAGE = "Display image in ImageAware (loaded from %1$s) [%2$s]";
    private static final String CANCELLED_MESSAGE = "ImageAware is reused or collected. Task is cancelled. [%s]";

    private final Bitmap bitmap;
    private final RequestParams imageInfo;
    private final ImageLoaderEngine engine;
    private final LoadedFrom loadedFrom;

    public DisplayBitmapTask(Bitmap bitmap, RequestParams imageInfo, ImageLoaderEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.imageInfo = imageInfo;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        ImageAware imageAware = imageInfo.method;
        // The engine keeps the latest tag per target. A different tag means the view was reused
        // for another URL, and showing this bitmap would overwrite the newer image.
        if (imageAware.isCollected() || !imageInfo.tag.equals(engine.getTag(imageAware))) {
            AppLogger.logDebug(CANCELLED_MESSAGE, imageInfo.tag);
            imageInfo.body.onLoadingCancelled(imageInfo.url, imageAware.getWrappedView());
        } else {
            AppLogger.logDebug(DISPLAY_MESSAGE, loadedFrom, imageInfo.tag);
            imageInfo.headers.getDisplayer().onBitmapLoaded(bitmap, imageAware, loadedFrom);
            // Clearing the tag marks the target as no longer waiting for this load.
            engine.removeTag(imageAware);
            imageInfo.body.onLoadingComplete(imageInfo.url, imageAware.getWrappedView(), bitmap);
        }
    }
}
