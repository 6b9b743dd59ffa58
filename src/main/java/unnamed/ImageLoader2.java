/*
 * Front end of the image engine, a lazily created singleton. init stores an ImageLoaderConfig and
 * builds an ImageLoaderEngine from it. Every displayImage and loadImageSync overload ends in
 * displayAware, which tags the target with a cache key, then either serves a live bitmap from the
 * memory cache or hands a LoadAndDisplayImageTask to the engine, reporting to a listener.
 * Overloads without a view wrap the request in a NonViewAware. destroy shuts the engine down,
 * closes the disk cache and clears both fields, after which init can store a configuration again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * Singleton for loading images and displaying them in {@link ImageAware} targets.<br />
 * <b>NOTE:</b> {@link #init(ImageLoaderConfig)} method must be called before any other method.
 */
public class ImageLoader2 {

	public static final String TAG = "ImageLoader";

	public static final String INIT_MESSAGE = "Initialize ImageLoader with configuration";

	public static final String LOAD_FROM_MEMORY_MESSAGE = "Load image from memory cache [%s]";
	public static final String EMPTY = "";
	public static final String DESTROY_MESSAGE = "Destroy ImageLoader";

	private static final String NOT_INITIALIZED_MESSAGE = "ImageLoader must be init with configuration before using";
	private static final String NULL_CONFIG_MESSAGE = "ImageLoader configuration can not be initialized with null";
	private static final String NULL_VIEW_MESSAGE = "Wrong arguments were passed to displayImage() method (ImageView reference must not be null)";
	private static final String ALREADY_INIT_MESSAGE = "Try to initialize ImageLoader which had already been initialized before. "
			+ "To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.";
	/**
	 * volatile so the double-checked locking in getInstance never hands out a reference to a
	 * half-built instance.
	 */
	private static volatile ImageLoader2 instance;
	/**
	 * Set together with engine in init and cleared together in destroy; a non-null configuration
	 * is what isInited and checkInit test.
	 */
	private ImageLoaderConfig configuration;
	private ImageLoaderEngine engine;

	/**
	 * Never null: setDefaultListener replaces null with a fresh no-op ImageLoadListener.
	 */
	private ImageLoadListener2 defaultListener = new ImageLoadListener();

	// No handler for synchronous loading; otherwise create one when called on the main thread
	private static Handler getHandler(HeaderMap options) {
		// A handler already given in the options is kept unless loading is synchronous. Off the
		// main thread with none given, the result stays null.
		Handler handler = options.getHandler();
		if (options.isSyncLoading()) {
			handler = null;
		} else if (handler == null && Looper.myLooper() == Looper.getMainLooper()) {
			handler = new Handler();
		}
		return handler;
	}



	public static ImageLoader2 getInstance() {
		// The outer check skips the lock on every call after the instance exists; the inner one
		// stops two racing threads from each creating one.
		if (null == instance) {
			synchronized (ImageLoader2.class) {
				if (null == instance) {
					instance = new ImageLoader2();
				}
			}
		}
		return instance;
	}

	/**
	 * Initializes ImageLoader instance with configuration.<br />
	 * If a configuration was set before, this method only logs a warning.<br />
	 * To initialize with a new configuration call {@link #destroy()} first.
	 *
	 * @throws IllegalArgumentException
	 *             if <b>config</b> parameter is null
	 */
	public synchronized void init(ImageLoaderConfig config) {
		if (config == null) {
			throw new IllegalArgumentException(NULL_CONFIG_MESSAGE);
		}
		if (configuration == null) {
			AppLogger.logDebug(INIT_MESSAGE);
			// The engine is built from the new config before configuration is stored; a second
			// init leaves both the first engine and the first configuration in place.
			engine = new ImageLoaderEngine(config);
			configuration = config;
		} else {
			AppLogger.logWarning(ALREADY_INIT_MESSAGE);
		}
	}

	/**
	 * Returns <b>true</b> - if ImageLoader is initialized with configuration; <b>false</b> - otherwise
	 */
	public boolean isInited() {
		return configuration != null;
	}

	public void displayImage(String uri, ImageView imageView) {
		// Each ImageView overload wraps the view in a new ImageViewAware and passes null for
		// whatever it does not take, so the defaults are chosen in displayAware.
		displayImage(uri, new ImageViewAware(imageView), null, null, null);
	}

	public void displayImage(String uri, ImageView imageView, ImageLoadListener2 listener) {
		displayImage(uri, new ImageViewAware(imageView), null, listener, null);
	}

	public void displayImage(String uri, ImageAware imageAware) {
		displayImage(uri, imageAware, null, null, null);
	}

	public ImageCache2 getDiskCache() {
		checkInit();
		return configuration.diskCache;
	}

	@Deprecated
	public ImageCache2 getDiskCacheLegacy() {
		return getDiskCache();
	}

	public void setDefaultListener(ImageLoadListener2 listener) {
		// Passing null restores a no-op listener instead of storing null, so displayAware can call
		// the listener without a check.
		defaultListener = listener == null ? new ImageLoadListener() : listener;
	}

	/**
	 * This and the other engine pass-throughs (getLoadingUri, setCancelled, resume, pause,
	 * shutdown, cancelDisplayTask) do not call checkInit. engine is null before init and after
	 * destroy, so they need an initialized loader.
	 */
	public void setForceNetwork(boolean forceNetwork) {
		engine.setForceNetwork(forceNetwork);
	}

	/**
	 * Returns URI of image which is loading at this moment into passed {@link ImageAware}
	 */
	public String getLoadingUri(ImageAware imageAware) {
		// Returns what displayAware stored with putTag: the memory cache key built from the uri
		// and target size, not the bare uri. A display with an empty uri removes the tag.
		return engine.getTag(imageAware);
	}

	/**
	 * Returns URI of image which is loading at this moment into passed {@link ImageView}
	 */
	public String getLoadingUri(ImageView imageView) {
		return engine.getTag(new ImageViewAware(imageView));
	}

	private void checkInit() {
		if (configuration == null) {
			throw new IllegalStateException(NOT_INITIALIZED_MESSAGE);
		}
	}

	@Deprecated
	public void clearDiskCacheLegacy() {
		clearDiskCache();
	}

	public void setCancelled(boolean cancelled) {
		engine.setCancelled(cancelled);
	}

	public void displayImage(String uri, ImageView imageView, HeaderMap options) {
		displayImage(uri, new ImageViewAware(imageView), options, null, null);
	}

	public void displayImage(String uri, ImageView imageView, HeaderMap options, ImageLoadListener2 listener) {
		displayImage(uri, imageView, options, listener, null);
	}

	public void displayImage(String uri, ImageView imageView, HeaderMap options, ImageLoadListener2 listener,
			ImageProgressListener progressListener) {
		displayImage(uri, new ImageViewAware(imageView), options, listener, progressListener);
	}

	public void displayImage(String uri, ImageAware imageAware, HeaderMap options) {
		displayImage(uri, imageAware, options, null, null);
	}

	public void displayImage(String uri, ImageAware imageAware, ImageLoadListener2 listener) {
		displayImage(uri, imageAware, null, listener, null);
	}

	public void displayImage(String uri, ImageAware imageAware, HeaderMap options, ImageLoadListener2 listener) {
		displayImage(uri, imageAware, options, listener, null);
	}

	public void displayImage(String uri, ImageAware imageAware, HeaderMap options, ImageLoadListener2 listener,
			ImageProgressListener progressListener) {
		displayAware(uri, imageAware, options, null, listener, progressListener);
	}

	/**
	 * Shows the cached bitmap if present, otherwise schedules a load-and-display task.<br />
	 * Null <b>options</b>, <b>targetSize</b> and <b>listener</b> fall back to the defaults.
	 *
	 * @throws IllegalStateException
	 *             if {@link #init(ImageLoaderConfig)} method wasn't called before
	 * @throws IllegalArgumentException
	 *             if passed <b>imageAware</b> is null
	 */
	public void displayAware(String uri, ImageAware imageAware, HeaderMap options, ImageSize targetSize,
			ImageLoadListener2 listener, ImageProgressListener progressListener) {
		// Runs before the argument checks, so an uninitialized loader fails with
		// IllegalStateException even when imageAware is null.
		checkInit();

		if (imageAware == null) {
			throw new IllegalArgumentException(NULL_VIEW_MESSAGE);
		}
		if (listener == null) {
			listener = defaultListener;
		}
		if (options == null) {
			options = configuration.defaultOptions;
		}

		// A null or empty uri never loads. The tag is removed, the target shows the empty-uri
		// drawable or is cleared, and the listener gets start, then complete with a null bitmap,
		// all on the calling thread.
		if (TextUtils.isEmpty(uri)) {
			engine.removeTag(imageAware);
			listener.onLoadingStarted(uri, imageAware.getWrappedView());
			if (options.shouldShowImageForEmptyUri()) {
				imageAware.setImageDrawable(options.getImageForEmptyUri(configuration.resources));
			} else {
				imageAware.setImageDrawable(null);
			}
			listener.onLoadingComplete(uri, imageAware.getWrappedView(), null);
			return;
		}

		// Without an explicit size, the target's own size is used, falling back to the screen size
		// from the configuration.
		if (targetSize == null) {
			targetSize = ImageSizeUtils.defineTargetSize(imageAware, configuration.getMaxImageSize());
		}
		// The key joins uri and size, so one uri displayed at 100x100 and at 400x400 gets two
		// separate memory cache entries.
		String memoryCacheKey = CacheKeyUtils.buildKey(uri, targetSize);
		// The tag is set before the cache lookup and before onLoadingStarted, so getLoadingUri
		// reports this key on memory hits too.
		engine.putTag(imageAware, memoryCacheKey);
		listener.onLoadingStarted(uri, imageAware.getWrappedView());

		Bitmap bmp = configuration.memoryCache.get(memoryCacheKey);
		// A recycled bitmap counts as a miss and goes through the full load path again.
		if (bmp != null && !bmp.isRecycled()) {
			AppLogger.logDebug(LOAD_FROM_MEMORY_MESSAGE, memoryCacheKey);

			// Post-processing runs even for a memory hit. With sync loading the task runs now on
			// the calling thread; otherwise it goes to engine.submit.
			if (options.shouldPostProcess()) {
				RequestParams imageLoadingInfo = new RequestParams(uri, imageAware, targetSize, memoryCacheKey,
						options, listener, progressListener, engine.getLock(uri));
				DisplayPostProcessTask displayTask = new DisplayPostProcessTask(engine, bmp, imageLoadingInfo,
						getHandler(options));
				if (options.isSyncLoading()) {
					displayTask.run();
				} else {
					engine.submit(displayTask);
				}
			} else {
				// Without post-processing, the cached bitmap is shown and completion reported
				// right here on the calling thread, with no task or handler.
				options.getDisplayer().onBitmapLoaded(bmp, imageAware, LoadedFrom.MEMORY_CACHE);
				listener.onLoadingComplete(uri, imageAware.getWrappedView(), bmp);
			}
		} else {
			// The loading placeholder takes precedence over reset. If neither option is set, the
			// previous drawable stays until the load finishes.
			if (options.shouldShowImageOnLoading()) {
				imageAware.setImageDrawable(options.getImageOnLoading(configuration.resources));
			} else if (options.isResetViewBeforeLoading()) {
				imageAware.setImageDrawable(null);
			}

			RequestParams imageLoadingInfo = new RequestParams(uri, imageAware, targetSize, memoryCacheKey, options,
					listener, progressListener, engine.getLock(uri));
			LoadAndDisplayImageTask displayTask = new LoadAndDisplayImageTask(engine, imageLoadingInfo,
					getHandler(options));
			// With sync loading getHandler returns null and the task runs on this thread, so it is
			// finished when displayAware returns.
			if (options.isSyncLoading()) {
				displayTask.run();
			} else {
				engine.loadImage(displayTask);
			}
		}
	}

	public void displayImage(String uri, ImageView imageView, ImageSize targetImageSize) {
		displayAware(uri, new ImageViewAware(imageView), null, targetImageSize, null, null);
	}

	/**
	 * Loads image synchronously with default options and size.
	 */
	public Bitmap loadImageSync(String uri) {
		return loadImageSync(uri, null, null);
	}

	public Bitmap loadImageSync(String uri, ImageSize imageSize) {
		return loadImageSync(uri, imageSize, null);
	}

	public Bitmap loadImageSync(String uri, HeaderMap options) {
		return loadImageSync(uri, null, options);
	}

	/**
	 * Loads image synchronously and returns the bitmap (null if loading failed).
	 */
	public Bitmap loadImageSync(String uri, ImageSize targetImageSize, HeaderMap options) {
		// configuration is read here without checkInit, so this method also needs init first.
		if (options == null) {
			options = configuration.defaultOptions;
		}

		HeaderMap.ConfigBuilder builder = new HeaderMap.ConfigBuilder();
		// Builds a separate options object copied from the given one with sync loading forced on;
		// the options passed in are left as they were.
		HeaderMap optionsWithSync = builder.cloneFrom(options).syncLoading(true).build();
		BitmapCollector listener = new BitmapCollector();
		// The call goes through displayWithSize with a NonViewAware. Because loading is
		// synchronous, the collector holds the result once this returns. An empty uri or a load
		// that never reaches onLoadingComplete gives null.
		displayImage(uri, targetImageSize, optionsWithSync, listener);
		return listener.getBitmap();
	}

	/**
	 * Loads image without a view; null size and options fall back to the configuration defaults.
	 */
	public void displayWithSize(String uri, ImageSize targetImageSize, HeaderMap options, ImageLoadListener2 listener,
			ImageProgressListener progressListener) {
		checkInit();
		// A null size becomes the screen size from the configuration; on a 1080x1920 screen that
		// is 1080x1920.
		if (targetImageSize == null) {
			targetImageSize = configuration.getMaxImageSize();
		}
		if (options == null) {
			options = configuration.defaultOptions;
		}
		// The NonViewAware has no view to draw into; it carries the uri, the size and the CROP
		// scale type for the engine.
		ImageAware imageAware = new NonViewAware(uri, targetImageSize, ViewScaleType.CROP);
		displayImage(uri, imageAware, options, listener, progressListener);
	}

	public void resume() {
		engine.resume();
	}

	public void pause() {
		engine.pause();
	}

	public void shutdown() {
		engine.shutdown();
	}

	/**
	 * Stops the engine, closes the disk cache and drops the configuration.
	 */
	public void destroy() {
		// Only the log line depends on configuration. shutdown and the disk cache close run
		// unconditionally, so this needs an initialized loader.
		if (configuration != null) {
			AppLogger.logDebug(DESTROY_MESSAGE);
		}
		shutdown();
		configuration.diskCache.close();
		engine = null;
		configuration = null;
	}

	/**
	 * Cancels the task of loading and displaying image for incoming <b>imageView</b>.
	 */
	public void cancelDisplayTask(ImageView imageView) {
		// Cancelling only removes the target's tag in the engine.
		engine.removeTag(new ImageViewAware(imageView));
	}

	/**
	 * @param imageAware
	 *            {@link ImageAware} which display task will be cancelled
	 */
	public void cancelDisplayTask(ImageAware imageAware) {
		engine.removeTag(imageAware);
	}

	public void displayImage(String uri, ImageSize targetImageSize, ImageLoadListener2 listener) {
		displayWithSize(uri, targetImageSize, null, listener, null);
	}

	public void displayImage(String uri, ImageSize targetImageSize, HeaderMap options, ImageLoadListener2 listener) {
		displayWithSize(uri, targetImageSize, options, listener, null);
	}

	public void displayImage(String uri, HeaderMap options, ImageLoadListener2 listener) {
			displayWithSize(uri, null, options, listener, null);
	}

	public void displayImage(String uri, ImageLoadListener2 listener) {
			displayWithSize(uri, null, null, listener, null);
	}

	/**
	 * getMemoryCache, clearMemoryCache and clearDiskCache check init, unlike the engine
	 * pass-throughs.
	 */
	public ImageCache getMemoryCache() {
		checkInit();
		return configuration.memoryCache;
	}

	public void clearMemoryCache() {
		checkInit();
		configuration.memoryCache.clear();
	}

	/**
	 * Clears disk cache.
	 */
	public void clearDiskCache() {
		checkInit();
		configuration.diskCache.clear();
	}

	/**
	 * Listener which keeps the loaded bitmap for synchronous loading.
	 */
	public static class BitmapCollector extends ImageLoadListener {

		/**
		 * Stays null until onLoadingComplete runs; an empty uri also completes with null.
		 */
		private Bitmap bitmap;

		/**
		 * Private, so only ImageLoader2 can create a collector.
		 */
		private BitmapCollector() {}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			this.bitmap = loadedImage;
		}

		public Bitmap getBitmap() {
			return bitmap;
		}

	}
}
