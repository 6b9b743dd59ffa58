/*
 * Keeps one long timestamp in a preference store and a cached copy in memory. setTimestamp writes
 * both. getTimestamp reads the store again only when the cached value is more than 30 seconds
 * behind the current time.
 */
package unnamed;

public class TimestampStore {

    private final PreferenceHelper store = new PreferenceHelper(AppBootstrap.getApp(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    private static final int REFRESH_INTERVAL_MS = 30*1000;

    /**
     * Serves both as the cached value and as the reference for the 30-second check. It starts at
     * 0, so the first getTimestamp call always reads the store.
     */
    private long lastRefreshTime = 0;

    public long getTimestamp() {
        long currentTimeMillis;
        currentTimeMillis = System.currentTimeMillis();
        // Example: after setTimestamp(T), a call at T+10000 ms returns T from the cache, and a
        // call at T+31000 ms reads the store. If the stored value is itself older than 30 s, every
        // call reads the store.
        if (currentTimeMillis - lastRefreshTime > REFRESH_INTERVAL_MS) {
            lastRefreshTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastRefreshTime;
    }

    public void setTimestamp(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        // The cache is updated along with the store, so a getTimestamp within the next 30 seconds
        // returns this value without reading.
        lastRefreshTime = timestamp;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRefreshIntervalMs() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return REFRESH_INTERVAL_MS;
    }
}
