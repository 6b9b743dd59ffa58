/*
 * Supplies a TaskEventListener whose seven overridden download-task callbacks (pending, started,
 * progress, block complete, retry, completed, error) all have empty bodies. A subclass can then
 * override only the events it needs and keep no-ops for the rest.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Listener whose callbacks all do nothing.
 */
public class DialogCallbackAdapter extends TaskEventListener {
    @Override
    public void onPending(BaseDownloadTask task) {
    }

    @Override
    public void onProgress(BaseDownloadTask task, int currentOffset, int totalSize) {
    }

    @Override
    public void onRetry(BaseDownloadTask task, int retryIndex, int remainingRetries) {
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
    }

    @Override
    public void onError(BaseDownloadTask task, Throwable error) {
    }

    @Override
    public void onStarted(BaseDownloadTask task) {
    }

    @Override
    public void onBlockComplete(BaseDownloadTask task, int offset, int blockSize) {
    }
}
