/*
 * Holds immutable loader settings, all filled in once by the private constructor. The screen size
 * is the decode limit, two executors share the same pool size, priority and FIFO order, and the
 * caches, downloader and decoder each come from ImageLoaderFactory. Only resources is kept from
 * the Context; createDefault hands in the application context. ImageLoader2 reads these fields
 * directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

/**
 * Configuration of {@link ImageLoader2} (Universal-Image-Loader's ImageLoaderConfiguration): executors, memory and disk cache,
 * downloader, decoder and the default display options. {@link #createDefault(Context)} fills every part from {@link ImageLoaderFactory}.
 */
public final class ImageLoaderConfig {

    public static final int DEFAULT_THREAD_POOL_SIZE = 3;
    /**
     * Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below the default.
     */
    public static final int DEFAULT_THREAD_PRIORITY = Thread.NORM_PRIORITY - 2;

    public final Resources resources;
    public final int maxImageWidthForMemoryCache;
    public final int maxImageHeightForMemoryCache;
    public final Executor taskExecutor;
    public final Executor cachedTaskExecutor;
    /**
     * Both flags are false because both executors are made right here, not supplied from outside.
     */
    public final boolean customExecutor;
    public final boolean customCachedExecutor;
    public final int threadPoolSize;
    public final int threadPriority;
    public final QueueProcessingType tasksProcessingType;
    public final ImageCache memoryCache;
    public final ImageCache2 diskCache;
    public final ImageDownloader downloader;
    public final BitmapDecoder decoder;
    public final HeaderMap defaultOptions;

    private ImageLoaderConfig(Context context) {
        resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Read once at construction: a later rotation or resize does not change these limits.
        maxImageWidthForMemoryCache = displayMetrics.widthPixels;
        maxImageHeightForMemoryCache = displayMetrics.heightPixels;
        threadPoolSize = DEFAULT_THREAD_POOL_SIZE;
        threadPriority = DEFAULT_THREAD_PRIORITY;
        tasksProcessingType = QueueProcessingType.FIFO;
        taskExecutor = ImageLoaderFactory.createExecutor(threadPoolSize, threadPriority, tasksProcessingType);
        // A second, separate executor with the same settings as taskExecutor, not the same
        // instance.
        cachedTaskExecutor = ImageLoaderFactory.createExecutor(threadPoolSize, threadPriority, tasksProcessingType);
        customExecutor = false;
        customCachedExecutor = false;
        memoryCache = ImageLoaderFactory.createMemoryCache(context, 0);
        diskCache = ImageLoaderFactory.createDiskCache(context, ImageLoaderFactory.createFileNameGenerator(), 0, 0);
        downloader = ImageLoaderFactory.createImageDownloader(context);
        decoder = ImageLoaderFactory.createDiskCacheWriter(false);
        defaultOptions = HeaderMap.createSimple();
    }

    public static ImageLoaderConfig createDefault(Context context) {
        // The application context is passed instead of the caller's, so an Activity passed in is
        // not what the constructor and factories receive.
        return new ImageLoaderConfig(context.getApplicationContext());
    }

    /** The largest size a bitmap is decoded to when its target does not give one: the screen */
    public ImageSize getMaxImageSize() {
        // Builds a new ImageSize on each call from the stored screen pixels; a 1080x2340 screen
        // gives 1080x2340.
        return new ImageSize(maxImageWidthForMemoryCache, maxImageHeightForMemoryCache);
    }
}
