/*
 * Forwards every call to ThreadPoster, with several names leading to one call. postOrRun and the
 * two-argument execute are identical, and runOnMainThread is the same call with forcePost fixed to
 * false. postDelayed and schedule are the same, and so are removeCallbacks and cancel.
 */
package unnamed;

/**
 * 与 {@link ThreadPoster} 相同的线程投递工具, 以另一组方法名调用
 */
public class MainThreadExecutor {

    public static void post(Runnable runnable) {
        ThreadPoster.runOnMain(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        ThreadPoster.runOnMainOrPost(runnable, false);
    }

    public static void postOrRun(Runnable runnable, boolean forcePost) {
        ThreadPoster.runOnMainOrPost(runnable, forcePost);
    }

    /**
     * Shares its name with the one-argument execute, but this overload takes the main-thread path
     * that postOrRun takes.
     */
    public static void execute(Runnable runnable, boolean forcePost) {
        ThreadPoster.runOnMainOrPost(runnable, forcePost);
    }

    /** 在后台线程执行 */
    public static void execute(Runnable runnable) {
        ThreadPoster.postToBackground(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadPoster.postToMainDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, long delayMillis) {
        ThreadPoster.postToMainDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        ThreadPoster.removeMainCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        ThreadPoster.removeMainCallbacks(runnable);
    }
}
