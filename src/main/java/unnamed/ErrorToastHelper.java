/*
 * Turns an exception or message into a toast and reports whether the exception was a Volley error.
 * For a VolleyError the message is picked by the first matching subtype, otherwise the caller's
 * text is used, with a decoded fallback when that is null or blank. The toast is shown at once on
 * the main thread or posted there from any other thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToastHelper {
    /**
     * Returns false with no toast when context is null; otherwise true only when exc is a
     * VolleyError.
     */
    public static boolean showErrorToast(final Context context, Exception exc, String str) {
        if (context == null) {
            return false;
        }
        boolean z = true;
        if (exc != null && (exc instanceof VolleyError)) {
            // Checked first so the server's own message wins; the later branches replace str with
            // fixed decoded texts.
            if (exc instanceof StarbabaServerError) {
                str = ((StarbabaServerError) exc).getMessage();
            } else if (exc instanceof TimeoutError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exc instanceof ServerError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exc instanceof ParseError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exc instanceof NetworkError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exc instanceof AuthFailureError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            z = true;
        } else {
            z = false;
        }
        // Covers non-Volley errors with no text and server errors whose message is blank, e.g. "
        // " trims to empty.
        if (str == null || TextUtils.isEmpty(str.trim())) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeToast(context, str, 0).show();
        } else {
            final String str2 = str;
            // str is copied to a final local so the posted Runnable can capture it.
            MainThreadExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Context context2 = context;
                    if (context2 != null) {
                        ToastUtils.makeToast(context2, str2, 0).show();
                    }
                }
            });
        }
        return z;
    }

    public static boolean showExceptionToast(Context context, Exception exc) {
        // Passes no text, so any non-Volley exception shows the fallback message.
        return showErrorToast(context, exc, null);
    }

    public static boolean showObjectToast(Context context, Object obj) {
        // A non-Exception object becomes null, so the call shows the fallback and returns false.
        return showErrorToast(context, (obj == null || !(obj instanceof Exception)) ? null : (Exception) obj, null);
    }
}
