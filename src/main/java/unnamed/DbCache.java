package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.database.SqliteDatabaseImpl;
import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.Iterator;
import java.util.List;

/**
 * The SQLite side of {@link CacheSyncManager}: FileDownloader's own SqliteDatabaseImpl under the names CacheSyncManager calls.
 */
public class DbCache {

    private final SqliteDatabaseImpl database = new SqliteDatabaseImpl();

    public void insertModel(FileDownloadModel model) {
        database.update(model);
    }

    public void onModelUpdated(FileDownloadModel model) {
        database.insert(model);
    }

    public void onTaskStarted(int taskId) {
        database.removeConnections(taskId);
    }

    public void insertSegment(ConnectionModel segment) {
        database.insertConnectionModel(segment);
    }

    public void onProgressChanged(int taskId, int index, long currentOffset) {
        database.updateConnectionModel(taskId, index, currentOffset);
    }

    public void updateSegmentCount(int taskId, int segmentCount) {
        database.updateConnectionCount(taskId, segmentCount);
    }

    public void onSegmentChanged(int taskId, String eTag, long soFarBytes, long totalBytes, int segmentCount) {
        database.updateOldEtagOverdue(taskId, eTag, soFarBytes, totalBytes, segmentCount);
    }

    public void onRetry(int taskId, long totalBytes, String eTag, String fileName) {
        database.updateConnected(taskId, totalBytes, eTag, fileName);
    }

    public void onProgress(int taskId, long soFarBytes) {
        database.updateProgress(taskId, soFarBytes);
    }

    public void onError(int taskId, Throwable error, long soFarBytes) {
        database.updateError(taskId, error, soFarBytes);
    }

    public void onTaskError(int taskId, Throwable error) {
        database.updateRetry(taskId, error);
    }

    public void onCompleted(int taskId, long totalBytes) {
        database.updateCompleted(taskId, totalBytes);
    }

    public void onPaused(int taskId, long soFarBytes) {
        database.updatePause(taskId, soFarBytes);
    }

    public void removeSegments(int taskId) {
        database.updatePending(taskId);
    }

    public boolean remove(int taskId) {
        return database.remove(taskId);
    }

    public void clear() {
        database.clear();
    }

    /** The stored models for the start-up check, keeping the memory side (the given maps) in step. */
    public CacheManager2.CacheSnapshot buildSnapshot(SparseArray<FileDownloadModel> models,
                                                     SparseArray<List<ConnectionModel>> segments) {
        final FileDownloadDatabase.Maintainer maintainer = database.maintainer(models, segments);
        return new CacheManager2.CacheSnapshot() {
            @Override
            public void close() {
                maintainer.onFinishMaintain();
            }

            @Override
            public void addModel(FileDownloadModel model) {
                maintainer.onRefreshedValidData(model);
            }

            @Override
            public void putModel(int id, FileDownloadModel model) {
                maintainer.changeFileDownloadModelId(id, model);
            }

            @Override
            public void removeModel(FileDownloadModel model) {
                maintainer.onRemovedInvalidData(model);
            }

            @Override
            public Iterator<FileDownloadModel> iterator() {
                return maintainer.iterator();
            }
        };
    }
}
