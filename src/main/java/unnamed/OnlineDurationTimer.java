/*
 * Accumulates online time in seconds by adding the time since the last checkpoint whenever start,
 * stop or a 60-second tick runs. The ticks run on the Handler of the thread that first calls
 * getInstance. Each checkpoint either starts a new interval and schedules the next tick, or, on
 * stop, clears the start time so ticking ends. When SettingsManager reports its flag set, the
 * total is sent through RequestClient.reportFlag. A successful response subtracts exactly the
 * seconds that were sent, while a failed one leaves them to be sent again later.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 在线时长计时器
 * 每60秒累计一次在线时长，开关开启时，累计满59秒或停止计时时调用上报接口
 */
public class OnlineDurationTimer {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 本次计时起点（elapsedRealtime），0表示未开始
    private long lastStartTime = 0L;
    // 在线时长，单位：秒
    private long totalSeconds = 0L;
    private static final int REPORT_INTERVAL_MINUTES = 60;

    private final Runnable tickRunnable = this::onTick;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that first
     * loads InstanceHolder. That thread must have a Looper, and every tick runs on it.
     */
    private final Handler handler = new Handler();
    public static class InstanceHolder {
        private static final OnlineDurationTimer instance = new OnlineDurationTimer();

        private InstanceHolder() {
        }

        public static OnlineDurationTimer getInstance() {
            return instance;
        }
    }

    public static OnlineDurationTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 开始计时
     */
    public void start() {
        // Clears any pending tick first. If timing is already running, the elapsed interval is
        // counted, and may be reported, before a new interval starts.
        handler.removeCallbacksAndMessages(null);
        accumulate(false);

    }

    /**
     * 停止计时并强制上报在线时长
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        accumulate(true);
    }

    private OnlineDurationTimer() {
    }

    /**
     * 累计在线时长
     */
    private void accumulate(boolean needReport) {
        // First call after construction or after stop: it only records the start and schedules a
        // tick, adding nothing.
        if (lastStartTime == 0L) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            lastStartTime = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }

        // Whole seconds since the last checkpoint, truncated: 60,999 ms gives 60.
        int elapsedRealtime = (int) (SystemClock.elapsedRealtime() - lastStartTime) / 1000;
        // 间隔不在0~300秒内视为无效，重新计时
        if (elapsedRealtime < 0 || elapsedRealtime > 300) {
            // A gap outside the range, for example 400 s, adds nothing. The timer then either
            // stops (on stop) or starts a fresh interval.
            if (needReport) {
                lastStartTime = 0L;
            } else {
                lastStartTime = SystemClock.elapsedRealtime();
                scheduleTick();
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        // Example: a tick 60 s after start with nothing banked raises totalSeconds to 60, which
        // meets the 59-second threshold in reportDuration.
        totalSeconds += elapsedRealtime;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
        if (needReport) {
            lastStartTime = 0L;
        } else {
            lastStartTime = SystemClock.elapsedRealtime();
            scheduleTick();
        }

        // Reporting depends on the settings flag, but counting and rescheduling above happen
        // regardless, so seconds keep accumulating while the flag is off.
        if (!SettingsManager.getInstance().hasFlagSet()) {
            return;
        }

        reportDuration(needReport);
    }

    private void reportDuration(boolean forceReport) {
        if (forceReport || totalSeconds >= 59L) {
            // An exception thrown while issuing the request is ignored; totalSeconds is unchanged,
            // so those seconds go out with a later report.
            try {
                // The amount sent is captured here so both callbacks use that value even if more
                // seconds are added before the response arrives.
                int uploadedSeconds = (int) totalSeconds;
                RequestClient.getInstance().reportFlag(isUserCreatedToday(), uploadedSeconds,
                        response -> onReportSuccess(uploadedSeconds, response),
                        error -> onReportError(uploadedSeconds, error)
                );
            } catch (Exception e) {
            }
        }
    }

    /**
     * False when no user info is available; otherwise whether its getCtime() value falls on today
     * according to DateUtils.isToday.
     */
    private boolean isUserCreatedToday() {
        UserInfo userAccount = ComponentManager.ComponentAccessor.getInstance().getUserService().getUserInfo();
        boolean isToday = userAccount != null && DateUtils.isToday(userAccount.getCtime());
        return isToday;
    }

    private void onTick() {
        accumulate(false);
    }


    private void scheduleTick() {
        // Removing everything first keeps at most one tick pending.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, 60000L);
    }

    private void onReportSuccess(int uploadedSeconds, JSONObject response) {
        // Subtracting rather than zeroing keeps seconds counted after the request was sent; for
        // example, 60 sent and 5 added meanwhile leaves 5.
        totalSeconds -= uploadedSeconds;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uploadedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    /**
     * The total is not changed on failure, so the unsent seconds are included in the next report.
     */
    private void onReportError(int uploadedSeconds, VolleyError error) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uploadedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }
}
