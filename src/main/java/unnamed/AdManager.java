package unnamed;

import android.app.Notification;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * The download engine's entry as the download files call it: the FileDownloader library's own FileDownloader
 * (com.liulishuo.filedownloader 1.7.7) under the names these files use.
 */
public final class AdManager {
    /**
     * Created eagerly and stateless, so every call goes straight to FileDownloader.getImpl().
     */
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * False until the download service is connected; enqueue binds it.
     */
    public boolean isReady() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    /**
     * Returns FileDownloader's status byte for the task id and its path.
     */
    public byte getStatus(int id, String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    public long getTotalBytes(int id) {
        return FileDownloader.getImpl().getTotal(id);
    }

    public long getSoFarBytes(int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    /**
     * Puts the download service in the foreground under this notification id.
     */
    public void showNotification(int id, Notification notification) {
        FileDownloader.getImpl().startForeground(id, notification);
    }

    /** Binds the download service and runs the task once it is connected. */
    public void enqueue(Runnable runnable) {
        FileDownloader.getImpl().bindService(runnable);
    }

    /**
     * With serial true the listener's queued tasks run one after another, and with false they run
     * in parallel.
     */
    public boolean startQueue(FileDownloadListener listener, boolean serial) {
        return FileDownloader.getImpl().start(listener, serial);
    }
}
