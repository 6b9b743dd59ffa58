/*
 * Starts, pauses and reports file downloads for DownloadServiceBinder. startTask turns a URL and
 * path into a task id, records the task as pending in FileDownloader's task database, and runs a
 * DownloadLaunchRunnable for it on a pool. Running runnables are kept by id so they can be paused
 * later. State queries read the database, but "is it downloading" also needs a live runnable in
 * the map. The class is the runnables' IThreadPoolMonitor, so they ask it which tasks are running.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadExecutors;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The download engine behind {@link DownloadServiceBinder}: runs FileDownloader's DownloadLaunchRunnable for each task
 * on a pool and answers the task's state from FileDownloader's task database (the library's own FileDownloadManager
 * is not visible outside its package).
 */
public class DownloadTaskManager2 implements IThreadPoolMonitor {

    /**
     * Task models are read and written here by id; getStatus, getSoFarBytes and getTotalBytes
     * answer only from this database.
     */
    private final FileDownloadDatabase database = CustomComponentHolder.getImpl().getDatabaseInstance();
    /**
     * Sized by FileDownloader's configured maximum number of network threads and named after this
     * class.
     */
    private final ThreadPoolExecutor pool = FileDownloadExecutors.newDefaultThreadPool(
            CustomComponentHolder.getImpl().getMaxNetworkThreadCount(), "DownloadTaskManager2");
    /**
     * Runnables by task id, guarded by this object's lock. pauseTask removes an entry, so a paused
     * task no longer counts as downloading.
     */
    private final SparseArray<DownloadLaunchRunnable> runnables = new SparseArray<>();

    public synchronized void startTask(String url, String path, boolean pathIsDirectory, int callbackTimes, int callbackIntervalMs,
                                       int retryTimes, boolean forceRedownload, FileDownloadHeader header, boolean wifiRequired) {
        // The same URL, path and directory flag always give the same id, so a second start finds
        // the earlier model and is ignored while that task is still downloading.
        int id = FileDownloadUtils.generateId(url, path, pathIsDirectory);
        FileDownloadModel model = database.find(id);
        if (model != null && isDownloading(model)) {
            return;
        }
        // No earlier record means a new model with one connection. An existing model is reused as
        // found, keeping the progress it holds.
        if (model == null) {
            model = new FileDownloadModel();
            model.setId(id);
            model.setUrl(url);
            model.setPath(path, pathIsDirectory);
            model.setConnectionCount(1);
        }
        // Marked pending and saved before the runnable exists, so status queries answer pending at
        // once rather than an old status.
        model.setStatus(FileDownloadStatus.pending);
        database.update(model);
        DownloadLaunchRunnable runnable = new DownloadLaunchRunnable.Builder()
                .setModel(model)
                .setHeader(header)
                .setThreadPoolMonitor(this)
                .setMinIntervalMillis(callbackIntervalMs)
                .setCallbackProgressMaxCount(callbackTimes)
                .setForceReDownload(forceRedownload)
                .setWifiRequired(wifiRequired)
                .setMaxRetryTimes(retryTimes)
                .build();
        runnable.pending();
        // Stored before execute, so isDownloading can already see the runnable when a pool thread
        // picks it up.
        runnables.put(id, runnable);
        pool.execute(runnable);
    }

    public boolean isTaskQueued(String url, String path) {
        // The id here comes from the URL and path alone, with no directory flag.
        return isDownloading(database.find(FileDownloadUtils.generateId(url, path)));
    }

    public boolean isTaskRunning(int id) {
        return isDownloading(database.find(id));
    }

    public boolean isTaskPaused(int id) {
        return getStatus(id) == FileDownloadStatus.paused;
    }

    public synchronized boolean pauseTask(int id) {
        DownloadLaunchRunnable runnable = runnables.get(id);
        // False when no runnable is stored for the id, for example a task never started here or
        // one already paused.
        if (runnable == null) {
            return false;
        }
        runnable.pause();
        runnables.remove(id);
        return true;
    }

    public synchronized void pauseAllTasks() {
        // Walks from the end because pauseTask removes the current entry; walking forward would
        // skip the entry that slides into its index. The lock is reentrant, so the nested
        // synchronized call is allowed.
        for (int i = runnables.size() - 1; i >= 0; i--) {
            pauseTask(runnables.keyAt(i));
        }
    }

    /** Stops every task and drops what the task database holds about them. */
    public synchronized void releaseService() {
        pauseAllTasks();
        // Runs after the pause. Once the database is cleared, every status query answers
        // INVALID_STATUS and every byte count answers 0.
        database.clear();
    }

    public byte getStatus(int id) {
        FileDownloadModel model = database.find(id);
        // An unknown id gives INVALID_STATUS; the two byte getters below answer 0 in the same way.
        return model == null ? FileDownloadStatus.INVALID_STATUS : model.getStatus();
    }

    public long getSoFarBytes(int id) {
        FileDownloadModel model = database.find(id);
        return model == null ? 0 : model.getSoFar();
    }

    public long getTotalBytes(int id) {
        FileDownloadModel model = database.find(id);
        return model == null ? 0 : model.getTotal();
    }

    public synchronized boolean isIdle() {
        // True when the map is empty or every stored runnable has stopped running.
        for (int i = 0; i < runnables.size(); i++) {
            if (runnables.valueAt(i).isAlive()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized boolean isDownloading(FileDownloadModel model) {
        if (model == null) {
            return false;
        }
        DownloadLaunchRunnable runnable = runnables.get(model.getId());
        // All three must hold: a stored runnable, that is still alive, and an in-progress status
        // in the model. A null model counts as not downloading.
        return runnable != null && runnable.isAlive() && FileDownloadStatus.isIng(model.getStatus());
    }

    @Override
    public synchronized int findRunningTaskIdBySameTempPath(String tempFilePath, int excludeId) {
        for (int i = 0; i < runnables.size(); i++) {
            DownloadLaunchRunnable runnable = runnables.valueAt(i);
            if (runnable.isAlive() && runnable.getId() != excludeId && tempFilePath != null
                    && tempFilePath.equals(runnable.getTempFilePath())) {
                return runnable.getId();
            }
        }
        return 0;
    }
}
