/*
 * Builds ThreadPoolExecutors whose threads get names from a decorated prefix and run as non-daemon
 * threads at normal priority. createPool and createFixedPool keep a fixed thread count, and with
 * core timeout enabled those threads exit after 15 idle seconds. createCachedPool starts with no
 * threads, hands tasks directly to threads through a SynchronousQueue, and keeps idle threads for
 * 15 seconds.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolFactory {
    private static final int KEEP_ALIVE_TIME = 15;

    public static ThreadPoolExecutor createPool(int maxSize,
                                                LinkedBlockingQueue<Runnable> queue,
                                                String name) {

        ThreadFactory threadFactory = new NamedThreadFactory(name);
        // With core equal to max, extra tasks wait in the queue instead of adding threads. The
        // queue is unbounded in createFixedPool; if a caller's bounded queue fills, the default
        // policy rejects the task.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(maxSize, maxSize, KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, queue, threadFactory);
        // Without this, core threads would stay alive even after long idle periods.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static ThreadPoolExecutor createFixedPool(int maxSize, String name) {
        return createPool(maxSize, new LinkedBlockingQueue<Runnable>(), name);
    }

    public static ThreadPoolExecutor createCachedPool(String name) {
        ThreadFactory threadFactory = new NamedThreadFactory(name);
        // A SynchronousQueue holds no tasks, so each submission with no idle thread starts a new
        // thread.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                KEEP_ALIVE_TIME, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), threadFactory);
        return pool;
    }

    public static class NamedThreadFactory implements ThreadFactory {

        private static final AtomicInteger poolNumber = new AtomicInteger(1);

        private final ThreadGroup group;

        private final AtomicInteger threadNumber = new AtomicInteger(1);

        private final String namePrefix;

        public NamedThreadFactory(String name) {
            group = Thread.currentThread().getThreadGroup();
            namePrefix = ObfuscatedStrings.decorate(name);
        }

        @Override
        public Thread newThread(Runnable r) {
            // Names are the decorated prefix plus 1, 2, 3 in creation order per factory. Stack
            // size 0 leaves the stack size to the platform.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
