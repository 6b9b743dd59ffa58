/*
 * Adds a countdown to the native ad view that ticks once per second on the main thread.
 * setMaxLines starts or restarts it. Each countdownTick lowers remainingSeconds, tells the
 * registered listener and reschedules while the count is at least 0, so a start of 3 notifies 3,
 * 2, 1, 0, -1 and stops. initShakeListener runs the subclass hooks in order: status bar
 * adjustment, startCountdown to register the listener, then bindCountdown.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 插屏广告视图基类：原生广告视图 + 倒计时（setMaxLines 设定秒数，每秒回调倒计时监听，结束时回调 -1）
 */
public abstract class BaseAdView extends BaseNativeAdView implements TextHolder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdViewBinder3 countdownListener;
    private int remainingSeconds;
    private final Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            remainingSeconds--;
            notifyCountdown();
            if (remainingSeconds >= 0) {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public BaseAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initShakeListener() {
        super.initShakeListener();
        adjustStatusBarHeight();
        startCountdown();
        bindCountdown();
    }

    /** 开始倒计时 seconds 秒 */
    @Override
    public void setMaxLines(int seconds) {
        // Removing any pending tick first keeps a restart from running two tick chains at once.
        handler.removeCallbacks(countdownTick);
        remainingSeconds = seconds;
        notifyCountdown();
        // A negative start notifies once and schedules nothing.
        if (seconds >= 0) {
            handler.postDelayed(countdownTick, 1000L);
        }
    }

    private void notifyCountdown() {
        // Without a listener the count still runs, but nothing is told.
        if (countdownListener != null) {
            countdownListener.onTick(remainingSeconds);
        }
    }

    /** 倒计时文字 */
    @Override
    public TextView getTextView() {
        return getCountdownView();
    }

    public TextView getCountdownView() {
        // Styles with a countdown view override this; the base has none.
        return null;
    }

    /** the countdown listener the interaction styles register */
    public void startTicker(AdViewBinder3 listener) {
        this.countdownListener = listener;
    }

    // ---- hooks run once the layout is inflated: the styles register their countdown listener here
    public void startCountdown() {
    }

    public void bindCountdown() {
    }

    public void adjustStatusBarHeight() {
    }

    /** the style number the interaction styles declare */
    public int getStyleType() {
        return 0;
    }
}
