/*
 * Builds the parts an image loader needs: a memory cache sized from the app's heap limit, a disk
 * cache that falls back from an expiring store to a plain file store, thread pools, and the
 * decoder, displayer, downloader and file-name generator. Every factory method is static and
 * returns a new object on each call. The only shared state is the static pool counter in
 * NamedThreadFactory, which gives every factory built here, and so every pool, its own number in
 * thread names.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoaderFactory {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static int getLargeMemoryClass(ActivityManager am) {
        return am.getLargeMemoryClass();
    }

    /**
     * Uses a "uil-images" subdirectory of the StorageDirs cache dir when it already exists or
     * mkdir succeeds; if mkdir fails, the base directory itself is returned instead of an error.
     */
    private static File getDiskCacheDir(Context context) {
        File baseDir = StorageDirs.getCacheDir(context, false);
        File cacheDir = new File(baseDir, "uil-images");
        if (cacheDir.exists() || cacheDir.mkdir()) {
            baseDir = cacheDir;
        }
        return baseDir;
    }

    /**
     * A wantSize of 0 means auto-size to one eighth of the heap class, in bytes; for example, a
     * memory class of 64 gives 1024 * 1024 * 64 / 8 = 8,388,608 bytes. Any other value, including
     * a negative one, goes to LruBitmapCache unchanged.
     */
    public static ImageCache createMemoryCache(Context context, int wantSize) {
        int memoryClass;
        if (wantSize == 0) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            memoryClass = manager.getMemoryClass();
            // The SDK check comes first, so getLargeMemoryClass is only called on API 11 and
            // later, and only when the manifest asks for a large heap.
            if (isHoneycombOrLater() && isLargeHeapEnabled(context)) {
                memoryClass = getLargeMemoryClass(manager);
            }

            // The multiplication runs in int before the division, so it stays in range only for
            // memory classes below 2048.
            wantSize = 1024 * 1024 * memoryClass / 8;
        }

        return new LruBitmapCache(wantSize);
    }

    /**
     * Unbounded cached pool at normal priority; the empty prefix gives thread names such as
     * "1-thread-1".
     */
    public static Executor createDefaultExecutor() {
        return Executors.newCachedThreadPool(createThreadFactory(Thread.NORM_PRIORITY, ""));
    }

    /**
     * A positive expiry or size limit selects ExpiringDiskCache, rooted at the external cache dir
     * with cacheDir as its second directory. maxFileSize only picks this branch and is not passed
     * on. Otherwise, or when that constructor throws IllegalArgumentException, a FileStore on the
     * internal cache dir is returned.
     */
    public static ImageCache2 createDiskCache(Context context, TextGenerator cacheFileFactory, long expiryMillis, int maxFileSize) {
        File cacheDir = getDiskCacheDir(context);
        if (expiryMillis > 0 || maxFileSize > 0) {
            File imageCacheDir = StorageDirs.getExternalCacheDir(context);
            try {
                // Integer division turns milliseconds into seconds, so 86,400,000 becomes 86,400
                // and anything under 1000 becomes 0.
                return new ExpiringDiskCache(imageCacheDir, cacheDir, cacheFileFactory, expiryMillis / 1000);
            } catch (IllegalArgumentException e) {
                // After logging, control falls through to the FileStore below.
                AppLogger.logThrowable(e);
                // 降级
            }
        }
        File internalCacheDir = StorageDirs.getInternalCacheDir(context);
        return new FileStore(internalCacheDir, cacheDir, cacheFileFactory);
    }

    public static TextGenerator createFileNameGenerator() {
        return new HashKeyGenerator();
    }

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static BitmapLoadCallback createDefaultDisplayer() {
        return new BitmapImageDisplayer();
    }

    public static ImageDownloader createImageDownloader(Context context) {
        return new ResourceFetcher(context);
    }

    /**
     * Fixed-size pool, with core and maximum both set to threadPoolSize. Because the queue is
     * unbounded, extra tasks wait rather than adding threads. LIFO uses a deque that hands out the
     * newest task first; every other processing type gets a FIFO LinkedBlockingQueue. A
     * threadPoolSize below 1 makes ThreadPoolExecutor throw IllegalArgumentException.
     */
    public static Executor createExecutor(int threadPoolSize, int threadPriority, QueueProcessingType tasksProcessingType) {
        boolean lifo = tasksProcessingType == QueueProcessingType.LIFO;
        BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<Runnable>() : new LinkedBlockingQueue<Runnable>();
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue, createThreadFactory(threadPriority, ""));
    }

    public static BitmapDecoder createDiskCacheWriter(boolean considerExif) {
        return new StreamBitmapDecoder(considerExif);
    }

    /**
     * FLAG_LARGE_HEAP is set when the application's manifest declares largeHeap.
     */
    @TargetApi(11)
    private static boolean isLargeHeapEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }

    private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
        return new NamedThreadFactory(threadPriority, threadNamePrefix);
    }

    /**
     * The static poolNumber is shared by all instances and read once per constructor, while
     * threadNumber counts per instance. With an empty prefix, the first factory names threads
     * "1-thread-1", "1-thread-2", and the second factory starts at "2-thread-1".
     */
    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int priority;

        public NamedThreadFactory(int priority, String prefix) {
            this.priority = priority;
            // Threads join the group of the thread that built the factory, not the group of the
            // thread that later calls newThread.
            group = Thread.currentThread().getThreadGroup();
            namePrefix = prefix + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // A stack size of 0 leaves the stack size to the platform default.
            Thread t = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0);
            // A new Thread inherits daemon status from the thread that creates it, so this forces
            // every worker to be non-daemon.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            // setPriority throws IllegalArgumentException outside MIN_PRIORITY..MAX_PRIORITY and
            // is capped at the group's maximum priority.
            t.setPriority(priority);
            return t;
        }
    }

}
