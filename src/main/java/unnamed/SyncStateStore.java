package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the strategy syncs the ad config asked for (an algorithmic strategy bean was dispatched); the count goes
 * with each ad config request as its operation count.
 */
public class SyncStateStore {
    private static final SyncStateStore INSTANCE = new SyncStateStore();

    /**
     * Atomic, so increments from any thread are not lost. The count starts at 0 in each process
     * and is not stored.
     */
    private final AtomicLong count = new AtomicLong();

    private SyncStateStore() {
    }

    public static SyncStateStore getInstance() {
        return INSTANCE;
    }

    public void requestSync() {
        count.incrementAndGet();
    }

    public long getCount() {
        return count.get();
    }
}
