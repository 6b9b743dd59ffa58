/*
 * Holds one process-wide Context in a static field and provides checks that can end a download
 * task early. When a check's condition holds, it builds a snapshot with MessageFactory, pushes it
 * into the shared MessageSnapshotFlow instance and returns true, so the caller can stop. A result
 * of false means nothing was posted. The nested interfaces declare the connection, output sink,
 * cache store, connection-count and id hooks that other code supplies.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

@SuppressLint("StaticFieldLeak")
public class AppContextHolder {
    /**
     * Written by setAppContext and returned as is by getContext. It stays null until set, and as a
     * static reference it keeps the stored Context alive for the life of the process.
     */
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * When overwriteExisting is true this returns false without touching the disk. Otherwise an
     * existing file at path is reported through fromExistingFile with force passed along, and true
     * is returned. A null path or an absent file gives false.
     */
    public static boolean handleExistingFile(int id, String path, boolean overwriteExisting, boolean force) {
        if (overwriteExisting) {
            return false;
        }
        if (path != null) {
            File localFile = new File(path);
            if (localFile.exists()) {
                MessageSnapshotFlow.getImpl()
                        .inflow(MessageFactory.fromExistingFile(id, localFile, force));
                return true;
            }
        }
        return false;
    }

    /**
     * Either path being null gives false before the validator is consulted. A nonzero id from
     * findConflictingTaskId counts as another task on targetFilePath; the exception is not thrown
     * but travels inside the posted snapshot.
     */
    public static boolean handlePathConflict(int downloadId, long totalLength, String targetFilePath, String tempFilePath, PathValidator pathValidator) {
        if (tempFilePath == null || targetFilePath == null) {
            return false;
        }
        int existingId = pathValidator.findConflictingTaskId(targetFilePath, downloadId);
        // have already existing same path task
        if (existingId != 0) {
            PathConflictException fakeException = new PathConflictException(existingId, targetFilePath, tempFilePath);
            MessageSnapshotFlow.getImpl()
                    .inflow(MessageFactory.fromPathConflict(downloadId, totalLength, fakeException));
            return true;
        }

        return false; // No conflict
    }




    /**
     * model is dereferenced only after hasSameTask returns true; its soFar and total are then
     * posted.
     */
    public static boolean handleExistingModel(int downloadId, FileDownloadModel model,
                                              PathValidator pathValidator, boolean force) {
        if (pathValidator.hasSameTask( model)) {

            MessageSnapshotFlow.getImpl()
                    .inflow(MessageFactory.fromExistingModel(downloadId, model.getSoFar(), model.getTotal(), force));


            return true;
        }
        return false;
    }

    public static Context getContext() {
        return appContext;
    }

    public interface ConnectionFactory {
        HttpConnection create(String url) throws IOException;
    }

    public interface OutputFactory {
        ChunkedSink create(File file) throws IOException;

        boolean isSupported();
    }

    public interface StoreFactory {
        CacheManager2 create();
    }

    public interface ConnectionCountPolicy {
        int getCount(int id, String url, String path, long totalLength);
    }

    /**
     * transformId takes an existing id together with url, path and the directory flag, while
     * generateId works from those three alone.
     */
    public interface IdGenerator {
        int transformId(int id, String url, String path, boolean isDirectory);

        int generateId(String url, String path, boolean isDirectory);
    }
}
