package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

/**
 * The running download pool as AppContextHolder asks it: which other task writes a path, and whether a task already runs.
 */
public interface PathValidator {
    /** @return the id of another running task writing {@code path}, or 0 when there is none */
    int findConflictingTaskId(String path, int excludeId);

    /**
     * Whether the pool already runs a task matching this model.
     */
    boolean hasSameTask(FileDownloadModel model);
}
