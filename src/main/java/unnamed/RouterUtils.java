/*
 * Opens ARouter routes from URL strings, either from an Activity with transition animations or
 * from any Context. When a route cannot be matched, the lost callback sends an analytics event,
 * but only outside debug mode. When building or navigating throws, the stack trace is printed and
 * a toast is posted to the main thread. Debug mode shows the exception message, and other runs
 * show a fixed text. Data routes and Fragment lookups navigate without callbacks or error
 * handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterUtils {

    /**
     * A null or empty url returns at once. Otherwise the activity receives the enter/exit
     * animations, and unmatched routes go to reportLost.
     */
    public static void navigate(String url, final Activity activity, int enterAnim, int exitAnim) {
        FeatureFlags.isDebugEnabled();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(url))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            reportLost(postcard);
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();
            // The Runnable runs later on the main thread, so it captures the activity's
            // application context as a final local.
            final Context context = activity.getApplicationContext();
            if (FeatureFlags.isDebugEnabled()) {
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showImageToast(context, e.getMessage());
                    }
                });
            } else {
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showImageToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Builds a fixed route and attaches packageStr, a true flag and url as extras, then navigates
     * without a context or callback. Unlike navigate, it neither checks url nor catches
     * exceptions.
     */
    public static void navigateWithData(String url, String packageStr) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), packageStr)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), url).navigation();
    }

    /**
     * Common hook for both NavCallback onLost handlers; it only forwards to trackRoute.
     */
    public static void reportLost(Postcard postcard) {

            trackRoute(postcard);
    }

    private static void trackRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Nothing is sent in debug mode or when the postcard has no URI. A JSONException while
        // filling the event is printed and the event is dropped.
        if (!FeatureFlags.isDebugEnabled() && uri != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The event carries the lost URI string plus one fixed key/value pair.
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as navigate but without transitions. The toast uses the passed context itself
     * rather than its application context.
     */
    public static void navigateFromContext(final String url, Context context) {
        FeatureFlags.isDebugEnabled();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(url))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            reportLost(postcard);
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();
            if (FeatureFlags.isDebugEnabled()) {
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showImageToast(context, e.getMessage());
                    }
                });
            } else {
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showImageToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * The raw path is built directly as a route. If navigation yields a non-Fragment object, the
     * cast throws ClassCastException.
     */
    public static Fragment getFragment(String url) {
        return (Fragment) ARouter.getInstance().build(url).navigation();
    }
}
