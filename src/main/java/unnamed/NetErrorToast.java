/*
 * Picks a toast message for a network failure and shows it on the main thread. For a VolleyError
 * the subtype chooses the text: a YGServerError supplies its own message, timeout, server and
 * parse errors get their own strings, and every other type gets the generic network string. Any
 * other exception uses the caller's extra text. Every call with a non-null context shows a toast;
 * the boolean result only tells whether the exception was a VolleyError.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetErrorToast {

    public static boolean showErrorToast(Context context, Exception e) {
        return showErrorToastWithMessage(context, e, null);
    }

    public static boolean showErrorToastForObject(Context context, Object volleyError) {
        // A value that is not an Exception is passed on as null, so only the generic message can
        // be shown.
        return showErrorToastWithMessage(context, volleyError instanceof Exception ? (Exception) volleyError : null, null);
    }

    public static boolean showErrorToastWithMessage(final Context context, Exception e, String extraError) {
        if (context == null) {
            return false;
        }
        boolean isVolleyError = false;
        String errorTips = extraError;
        // The extra text survives only when e is not a VolleyError; an IOException with extraError
        // "x" shows "x" and returns false.
        if (e != null && e instanceof VolleyError) {
            isVolleyError = true;
            // The YGServerError branch is tested first, so its own message is used ahead of the
            // class-based strings that follow.
            if (e instanceof YGServerError) {
                YGServerError purityServerError = (YGServerError) e;
                errorTips = purityServerError.getMessage();
            } else if (e instanceof TimeoutError) {
                errorTips = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (e instanceof ServerError) {
                errorTips = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (e instanceof ParseError) {
                errorTips = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (e instanceof NetworkError) {
                errorTips = context.getString(R.string.yg_sdk_net_work_error);
            } else if (e instanceof AuthFailureError) {
                errorTips = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                errorTips = context.getString(R.string.yg_sdk_net_work_error);
            }
        }

        // A null or blank message falls back to the generic string, for example a YGServerError
        // whose message is only spaces.
        if (errorTips == null || TextUtils.isEmpty(errorTips.trim())) {
            errorTips = context.getString(R.string.yg_sdk_net_work_error);
        }

        // Toasts are created and shown on the main thread; from any other thread the toast is
        // posted through ThreadPoster, and the method returns before it appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, errorTips, Toast.LENGTH_SHORT).show();
        } else {
            final String msg = errorTips;
            ThreadPoster.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils2.makeToast(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        return isVolleyError;
    }
}
