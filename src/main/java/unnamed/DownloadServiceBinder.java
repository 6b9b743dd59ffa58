/*
 * The service-side DownloadIpcService stub forwards each task query and command to a
 * DownloadTaskManager2, and foreground start and stop to a weakly held FileDownloadService. Its
 * lifecycle hooks report a connection on each start command and a disconnection on destroy,
 * through the listener from FileDownloadFacade. Callback registration does nothing and onBind
 * returns null.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class DownloadServiceBinder extends DownloadIpcService.Stub implements ServiceLifecycle {

    private final DownloadTaskManager2 taskManager;
    /**
     * Held weakly, so this binder does not keep the service from being collected. The foreground
     * calls check both the reference and its target.
     */
    private final WeakReference<FileDownloadService> serviceRef;

    public DownloadServiceBinder(WeakReference<FileDownloadService> serviceRef, DownloadTaskManager2 taskManager) {
        this.serviceRef = serviceRef;
        this.taskManager = taskManager;
    }

    @Override
    public boolean isTaskQueued(String url, String path) {
        return this.taskManager.isTaskQueued(url, path);
    }

    @Override
    public boolean isTaskRunning(int id) {
        return this.taskManager.isTaskRunning(id);
    }

    @Override
    public boolean isTaskPaused(int id) {
        return this.taskManager.isTaskPaused(id);
    }

    @Override
    public long getTotalBytes(int id) {
        return this.taskManager.getTotalBytes(id);
    }

    @Override
    public void releaseService() {
        this.taskManager.releaseService();
    }

    @Override
    public byte getStatus(int id) {
        return this.taskManager.getStatus(id);
    }

    @Override
    public boolean isIdle() {
        return this.taskManager.isIdle();
    }

    @Override
    public void startTask(String url, String path, boolean pathIsDirectory, int callbackTimes, int callbackIntervalMs, int retryTimes, boolean forceRedownload, FileDownloadHeader header, boolean wifiRequired) {
        // All nine arguments pass through unchanged.
        this.taskManager.startTask(url, path, pathIsDirectory, callbackTimes, callbackIntervalMs, retryTimes, forceRedownload, header, wifiRequired);
    }

    @Override
    public long getSoFarBytes(int id) {
        return this.taskManager.getSoFarBytes(id);
    }

    @Override
    public void onDestroy() {
        FileDownloadFacade.getDownloadListener().onDisconnected();
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, so the listener can receive onConnected more than once.
        FileDownloadFacade.getDownloadListener().onConnected(this);
    }

    @Override
    public boolean pause(int id) {
        return this.taskManager.pauseTask(id);
    }

    @Override
    public void pauseAllTasks() {
        this.taskManager.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        // If the service has been collected, the call is skipped without notice.
        if ((this.serviceRef != null) && (this.serviceRef.get() != null)) {
            this.serviceRef.get().startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if ((this.serviceRef != null) && (this.serviceRef.get() != null)) {
            this.serviceRef.get().stopForeground(removeNotification);
        }
    }

    @Override
    public void registerCallback(DownloadCallback callback) {
    }

    @Override
    public void unregisterCallback(DownloadCallback callback) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Receives this binder on connect and a plain notice on disconnect.
     */
    public interface ConnectionListener {
        void onConnected(DownloadServiceBinder service);

        void onDisconnected();
    }
}
