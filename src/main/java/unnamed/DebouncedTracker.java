/*
 * Batches statistics through a StatWorker and debounces flushing. track queues an entry, asks the
 * worker to check against a batch size of 20, and schedules a run on a handler 15 seconds later.
 * The scheduled flag keeps at most one run pending, so later requests in that window join it. run
 * clears the flag before the worker processes its queue, so new tracks can book the next run. Each
 * method times its own work and prints the cost only when it passes a fixed threshold.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DebouncedTracker implements JsonLogger, Runnable, StatListener {
    private static final int BATCH_SIZE = 20;
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15L);
    private volatile boolean scheduled;
    private final StatWorker dataQueue;
    private Handler handler;

    /**
     * The worker is set up and checked with a count of 1 at once, and a first flush is booked, so
     * anything already queued is processed without waiting for a new track.
     */
    public DebouncedTracker(EventReporter4 reporter) {
        this.dataQueue = new StatWorker(reporter, this);
        this.handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.dataQueue.init();
        this.dataQueue.sendCheck(1);
        scheduleFlush(1);
    }

    @Override
    public void scheduleFlush(int source) {
        long msgT0 = System.currentTimeMillis();
        String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + source;
        StatUtils.logDuration(msg2);
        // When a run is already booked, this returns without posting, so many calls within 15
        // seconds lead to one run.
        if (this.scheduled) {
            long msgT1 = System.currentTimeMillis();
            long cost = msgT1 - msgT0;
            if (cost > 1709535520028L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.scheduled = true;
        String msg3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + source;
        StatUtils.logDuration(msg3);
        this.handler.postDelayed(this, FLUSH_DELAY_MS);
        long msgT2 = System.currentTimeMillis();
        long cost2 = msgT2 - msgT0;
        if (cost2 > 1709535520028L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addToQueue(JSONObject json) {
        long msgT0 = System.currentTimeMillis();
        this.dataQueue.queueJson(json);
        long msgT1 = System.currentTimeMillis();
        long cost = msgT1 - msgT0;
        if (cost > 1709535520028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long msgT0 = System.currentTimeMillis();
        this.dataQueue.checkRepeatedly();
        long msgT1 = System.currentTimeMillis();
        long cost = msgT1 - msgT0;
        if (cost > 1709535520028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void track(String key, JSONObject subJson) {
        long msgT0 = System.currentTimeMillis();
        this.dataQueue.queueStat(key, subJson);
        this.dataQueue.sendCheck(BATCH_SIZE);
        scheduleFlush(3);
        long msgT1 = System.currentTimeMillis();
        long cost = msgT1 - msgT0;
        if (cost > 1709535520028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the booked run and drops the handler. The flag stays true, so later scheduleFlush
     * calls return early and do not post again.
     */
    public void cancelScheduledFlush() {
        long msgT0 = System.currentTimeMillis();
        if (this.scheduled && this.handler != null) {
            this.handler.removeCallbacks(this);
            this.handler = null;
        }
        long msgT1 = System.currentTimeMillis();
        long cost = msgT1 - msgT0;
        if (cost > 1709535520028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long msgT0 = System.currentTimeMillis();
        // Cleared before the work, so a track that arrives during processing can book a fresh run.
        this.scheduled = false;
        this.dataQueue.checkRepeatedly();
        long msgT1 = System.currentTimeMillis();
        long cost = msgT1 - msgT0;
        if (cost > 1709535520028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
