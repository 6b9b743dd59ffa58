package unnamed;

/**
 * Process-wide switches of the ad SDK. loadSuspended holds back the ad dispatcher's queued load rounds
 * (AdLoadDispatcher) while it is set.
 */
public final class SdkFlags {

    /**
     * Volatile so a change from any thread is seen on the dispatcher's next check.
     */
    public static volatile boolean loadSuspended;

    private SdkFlags() {
    }
}
