package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Keeps a process-wide clock that can be pinned to an externally supplied wall time.
 * setWallTimeBase stores that time together with SystemClock.elapsedRealtime. getSyncedTimeMillis
 * advances the stored time by the elapsed delta, and until a base is set it returns
 * System.currentTimeMillis. isSameDayBucket compares epoch timestamps by day buckets that start at
 * hour 16 of each UTC day.
 */
public class SyncedClock {

    /**
     * Integer.MIN_VALUE marks a baseline as unset; both fields stay at it until setWallTimeBase
     * runs.
     */
    private static long wallTimeBaseline = Integer.MIN_VALUE;
    private static long elapsedBaseline = Integer.MIN_VALUE;

    private final static long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * 用于判断两个时间是否为同一天，16点为分界点
     */
    public static boolean isSameDayBucket(long t1, long t2) {
        // Epoch milliseconds are floored to the UTC day, then moved one day ahead from hour 16 on.
        // For example, 17:00 on day 0 and 10:00 on day 1 both map to the start of day 1, so they
        // count as the same bucket.
        long day1 = (t1 / ONE_DAY_MILLIS) * ONE_DAY_MILLIS + ((t1 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16 ? ONE_DAY_MILLIS : 0);
        long day2 = (t2 / ONE_DAY_MILLIS) * ONE_DAY_MILLIS + ((t2 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16 ? ONE_DAY_MILLIS : 0);
        return day1 == day2;
    }

    /**
     * 获取同步时钟时间
     */
    public static long getSyncedTimeMillis() {
        if (wallTimeBaseline != Integer.MIN_VALUE && elapsedBaseline != Integer.MIN_VALUE) {
            // elapsedRealtime is monotonic and keeps counting through deep sleep, so changes to
            // the device clock do not shift the synced time.
            long elapsedSinceSet = SystemClock.elapsedRealtime() - elapsedBaseline;
            return wallTimeBaseline + elapsedSinceSet;
        }
        return System.currentTimeMillis();
    }

    /**
     * 设置同步时钟时间
     */
    public static void setWallTimeBase(long wallTimeMs) {
        wallTimeBaseline = wallTimeMs;
        elapsedBaseline = SystemClock.elapsedRealtime();

    }


}
