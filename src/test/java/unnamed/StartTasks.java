package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.shadows.ShadowLooper;

/**
 * Lets the tasks that the app's start handed to the main looper and to BackgroundExecutor run out before a test
 * reads settings: every hidden settings key is "", and a later start in the same test JVM goes on to clear them.
 */
final class StartTasks {
    private StartTasks() {
    }

    /**
     * Reads BackgroundExecutor's private pool by reflection. Runs two rounds so that work handed
     * from the looper to the pool, or back, also runs out. Each round waits up to 1000 times 10 ms
     * for the pool to be idle.
     */
    static void awaitIdle() throws Exception {
        Field field = BackgroundExecutor.class.getDeclaredField("executor");
        field.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(BackgroundExecutor.getInstance());
        for (int round = 0; round < 2; round++) {
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < 1000 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
                Thread.sleep(10);
            }
        }
    }
}
