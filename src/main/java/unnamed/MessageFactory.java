package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import java.io.File;

/**
 * Builds the download status messages that AppContextHolder posts when a task needs no download:
 * the file is already there, another task writes the same path, or the same task already runs.
 */
public class MessageFactory {
    /**
     * The file is already there. flowDirectly is passed to MessageSnapshotTaker unchanged.
     */
    public static MessageSnapshot fromExistingFile(int id, File file, boolean flowDirectly) {
        return MessageSnapshotTaker.catchCanReusedOldFile(id, file, flowDirectly);
    }

    /**
     * Another task writes the same path. This is reported as an error snapshot carrying the given
     * cause.
     */
    public static MessageSnapshot fromPathConflict(int id, long soFarBytes, Throwable error) {
        return MessageSnapshotTaker.catchException(id, soFarBytes, error);
    }

    /**
     * The same task already runs. This is reported as a warning, not as an error.
     */
    public static MessageSnapshot fromExistingModel(int id, long soFarBytes, long totalBytes, boolean flowDirectly) {
        return MessageSnapshotTaker.catchWarn(id, soFarBytes, totalBytes, flowDirectly);
    }
}
