/*
 * Post-processes a bitmap and then hands it on for display. run logs the request tag and applies
 * the post processor taken from the request's headers. It wraps the processed bitmap in a
 * DisplayBitmapTask marked as loaded from the memory cache. That task goes to
 * LoadAndDisplayImageTask.runTask with the sync-loading flag, handler and engine.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 图片显示后处理任务
 */
public final class DisplayPostProcessTask implements Runnable{
	
	private static final String POST_PROCESS_MESSAGE = "PostProcess image before displaying [%s]";

	private final ImageLoaderEngine engine;
	private final Bitmap bitmap;
	private final RequestParams imageInfo;
	private final Handler handler;

	public DisplayPostProcessTask(ImageLoaderEngine engine, Bitmap bitmap, RequestParams imageLoadingInfo, Handler handler) {
		this.engine = engine;
		this.bitmap = bitmap;
		this.imageInfo = imageLoadingInfo;
		this.handler = handler;
	}

	@Override
	public void run() {
		AppLogger.logDebug(POST_PROCESS_MESSAGE, imageInfo.tag);
		Bitmap processedBitmap = imageInfo.headers.getPostProcessor().process(bitmap);
		// The task gets the processed bitmap, not the original one passed to the constructor.
		DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, imageInfo, engine, LoadedFrom.MEMORY_CACHE);
		LoadAndDisplayImageTask.runTask(displayBitmapTask, imageInfo.headers.isSyncLoading(), handler, engine);
	}
}
