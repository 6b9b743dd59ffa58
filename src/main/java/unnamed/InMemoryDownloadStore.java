/*
 * Keeps download task models and their connection segments in two in-memory SparseArrays keyed by
 * task id, so nothing outlives the instance. Each array is guarded by a lock on that array itself,
 * so model operations and segment operations do not block each other. The download lifecycle
 * callbacks are accepted but do nothing. newSnapshot returns a snapshot that ignores writes and
 * iterates over no models. Factory lets AppContextHolder's store factory slot create fresh
 * instances.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InMemoryDownloadStore implements CacheManager2 {
    /**
     * Models keyed by task id; every read and write of this array happens while holding its own
     * lock.
     */
    public final SparseArray<FileDownloadModel> modelsById = new SparseArray<>();
    /**
     * Per-task segment lists, added to and updated only while holding this array's lock.
     */
    public final SparseArray<List<ConnectionModel>> segmentsById = new SparseArray<>();

    @Override
    public FileDownloadModel getModel(int id) {
        synchronized (modelsById) {
            return modelsById.get(id);
        }
    }

    @Override
    public void putModel(FileDownloadModel model) {
        synchronized (modelsById) {
            // A null model throws at getId. A model with an id that is already present replaces
            // the earlier entry.
            modelsById.put(model.getId(), model);
        }
    }

    @Override
    public void updateModel(FileDownloadModel model) {
        if (model == null) {
            Log2.warn(this, "update but model == null!");
            return;
        }

        // Either branch leaves this model stored under its id.
        if (getModel(model.getId()) != null) {
            synchronized (modelsById) {
                modelsById.remove(model.getId());
                modelsById.put(model.getId(), model);
            }
        } else {
            putModel(model);
        }
    }

    @Override
    public boolean remove(int id) {
        synchronized (modelsById) {
            modelsById.remove(id);
        }

        return true;
    }

    @Override
    public void clear() {
        synchronized (modelsById) {
            modelsById.clear();
        }
    }

    @Override
    public void removeByTask(int id, long time) {
        this.remove(id);
    }

    @Override
    public CacheSnapshot newSnapshot() {
        return new EmptySnapshot();
    }

    @Override
    public void onBlockComplete(int taskId, int blockIndex) {
        // No-op
    }

    @Override
    public void onConnected(int taskId, long fileSize) {
        // No-op
    }

    @Override
    public void onCompleted(int taskId) {
        // No-op
    }

    @Override
    public void onFailed(int taskId, Throwable cause) {
        // No-op
    }

    @Override
    public void onError(int taskId, Throwable cause, long downloadedBytes) {
        // No-op
    }

    @Override
    public void onRetry(int taskId, String msg, long downloadedBytes, long fileSize, int totalRetriedTimes) {
        // No-op
    }

    @Override
    public void onPending(int taskId) {
        // No-op
    }

    @Override
    public void onProgress(int taskId, long renewDownloadedBytes) {
        // No-op
    }

    @Override
    public void onPaused(int taskId, long downloadedBytes, String reason, String msg) {
        // No-op
    }

    /**
     * Iterates over nothing; next returns null rather than throwing, so callers should check
     * hasNext first.
     */
    public class EmptyIterator implements Iterator<FileDownloadModel> {

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {
        }
    }

    public class EmptySnapshot implements CacheSnapshot {

        @Override
        public void addModel(FileDownloadModel model) {
        }

        @Override
        public void removeModel(FileDownloadModel model) {
        }

        @Override
        public void putModel(int id, FileDownloadModel model) {
        }

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyIterator();
        }

        @Override
        public void close() {
        }
    }

    public static Factory create() {
        return new Factory();
    }

    @Override
    public List<ConnectionModel> getSegments(int taskId) {
        // Returns a copy, so callers can change the list without holding the lock, although the
        // ConnectionModel objects inside are shared with the store. An unknown task id gives an
        // empty list, not null.
        List<ConnectionModel> segments = new ArrayList<>();
        List<ConnectionModel> storedSegments;
        synchronized (segmentsById) {
            storedSegments = segmentsById.get(taskId);
        }
        if (storedSegments != null) {
            segments.addAll(storedSegments);
        }
        return segments;
    }

    @Override
    public void addSegment(ConnectionModel segment) {
        // Segments are grouped under the segment's own id, and the list is created on first use.
        // Repeated segments are appended without any check.
        int taskId = segment.getId();
        synchronized (segmentsById) {
            List<ConnectionModel> segments = segmentsById.get(taskId);
            if (segments == null) {
                segments = new ArrayList<>();
                segmentsById.put(taskId, segments);
            }
            segments.add(segment);
        }
    }

    @Override
    public void updateSegmentProgress(int taskId, int blockIndex, long newOffset) {
        synchronized (segmentsById) {
            List<ConnectionModel> segments = segmentsById.get(taskId);
            if (segments == null) {
                return;
            }
            // Only the first segment with a matching index is updated. For task 5 with segments
            // indexed 0 and 1, the call (5, 1, 2048) sets the second segment's offset to 2048. An
            // unknown task or index changes nothing.
            for (ConnectionModel segment : segments) {
                if (segment.getIndex() == blockIndex) {
                    segment.setCurrentOffset(newOffset);
                    break;
                }
            }
        }
    }

    @Override
    public void removeSegments(int taskId) {
        synchronized (segmentsById) {
            segmentsById.remove(taskId);
        }
    }

    /**
     * Each create call returns a new, empty store, so instances from separate calls share no data.
     */
    public static class Factory implements AppContextHolder.StoreFactory {
        @Override
        public CacheManager2 create() {
            return new InMemoryDownloadStore();
        }
    }
}
