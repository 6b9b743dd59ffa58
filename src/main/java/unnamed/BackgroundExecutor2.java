/*
 * One process-wide instance, created through the holder class on the first getInstance call, owns
 * a single-thread executor. Tasks passed to execute or submit therefore run one at a time, in
 * submission order, on the same worker thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Executes tasks on a single background thread.
 */
public class BackgroundExecutor2 {

    public static class SingletonHolder {
        private static final BackgroundExecutor2 INSTANCE = new BackgroundExecutor2();

        private SingletonHolder() {}

        public static BackgroundExecutor2 getInstance() {
            return INSTANCE;
        }
    }
    public static BackgroundExecutor2 getInstance() {
        return SingletonHolder.getInstance();
    }

    public static void execute(Runnable command) {
        getInstance().submit(command);
    }


    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable command) {
        executor.execute(command);
    }


}
