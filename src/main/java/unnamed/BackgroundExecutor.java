/*
 * Runs submitted runnables on one shared cached thread pool, where idle threads are reused and new
 * ones start when all are busy. The shared instance is built on the first getInstance call, when
 * the JVM initializes the holder class.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    private ExecutorService executor = null;

    public static BackgroundExecutor getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

        private SingletonHolder() {
        }

        public static BackgroundExecutor getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The constructor is public, so callers can still create extra instances, each with its own
     * separate pool.
     */
    public BackgroundExecutor() {
        executor = Executors.newCachedThreadPool();
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
