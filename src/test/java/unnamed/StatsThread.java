package unnamed;

import android.os.Handler;

import java.lang.reflect.Field;

/**
 * The statistics thread (StatWorker's HandlerThread) ends on its first message: the cache's given SQL is hidden ("") and
 * its SQLiteException is not caught. Waits for that end where a test depends on it; null while no EventTracker exists.
 */
final class StatsThread {
    private StatsThread() {
    }

    /**
     * Returns null when no EventTracker has been made. Otherwise follows tracker, delegate,
     * eventLogger, dataQueue and handler down to the worker's thread, joins it for up to 30 s, and
     * returns it even if it is still alive.
     */
    static Thread awaitEnd() throws Exception {
        Object tracker = read(EventTracker.class, null, "instance");
        if (tracker == null) {
            return null;
        }
        Object sink = read(EventTracker.class, tracker, "delegate");
        Object debounced = read(BaseAdRequester.class, sink, "eventLogger");
        Object worker = read(DebouncedTracker.class, debounced, "dataQueue");
        Thread thread = ((Handler) read(StatWorker.class, worker, "handler")).getLooper().getThread();
        thread.join(30000);
        return thread;
    }

    /**
     * Reads a field declared on exactly type, not on its superclasses; target is null for a static
     * field.
     */
    private static Object read(Class<?> type, Object target, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
