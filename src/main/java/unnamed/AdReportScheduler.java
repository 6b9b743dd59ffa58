package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 上报调度器，负责定期上报数据。
 */
public class AdReportScheduler {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int INITIAL_DELAY_MS = 5 * 60 * 1000;
    private static final int PERIOD_MS = 25 * 60 * 1000;

    private static Timer timer;
    private static AlarmScheduler timerTaskManager;

    public static String getCurrentTimestamp() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dateFormat.format(date);
    }

    public static void reportEvents() {
        Application app = AppBootstrap.getApp();
        if (app != null) {
            AdLoaderDispatcher.getInstance().preloadAll();
            JSONObject object = new JSONObject();
            EventReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
            warmUp(app);
        }
        logReport(getCurrentTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void warmUp(Context context) {
    }

    private static void logReport(String content) {
        if (AppBootstrap.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        }
        if (AppBootstrap.getAppConfig() != null && AppBootstrap.getAppConfig().isLogEnabled()) {
            LogUtil.newSession(TAG).appendLine(content);
        }
    }

    public static void startReporting() {
        logReport(getCurrentTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Apps targeting and running on API 31+ use a Timer instead of the alarm scheduler
        if (AppBootstrap.getApp().getApplicationInfo().targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                    reportEvents();
                }
            }, INITIAL_DELAY_MS, PERIOD_MS);
        } else {
            if (timerTaskManager != null) {
                timerTaskManager.cancelAlarm(4);
            } else {
                timerTaskManager = TaskManagerFactory.create(AppBootstrap.getApp()).withTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            timerTaskManager.setRepeatingAlarm(4, INITIAL_DELAY_MS, PERIOD_MS, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int id) {
                    reportEvents();
                }
            });
        }
    }
}
