/*
 * Estimates a transfer rate in position units per millisecond. start records the starting point
 * and time. Repeated update calls recompute a short-term rate over sampling windows of at least
 * the interval, and end replaces it with the average over the whole run. reset clears the rate and
 * the sampling window.
 */
package unnamed;

import android.os.SystemClock;

public class SpeedTracker implements Callbacks.TimerCallback, Callbacks.SpeedCallback {
    private long startPosition;
    /**
     * Sampling window in milliseconds; zero or less makes update do nothing.
     */
    private int interval = 1000;
    private int speed;
    private long startTime;
    private long lastUpdateTime;
    private long baseTime;
    private long lastPosition;

    @Override
    public void update(long position) {
        if (interval <= 0) {
            return;
        }
        boolean shouldRecord = true;
        if (lastUpdateTime != 0) {
            long elapsed = SystemClock.uptimeMillis() - lastUpdateTime;
            // The first sample only records a baseline. After that the rate is recomputed once the
            // window has elapsed, or earlier while the rate is still 0, so a first estimate
            // appears quickly. For example, 50000 units over 1000 ms gives 50, and a negative
            // delta is clamped to 0.
            if (elapsed >= interval || (speed == 0 && elapsed > 0)) {
                int tempSpeed = (int) ((position - lastPosition) / elapsed);
                speed = Math.max(0, tempSpeed);
            } else {
                // Skipping the record keeps the old baseline, so the window keeps growing until it
                // reaches the interval.
                shouldRecord = false;
            }
        }
        if (shouldRecord) {
            lastPosition = position;
            lastUpdateTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void setSpeed(int interval) {
        this.interval = interval;
    }

    @Override
    public void end(long position) {
        // Ignored until start has set a start time.
        if (startTime <= 0) {
            return;
        }
        long bytesTransferred = position - startPosition;
        // Clearing the last update time makes the next update begin a fresh window.
        lastUpdateTime = 0;
        long totalTime = SystemClock.uptimeMillis() - startTime;

        // A zero elapsed time would divide by zero, so the whole delta is used as the rate; for
        // example, 2000 units in 0 ms gives 2000.
        if (totalTime <= 0) {
            speed = (int) bytesTransferred;
        } else {
            speed = (int) (bytesTransferred / totalTime);
        }
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public void reset() {
        speed = 0;
        lastUpdateTime = 0;
    }

    @Override
    public void start(long startPosition) {
        startTime = SystemClock.uptimeMillis();
        this.startPosition = startPosition;
    }
}
