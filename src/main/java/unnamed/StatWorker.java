/*
 * Runs statistics storage work on a dedicated handler thread. The public methods init, queueStat,
 * queueJson, sendCheck and checkRepeatedly only post messages, and handleMessage then does the
 * database work for each message through dispatch. Stats are saved one per message and removed by
 * id lists parsed from a JSON object. When a check finds the stored count at or above the
 * requested minimum, the stats are loaded inside a Room transaction that runs this object's call
 * and are passed to StatBuffer for reporting. Before each message the invalidation tracker's
 * runnable is wrapped once, and a message that fails on a locked database is re-posted through
 * retryMessage.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Handles statistics lifecycle: init, queue, check, and upload.
 */
public final class StatWorker implements Handler.Callback, Callable {

    /**
     * Message codes for the handler; dispatch switches on these values and ignores any other code.
     */
    private static final int MSG_CHECK = 103;
    private static final int MSG_INIT = 101;
    private static final int MSG_SAVE_STAT = 104;
    private static final int MSG_UPLOAD = 102;

    /**
     * Receives the stats loaded by a check and reports them through the reporter given to the
     * constructor.
     */
    private final StatBuffer statBuffer;
    /**
     * Created with this object as its callback, so every posted message reaches handleMessage on
     * the handler's own thread, one at a time.
     */
    private final Handler handler;
    /**
     * May be null; dispatch checks it before asking for a flush.
     */
    private final StatListener listener;
    /**
     * Volatile so the flag set on the handler thread is visible to any thread. It is set only
     * after the runnable has actually been replaced.
     */
    private volatile boolean hookInstalled = false;

    public StatWorker(EventReporter4 reporter, StatListener listener) {
        statBuffer = new StatBuffer(reporter);
        this.listener = listener;
        handler = StatUtils.createHandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Wraps the invalidation tracker's runnable so that its exceptions are logged instead of thrown.
     */
    private void hookInvalidationTracker() {
        long startTime = System.currentTimeMillis();
        // Once the wrapper is installed, later messages skip the reflection entirely.
        if (hookInstalled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // The runnable is read by reflection on the tracker's runtime class, using a field
            // name from StringDecoder. A missing field throws, the outer catch logs it, and the
            // hook is tried again on the next message.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(tracker);
            // A null runnable leaves hookInstalled false, so installation is attempted again with
            // the next message.
            if (original != null) {
                // The replacement delegates to the original runnable and catches any Exception it
                // throws, logging it instead of letting it propagate to the thread running the
                // tracker.
                field.set(tracker, new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        try {
                            original.run();
                        } catch (Exception e) {
                            LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                        }
                        long runElapsed = System.currentTimeMillis() - runStart;
                        if (runElapsed > 1709535520028L) {
                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                hookInstalled = true;
            }
        } catch (Exception e) {
            LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-sends a message that failed on a locked database; rethrows once the retries are used up.
     */
    private void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        long startTime = System.currentTimeMillis();
        Object raw = msg.obj;
        // An obj that is already wrapped means this message has failed on a locked database
        // before.
        if (raw instanceof RetryPayload) {
            int retryTimes = ((RetryPayload) raw).retryCount;
            // Only a count of exactly 1 is re-posted; any other count rethrows the lock exception
            // out of handleMessage.
            if (retryTimes != 1) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520029L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // A wrapped message ends the current transaction and then waits 5000 ms, longer than
            // the 3000 ms used after the first failure.
            StatDatabaseHolder.getDatabase().endTransaction();
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 5000L);
        } else {
            // On the first failure the original obj is kept in payload with retryCount 1. This is
            // why every dispatch case unwraps RetryPayload before casting.
            RetryPayload payload = new RetryPayload();
            payload.retryCount = 1;
            payload.payload = raw;
            msg.obj = payload;
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000L);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatches a message to the appropriate handler.
     */
    private void dispatch(Message msg) {
        long startTime = System.currentTimeMillis();
        Stat stat;
        List<String> ids;
        int minCount;
        int count;
        // After a retry, obj is a RetryPayload rather than the posted value, so each case below
        // checks for it and uses its payload.
        Object raw = msg.obj;
        switch (msg.what) {
            case MSG_INIT:
                StatDatabaseHolder.statDao2().prepare();
                StatDatabaseHolder.statDao2().cleanUp();
                StatUtils.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_UPLOAD:
                JSONObject jsonObject = raw instanceof RetryPayload
                        ? (JSONObject) ((RetryPayload) raw).payload
                        : (JSONObject) raw;
                // The JSON object is turned into a list of ids; a null or empty list removes
                // nothing.
                ids = StatUtils.parseStringList(jsonObject);
                if (ids == null || ids.isEmpty()) {
                    break;
                }
                StatDatabaseHolder.statDao2().removeAll(ids);
                StatUtils.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}) + ids);
                break;
            case MSG_CHECK:
                StatUtils.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}));
                minCount = raw instanceof RetryPayload
                        ? (int) (Integer) ((RetryPayload) raw).payload
                        : (int) (Integer) raw;
                // A failed count() is logged and treated as 0, which skips both the flush request
                // and the upload.
                count = 0;
                try {
                    count = StatDatabaseHolder.statDao2().count();
                } catch (Exception e) {
                    LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // The flush request depends only on stored stats existing, not on minCount. For
                // example, with minCount 10 and count 4 the listener is still asked to flush, but
                // the upload below is skipped.
                if (null != listener && 0 != count) {
                    listener.scheduleFlush(2);
                }
                // Example: minCount 0 from checkRepeatedly with count 3 passes, because 3 < 0 is
                // false. A count of 0 always stops here.
                if (0 == count || count < minCount) {
                    break;
                }
                // The DeviceInfo module can veto the upload even when enough stats are stored.
                if (ModuleRegistry.getModule(DeviceInfo.class).shouldSkipUpload()) {
                    StatUtils.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                try {
                    // runInTransaction calls this object's call, which runs loadStats, so the
                    // cleanup, query and session marking share one transaction. A disk-full error
                    // there is printed and no stats are reported.
                    List<Stat> stats = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                    statBuffer.reportStats(stats);
                    StatUtils.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                break;
            case MSG_SAVE_STAT:
                stat = raw instanceof RetryPayload
                        ? (Stat) ((RetryPayload) raw).payload
                        : (Stat) raw;
                try {
                    // A disk-full insert is printed and the stat is dropped, while the log line
                    // after it still runs.
                    StatDatabaseHolder.statDao2().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            default:
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues a check with no minimum stat count.
     */
    public void checkRepeatedly() {
        long startTime = System.currentTimeMillis();
        // A minimum of 0 means any non-zero stored count leads to an upload attempt.
        sendCheck(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Enqueues a JSON payload for upload.
     *
     * @param json payload to upload
     */
    public void queueJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // The posted value is the object returned by DeviceInfoBuilder.getNestedObject, not the
        // argument itself.
        json = DeviceInfoBuilder.getNestedObject(json);
        Message msg = handler.obtainMessage(MSG_UPLOAD, json);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues a check that uploads the stored stats once their count reaches the given minimum.
     *
     * @param minCount minimum number of stored stats
     */
    public void sendCheck(int minCount) {
        long startTime = System.currentTimeMillis();
        // minCount is boxed to an Integer as the message obj, and the MSG_CHECK case unboxes it.
        Message msg = handler.obtainMessage(MSG_CHECK, minCount);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        // Invoked by runInTransaction in the MSG_CHECK case; the result is the list from
        // loadStats.
        long startTime = System.currentTimeMillis();
        List<Stat> result = loadStats();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        // A null message is not handled, and false is returned.
        if (null == msg) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The hook is attempted before every message until it succeeds, so the tracker is wrapped
        // before any database work in dispatch.
        hookInvalidationTracker();
        try {
            dispatch(msg);
        } catch (final SQLiteDatabaseLockedException e) {
            // A copy is re-posted because the Looper recycles the original message after
            // handleMessage returns. An exception rethrown by retryMessage leaves this method.
            retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

    /**
     * Loads the stored stats and hands their session ids back to the DAO.
     */
    public List<Stat> loadStats() throws Exception {
        long startTime = System.currentTimeMillis();
        // cleanUp runs before the query, so the returned list reflects the DAO's cleanup.
        StatDatabaseHolder.statDao2().cleanUp();
        List<Stat> stats;
        try {
            // A failed query is logged and replaced by an empty list, which returns without
            // marking any session.
            stats = StatDatabaseHolder.statDao2().queryAll();
        } catch (Exception e) {
            stats = new ArrayList<Stat>();
            LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> sessionIds = new ArrayList<String>();
        if (stats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        // One session id per stat, in query order and with duplicates kept, is passed to
        // markSessions.
        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }
        StatDatabaseHolder.statDao2().markSessions(sessionIds);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Enqueues a database initializer message.
     */
    public void init() {
        long startTime = System.currentTimeMillis();
        // MSG_INIT carries no obj; dispatch answers it by running prepare and then cleanUp on the
        // DAO.
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues a single event for persistence.
     *
     * @param eventName  event name
     * @param payload    event payload
     */
    public void queueStat(String eventName, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // The stat is built on the caller's thread by StatUtils.createStat; only the insert
        // happens on the handler thread.
        Stat stat = StatUtils.createStat(eventName, payload);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps a message's original obj after a locked-database failure; retryMessage sets retryCount
     * to 1 when it creates the wrapper.
     */
    public static class RetryPayload {

        public Object payload;
        public int retryCount;
    }
}
