/*
 * Holds a single process-wide listener for download and notification events in a static field.
 * setListener replaces any earlier listener, clearListener drops it, and hasListener tells callers
 * whether getListener will return null.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

public class ListenerRegistry {

    public interface Listener2 {

        void onStart(BaseDownloadTask task);

        void onSuccess(BaseDownloadTask task);

        void onFailure(int errorCode, boolean forceClose, TaskEventListener listener);

        void onClick(BaseDownloadTask task);

        void onClose(BaseDownloadTask task);

    }

    private static Listener2 listener;

    public static boolean hasListener() {
        return getListener() != null;
    }

    public static void setListener(Listener2 l) {
        listener = l;
    }

    public static Listener2 getListener() {
        return listener;
    }

    public static void clearListener() {
        listener = null;
    }

}
