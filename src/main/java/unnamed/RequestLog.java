/*
 * Sends an error message, a format string with its arguments, to VolleyLog.e.
 */
package unnamed;

import com.android.volley.VolleyLog;

/**
 * 请求层日志，即 Volley 的 VolleyLog。
 */
public final class RequestLog {
    private RequestLog() {
    }

    public static void error(String format, Object... args) {
        VolleyLog.e(format, args);
    }
}
