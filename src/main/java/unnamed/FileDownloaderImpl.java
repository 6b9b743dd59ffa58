/*
 * Forwards download calls to a DownloadServiceBinder once a started service has connected back
 * through onConnected. bindServiceThen queues a runnable and starts the service; onConnected
 * stores the binder and runs every queued runnable. Until a binder is stored, and after a
 * disconnect or unbind, each call answers a fixed default or does nothing. The defaults are false,
 * 0, INVALID_STATUS or idle.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The download service of {@link FileDownloadFacade} when FileDownloader shares the app's process (FileDownloader's
 * FileDownloadServiceSharedTransmit under another name): starts {@link SharedDownloadService}, whose
 * {@link DownloadServiceBinder} connects back here, and forwards each call to it. Until then nothing is started.
 */
public class FileDownloaderImpl implements FileDownloadService2, DownloadServiceBinder.ConnectionListener {

    /**
     * Written by the connection callbacks and read from caller threads. Each forwarding method
     * copies it to a local first, so a disconnect between the null check and the call cannot cause
     * a NullPointerException.
     */
    private volatile DownloadServiceBinder handler;
    /**
     * Guarded by its own lock; holds runnables waiting for the next onConnected.
     */
    private final List<Runnable> connectedRunnables = new ArrayList<>();

    @Override
    public void bindService(Context context) {
        bindServiceThen(context, null);
    }

    @Override
    public void bindServiceThen(Context context, Runnable runnable) {
        // Queued before the service is started, so the runnable cannot miss a connection that
        // happens quickly.
        if (runnable != null) {
            synchronized (connectedRunnables) {
                connectedRunnables.add(runnable);
            }
        }
        context.startService(new Intent(context, SharedDownloadService.class));
    }

    @Override
    public void onConnected(DownloadServiceBinder service) {
        // Stored before the runnables run, so they already see isConnected() as true and their
        // calls are forwarded.
        handler = service;
        List<Runnable> runnables;
        synchronized (connectedRunnables) {
            // Copied and cleared under the lock, then run outside it. A runnable that calls
            // bindServiceThen does not disturb this loop; the runnable it queues waits for the
            // next onConnected.
            runnables = new ArrayList<>(connectedRunnables);
            connectedRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    @Override
    public void onDisconnected() {
        handler = null;
    }

    @Override
    public void unbindService(Context context) {
        // Cleared first, so calls made while the service stops already get defaults; runnables
        // still queued stay queued.
        handler = null;
        context.stopService(new Intent(context, SharedDownloadService.class));
    }

    @Override
    public boolean isConnected() {
        return handler != null;
    }

    @Override
    public boolean startTask(String url, String path, boolean pathAsDirectory, int progressCallbackTimes, int progressCallbackInterval,
                             int retryTimes, boolean forceRedownload, FileDownloadHeader header, boolean wifiOnly) {
        DownloadServiceBinder connected = handler;
        if (connected == null) {
            // False means the call was not forwarded; true only means it was handed to the binder.
            return false;
        }
        connected.startTask(url, path, pathAsDirectory, progressCallbackTimes, progressCallbackInterval, retryTimes, forceRedownload,
                header, wifiOnly);
        return true;
    }

    @Override
    public boolean pause(int id) {
        DownloadServiceBinder connected = handler;
        return connected != null && connected.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        DownloadServiceBinder connected = handler;
        if (connected != null) {
            connected.pauseAllTasks();
        }
    }

    @Override
    public boolean isTaskQueued(String url, String path) {
        DownloadServiceBinder connected = handler;
        return connected != null && connected.isTaskQueued(url, path);
    }

    @Override
    public boolean isTaskRunning(int id) {
        DownloadServiceBinder connected = handler;
        return connected != null && connected.isTaskRunning(id);
    }

    @Override
    public boolean isTaskPaused(int id) {
        DownloadServiceBinder connected = handler;
        return connected != null && connected.isTaskPaused(id);
    }

    @Override
    public byte getStatus(int id) {
        DownloadServiceBinder connected = handler;
        return connected == null ? FileDownloadStatus.INVALID_STATUS : connected.getStatus(id);
    }

    @Override
    public long getSoFarBytes(int id) {
        DownloadServiceBinder connected = handler;
        return connected == null ? 0 : connected.getSoFarBytes(id);
    }

    @Override
    public long getTotalBytes(int id) {
        DownloadServiceBinder connected = handler;
        return connected == null ? 0 : connected.getTotalBytes(id);
    }

    @Override
    public boolean isIdle() {
        DownloadServiceBinder connected = handler;
        // A missing binder counts as idle, so hasActiveTasks answers false while disconnected.
        return connected == null || connected.isIdle();
    }

    @Override
    public boolean hasActiveTasks() {
        return !isIdle();
    }

    @Override
    public void releaseService() {
        DownloadServiceBinder connected = handler;
        if (connected != null) {
            connected.releaseService();
        }
    }

    @Override
    public void startForeground(int id, Notification notification) {
        DownloadServiceBinder connected = handler;
        if (connected != null) {
            connected.startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        DownloadServiceBinder connected = handler;
        if (connected != null) {
            connected.stopForeground(removeNotification);
        }
    }
}
