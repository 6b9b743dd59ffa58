/*
 * Talks to the download engine in another process through its binder. Each query or command reads
 * service once. If service is null or a RemoteException occurs, the call returns a neutral value:
 * false, 0, INVALID_STATUS, or idle. bindServiceThen queues runnables that run on the next
 * connection, and the callback stub sends snapshots from the service into MessageSnapshotFlow.
 * unbindService removes the callback before unbinding.
 */
package unnamed;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.ArrayList;
import java.util.List;

/**
 * The download service of {@link FileDownloadFacade} when FileDownloader runs in its own process (FileDownloader's
 * FileDownloadServiceUIGuard under another name): binds FileDownloader's SeparateProcessService and forwards each call
 * over its binder; the service's status messages go into FileDownloader's message flow. Until the service is
 * connected nothing is started and no task is known.
 */
public class NoopDownloadManager implements FileDownloadService2, ServiceConnection {

    /**
     * Each method copies this into a local first, so a disconnect on another thread cannot null it
     * between the check and the call.
     */
    private volatile IFileDownloadIPCService service;
    /**
     * Guarded by its own lock. The runnables are run once, on the next onServiceConnected, and
     * then dropped.
     */
    private final List<Runnable> connectedRunnables = new ArrayList<>();
    private final IFileDownloadIPCCallback.Stub callback = new IFileDownloadIPCCallback.Stub() {
        @Override
        public void callback(MessageSnapshot snapshot) {
            MessageSnapshotFlow.getImpl().inflow(snapshot);
        }
    };

    @Override
    public void bindService(Context context) {
        bindServiceThen(context, null);
    }

    @Override
    public void bindServiceThen(Context context, Runnable runnable) {
        // A null runnable still binds; it just queues nothing.
        if (runnable != null) {
            synchronized (connectedRunnables) {
                connectedRunnables.add(runnable);
            }
        }
        Intent intent = new Intent(context, FileDownloadService.SeparateProcessService.class);
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = IFileDownloadIPCService.Stub.asInterface(binder);
        try {
            // If registration fails it is logged, but the service is kept and the queued runnables
            // still run.
            service.registerCallback(callback);
        } catch (RemoteException e) {
            Log2.errorWithCause(this, e, "register callback failed");
        }
        List<Runnable> runnables;
        synchronized (connectedRunnables) {
            // Copied and cleared while the lock is held, then run outside it, so a runnable can
            // call bindServiceThen again without a concurrent change to the list.
            runnables = new ArrayList<>(connectedRunnables);
            connectedRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Keeps the queued runnables and rebinds nothing itself; registration happens again only
        // in a later onServiceConnected.
        service = null;
    }

    @Override
    public void unbindService(Context context) {
        IFileDownloadIPCService connected = service;
        if (connected != null) {
            try {
                connected.unregisterCallback(callback);
            } catch (RemoteException ignored) {
            }
        }
        service = null;
        // unbindService throws IllegalArgumentException when this connection is not bound with
        // that context.
        try {
            context.unbindService(this);
        } catch (IllegalArgumentException ignored) {
            // not bound with this context
        }
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public boolean startTask(String url, String path, boolean pathAsDirectory, int progressCallbackTimes, int progressCallbackInterval,
                             int retryTimes, boolean forceRedownload, FileDownloadHeader header, boolean wifiOnly) {
        IFileDownloadIPCService connected = service;
        // Nothing is queued while disconnected: the start is simply dropped and reported as false.
        if (connected == null) {
            return false;
        }
        try {
            connected.start(url, path, pathAsDirectory, progressCallbackTimes, progressCallbackInterval, retryTimes, forceRedownload,
                    header, wifiOnly);
            return true;
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean pause(int id) {
        IFileDownloadIPCService connected = service;
        try {
            return connected != null && connected.pause(id);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public void pauseAllTasks() {
        IFileDownloadIPCService connected = service;
        try {
            if (connected != null) {
                connected.pauseAllTasks();
            }
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public boolean isTaskQueued(String url, String path) {
        IFileDownloadIPCService connected = service;
        try {
            return connected != null && connected.checkDownloading(url, path);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public byte getStatus(int id) {
        IFileDownloadIPCService connected = service;
        try {
            // INVALID_STATUS stands for both no connection and a remote failure, so the two task
            // checks below are false in those cases.
            return connected == null ? FileDownloadStatus.INVALID_STATUS : connected.getStatus(id);
        } catch (RemoteException e) {
            return FileDownloadStatus.INVALID_STATUS;
        }
    }

    @Override
    public boolean isTaskRunning(int id) {
        return FileDownloadStatus.isIng(getStatus(id));
    }

    @Override
    public boolean isTaskPaused(int id) {
        return getStatus(id) == FileDownloadStatus.paused;
    }

    @Override
    public long getSoFarBytes(int id) {
        IFileDownloadIPCService connected = service;
        try {
            // A byte count of 0 may also mean that the service was unreachable.
            return connected == null ? 0 : connected.getSofar(id);
        } catch (RemoteException e) {
            return 0;
        }
    }

    @Override
    public long getTotalBytes(int id) {
        IFileDownloadIPCService connected = service;
        try {
            return connected == null ? 0 : connected.getTotal(id);
        } catch (RemoteException e) {
            return 0;
        }
    }

    @Override
    public boolean isIdle() {
        IFileDownloadIPCService connected = service;
        try {
            // Counts as idle when disconnected or failing, so hasActiveTasks is then false.
            return connected == null || connected.isIdle();
        } catch (RemoteException e) {
            return true;
        }
    }

    @Override
    public boolean hasActiveTasks() {
        return !isIdle();
    }

    /** Drops every task's stored data in the service. */
    @Override
    public void releaseService() {
        // Clears the task data only; the service stays bound.
        IFileDownloadIPCService connected = service;
        try {
            if (connected != null) {
                connected.clearAllTaskData();
            }
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void startForeground(int id, Notification notification) {
        IFileDownloadIPCService connected = service;
        try {
            if (connected != null) {
                connected.startForeground(id, notification);
            }
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        IFileDownloadIPCService connected = service;
        try {
            if (connected != null) {
                connected.stopForeground(removeNotification);
            }
        } catch (RemoteException ignored) {
        }
    }
}
