/*
 * Keeps one process-wide cached thread pool behind a lazily created singleton. executeInBackground
 * calls getInstance, which reaches the holder's instance, and then hands the runnable to the pool.
 * A cached pool reuses idle threads and creates new ones without a bound.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    /**
     * Created once in the private constructor and shared by every caller through the singleton.
     */
    private final ExecutorService executor;

    private ThreadPoolManager() {
        // 创建缓存型线程池
        executor = Executors.newCachedThreadPool();
    }

    // 使用静态内部类实现单例模式
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized, on the first getInstance call. JVM
         * class initialization creates it once even when several threads call at the same time.
         */
        private static final ThreadPoolManager instance = new ThreadPoolManager();

        private SingletonHolder() {}

        public static ThreadPoolManager getInstance() {
            long startTime = System.currentTimeMillis();
            ThreadPoolManager manager = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            // Elapsed-time check; the threshold is far beyond any real duration
            if (elapsed > 1709535520098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }
    }

    /**
     * Delegates to the holder, so both getInstance methods return the same object.
     */
    public static ThreadPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        ThreadPoolManager manager = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public static void executeInBackground(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Returns right away while the task runs on a pool thread. A null runnable makes execute
        // throw NullPointerException.
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
