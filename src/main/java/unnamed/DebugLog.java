/*
 * Writes debug messages to the Android log under one fixed tag; logIf writes the message only when
 * its flag is true.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static void logIf(final String s, final boolean b) {
        if (b) {
            log(s);
        }
    }

    public static void log(final String s) {
        Log.d(DebugLog.TAG, s);
    }
}
