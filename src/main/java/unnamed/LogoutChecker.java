package unnamed;

import android.content.Context;

/**
 * Keeps the account-logout settings the server sends (LogoutGuard reads them back at start).
 */
public final class LogoutChecker {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    private static volatile LogoutChecker instance;

    private final PreferenceHelper store;

    private LogoutChecker(Context context) {
        store = new PreferenceHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static LogoutChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (LogoutChecker.class) {
                if (instance == null) {
                    // Keeps only the application context, so an activity is never held. The
                    // context passed on later calls is ignored.
                    instance = new LogoutChecker(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** Stores whether logout is offered, whether it is shown, and when the settings came */
    public void savePreferences(boolean showClose, boolean visible, long timestamp) {
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), showClose);
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), visible);
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
    }
}
