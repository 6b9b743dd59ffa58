package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

public abstract class TaskEventListener {
    public TaskEventListener() {
    }

    public TaskEventListener(int priority) {
        Log2.warn(this, "not handle priority any more");
    }

    public abstract void onPending(BaseDownloadTask task);

    public abstract void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void onBlockComplete(BaseDownloadTask task, int progress, int totalBytes);

    public abstract void onRetry(BaseDownloadTask task, int progress, int totalBytes);

    public abstract void onCompleted(BaseDownloadTask task);

    public abstract void onError(BaseDownloadTask task, Throwable exception);

    public boolean isPriority() {
        return false;
    }

    public void onPaused(BaseDownloadTask task) {
    }


    public void onStarted(BaseDownloadTask task) throws Throwable {
    }

    public void onConnected(BaseDownloadTask task, String eTag, boolean multiGoParts, int precision, int totalBytes) {
    }

    public void onWarn(BaseDownloadTask task, Throwable exception, int startBytes, int endBytes) {
    }
}
