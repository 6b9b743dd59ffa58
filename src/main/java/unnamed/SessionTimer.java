/*
 * Counts active session time, saves it in config preferences and reads it back from there. start
 * opens a segment and posts this Runnable 60 s ahead on a background HandlerThread. Each time run
 * fires, it credits one full interval and reopens a segment. pause credits the unfinished part of
 * the open segment and cancels the pending callback. The in-memory total is loaded once, when the
 * singleton is built, and each addition writes it back.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 会话计时器
 * 功能：
 * - 统计会话总时长
 * - 通过 Handler 每分钟回调累加时间，上限为一个 interval（60s）
 */
public class SessionTimer implements TimerListener, Runnable {
    private static final String totalTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int INTERVAL_MS = 1000 * 60; // 触发间隔 60s

    /**
     * Callbacks posted here run on the HandlerThread started in the constructor, not on the
     * caller's thread.
     */
    private LooperHandler handler;
    /**
     * uptimeMillis at the start of the open segment. Zero means no segment is open. uptimeMillis
     * does not advance during deep sleep.
     */
    private long resumeMillis;

    private SessionTimer() {
        // 新建子线程并启动
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();

        // 从线程拿到 looper 并放在自定义 Handler 上
        Looper looper = handlerThread.getLooper();
        handler = new LooperHandler(looper);
    }

    private void addElapsed(long elapsed) {
        PrefsManager prefsManager = PrefsManager.getConfigPrefs(AppHelper.getApplication());
        // The write uses the in-memory sum, so a value stored under this key by other code would
        // be overwritten.
        totalTimeMillis += elapsed;
        prefsManager.putLong(totalTimeKey, totalTimeMillis);
        prefsManager.saveChanges();
    }

    private long totalTimeMillis = PrefsManager.getConfigPrefs(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

    @Override
    public void start() {
        // 启动
        resumeMillis = SystemClock.uptimeMillis();

        handler.postDelayed(this, INTERVAL_MS);
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void pause() {
        // Skipped when no segment is open, so calling pause twice adds nothing the second time.
        if (resumeMillis != 0) {
            long added = SystemClock.uptimeMillis() - resumeMillis;
            resumeMillis = 0;
            // Only a partial segment is credited, e.g. a pause 45 s after start adds 45000. A
            // segment of 60000 ms or more adds nothing here.
            if (added < INTERVAL_MS)
                addElapsed(added);
        }

        // Cancels the pending run so no further interval is credited while paused.
        handler.removeCallbacks(this);
    }

    public long getTotalTime() {
        long delta = 0L;
        // 还没有 pause 时需要把没有捕捉到的累加时间加进来返回
        if (resumeMillis != 0) {
            delta = SystemClock.uptimeMillis() - resumeMillis;
        }
        PrefsManager prefsManager = PrefsManager.getConfigPrefs(AppHelper.getApplication());
        // Example: 120000 stored and a segment opened 10 s ago gives 130000.
        return prefsManager.getLong(totalTimeKey, 0L) + delta;
    }

    @Override
    public void run() {
        // Zeroing before crediting keeps this segment from being counted again by a later pause;
        // start then opens a new segment.
        resumeMillis = 0;
        // 固定触发一次就累加上一个 interval 的时长
        addElapsed(INTERVAL_MS);
        start();
    }

    public static class SingletonHolder {
        /**
         * Built on first access through the holder, and building it starts the background thread.
         */
        private static final SessionTimer instance = new SessionTimer();

        private SingletonHolder() {}

        public static SessionTimer getInstance() {
            return instance;
        }
    }

    /**
     * 自定义 Handler
     */
    public static class LooperHandler extends Handler {
        public LooperHandler(Looper looper) {
            super(looper);
        }
    }

    public static SessionTimer getInstance() {
        return SingletonHolder.getInstance();
    }
}
