/*
 * isEnabled reports only that start() was called; isReady is true once AppActivityManager has any
 * top activity.
 */
package unnamed;

/**
 * 启动阶段: start() 开始跟踪, 首个页面出现后启动阶段结束
 */
public class StartupHelper {
    private boolean started;

    public void start() {
        started = true;
    }

    public boolean isEnabled() {
        return started;
    }

    public boolean isReady() {
        return AppActivityManager.getInstance().getTopActivity() != null;
    }
}
