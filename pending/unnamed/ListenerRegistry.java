package unnamed;

public class ListenerRegistry {

    public interface Listener2 {

        void onStart(DownloadTask5 task);

        void onSuccess(DownloadTask5 task);

        void onFailure(int errorCode, boolean forceClose, TaskEventListener listener);

        void onClick(DownloadTask5 task);

        void onClose(DownloadTask5 task);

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
