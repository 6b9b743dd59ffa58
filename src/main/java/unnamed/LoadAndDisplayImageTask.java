/*
 * Runs one image request. It first waits while the engine is paused and applies any configured
 * delay. Then, holding the request's lock, it tries the memory cache, then the disk cache, then
 * the downloader, preprocessing and caching what it decodes before postprocessing. The result goes
 * to a DisplayBitmapTask through runTask. Between steps the task checks that its ImageAware is
 * still bound to this memoryCacheKey and that the thread is not interrupted; if either check
 * fails, TaskCancelledException ends the load with a cancel event. Load errors become fail events,
 * and download progress is reported through onBytesCopied.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Loads one image for {@link ImageLoader2}: memory cache, else disk cache, else download (into the disk cache when the options
 * ask for it) and decode; keeps the bitmap in the memory cache and hands it to a {@link DisplayBitmapTask}.
 * The task stops when its target is collected or now waits for another uri.
 */
public final class LoadAndDisplayImageTask implements Runnable, StreamUtils.ProgressCallback {

    private static final String WAITING_ON_PAUSE = "ImageLoader is paused. Waiting...  [%s]";
    private static final String DELAY_BEFORE_LOADING = "Delay %d ms before loading...  [%s]";
    private static final String LOAD_FROM_DISK = "Load image from disk cache [%s]";
    private static final String LOAD_FROM_NETWORK = "Load image from network [%s]";
    private static final String TASK_CANCELLED = "Task was cancelled [%s]";

    private final ImageLoaderEngine engine;
    private final RequestParams imageInfo;
    private final Handler handler;
    private final ImageLoaderConfig config;
    private final String uri;
    private final String memoryCacheKey;
    private final ImageAware imageAware;
    private final HeaderMap options;
    /**
     * In sync mode, runTask runs everything inline, and the fail, cancel and progress notices
     * below are skipped.
     */
    private final boolean syncLoading;
    /**
     * Starts as NETWORK and changes to MEMORY_CACHE or DISC_CACHE depending on the path that
     * produced the bitmap; DisplayBitmapTask receives the final value.
     */
    private LoadedFrom loadedFrom = LoadedFrom.NETWORK;

    public LoadAndDisplayImageTask(ImageLoaderEngine engine, RequestParams imageInfo, Handler handler) {
        this.engine = engine;
        this.imageInfo = imageInfo;
        this.handler = handler;
        this.config = engine.config;
        this.uri = imageInfo.url;
        this.memoryCacheKey = imageInfo.tag;
        this.imageAware = imageInfo.method;
        this.options = imageInfo.headers;
        this.syncLoading = options.isSyncLoading();
    }

    /** Runs the task now (sync), on the handler, or on the engine's dispatcher when there is no handler */
    public static void runTask(Runnable task, boolean sync, Handler handler, ImageLoaderEngine engine) {
        // Sync takes precedence; otherwise the handler is used when present, and the engine's
        // execute3 when there is none.
        if (sync) {
            task.run();
        } else if (handler == null) {
            engine.execute3(task);
        } else {
            handler.post(task);
        }
    }

    public String getLoadingUri() {
        return uri;
    }

    @Override
    public void run() {
        // Either check returning true abandons the task quietly, with no cancel event.
        if (waitIfPaused() || delayIfNeed()) {
            return;
        }
        ReentrantLock loadFromUriLock = imageInfo.lock;
        // Held for the whole lookup and load, and released in the finally block on every path,
        // including the early return and cancellation.
        loadFromUriLock.lock();
        Bitmap bmp;
        try {
            // Checked again after acquiring the lock, since the target may have been given another
            // uri while this task waited.
            checkTaskNotActual();
            bmp = config.memoryCache.get(memoryCacheKey);
            // A recycled cached bitmap counts as a miss.
            if (bmp == null || bmp.isRecycled()) {
                bmp = tryLoadBitmap();
                if (bmp == null) {
                    // tryLoadBitmap has already fired a fail event when it returns null; the
                    // finally block still unlocks.
                    return; // the listener has been told
                }
                checkTaskNotActual();
                checkTaskInterrupted();
                // Preprocessing happens before caching, so the memory cache holds the preprocessed
                // bitmap. A processor returning null leaves nothing cached.
                if (options.shouldPreProcess()) {
                    bmp = options.getPreProcessor().process(bmp);
                }
                if (bmp != null && options.isCacheInMemory()) {
                    config.memoryCache.put(memoryCacheKey, bmp);
                }
            } else {
                loadedFrom = LoadedFrom.MEMORY_CACHE;
            }
            // Postprocessing runs after caching, and on memory hits too, so its output is never
            // what gets cached.
            if (bmp != null && options.shouldPostProcess()) {
                bmp = options.getPostProcessor().process(bmp);
            }
            checkTaskNotActual();
            checkTaskInterrupted();
        } catch (TaskCancelledException e) {
            fireCancelEvent();
            return;
        } finally {
            loadFromUriLock.unlock();
        }
        // Display is dispatched after the lock is released.
        runTask(new DisplayBitmapTask(bmp, imageInfo, engine, loadedFrom), syncLoading, handler, engine);
    }

    /** @return true when the task is no longer wanted after the pause */
    private boolean waitIfPaused() {
        AtomicBoolean pause = engine.getPausedFlag();
        if (pause.get()) {
            synchronized (engine.getMonitor()) {
                // The flag is checked again inside the monitor, so a resume between the two reads
                // does not leave this thread waiting.
                if (pause.get()) {
                    AppLogger.logDebug(WAITING_ON_PAUSE, memoryCacheKey);
                    try {
                        engine.getMonitor().wait();
                    } catch (InterruptedException e) {
                        // An interrupt while paused abandons the task.
                        return true;
                    }
                }
            }
        }
        // Even when there was no pause, a target that meanwhile wants another key ends the task.
        return isTaskNotActual();
    }

    private boolean delayIfNeed() {
        if (options.shouldDelayBeforeLoading()) {
            AppLogger.logDebug(DELAY_BEFORE_LOADING, options.getDelayBeforeLoading(), memoryCacheKey);
            try {
                // Blocks this thread for the configured number of milliseconds.
                Thread.sleep(options.getDelayBeforeLoading());
            } catch (InterruptedException e) {
                return true;
            }
            return isTaskNotActual();
        }
        return false;
    }

    private Bitmap tryLoadBitmap() throws TaskCancelledException {
        Bitmap bitmap = null;
        try {
            File imageFile = config.diskCache.get(uri);
            // A disk file counts only if it exists and is not empty.
            if (imageFile != null && imageFile.exists() && imageFile.length() > 0) {
                AppLogger.logDebug(LOAD_FROM_DISK, memoryCacheKey);
                loadedFrom = LoadedFrom.DISC_CACHE;
                checkTaskNotActual();
                bitmap = decodeImage(ImageDownloader.Scheme.FILE.wrap(imageFile.getAbsolutePath()));
            }
            // A failed decode or a zero-sized bitmap from disk falls through to the network path.
            if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                AppLogger.logDebug(LOAD_FROM_NETWORK, memoryCacheKey);
                loadedFrom = LoadedFrom.NETWORK;
                String imageUriForDecoding = uri;
                // When disk caching is on, the image is saved to disk first and decoded from that
                // file. If saving fails or the file is missing, the original uri is decoded
                // directly.
                if (options.isCacheOnDisk() && tryCacheImageOnDisk()) {
                    imageFile = config.diskCache.get(uri);
                    if (imageFile != null) {
                        imageUriForDecoding = ImageDownloader.Scheme.FILE.wrap(imageFile.getAbsolutePath());
                    }
                }
                checkTaskNotActual();
                bitmap = decodeImage(imageUriForDecoding);
                if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    // A decode failure is reported, and null is returned so run() stops.
                    fireFailEvent(FailReason.FailType.DECODING_ERROR, null);
                    bitmap = null;
                }
            }
        } catch (IllegalStateException e) {
            // This is what getDownloader's wrapper throws for http or https uris while the engine
            // is cancelled.
            fireFailEvent(FailReason.FailType.NETWORK_DENIED, null);
        } catch (TaskCancelledException e) {
            // Rethrown so run() fires a cancel event instead of a fail event.
            throw e;
        } catch (IOException e) {
            AppLogger.logThrowable(e);
            fireFailEvent(FailReason.FailType.IO_ERROR, e);
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is caught before the general Throwable so it gets its own fail
            // type.
            AppLogger.logThrowable(e);
            fireFailEvent(FailReason.FailType.OUT_OF_MEMORY, e);
        } catch (Throwable e) {
            AppLogger.logThrowable(e);
            fireFailEvent(FailReason.FailType.UNKNOWN, e);
        }
        return bitmap;
    }

    private Bitmap decodeImage(String imageUri) throws IOException {
        ImageLoadInfo decodingInfo = new ImageLoadInfo(imageUri, uri, memoryCacheKey, imageInfo.callback,
                imageAware.getScaleType(), getDownloader(), options);
        return config.decoder.decode(decodingInfo);
    }

    /** @return true when the image was saved in the disk cache */
    private boolean tryCacheImageOnDisk() throws IOException {
        InputStream is = getDownloader().getStream(uri, options.getExtra());
        // A null stream means nothing was cached, so decoding falls back to the original uri.
        if (is == null) {
            return false;
        }
        try {
            // Passing this as the progress callback lets onBytesCopied stop the copy by returning
            // false.
            return config.diskCache.putStream(uri, is, this);
        } finally {
            StreamUtils.closeQuietly(is);
        }
    }

    /** The configured downloader; network uris are refused while the engine is set cancelled */
    private ImageDownloader getDownloader() {
        if (!engine.isCancelled()) {
            return config.downloader;
        }
        // The wrapper refuses only http and https; other schemes still go to the configured
        // downloader.
        return (imageUri, extra) -> {
            ImageDownloader.Scheme scheme = ImageDownloader.Scheme.ofUri(imageUri);
            if (scheme == ImageDownloader.Scheme.HTTP || scheme == ImageDownloader.Scheme.HTTPS) {
                throw new IllegalStateException();
            }
            return config.downloader.getStream(imageUri, extra);
        };
    }

    @Override
    public boolean onBytesCopied(int current, int total) {
        // Returning true continues the copy; in sync mode or without a retryPolicy, no progress is
        // reported and the copy is never stopped.
        if (syncLoading || imageInfo.retryPolicy == null) {
            return true;
        }
        // Returning false stops the copy once the target wants another key or the thread is
        // interrupted.
        if (isTaskNotActual() || Thread.currentThread().isInterrupted()) {
            return false;
        }
        runTask(() -> imageInfo.retryPolicy.onProgressUpdate(uri, imageAware.getWrappedView(), current, total), false, handler, engine);
        return true;
    }

    private void fireFailEvent(final FailReason.FailType failType, final Throwable failCause) {
        // No fail event in sync mode, on an interrupted thread, or when the target has moved on to
        // another key.
        if (syncLoading || Thread.currentThread().isInterrupted() || isTaskNotActual()) {
            return;
        }
        runTask(() -> {
            // The fail image is set before the listener is told.
            if (options.shouldShowImageOnFail()) {
                imageAware.setImageDrawable(options.getImageOnFail(config.resources));
            }
            imageInfo.body.onLoadingFailed(uri, imageAware.getWrappedView(), new FailReason(failType, failCause));
        }, false, handler, engine);
    }

    private void fireCancelEvent() {
        AppLogger.logDebug(TASK_CANCELLED, memoryCacheKey);
        // Unlike the fail event, this one is not checked for actuality, because cancellation
        // usually means the task is no longer actual.
        if (syncLoading || Thread.currentThread().isInterrupted()) {
            return;
        }
        runTask(() -> imageInfo.body.onLoadingCancelled(uri, imageAware.getWrappedView()), false, handler, engine);
    }

    private void checkTaskNotActual() throws TaskCancelledException {
        if (isTaskNotActual()) {
            throw new TaskCancelledException();
        }
    }

    /** The target is collected or was given another uri meanwhile */
    private boolean isTaskNotActual() {
        // engine.getTag returns the key currently assigned to the target; a mismatch means the
        // target was reused, for example a recycled list row now showing another image.
        return imageAware.isCollected() || !memoryCacheKey.equals(engine.getTag(imageAware));
    }

    private void checkTaskInterrupted() throws TaskCancelledException {
        // Thread.interrupted clears the interrupt flag while it checks it.
        if (Thread.interrupted()) {
            throw new TaskCancelledException();
        }
    }

    /**
     * Checked exception used only to unwind out of a load back to run().
     */
    static class TaskCancelledException extends Exception {
    }
}
