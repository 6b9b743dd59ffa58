package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 可暂停的倒计时：每个间隔回调 onTick，到时回调 tick(0)
 */
public abstract class BaseTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining;
    private long stopTimeInFuture;
    private boolean running;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            synchronized (BaseTimer.this) {
                if (!running) {
                    return;
                }
                long left = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    running = false;
                    remaining = millisInFuture;
                    tick(0);
                } else {
                    onTick(left);
                    handler.postDelayed(this, Math.min(left, countDownInterval));
                }
            }
        }
    };

    public BaseTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.remaining = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void tick(long millisUntilFinished);

    public synchronized BaseTimer start() {
        if (!running) {
            running = true;
            stopTimeInFuture = SystemClock.elapsedRealtime() + remaining;
            handler.postDelayed(ticker, Math.min(remaining, countDownInterval));
        }
        return this;
    }

    public synchronized BaseTimer suspend() {
        if (running) {
            running = false;
            handler.removeCallbacks(ticker);
            remaining = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
        }
        return this;
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(ticker);
        remaining = millisInFuture;
    }

    public synchronized void reset() {
        stop();
    }

    public synchronized boolean isRunning() {
        return running;
    }
}
