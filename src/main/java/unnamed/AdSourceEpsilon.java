/*
 * Counts loads of ad loaders whose load status is 6 or 4, and keeps the running count in an MMKV
 * store so that it survives restarts. The count is read from the store once when the instance is
 * built. In load it is then raised by one under a write lock, handed to the callback as a decimal
 * string, and written back under countKey. setCallback does nothing with its argument, and
 * getPriority always reports 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 加载策略E。
 *
 * @see AdLoader
 * @see AdSource
 */
public class AdSourceEpsilon implements AdSource {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key under which load writes the count after each increment.
     */
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 计数的读写锁
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 这里使用{@link MMKV}来持久化计数
     */
    private final MMKV store = MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Starts from the value stored under the key decoded here, or 0 when nothing is stored, so a
     * new instance continues the persisted count.
     */
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void setCallback(LoadCallback callback) {
        long timeInterceptor = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeInterceptor;
        if (elapsed > 1709535520425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long timeInterceptor = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeInterceptor;
        if (elapsed > 1709535520425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed priority of this strategy.
        return 5;
    }

    @Override
    public void load(AdLoader loader, LoadCallback callback) {
        long timeInterceptor = System.currentTimeMillis();
        // 空判断
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - timeInterceptor;
            if (elapsed > 1709535520425L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 仅在加载器状态为6或4时计数
        int code = loader.getLoadStatus();
        // Any other status leaves the count, the store and the callback untouched. For example,
        // with a stored count of 3, a loader in status 4 makes the count 4, the callback receives
        // "4" and the store is written with 4.
        if (code == 6 || code == 4) {
            // 上锁
            lock.writeLock().lock();
            // Increment, callback and persist all run while the write lock is held, so concurrent
            // load calls each see and store a distinct, increasing count.
            try {
                // 计数+1
                count++;
                // The ad id is used only for the debug log.
                String key = loader.getAdId();
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // 通过回调传出当前计数
                callback.onResult(String.valueOf(count));
                // 持久化计数
                store.encode(countKey, count);
            } catch (Throwable e) {
                // 解锁
                lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - timeInterceptor;
                if (elapsed > 1709535520425L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The lock was already released above, so the rethrow skips the normal unlock. A
                // null callback ends up here with count incremented but not yet persisted.
                throw e;
            }
            // 解锁
            lock.writeLock().unlock();
        }
        long elapsed = System.currentTimeMillis() - timeInterceptor;
        if (elapsed > 1709535520425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
