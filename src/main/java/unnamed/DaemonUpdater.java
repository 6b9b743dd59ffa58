/*
 * Base listener that, once started with an AdContext and an interval, can schedule that context's
 * restartAfter call on the main thread. The download and presenter callbacks are empty no-ops for
 * subclasses to override.
 */
package unnamed;

import java.io.File;

/**
 * 监听器基类
 */
public abstract class DaemonUpdater implements AdEventListener2, AdPresenter {

    public AdContext daemon;
    public long intervalSeconds;
    private RestartTask restartTask;

    /**
     * 启动监听器
     *
     * @param daemon   守护者
     * @param interval 运行间隔（单位：秒），最小值为 1 秒
     */
    public final void start(AdContext daemon, long interval) {
        this.daemon = daemon;
        // Intervals below one second are raised to 1, so 0 or -5 both lead to a 1000 ms delay
        // later.
        this.intervalSeconds = Math.max(1, interval);
    }

    /**
     * 关闭监听器，不再管理守护者的生命周期
     */
    public final void stop() {
        // Clearing the context makes scheduleRestart return early. It also turns an already posted
        // RestartTask into a no-op, since the task rechecks this field when it runs.
        this.daemon = null;
    }

    /**
     * 安排运行
     */
    public final void scheduleRestart() {
        if (daemon == null) {
            return;
        }
        if (restartTask == null) {
            restartTask = new RestartTask();
        }
        // One task instance is reused and any pending post is removed first, so repeated calls
        // leave a single restart queued. For example, an interval of 5 posts it 5000 ms after the
        // latest call.
        ThreadUtils2.getMainHandler().removeCallbacks(restartTask);
        ThreadUtils2.getMainHandler().postDelayed(restartTask, intervalSeconds * 1000);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDownloadStatus(DownloadRequest info) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onProgressUpdate(long current, long total) {

    }

    @Override
    public void onFailure(Throwable tr) {

    }

    @Override
    public void onError(Throwable tr) {

    }

    @Override
    public void onInfoUpdate(DownloadRequest info) {

    }

    @Override
    public void onFileReady(File file) {

    }

    /**
     * 重启任务类
     */
    public class RestartTask implements Runnable {

        private RestartTask() {
        }

        @Override
        public void run() {
            if (daemon != null) {
                UpdateLogger.logDebug("Restart update for daemon");
                daemon.restartAfter(intervalSeconds);
            }
        }
    }
}
