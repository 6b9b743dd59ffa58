/*
 * Keeps download task state in an in-memory store and mirrors it into a database cache only for
 * tasks that have been handed over. When onCompleted is called for a task, a message keyed by its
 * id is posted to a dedicated handler thread after the configured minimum progress time. That
 * thread copies the task's model and connection segments from memory into the database and records
 * the id in pendingIds. From then on, each update method writes to both stores; updates for ids
 * not in pendingIds stay in memory only. onError and onConnected make sure the copy has happened
 * before writing their event to the database, and they and removeByTask then drop the id from
 * pendingIds.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadProperties;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public class CacheSyncManager implements CacheManager2 {

    /**
     * Message what value reserved for waking a parked caller; any other what is treated as a task
     * id to copy.
     */
    private static final int MSG_SYNC = 0;

    /**
     * Ids whose state has been copied to the database; membership decides whether updates are also
     * written there.
     */
    private final List<Integer> pendingIds = new ArrayList<>();

    private final InMemoryDownloadStore memoryCache = new InMemoryDownloadStore();
    private final DbCache dbCache = new DbCache();
    /**
     * Delay before the handover copy, taken from FileDownloadProperties.downloadMinProgressTime.
     */
    private final long syncDelay;

    /**
     * Caller thread waiting in LockSupport.park for the handler thread; volatile because the
     * caller sets it and the handler thread reads and clears it.
     */
    private volatile Thread syncThread;
    /**
     * Task id the handler thread is copying right now, or 0 when idle; callers compare against it
     * to decide whether to wait.
     */
    private AtomicInteger currentId = new AtomicInteger();

    private Handler handler;

    public CacheSyncManager() {
        FileDownloadProperties settings = FileDownloadProperties.getImpl();
        syncDelay = settings.downloadMinProgressTime;
        HandlerThread thread = new HandlerThread(FileDownloadUtils.getThreadPoolName("RemitHandoverToDB"));
        thread.start();

        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int what = msg.what;
                // A wake-up message is queued behind any copy already running on this looper, so
                // when it is handled that copy has finished and the parked caller can resume.
                if (what == MSG_SYNC) {
                    if (syncThread != null) {
                        LockSupport.unpark(syncThread);
                        syncThread = null;
                    }
                    return false;
                }

                // currentId is reset and the waiter released in finally, so a caller parked on
                // this id is woken even if the copy throws.
                try {
                    currentId.set(what);
                    syncToDb(what);
                    pendingIds.add(what);
                } finally {
                    currentId.set(0);
                    if (syncThread != null) {
                        LockSupport.unpark(syncThread);
                        syncThread = null;
                    }
                }

                return false;
            }
        });
    }

    /**
     * Runs either on the handler thread or, through parkUntilSynced, on the caller's thread. It
     * writes the model, then the segments read from memory at that moment.
     */
    private void syncToDb(int taskId) {
        if (Log2.enabled) {
            Log2.debug(this, "sync cache to db %d", taskId);
        }
        FileDownloadModel model = memoryCache.getModel(taskId);
        dbCache.insertModel(model);
        List<ConnectionModel> blocks = memoryCache.getSegments(taskId);
        dbCache.onTaskStarted(taskId);
        for (ConnectionModel block : blocks) {
            dbCache.insertSegment(block);
        }
    }

    /**
     * Cancels the delayed copy for this id. If the handler thread is copying it right now, the
     * caller parks until that copy ends; otherwise the caller copies it synchronously. Either way
     * the database holds the task's state when this returns.
     */
    private void parkUntilSynced(int taskId) {
        handler.removeMessages(taskId);
        if (currentId.get() == taskId) {
            syncThread = Thread.currentThread();
            handler.sendEmptyMessage(MSG_SYNC);
            LockSupport.park();
        } else {
            syncToDb(taskId);
        }
    }

    /**
     * True for ids that have not been handed over yet, including ids never seen.
     */
    private boolean isNotPending(int id) {
        return !pendingIds.contains(id);
    }

    @Override
    public List<ConnectionModel> getSegments(int taskId) {
        return memoryCache.getSegments(taskId);
    }

    @Override
    public void onError(int taskId, Throwable error, long speedSnapshot) {
        memoryCache.onError(taskId, error, speedSnapshot);
        if (isNotPending(taskId)) {
            parkUntilSynced(taskId);
        }
        dbCache.onError(taskId, error, speedSnapshot);
        // Cast to Integer so List.remove(Object) removes the id value rather than the element at
        // index taskId.
        pendingIds.remove((Integer) taskId);
    }

    @Override
    public void putModel(FileDownloadModel model) {
        memoryCache.putModel(model);
        // Before handover only memory is updated; the later copy in syncToDb carries this model
        // into the database.
        if (isNotPending(model.getId())) {
            return;
        }
        dbCache.onModelUpdated(model);
    }

    @Override
    public void updateSegmentProgress(int taskId, int totalBytes, long currentBytes) {
        memoryCache.updateSegmentProgress(taskId, totalBytes, currentBytes);
        if (isNotPending(taskId)) {
            return;
        }
        dbCache.onProgressChanged(taskId, totalBytes, currentBytes);
    }

    @Override
    public void onRetry(int id, String link, long startOffset, long endOffset, int status) {
        memoryCache.onRetry(id, link, startOffset, endOffset, status);
        if (isNotPending(id)) {
            return;
        }
        dbCache.onSegmentChanged(id, link, startOffset, endOffset, status);
    }

    @Override
    public void onProgress(int id, long bytesRead) {
        memoryCache.onProgress(id, bytesRead);
        if (isNotPending(id)) {
            return;
        }
        dbCache.onProgress(id, bytesRead);
    }

    @Override
    public CacheManager2.CacheSnapshot newSnapshot() {
        return dbCache.buildSnapshot(memoryCache.modelsById, memoryCache.segmentsById);
    }

    @Override
    public void removeByTask(int taskId, long speedSnapshot) {
        memoryCache.removeByTask(taskId, speedSnapshot);
        // When there was no handover and no copy is running for the id, the scheduled copy is
        // cancelled and the database is left untouched. Only a copy already in progress is waited
        // for and then followed by dbCache.onCompleted.
        if (isNotPending(taskId)) {
            handler.removeMessages(taskId);
            if (currentId.get() == taskId) {
                syncThread = Thread.currentThread();
                handler.sendEmptyMessage(MSG_SYNC);
                LockSupport.park();
                dbCache.onCompleted(taskId, speedSnapshot);
            }
        } else {
            dbCache.onCompleted(taskId, speedSnapshot);
        }
        pendingIds.remove((Integer) taskId);
    }

    @Override
    public void onConnected(int taskId, long speedSnapshot) {
        memoryCache.onConnected(taskId, speedSnapshot);
        if (isNotPending(taskId)) {
            parkUntilSynced(taskId);
        }
        // Written after parkUntilSynced when needed, so the database already contains the task
        // when this paused state is recorded.
        dbCache.onPaused(taskId, speedSnapshot);
        pendingIds.remove((Integer) taskId);
    }

    @Override
    public void clear() {
        memoryCache.clear();
        dbCache.clear();
    }

    @Override
    public void updateModel(FileDownloadModel model) {
        memoryCache.updateModel(model);
        if (isNotPending(model.getId())) {
            return;
        }
        dbCache.insertModel(model);
    }

    @Override
    public FileDownloadModel getModel(int taskId) {
        return memoryCache.getModel(taskId);
    }

    @Override
    public void onPending(int taskId) {
        memoryCache.onPending(taskId);
        if (isNotPending(taskId)) {
            return;
        }
        dbCache.removeSegments(taskId);
    }

    @Override
    public void onCompleted(int taskId) {
        // Only schedules the copy; no database write happens here.
        handler.sendEmptyMessageDelayed(taskId, syncDelay);
    }

    @Override
    public void removeSegments(int taskId) {
        memoryCache.removeSegments(taskId);
        if (isNotPending(taskId)) {
            return;
        }
        dbCache.onTaskStarted(taskId);
    }

    @Override
    public void onFailed(int id, Throwable error) {
        memoryCache.onFailed(id, error);
        if (isNotPending(id)) {
            return;
        }
        dbCache.onTaskError(id, error);
    }

    @Override
    public void addSegment(ConnectionModel segment) {
        memoryCache.addSegment(segment);
        if (isNotPending(segment.getId())) {
            return;
        }
        dbCache.insertSegment(segment);
    }

    @Override
    public void onBlockComplete(int taskId, int segmentCount) {
        memoryCache.onBlockComplete(taskId, segmentCount);
        if (isNotPending(taskId)) {
            return;
        }
        dbCache.updateSegmentCount(taskId, segmentCount);
    }

    @Override
    public void onPaused(int taskId, long retryDelayMs, String eTag, String fileName) {
        memoryCache.onPaused(taskId, retryDelayMs, eTag, fileName);
        if (isNotPending(taskId)) {
            return;
        }
        dbCache.onRetry(taskId, retryDelayMs, eTag, fileName);
    }

    @Override
    public boolean remove(int taskId) {
        // Deletes from both stores regardless of handover state; the result reports only whether
        // the in-memory store held the task.
        dbCache.remove(taskId);
        return memoryCache.remove(taskId);
    }

    /**
     * Builds a new manager, and with it a new handler thread, on each create call.
     */
    public static class CacheManagerFactory implements AppContextHolder.StoreFactory {
        @Override
        public CacheManager2 create() {
            return new CacheSyncManager();
        }
    }
}
