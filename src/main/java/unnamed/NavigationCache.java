/*
 * Keeps one pending route (path plus target class) and one close listener as one-shot slots: a
 * setter stores a value, and the matching consume method returns it and clears the slot. The
 * singleton is created lazily with double-checked locking. Each method times itself and prints the
 * elapsed time only if it exceeds a fixed large threshold. The slots are plain fields read and
 * written without locking.
 */
package unnamed;

import android.util.Pair;

public class NavigationCache {

    /**
     * Volatile so that double-checked locking lets other threads see a fully built instance.
     */
    private static volatile NavigationCache instance;

    private Pair<String, Class<? extends RouteTarget>> route;
    private OnCloseListener target;

    public static NavigationCache getInstance() {
        long startTime = System.currentTimeMillis();
        NavigationCache result;
        if (instance == null) {
            try {
                synchronized (NavigationCache.class) {
                    // Second check inside the lock stops two threads that both saw null from
                    // creating two instances.
                    if (instance == null) {
                        instance = new NavigationCache();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520440L) {
                    System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The failure is rethrown after the timing check, so callers still see it.
                throw e;
            }
        }
        result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520440L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Example: after setRoute("a", X), the first call returns the pair ("a", X) and a second call
     * returns null.
     */
    public Pair<String, Class<? extends RouteTarget>> consumeRoute() {
        long startTime = System.currentTimeMillis();
        Pair<String, Class<? extends RouteTarget>> result;
        Pair<String, Class<? extends RouteTarget>> current = route;
        route = null;
        result = current;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520440L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces any listener not yet consumed.
     */
    public void setTarget(OnCloseListener listener) {
        long startTime = System.currentTimeMillis();
        this.target = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520440L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing was set since the last consume.
     */
    public OnCloseListener consumeTarget() {
        long startTime = System.currentTimeMillis();
        OnCloseListener result;
        OnCloseListener current = target;
        target = null;
        result = current;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520440L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces any route not yet consumed with a new pair.
     */
    public void setRoute(String path, Class<? extends RouteTarget> routeClass) {
        long startTime = System.currentTimeMillis();
        this.route = new Pair<>(path, routeClass);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520440L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
