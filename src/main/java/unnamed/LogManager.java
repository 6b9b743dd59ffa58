package unnamed;

import androidx.annotation.NonNull;

/**
 * Holds the default log format strategy that a {@link LogDelegate} uses when it is given none.
 */
public final class LogManager {

    private static final LogManager instance = new LogManager();

    private ErrorCallback errorCallback;

    private LogManager() {
    }

    public static LogManager getInstance() {
        return instance;
    }

    @NonNull
    public synchronized ErrorCallback getErrorCallback() {
        // Built lazily on first use. The lock makes all callers share one instance, and the result
        // is never null.
        if (errorCallback == null) {
            errorCallback = LoggerFactory.newBuilder().build();
        }
        return errorCallback;
    }
}
