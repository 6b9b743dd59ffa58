/*
 * Declares a download callback contract. Per-state hooks each receive a MessageSnapshot of the
 * task, three queries report running, done and interrupted status, and separate hooks cover
 * preparation, clearing and setup with the running task and its lifecycle callback.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadListener2 {

  public void onPending(final MessageSnapshot task);

  public void onStarted(final MessageSnapshot task);

  public void onConnected(final MessageSnapshot task);

  public void onProgress(final MessageSnapshot task);

  public void onBlockComplete(final MessageSnapshot task);

  public void onCompleted(final MessageSnapshot task);

  public void onPaused(final MessageSnapshot task);

  public void onError(final MessageSnapshot task);

  public void onWarn(final MessageSnapshot task);

  public void onRetry(final MessageSnapshot task);

  public boolean isRunning();

  public boolean isDone();

  public void onPrepared();

  public void onCleared();

  public boolean isInterrupted();

  void onSetup(BaseDownloadTask.IRunningTask holder, BaseDownloadTask.LifeCycleCallback params);

}
