/*
 * Counts calls to setCallback and passes the running total, as a decimal string, to the given
 * callback. The total is seeded at construction from an int in an MMKV store (0 if absent), and
 * each counted call increments it and saves it under a write lock. A registered UserService can
 * stop counting once its start time is too old. Every method wraps its body in a timing
 * try/finally that prints the elapsed milliseconds past a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentCounter implements AdSource {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The write lock is held across the increment, the callback and the save, so concurrent calls
     * each get a distinct count and the saves happen in increment order.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    private int count;

    public PersistentCounter() {
        store = MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void setCallback(LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        try {
            UserService userService = ModuleRegistry.getModule(UserService.class);
            // With no UserService registered, the age check is skipped and every call is counted.
            if (userService != null) {
                long userStartTime = userService.getStartTime();
                // Example: a start time 25 hours ago gives 90,000,000 ms, above the 86,400,000 ms
                // limit, so the call returns without counting; the outer finally still runs.
                long duration = System.currentTimeMillis() - userStartTime;
                // no counting once the start time is more than a day old
                if (duration > 24 * 60 * 60 * 1000) {
                    LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            lock.writeLock().lock();
            try {
                count++;
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // The callback runs while the lock is held and before the save; if it throws,
                // count stays incremented but is not saved, and the inner finally still releases
                // the lock.
                callback.onResult(String.valueOf(count));
                store.encode(countKey, count);
            } finally {
                lock.writeLock().unlock();
            }


        } finally {
            // Measured in finally so that early returns and exceptions are timed too.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520424L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        try {


            return 10030;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520424L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public void load(AdLoader adResponse, LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        try {


        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520424L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
