/*
 * A process-wide facade over download operations. A single lazily created instance picks its
 * delegate once, from the processNonSeparate flag in FileDownloadProperties, and forwards every
 * interface method to that delegate unchanged. When the flag is set the delegate is a
 * FileDownloaderImpl; otherwise it is a NoopDownloadManager. getDownloadListener exposes the
 * delegate as a connection listener only in the first case.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.util.FileDownloadProperties;

public class FileDownloadFacade implements FileDownloadService2{
    /**
     * Fixed at construction, so changing the property afterwards does not switch implementations.
     */
    private final FileDownloadService2 delegate;

    private FileDownloadFacade() {
        // The flag is read only once, when the holder class initializes INSTANCE.
        delegate = FileDownloadProperties.getImpl().processNonSeparate ? new FileDownloaderImpl() : new NoopDownloadManager();
    }


    public static FileDownloadFacade getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE on the first call to get, and class
     * initialization guarantees that creation happens once, even across threads.
     */
    public static final class SingletonHolder {
        private static final FileDownloadFacade INSTANCE = new FileDownloadFacade();
        private SingletonHolder() {
        }

        public static FileDownloadFacade get() {
            return INSTANCE;
        }
    }

    /**
     * Returns null when the delegate is the no-op manager, so callers must check before
     * registering the listener.
     */
    public static DownloadServiceBinder.ConnectionListener getDownloadListener(){
        if (getInstance().delegate instanceof FileDownloaderImpl){
            return (DownloadServiceBinder.ConnectionListener)getInstance().delegate;
        }
        return null;
    }

    @Override
    public boolean hasActiveTasks() {
        return delegate.hasActiveTasks();
    }

    @Override
    public boolean isTaskRunning(int taskId) {
        return delegate.isTaskRunning(taskId);
    }

    @Override
    public boolean isTaskPaused(int taskId) {
        return delegate.isTaskPaused(taskId);
    }

    @Override
    public long getTotalBytes(int taskId) {
        return delegate.getTotalBytes(taskId);
    }

    @Override
    public void releaseService() {
        delegate.releaseService();
    }

    @Override
    public void bindService(Context context) {
        delegate.bindService(context);
    }

    @Override
    public byte getStatus(int taskId) {
        return delegate.getStatus(taskId);
    }

    @Override
    public void bindServiceThen(Context context, Runnable runnable) {
        delegate.bindServiceThen(context, runnable);
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public boolean isIdle() {
        return delegate.isIdle();
    }

    /**
     * All nine arguments pass straight through; the facade adds no defaults or checks of its own.
     */
    @Override
    public boolean startTask(String url, String targetFilePath, boolean removePartOnInvokeDestroy, int callbackProgressMinIntervalMillis, int callbackProgressTimes, int callbackProgressIgnoreSize, boolean autoRetryTimes, FileDownloadHeader header, boolean useProgress) {
        return delegate.startTask(url, targetFilePath, removePartOnInvokeDestroy, callbackProgressMinIntervalMillis, callbackProgressTimes, callbackProgressIgnoreSize, autoRetryTimes, header, useProgress);
    }

    @Override
    public long getSoFarBytes(int taskId) {
        return delegate.getSoFarBytes(taskId);
    }

    @Override
    public void unbindService(Context context) {
        delegate.unbindService(context);
    }

    @Override
    public boolean isTaskQueued(String url, String targetFilePath) {
        return delegate.isTaskQueued(url, targetFilePath);
    }

    @Override
    public boolean pause(int taskId) {
        return delegate.pause(taskId);
    }

    @Override
    public void pauseAllTasks() {
        delegate.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        delegate.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        delegate.stopForeground(removeNotification);
    }
}
