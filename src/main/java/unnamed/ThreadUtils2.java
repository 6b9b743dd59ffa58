/*
 * Activity and main-thread helpers. isActivityAlive treats null or a finishing Activity as not
 * alive. getMainHandler makes one Handler on the main Looper the first time it is asked, keeps it
 * in a static field, and returns that same Handler afterwards.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler及Activity状态的工具类
 */
public class ThreadUtils2 {

    private static Handler mainHandler;

    /**
     * 判断Activity是否Alive，即是否是存在且没执行Finish
     *
     * @return Activity是否Alive
     */
    public static boolean isActivityAlive(Activity activity) {
        // isFinishing is the only state checked, so an Activity that is not finishing passes here.
        return activity != null && !activity.isFinishing();
    }

    /**
     * 获取主线程 {@link Handler}，如果不存在会进行初始化
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            // Looper.getMainLooper can be reached from any thread, so messages posted to this
            // Handler run on the main thread wherever it was created.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
