/*
 * Adapts FileDownloadListener's protected callbacks into public hooks for subclasses: six hooks
 * are abstract and four default to doing nothing. Each library callback forwards its arguments to
 * exactly one hook, but not always its namesake: pending goes to onRetry, started to onPaused,
 * blockComplete to onStarted, retry to onWarn, paused to onBlockComplete and warn to onPending.
 * Connected, progress, completed and error reach their namesakes, and isInvalid returns
 * isPriority.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class TaskEventListener extends FileDownloadListener {
    public TaskEventListener() {
    }

    /**
     * The priority is neither stored nor used; the constructor only hands this and a message to
     * Log2.warn.
     */
    public TaskEventListener(int priority) {
        Log2.warn(this, "not handle priority any more");
    }

    public abstract void onPending(BaseDownloadTask task);

    public abstract void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /**
     * Fed by paused, so progress holds the bytes downloaded so far.
     */
    public abstract void onBlockComplete(BaseDownloadTask task, int progress, int totalBytes);

    public abstract void onRetry(BaseDownloadTask task, int progress, int totalBytes);

    public abstract void onCompleted(BaseDownloadTask task);

    public abstract void onError(BaseDownloadTask task, Throwable exception);

    public boolean isPriority() {
        return false;
    }

    public void onPaused(BaseDownloadTask task) {
    }


    /**
     * Reached from blockComplete; anything thrown here propagates out of that library callback,
     * which declares Throwable.
     */
    public void onStarted(BaseDownloadTask task) throws Throwable {
    }

    public void onConnected(BaseDownloadTask task, String eTag, boolean multiGoParts, int precision, int totalBytes) {
    }

    /**
     * Fed by retry, so startBytes carries the retry count and endBytes the bytes so far.
     */
    public void onWarn(BaseDownloadTask task, Throwable exception, int startBytes, int endBytes) {
    }

    // This listener is FileDownloadListener under other names; each library callback goes to its counterpart
    // here (matched by signature and by DownloadEventDispatcher, the library's notification listener under other names)
    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onRetry(task, soFarBytes, totalBytes);
    }

    @Override
    protected void started(BaseDownloadTask task) {
        onPaused(task);
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        onConnected(task, etag, isContinue, soFarBytes, totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onProgress(task, soFarBytes, totalBytes);
    }

    @Override
    protected void blockComplete(BaseDownloadTask task) throws Throwable {
        onStarted(task);
    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        onWarn(task, ex, retryingTimes, soFarBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        onCompleted(task);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onBlockComplete(task, soFarBytes, totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        onError(task, e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        onPending(task);
    }

    @Override
    protected boolean isInvalid() {
        // Overriding isPriority to return true makes this listener report itself invalid to the
        // library.
        return isPriority();
    }
}
