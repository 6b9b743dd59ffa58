/*
 * Runs work on the main looper through the shared main Handler, or on BackgroundExecutor, either
 * at once or after a delay.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 / 后台线程投递工具: 主线程用 {@link ThreadUtils2#getMainHandler()}, 后台用 {@link BackgroundExecutor}
 */
public class ThreadPoster {

    private static Handler mainHandler() {
        return ThreadUtils2.getMainHandler();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** 投递到主线程执行 */
    public static void runOnMain(Runnable runnable) {
        mainHandler().post(runnable);
    }

    /**
     * 当前在主线程且不强制投递时直接执行, 否则投递到主线程
     */
    public static void runOnMainOrPost(Runnable runnable, boolean forcePost) {
        if (!forcePost && isMainThread()) {
            // This runs synchronously, so the work finishes before this method returns.
            runnable.run();
        } else {
            mainHandler().post(runnable);
        }
    }

    public static void postToMain(Runnable runnable, boolean forcePost) {
        runOnMainOrPost(runnable, forcePost);
    }

    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        mainHandler().postDelayed(runnable, delayMillis);
    }

    public static void removeMainCallbacks(Runnable runnable) {
        mainHandler().removeCallbacks(runnable);
    }

    /** 在后台线程执行 */
    public static void postToBackground(Runnable runnable) {
        BackgroundExecutor.getInstance().execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        postToBackground(runnable);
    }

    public static void postToBackgroundDelayed(Runnable runnable, long delayMillis) {
        // The delay runs on the main handler and only then hands off to the background pool.
        // Because a new lambda is posted, removeMainCallbacks with the original runnable does not
        // cancel it.
        mainHandler().postDelayed(() -> postToBackground(runnable), delayMillis);
    }
}
