package unnamed;

/**
 * Told by StatWorker that cached events wait, so that a flush gets scheduled.
 */
public interface StatListener {
    /**
     * source says who reports the waiting events; its values belong to the caller.
     */
    void scheduleFlush(int source);
}
