/*
 * Process-wide clock. Once a server timestamp has been recorded, it derives the current time from
 * that timestamp plus the monotonic elapsed-realtime clock, so later device clock changes do not
 * affect it.
 */
package unnamed;

import android.os.SystemClock;

public class ServerTimeClock {
    private static volatile ServerTimeClock instance;
    private long serverTimeOffset;
    private boolean hasOffset;

    private ServerTimeClock() {
    }

    public static ServerTimeClock getInstance() {
        // Double-checked locking; volatile on instance makes the fully built object visible to
        // other threads.
        if (instance == null) {
            synchronized (ServerTimeClock.class) {
                if (instance == null) {
                    instance = new ServerTimeClock();
                }
            }
        }
        return instance;
    }

    public synchronized long currentTimeMillis() {
        // Until syncServerTime has run once, the device wall clock is returned.
        if (!hasOffset) {
            return System.currentTimeMillis();
        }
        // Example: syncing 1,000,000 when elapsedRealtime is 200 stores an offset of 999,800; 50
        // ms later this returns 1,000,050.
        return serverTimeOffset + SystemClock.elapsedRealtime();
    }

    public synchronized long syncServerTime(long serverTimeMillis) {
        serverTimeOffset = serverTimeMillis - SystemClock.elapsedRealtime();
        hasOffset = true;
        return serverTimeMillis;
    }
}
