/*
 * Runs a runtime-permission request for an activity and stores request timestamps in preferences,
 * so a repeat within a day goes straight to the app's settings page instead of asking again. A
 * lazily created singleton reads the two last-request times once, when it is built, and
 * recordTimestamp keeps those fields in step with what it writes. requestPermission first checks
 * whether the permission is already granted, then checks the one-day settings window, and
 * otherwise records a timestamp, shows a tip and asks PermissionUtils. Both PermissionUtils
 * results dismiss the tip through flushStore before the caller's pass or fail Runnable runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionHelper {

    /**
     * 86,400,000 ms, which still fits in an int; it bounds the settings window in
     * requestPermission.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Built only by getInstance.
     */
    private static PermissionHelper sInstance = null;
    private static final String sPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tip shown by recordEvent and dismissed by flushStore; both PermissionUtils results dismiss
     * it.
     */
    private PermissionTipManager store;
    /**
     * Loaded in the constructor and refreshed by recordTimestamp; the code treats 0 as "no request
     * recorded".
     */
    private long lastPermissionRequestTime;
    /**
     * Compared against ONE_DAY_MILLIS in requestPermission; 0 skips that check.
     */
    private long lastSettingsRequestTime;

    /**
     * The two stored times are read only here, so later changes reach the fields only through
     * recordTimestamp.
     */
    private PermissionHelper() {
        PreferenceHelper helper = new PreferenceHelper(
                AppBootstrap.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastPermissionRequestTime = helper.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastSettingsRequestTime = helper.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        store = new PermissionTipManager();
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from building two instances.
     */
    public static PermissionHelper getInstance() {
        long methodDetectTime = System.currentTimeMillis();
        if (sInstance == null) {
            synchronized (PermissionHelper.class) {
                if (sInstance == null) {
                    sInstance = new PermissionHelper();
                }
            }
        }
        PermissionHelper permissionHelper = sInstance;

        // Elapsed time of this call is printed only when it exceeds the fixed threshold; the same
        // pattern closes every method below.
        long timeMillis = System.currentTimeMillis() - methodDetectTime;
        if (timeMillis > 1709535520526L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return permissionHelper;
    }

    /**
     * Passes the event straight to the tip manager; an empty event is replaced by
     * requestPermission before it reaches here.
     */
    public void recordEvent(String event) {
        long methodDetectTime = System.currentTimeMillis();

        store.show(event);

        long timeMillis = System.currentTimeMillis() - methodDetectTime;
        if (timeMillis > 1709535520526L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens a fresh PreferenceHelper on every call and returns the long stored under any event
     * key, not only the two cached ones.
     */
    public long getRecordTime(String event) {
        long methodDetectTime = System.currentTimeMillis();

        long timeMillis = new PreferenceHelper(
                AppBootstrap.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(event);

        long timeMillis1 = System.currentTimeMillis() - methodDetectTime;
        if (timeMillis1 > 1709535520526L) {
            System.out.println(timeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return timeMillis;
    }

    /**
     * Only posts a SyncManager action, 1 below Android M and 2 from M on; no permission is
     * requested here.
     */
    public void setupForSdkVersion(Context context) {
        long methodDetectTime = System.currentTimeMillis();
        // 低于Android M版本时，无需运行时权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogUtil.logErrorQuiet(sPrefKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SyncManager.getInstance().postAction(1);

            long timeMillis = System.currentTimeMillis() - methodDetectTime;
            if (timeMillis > 1709535520526L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        SyncManager.getInstance().postAction(2);

        long timeMillis = System.currentTimeMillis() - methodDetectTime;
        if (timeMillis > 1709535520526L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the current time under the given key, then mirrors it into the matching cached field
     * so requestPermission sees it without rereading preferences.
     */
    public void recordTimestamp(String record) {
        long methodDetectTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        new PreferenceHelper(
                AppBootstrap.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(record, now);
        // The else-if updates at most one field; any other key is stored but not cached.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record)) {
            lastPermissionRequestTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record)) {
            lastSettingsRequestTime = now;
        }

        long timeMillis = System.currentTimeMillis() - methodDetectTime;
        if (timeMillis > 1709535520526L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dismisses the tip shown by recordEvent.
     */
    public void flushStore(){
        long methodDetectTime = System.currentTimeMillis();

        store.dismiss();

        long timeMillis = System.currentTimeMillis() - methodDetectTime;
        if (timeMillis > 1709535520526L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes one of three paths: already granted, within the one-day settings window, or a fresh
     * request whose outcome arrives through the PermissionUtils callbacks below.
     */
    public void requestPermission(Activity mActivity, String event, Runnable passCallback, Runnable failCallback) {
        long methodDetectTime = System.currentTimeMillis();
        // 如果权限已获取，触发回调
        if (ContextCompat.checkSelfPermission(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED){
            passCallback.run();

            long timeMillis = System.currentTimeMillis() - methodDetectTime;
            if (timeMillis > 1709535520526L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // 上一次记录在1天之内时，不再请求权限，直接去设置
        if (lastSettingsRequestTime != 0 && System.currentTimeMillis() - lastSettingsRequestTime < ONE_DAY_MILLIS) {
            // 提示并调到设置页面
            LogUtil.logErrorQuiet(sPrefKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The fail callback runs before the toast and the settings page are shown.
            failCallback.run();

            // 显示提示
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), mActivity.getPackageName(), null));
            // NEW_TASK lets the settings activity start on its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);

            long timeMillis = System.currentTimeMillis() - methodDetectTime;
            if (timeMillis > 1709535520526L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // 请求权限
        recordTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty event is replaced by a default key before the tip is shown.
        recordEvent(TextUtils.isEmpty(event) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : event);
        // Start of the request, used by the 500 ms check in onDenied.
        long startTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        long methodDetectTime = System.currentTimeMillis();

                        // Continues the request straight after the rationale step, without extra
                        // UI of its own.
                        shouldRequest.again(true);

                        long timeMillis = System.currentTimeMillis() - methodDetectTime;
                        if (timeMillis > 1709535520526L) {
                            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        long methodDetectTime = System.currentTimeMillis();

                        // The tip is dismissed before the caller's pass callback runs.
                        flushStore();

                        // 权限已获取，触发回调
                        passCallback.run();

                        long timeMillis = System.currentTimeMillis() - methodDetectTime;
                        if (timeMillis > 1709535520526L) {
                            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDenied(List<String> granted, List<String> deniedForever) {
                        long methodDetectTime = System.currentTimeMillis();

                        // failCallback runs on every denial, whether or not the settings page is
                        // opened.
                        flushStore();

                        // Null lists count as empty, so neither flag throws.
                        boolean existSuccessPermission = granted != null && granted.size() > 0;
                        boolean existCancelPermission = deniedForever != null && deniedForever.size() > 0;

                        // Settings open only when some permissions were granted, some were denied
                        // forever and the result came within 500 ms; e.g. one of each after 200 ms
                        // opens settings, while after 800 ms only failCallback runs.
                        if (existSuccessPermission && existCancelPermission && (System.currentTimeMillis() - startTime) < 500) {
                            // 显示提示
                            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), mActivity.getPackageName(), null));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mActivity.startActivity(intent);
                        }

                        // 权限被拒绝，触发失败回调
                        failCallback.run();

                        long timeMillis = System.currentTimeMillis() - methodDetectTime;
                        if (timeMillis > 1709535520526L) {
                            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the library's permission activity full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();

        // The timing covers only setting up the request, not its asynchronous result.
        long timeMillis = System.currentTimeMillis() - methodDetectTime;
        if (timeMillis > 1709535520526L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
