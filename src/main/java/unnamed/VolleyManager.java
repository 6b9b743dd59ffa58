/*
 * Builds Volley request queues that use a HurlStack network and a DiskBasedCache under the app
 * cache directory, and owns a shared thread pool plus a serial executor that runs tasks one at a
 * time on it. getDefaultRequestQueue and getQueueWithRetries each create one queue lazily under
 * the class lock and reuse it. newRequestQueue builds a fresh, started queue on every call, and
 * its responses go through serialExecutor. Static fields initialize in declaration order, so
 * threadFactory and poolQueue exist before threadPool, which SerialExecutor reaches through
 * getExecutor.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Only static members; the private constructor prevents instances.
 */
public class VolleyManager {
    private static final int MAX_RETRIES = 1;
    /**
     * Sampled once at class load and used to size the pool below.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private VolleyManager() {
        // empty
    }

    /**
     * Flips a marker file on a background thread: if it exists it is deleted, otherwise it is
     * created, so two calls restore the original state. A failed create only prints the stack
     * trace, and the delete result is ignored.
     */
    private static void toggleMarkerFile(final File directory) {
        long startTime = System.currentTimeMillis();
        ThreadPoster.postToBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            final File markerFile = new File(directory, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (markerFile.exists()) {
                markerFile.delete();
            } else {
                try {
                    markerFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime1 = System.currentTimeMillis();
            long costTime1 = endTime1 - startTime1;
            if (costTime1 > 1709535520069L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520069L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static RequestQueue newRequestQueue(final Context context) {
        // Passes MAX_RETRIES, 1, as the int argument.
        return newRequestQueue(context, MAX_RETRIES);
    }

    /**
     * Returns a started request queue with the passed-in number of network threads.
     */
    public static RequestQueue newRequestQueue(final Context context, final int maxRetries) {
        long startTime = System.currentTimeMillis();
        // The cache subdirectory name is decoded on each call.
        final File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final HurlStack stack = new HurlStack();
        final BasicNetwork network = new BasicNetwork((HttpStack) stack);
        // Volley's four-argument RequestQueue constructor reads the int as the number of network
        // dispatcher threads, so maxRetries sets the thread count here: 1 from the one-argument
        // overload and 3 from getQueueWithRetries. Delivery through serialExecutor runs response
        // callbacks one at a time on pool threads.
        final RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, maxRetries, new ExecutorDelivery(serialExecutor));
        // The queue must be started before it handles requests, and every caller gets a running
        // queue.
        queue.start();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520069L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    private static RequestQueue defaultQueue;
    public static synchronized RequestQueue getDefaultRequestQueue(final Context context) {
        long startTime = System.currentTimeMillis();
        // Synchronized, so concurrent first calls create only one queue; the context from the
        // first call fixes the cache directory for good.
        if (defaultQueue == null) defaultQueue = createDefaultQueue(context);
        RequestQueue rQueue = defaultQueue;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520069L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rQueue;
    }

    public static Executor getExecutor() {
        long startTime = System.currentTimeMillis();
        Executor executor1 = threadPool;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520069L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor1;
    }

    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    /**
     * With 4 CPUs the pool keeps 5 core threads and can grow to 9.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(final Runnable r) {
            long startTime = System.currentTimeMillis();
            // Thread names are a decoded prefix plus a counter that starts at 1 and is shared by
            // every thread this factory creates.
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.threadNumber.getAndIncrement());
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1709535520068L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    /**
     * Bounded to 128 tasks; ThreadPoolExecutor adds threads beyond the core size only once this
     * queue is full, and rejects tasks when it is full and the maximum is reached.
     */
    private static final BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<Runnable>(128);

    /**
     * Idle threads above the core size end after 1 second.
     */
    private static final Executor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 1, TimeUnit.SECONDS, poolQueue, threadFactory);

    private static RequestQueue createDefaultQueue(final Context context) {
        long startTime = System.currentTimeMillis();
        final BasicNetwork network = new BasicNetwork(new HurlStack());
        final File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The thread count is clamped to 4 to 6: 1 CPU gives max(3,4)=4, 2 CPUs give 5, and 4 CPUs
        // give min(6,9)=6. This constructor uses Volley's default delivery, not serialExecutor.
        final RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAXIMUM_POOL_SIZE, 4)));
        queue.start();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520069L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Runs submitted tasks strictly one after another, each on a thread from the shared pool,
     * though consecutive tasks may land on different threads.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

        public Runnable active;

        private SerialExecutor() {}

        @Override
        public synchronized void execute(final Runnable command) {
            long startTime = System.currentTimeMillis();
            // Each command is wrapped so the next queued task starts only after it finishes, even
            // if it throws.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long startTime1 = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                        long endTime1 = System.currentTimeMillis();
                        long costTime1 = endTime1 - startTime1;
                        if (costTime1 > 1709535520069L) {
                            System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // active is null only when nothing is running, so this starts the chain; otherwise the
            // running task's finally block will pick up the new one.
            if (active == null) {
                scheduleNext();
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1709535520069L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            // Polling an empty deque sets active to null, which lets the next execute call start
            // the chain again; both methods lock the same executor, so this check and the offer
            // cannot interleave.
            if ((active = tasks.poll()) != null) {
                getExecutor().execute(active);
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1709535520069L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Shared by every queue made through newRequestQueue, so their responses are delivered one at
     * a time.
     */
    public static final Executor serialExecutor = new SerialExecutor();


    private static RequestQueue queueWithRetries;
    /**
     * The int handed to newRequestQueue for the queue built by getQueueWithRetries.
     */
    private static int queueRetryCount = 3;

    public static synchronized RequestQueue getQueueWithRetries(final Context context) {
        long startTime = System.currentTimeMillis();
        if (queueWithRetries == null) {
            // Built only on the first call; later calls return the same started queue.
            queueWithRetries = newRequestQueue(context, queueRetryCount);
        }
        RequestQueue requestQueue = queueWithRetries;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520069L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }
}
