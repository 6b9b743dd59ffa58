package unnamed;

/**
 * Whether logs are also written to the log file (LogFileWriter): only in debug builds with logging on.
 */
public final class LogSwitch {

    private LogSwitch() {
    }

    public static boolean isLogFileEnabled() {
        // Both flags are read on each call, so changes take effect at once.
        return FeatureFlags.isDebugEnabled() && FeatureFlags.isLogEnabled();
    }
}
