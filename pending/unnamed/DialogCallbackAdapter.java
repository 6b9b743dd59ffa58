package unnamed;

/**
 * Listener whose callbacks all do nothing.
 */
public class DialogCallbackAdapter extends TaskEventListener {
    @Override
    public void onPending(DownloadTask5 task) {
    }

    @Override
    public void onProgress(DownloadTask5 task, int currentOffset, int totalSize) {
    }

    @Override
    public void onRetry(DownloadTask5 task, int retryIndex, int remainingRetries) {
    }

    @Override
    public void onCompleted(DownloadTask5 task) {
    }

    @Override
    public void onError(DownloadTask5 task, Throwable error) {
    }

    @Override
    public void onStarted(DownloadTask5 task) {
    }

    @Override
    public void onBlockComplete(DownloadTask5 task, int offset, int blockSize) {
    }
}
