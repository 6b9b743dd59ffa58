/*
 * Exposes one shared registry that forwards listener registration and removal to AdPreloadManager3
 * and cached-snapshot searches to AdLoaderSelector. Every public call measures its own wall-clock
 * duration and prints it only when it exceeds a fixed constant threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理Listener的外部接口.
 */
public class ListenerRegistry2 {

    /**
     * Lazy-holder idiom: INSTANCE is built when this class is first initialized, which the JVM
     * does once under its class-initialization lock, so concurrent first calls get the same
     * object.
     */
    public final static class InstanceHolder {

        private final static ListenerRegistry2 INSTANCE = new ListenerRegistry2();

        private InstanceHolder() {
        }

        public static ListenerRegistry2 getInstance() {
            long start = System.currentTimeMillis();
            ListenerRegistry2 v = InstanceHolder.INSTANCE;
            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            if (timeElapsed > 1709535520426L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
    }

    private final List<Listener2<AdSnapshot>> listeners = new ArrayList<>();

    /**
     * Returns the same INSTANCE as InstanceHolder.getInstance, adding a second timing wrapper
     * around it.
     */
    public static ListenerRegistry2 getInstance() {
        long start = System.currentTimeMillis();
        ListenerRegistry2 v = InstanceHolder.getInstance();
        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if (timeElapsed > 1709535520426L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns whatever AdPreloadManager3.removeListener reports for this listener.
     */
    public boolean unregister(Listener2<AdSnapshot> listener) {
        long start = System.currentTimeMillis();
        boolean v = AdPreloadManager3.getInstance().removeListener(listener);
        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if (timeElapsed > 1709535520426L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public void register(Listener2<AdSnapshot> listener) {
        long start = System.currentTimeMillis();
        AdPreloadManager3.getInstance().addListener(listener);
        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if (timeElapsed > 1709535520426L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AdLoaderSelector.getCachedLoaders with tag and limit unchanged; the tag is
     * annotated non-null.
     */
    public List<AdSnapshot> search(@NonNull String tag, int limit) {
        long start = System.currentTimeMillis();
        List<AdSnapshot> v = AdLoaderSelector.getCachedLoaders(tag, limit);
        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        if (timeElapsed > 1709535520426L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

}
