/*
 * Spreads Runnables across two HandlerThreads, each driven by a CountingHandler that counts the
 * messages it has queued but not yet dispatched. post, postRunnable and postDelayed each hand the
 * task to the handler with the smallest pending count. removeCallbacks strips a runnable from
 * every handler. startThreads must run before any of these, because until then the handlers array
 * holds only nulls.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerThreadPool {
    private static final String threadPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int THREAD_COUNT = 2;
    private final CountingHandler[] handlers = new CountingHandler[THREAD_COUNT];

    /**
     * The linear scan keeps the first handler with the lowest count, so ties go to the lower
     * index: counts {3, 1} pick index 1, and counts {2, 2} pick index 0.
     */
    private CountingHandler pickLeastBusyHandler() {
        if (handlers.length > 0) {
            CountingHandler minimalCountHandler = handlers[0];
            for (CountingHandler handler : handlers) {
                if (CountingHandler.getPendingCount(handler) < CountingHandler.getPendingCount(minimalCountHandler)) {
                    minimalCountHandler = handler;
                }
            }
            return minimalCountHandler;
        } else {
            return null;
        }
    }

    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // A runnable may sit on either thread, so both queues are cleared.
        for (CountingHandler handler : handlers) {
            handler.removeCallbacks(runnable);
        }
    }

    public void postRunnable(Runnable runnable, boolean allowSync) {
        if (runnable == null) {
            return;
        }
        Handler handler = pickLeastBusyHandler();
        if (handler != null) {
            // When the caller is already on the chosen handler's thread and allowSync is false,
            // the task runs inline instead of queuing behind pending work. post always passes
            // false.
            if (Looper.myLooper() == handler.getLooper() && !allowSync) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    public void startThreads() {
        for (int i = 0; i < THREAD_COUNT; i++) {
            HandlerThread httpThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            httpThread.start();
            // HandlerThread.getLooper blocks until the started thread has prepared its looper, so
            // each handler is bound to a live queue.
            handlers[i] = new CountingHandler(httpThread.getLooper());
        }
    }

    public void post(final Runnable task) {
        postRunnable(task, false);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }

        final Handler handler = pickLeastBusyHandler();
        if (handler != null) {
            handler.postDelayed(task, delayMillis);
        }
    }

    /**
     * post and postDelayed both reach sendMessageAtTime inside Handler, so every queued runnable
     * passes through the increment below.
     */
    public static class CountingHandler extends Handler {
        private int pendingCount = 0;

        public CountingHandler(Looper looper) {
            super(looper);
        }

        public static int getPendingCount(CountingHandler handler) {
            return handler.pendingCount;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The decrement comes after super.dispatchMessage, so a message still counts as
            // pending while it executes.
            --pendingCount;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            ++pendingCount;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
