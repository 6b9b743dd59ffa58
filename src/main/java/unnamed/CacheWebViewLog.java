/*
 * Writes debug-level messages under the fixed tag CacheWebView, and logIf skips them when its
 * condition flag is false.
 */
package unnamed;

import android.util.Log;

public class CacheWebViewLog {
    private static final String LOG_TAG = "CacheWebView";

    public static void logIf(String msg, boolean ifCond) {
        if (ifCond) {
            log(msg);
        }
    }

    public static void log(String msg) {
        Log.d(LOG_TAG, msg);
    }
}
