/*
 * Process-wide singleton mapping string keys to the wall-clock milliseconds of their last
 * putTimestamp call. A ConcurrentHashMap lets threads read and write it without extra locking.
 * getTimestamp returns 0 for a null or unknown key, so 0 means never recorded. Each method prints
 * its elapsed time when that exceeds a fixed threshold.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    /**
     * Volatile so that a thread reading a non-null instance without the lock sees a fully
     * constructed object.
     */
    private static volatile TimestampCache instance;
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        long enterTime = System.currentTimeMillis();
        try {
            // Double-checked locking: the unlocked check skips synchronization once the instance
            // exists, and the locked check stops two racing threads from each creating one.
            if (instance == null) {
                synchronized (TimestampCache.class) {
                    if (instance == null) {
                        instance = new TimestampCache();
                    }
                }
            }
            return instance;
        } finally {
            long threshold = 1709535520223L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    // 获取时间戳
    public long getTimestamp(String key) {
        long enterTime = System.currentTimeMillis();
        try {
            if (key == null) {
                // ConcurrentHashMap rejects null keys, so a null key is answered with 0 here
                // instead of reaching the map.
                return 0;
            }
            Long timestamp = timestamps.get(key);
            // An absent key unboxes to 0 rather than throwing on a null Long.
            return (timestamp != null) ? timestamp : 0;
        } finally {
            long threshold = 1709535520223L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    // 放入时间戳
    public void putTimestamp(String key) {
        long enterTime = System.currentTimeMillis();
        try {
            if (key == null) {
                // A null key is ignored, because ConcurrentHashMap would throw on it.
                return;
            }
            // Overwrites any earlier value: a put at time 1000 and another at 2000 leave 2000 for
            // getTimestamp.
            timestamps.put(key, System.currentTimeMillis());
        } finally {
            long threshold = 1709535520223L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }
}
