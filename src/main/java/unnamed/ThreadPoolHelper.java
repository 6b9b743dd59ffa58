/*
 * Provides one lazily created task executor through a singleton, backed by a ThreadPoolExecutor
 * that is itself created on the first execute call. Pool sizes come from the CPU count, threads
 * are named by a shared factory with a running counter, and a bounded queue drops the oldest
 * waiting task when full. The accessors, the factory and the executor's methods also time
 * themselves and print the duration when it passes a fixed limit.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolHelper {

    private static volatile ThreadPoolHelper instance;

    private final static ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1 and is shared by every thread this factory makes, so name suffixes run 1, 2,
        // 3 across every pool that uses it.
        private final AtomicInteger threadCount = new AtomicInteger(1);  //线程安全
        @Override
        public Thread newThread(@NonNull Runnable r) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + threadCount.getAndIncrement());
            // prints the elapsed time when it exceeds the threshold
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520099L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    public static ThreadFactory getThreadFactory() {
        long startTime = System.currentTimeMillis();
        ThreadFactory factory = threadFactory;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    public static ThreadPoolHelper getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // Double-checked: the unlocked test skips the class lock after the first call.
            if (instance == null) {
                synchronized (ThreadPoolHelper.class) {
                    if (instance == null) {
                        instance = new ThreadPoolHelper();
                    }
                }
            }
            return instance;
        } finally {
            // The finally block runs after the return value is fixed, so the timing covers the
            // whole lookup.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520099L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private volatile TaskExecutor executor;

    /**
     * Locking this private array instead of the class keeps executor creation apart from the
     * singleton's class lock.
     */
    private final Byte[] lock = new Byte[0];

    private ThreadPoolHelper() {
    }

    public TaskExecutor getExecutor() {
        long startTime = System.currentTimeMillis();
        try {
            if (executor == null) {
                synchronized (lock) {
                    if (executor == null) {
                        int processorCount = DeviceInfoHelper.getCpuCount();
                        // For 4 CPUs this gives 5 core threads and at most 9, with idle threads
                        // above the core count ending after 30000 ms.
                        executor = new TaskExecutor(processorCount + 1, processorCount * 2 + 1, 30 * 1000);
                    }
                }
            }
            return executor;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520099L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static class TaskExecutor {

        /**
         * Null until the first execute; every use goes through the synchronized methods below.
         */
        private volatile ThreadPoolExecutor threadPoolExecutor;
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;

        public TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        public synchronized void execute(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            if (threadPoolExecutor == null) {
                // With a 128-slot queue, threads beyond the core count start only once the queue
                // is full; when the queue is full and all maximum threads are busy,
                // DiscardOldestPolicy drops the oldest queued task and retries the new one.
                threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(128), ThreadPoolHelper.getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            threadPoolExecutor.execute(runnable);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520099L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void remove(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            // Only tasks still waiting in the queue can be removed; a running or finished task is
            // unaffected, and before the first execute there is nothing to remove.
            if (runnable != null && threadPoolExecutor != null && !threadPoolExecutor.isShutdown() && !threadPoolExecutor.isTerminated()) {
                threadPoolExecutor.remove(runnable);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520099L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
