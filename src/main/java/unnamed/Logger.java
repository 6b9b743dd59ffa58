/*
 * Static logging front that does nothing unless debugEnabled is true. error writes to
 * android.util.Log under TAG. debug, info and warn hand the message to Logger2 methods with the
 * names used as they stand.
 */
package unnamed;

import android.util.Log;

public class Logger {

    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Read once when the class loads, so a later change in FeatureFlags has no effect on this
     * class.
     */
    public static final boolean debugEnabled = FeatureFlags.isDebugEnabled();

    public Logger() {
    }

    public static void debug(String msg) {
        if (debugEnabled) {
            Logger2.errorMessage(msg);
        }
    }

    public static void info(String msg) {
        if (debugEnabled) {
            Logger2.setTag(msg);
        }
    }

    public static void error(String msg) {
        if (debugEnabled) {
            Log.e(TAG, msg);
        }
    }

    public static void warn(String msg) {
        if (debugEnabled) {
            Logger2.info(msg);
        }
    }

}
