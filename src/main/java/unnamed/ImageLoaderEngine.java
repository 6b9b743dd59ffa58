/*
 * Schedules image loading tasks and holds the state they share. loadImage checks the disk cache on
 * a dispatch executor before choosing one of two executors taken from the configuration. submit
 * sends post-process tasks to the second of those executors. Per-image tags, per-URI locks, a
 * paused flag with its monitor, and cancel and force-network flags are kept here for tasks to
 * read. submit and loadImage rebuild any executor the configuration does not mark as custom if
 * they find it shut down.
 */
package unnamed;


import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoaderEngine {
    /**
     * Maps an ImageAware ID to its current tag; the synchronizedMap wrapper makes each put, get
     * and remove atomic.
     */
    private final Map<Integer, String> taskTags = Collections.synchronizedMap(new HashMap<Integer, String>());
    /**
     * Keys are held weakly, so a URI's lock can be dropped once nothing else references that key
     * string. getLock then creates a new lock.
     */
    private final Map<String, ReentrantLock> keyLocks = new WeakHashMap<String, ReentrantLock>();
    public final ImageLoaderConfig config;
    private final AtomicBoolean pausedFlag = new AtomicBoolean(false);
    private final AtomicBoolean cancelledFlag = new AtomicBoolean(false);
    private final AtomicBoolean forceNetworkFlag = new AtomicBoolean(false);
    /**
     * Shared wait object: resume clears the paused flag and calls notifyAll on it, and getMonitor
     * hands it out so that waiters use the same object.
     */
    private final Object monitor = new Object();
    private Executor localExecutor;
    private Executor networkExecutor;
    private Executor dispatchExecutor;

    public ImageLoaderEngine(ImageLoaderConfig configuration) {
        this.config = configuration;
        // Non-custom executors must be ExecutorService instances, because checkExecutors and
        // shutdown cast them to that type.
        this.localExecutor = configuration.taskExecutor;
        this.networkExecutor = configuration.cachedTaskExecutor;
        this.dispatchExecutor = ImageLoaderFactory.createDefaultExecutor();
    }

    /**
     * Both replacement executors use the same pool size, thread priority and processing type from
     * the config.
     */
    private Executor createExecutor() {
        return ImageLoaderFactory.createExecutor(this.config.threadPoolSize, this.config.threadPriority, this.config.tasksProcessingType);
    }

    /**
     * Custom executors are never checked. A non-custom executor that has been shut down, for
     * example by shutdown(), is replaced so that later work still runs.
     */
    private void checkExecutors() {
        if (!this.config.customExecutor && ((ExecutorService)this.localExecutor).isShutdown()) {
            this.localExecutor = this.createExecutor();
        }

        if (!this.config.customCachedExecutor && ((ExecutorService)this.networkExecutor).isShutdown()) {
            this.networkExecutor = this.createExecutor();
        }

    }

    public boolean isCancelled() {
        return this.cancelledFlag.get();
    }

    public void putTag(ImageAware image, String tag) {
        this.taskTags.put(image.getId(), tag);
    }

    public Object getMonitor() {
        return this.monitor;
    }

    public void removeTag(ImageAware image) {
        this.taskTags.remove(image.getId());
    }

    /**
     * Lazily creates one lock per URI string, so callers locking the same URI while the entry
     * lives get the same lock.
     */
    public ReentrantLock getLock(String uri) {
        ReentrantLock lock = this.keyLocks.get(uri);
        if (lock == null) {
            lock = new ReentrantLock();
            this.keyLocks.put(uri, lock);
        }

        return lock;
    }

    public String getTag(ImageAware image) {
        return this.taskTags.get(image.getId());
    }

    public void pause() {
        this.pausedFlag.set(true);
    }

    /**
     * The flag is cleared before notifyAll, so threads woken from the monitor see the engine
     * already unpaused.
     */
    public void resume() {
        this.pausedFlag.set(false);
        synchronized(this.monitor) {
            this.monitor.notifyAll();
        }
    }

    /**
     * shutdownNow stops the non-custom executors, and a later submit or loadImage recreates them
     * through checkExecutors. Tags and locks are cleared as well.
     */
    public void shutdown() {
        if (!this.config.customExecutor) {
            ((ExecutorService)this.localExecutor).shutdownNow();
        }

        if (!this.config.customCachedExecutor) {
            ((ExecutorService)this.networkExecutor).shutdownNow();
        }

        this.taskTags.clear();
        this.keyLocks.clear();
    }

    /**
     * Post-process tasks always go to networkExecutor, after checkExecutors has replaced it if it
     * was shut down.
     */
    public void submit(DisplayPostProcessTask task) {
        this.checkExecutors();
        this.networkExecutor.execute(task);
    }

    public AtomicBoolean getPausedFlag() {
        return this.pausedFlag;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelledFlag.set(cancelled);
    }

    public boolean isForceNetwork() {
        return this.forceNetworkFlag.get();
    }

    public void setForceNetwork(boolean forceNetwork) {
        this.forceNetworkFlag.set(forceNetwork);
    }

    public void loadImage(final LoadAndDisplayImageTask task) {
        dispatchExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The cache lookup runs on the dispatch executor, off the caller's thread. The
                // exists() check treats a cached file that was later deleted as a miss.
                File image = ImageLoaderEngine.this.config.diskCache.get(task.getLoadingUri());
                boolean cached = image != null && image.exists();
                ImageLoaderEngine.this.checkExecutors();
                // images already on disk go to the second executor, the rest to the first
                if (cached) {
                    ImageLoaderEngine.this.networkExecutor.execute(task);
                } else {
                    ImageLoaderEngine.this.localExecutor.execute(task);
                }

            }
        });
    }

    /**
     * Runs any Runnable on the dispatch executor, the same one that performs loadImage's cache
     * checks.
     */
    public void execute3(Runnable r) {
        this.dispatchExecutor.execute(r);
    }

}
