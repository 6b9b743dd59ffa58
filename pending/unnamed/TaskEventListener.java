package unnamed;

public abstract class TaskEventListener {
    public TaskEventListener() {
    }

    public TaskEventListener(int priority) {
        Log2.warn(this, "not handle priority any more");
    }

    public abstract void onPending(DownloadTask5 task);

    public abstract void onProgress(DownloadTask5 task, int soFarBytes, int totalBytes);

    public abstract void onBlockComplete(DownloadTask5 task, int progress, int totalBytes);

    public abstract void onRetry(DownloadTask5 task, int progress, int totalBytes);

    public abstract void onCompleted(DownloadTask5 task);

    public abstract void onError(DownloadTask5 task, Throwable exception);

    public boolean isPriority() {
        return false;
    }

    public void onPaused(DownloadTask5 task) {
    }


    public void onStarted(DownloadTask5 task) throws Throwable {
    }

    public void onConnected(DownloadTask5 task, String eTag, boolean multiGoParts, int precision, int totalBytes) {
    }

    public void onWarn(DownloadTask5 task, Throwable exception, int startBytes, int endBytes) {
    }
}
