/*
 * Initializes the TTAdSdk advertising SDK once per process and fans the outcome out to every
 * waiting caller. startTask wins the isInit compare-and-set, resolves an app id from AdConfig4,
 * builds a TTAdConfig with an AdCustomController, and starts the SDK asynchronously. The SDK's
 * fail or success callback lands in notifyInitResult, which answers the direct callback and drains
 * pendingCallbacks. Callers that arrive while the start is in flight are queued; callers that
 * arrive after success are answered at once through isPaused(). logStatus pushes a JSON flag to
 * the running SDK, and bindActivity asks for missing runtime permissions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkManager extends PausableTask {

    // callbacks waiting for an initialization that is already in progress
    public final Set<ResultCallback> pendingCallbacks = new HashSet<>();
    /**
     * Set true by the first startTask and kept true after success; reset to false on any failure
     * so a later call can retry from scratch.
     */
    public final AtomicBoolean isInit = new AtomicBoolean(false);

    @Override
    public boolean isEnabled(int sourcePos) {
        long a = System.currentTimeMillis();
        // Returns true only for source positions 2, 4, 6, 8 and 12; any other value, including 0
        // or negatives, gives false.
        boolean result = sourcePos == 2 || sourcePos == 4 || sourcePos == 6 || sourcePos == 8 || sourcePos == 12;
        long b = System.currentTimeMillis();
        if (b - a > 1709535520678L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getKey() {
        long a = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long b = System.currentTimeMillis();
        if (b - a > 1709535520678L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean checkCode(int sourcePos) {
        long a = System.currentTimeMillis();
        // Returns true only for positions 2 and 5, a different set from isEnabled, so position 4
        // is enabled but fails this check.
        boolean result = sourcePos == 2 || sourcePos == 5;
        long b = System.currentTimeMillis();
        if (b - a > 1709535520678L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void startTask(Context context, AdConfig4 config, ResultCallback callback) {
        long a = System.currentTimeMillis();
        // Only one caller can flip isInit from false to true, so concurrent calls never start the
        // SDK twice; every loser takes this branch.
        if (!isInit.compareAndSet(false, true)) {
            if (callback != null) {
                // The success path calls pause() before notifying, and this check uses isPaused()
                // to decide whether a late caller gets an immediate success instead of waiting in
                // the queue.
                if (isPaused()) {
                    callback.onResult(true, null);
                    LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // A late caller with a null callback is neither answered nor queued.
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Captured in a final local so the anonymous SDK callback below can hand it to
            // notifyInitResult.
            final ResultCallback cb = callback;
            String fallbackUrl = config.fallbackUrl();
            // The app id comes from fallbackUrl() first; only when that is null or empty is the
            // first entry of the fontSize list used, and an empty or null list leaves it empty.
            if (TextUtils.isEmpty(fallbackUrl)) {
                List<String> urls = config.fontSize(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (urls != null && urls.size() > 0) {
                    fallbackUrl = urls.get(0);
                }
            }
            if (TextUtils.isEmpty(fallbackUrl)) {
                LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reporting failure here also clears isInit, so a later call with a fixed config
                // can try again.
                notifyInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), cb);
            } else {
                TTAdConfig.Builder buider = new TTAdConfig.Builder()
                        .appId(fallbackUrl)
                        .useTextureView(true)
                        .appName(config.keyPrefix())
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(config.isDebug())
                        .directDownloadNetworkType(4, 3, 5, 2)
                        .supportMultiProcess(true);
                // The controller is attached before build() so the SDK sees it from its first
                // init.
                buider.customController(new AdCustomController(context));
                TTAdSdk.init(context, buider.build());
                // start() reports asynchronously, so startTask returns before either fail or
                // success runs; the callback may run on another thread, which is why
                // pendingCallbacks is synchronized.
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void fail(int code, String msg) {
                        long a = System.currentTimeMillis();
                        // The failure code and SDK message are formatted into one string that is
                        // both logged and passed to every callback as the error text.
                        String result = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                        LogUtil.logErrorQuiet(null, result);
                        notifyInitResult(false, result, cb);
                        long b = System.currentTimeMillis();
                        if (b - a > 1709535520668L) {
                            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void success() {
                        long a = System.currentTimeMillis();
                        // Called before notifyInitResult so that a startTask arriving while
                        // callbacks are being answered already sees the paused state rather than
                        // being queued.
                        pause();
                        LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        notifyInitResult(true, null, cb);
                        long b = System.currentTimeMillis();
                        if (b - a > 1709535520668L) {
                            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long b = System.currentTimeMillis();
        if (b - a > 1709535520678L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears isInit first on failure, so a caller reacting to the failure by calling startTask
     * again starts a fresh attempt instead of being queued behind the finished one.
     */
    public final void notifyInitResult(boolean isInitSuccess, String fieldNameor, ResultCallback callback) {
        long a = System.currentTimeMillis();
        if (!isInitSuccess) {
            isInit.set(false);
        }
        if (callback != null) {
            // The direct callback is answered before the queued ones.
            callback.onResult(isInitSuccess, fieldNameor);
        }
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                // Callbacks run while the set's lock is held, so a callback that calls startTask
                // and lands in the queueing branch waits on this lock until the loop and clear
                // finish.
                for (ResultCallback cb : pendingCallbacks) {
                    cb.onResult(isInitSuccess, fieldNameor);
                }
                // Cleared after the loop rather than during it, since removing from a HashSet
                // while iterating it throws.
                pendingCallbacks.clear();
            }
        }
        long b = System.currentTimeMillis();
        if (b - a > 1709535520678L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logStatus(boolean enabled) {
        long a = System.currentTimeMillis();
        // Builds a one-element array holding a single object with two keys, the second value
        // chosen by enabled.
        JSONArray array = new JSONArray();
        try {
            JSONObject o = new JSONObject();
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled ? StringDecoder.decode(new byte[]{28}, new byte[]{}) : StringDecoder.decode(new byte[]{29}, new byte[]{}));
            array.put(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonSrc = array.toString();
        // Applies the flag to an already initialized SDK through updateAdConfig rather than a new
        // init.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(jsonSrc).build());
        LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled);
        long b = System.currentTimeMillis();
        if (b - a > 1709535520678L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initialize(Context context, AdConfig4 config) {
        long a = System.currentTimeMillis();
        LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes no callback, so this path learns nothing of the outcome; only callbacks queued by
        // other startTask calls are answered.
        startTask(context, config, null);
        long b = System.currentTimeMillis();
        if (b - a > 1709535520678L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        long a = System.currentTimeMillis();
        super.bindActivity(activity);
        // Runtime permission checks exist only from API 23; on older devices the request is
        // skipped but enabled is still cleared below.
        if (enabled && Build.VERSION.SDK_INT >= 23) {
            List<String> deniedPermissionList = new ArrayList<>();
            // Each of the four permissions is checked separately and only the denied ones are
            // collected, so already granted ones are not asked for again.
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (deniedPermissionList.size() > 0) {
                String[] deniedPermissions = new String[deniedPermissionList.size()];
                deniedPermissionList.toArray(deniedPermissions);
                // All denied permissions go in a single request; the user's answer comes back to
                // the activity's onRequestPermissionsResult under request code 1025.
                activity.requestPermissions(deniedPermissions, 1025);
            }
        }
        // Cleared whether or not a request was made, so later bindActivity calls skip the
        // permission check unless enabled is set true again.
        enabled = false;
        long b = System.currentTimeMillis();
        if (b - a > 1709535520678L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isRunning() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1709535520678L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns true, whatever the state of isInit.
        return true;
    }

    /**
     * Customization handed to TTAdSdk at init. Device identifiers come from the app's own helpers
     * rather than the SDK reading them itself.
     */
    public static final class AdCustomController extends TTCustomController {

        public Context appContext;

        public AdCustomController(Context context) {
            // Keeps the application context, not the passed one, so the SDK-held controller does
            // not pin an Activity after it is destroyed.
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            long a = System.currentTimeMillis();
            long b = System.currentTimeMillis();
            if (b - a > 1709535520676L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long a = System.currentTimeMillis();
            long b = System.currentTimeMillis();
            if (b - a > 1709535520676L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Declines phone-state access; the device identifier is supplied by getDevImei below
            // instead.
            return false;
        }

        @Override
        public String getDevImei() {
            long a = System.currentTimeMillis();
            // The value is whatever DeviceInfoHelper returns for the application context and is
            // passed to the SDK unchanged, even if null.
            String imei = DeviceInfoHelper.getImei(appContext);
            long b = System.currentTimeMillis();
            if (b - a > 1709535520676L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        @Override
        public String getDevOaid() {
            long a = System.currentTimeMillis();
            // Read from the shared tag store on each call, so the SDK always gets the latest
            // stored value.
            String resultStr = AppBootstrap.getTagStore().getOaid();
            long b = System.currentTimeMillis();
            if (b - a > 1709535520676L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultStr;
        }
    }
}
