/*
 * Declares the client-side operations of a file download service built on the FileDownloader
 * library's header type. These cover binding and unbinding, foreground notification control, and
 * starting, pausing and querying download tasks. Tasks are addressed by an integer id, except in
 * isTaskQueued, which takes a URL and path.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface FileDownloadService2 {
    void bindService(Context context);

    void bindServiceThen(Context context, Runnable callback);

    boolean isConnected();

    void startForeground(int id, Notification notification);

    void stopForeground(boolean removeNotification);

    boolean isIdle();

    void pauseAllTasks();

    /**
     * Carries the per-task download options in one call, including the progress callback count and
     * interval, retry count, forced re-download, request header and a Wi-Fi-only switch.
     */
    boolean startTask(String url, String path, boolean pathAsDirectory, int progressCallbackTimes, int progressCallbackInterval, int retryTimes, boolean forceRedownload, FileDownloadHeader header, boolean wifiOnly);

    boolean pause(int id);

    boolean isTaskRunning(int id);

    boolean isTaskQueued(String url, String path);

    /**
     * The status comes back as a byte code rather than an enum.
     */
    byte getStatus(int id);

    long getSoFarBytes(int id);

    long getTotalBytes(int id);

    void unbindService(Context context);

    boolean hasActiveTasks();

    boolean isTaskPaused(int id);

    void releaseService();
}
