/*
 * Read-only view of one download task: its id, URL and file name, byte progress, status and state
 * flags, priority, retry count, last error and elapsed run time.
 */
package unnamed;

public interface DownloadTask4 {
    int getId();
    String getUrl();
    String getFileName();
    byte getStatus();
    int getFileSize();
    long getDownloadedBytes();
    boolean isRunning();
    boolean isPaused();
    int getPriority();
    int getRetryCount();         // 获取当前重试次数
    Throwable getError();


    /**
     * 检查任务是否已完成
     * @return true表示任务已完成，false表示任务未完成
     */
    boolean isCompleted();

    /**
     * 获取任务已经执行的时间（毫秒）
     * @return 已执行的时间，单位为毫秒
     */
    long getElapsedTime();
}
