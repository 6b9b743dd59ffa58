/*
 * Sets up an ad SDK task. initialize checks the app secret, gives secondary processes their own
 * WebView data directory, runs the BDAdConfig setup in processes whose name starts with the
 * package name, then starts MdidSdkHelper, whose callback logs the OAID. bindActivity then applies
 * MobadsPermissionSettings flags based on which permissions are missing, and clears the enabled
 * flag so later binds skip that step unless the flag is set again. getKey, isEnabled and checkCode
 * answer the PausableTask hooks with a fixed key, with true for every code, and with true only for
 * codes 5 and 6. Each method times itself and prints only when the elapsed milliseconds exceed a
 * fixed constant.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.List;

public class AdSdkInitializer extends PausableTask {
    /**
     * Preference key that records whether the app-list flag has already been applied in
     * requestPermissions.
     */
    private static final String sdkName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Value returned by getKey.
     */
    private static final String sdkNameValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Scans the running processes for the entry whose pid equals this process's pid and returns
     * that entry's name. It returns null for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            // The print runs only when the elapsed milliseconds exceed this fixed constant; the
            // same guard ends every method in this class.
            if (elapsed > 1709535520648L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == android.os.Process.myPid()) {
                String processName = info.processName;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520648L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return processName;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520648L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    
    /**
     * Builds and initialises BDAdConfig with the config's app name, passing its app secret as the
     * app id. It uses the application context rather than the given one, then switches on
     * device-ID reads.
     */
    private void initBaiduSdk(Context context, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        new BDAdConfig.Builder()
                .setAppName(config.getAppName())
                .setAppsid(config.getAppSecret())
                .build(context.getApplicationContext())
                .init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520648L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Asks the user for nothing. Each check that finds a permission not granted turns the matching
     * MobadsPermissionSettings flag on, and the location flag is set when either of two
     * permissions is missing. checkSelfPermission on Activity needs API 23.
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        //申请应用列表权限
        PreferenceHelper prefs = new PreferenceHelper(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The app-list flag is set only once per preference store: the stored boolean starts
        // false, is written true here, and later calls skip this block.
        if (!prefs.getBoolean(sdkName, false)) {
            prefs.putBoolean(sdkName, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520648L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Receives the MdidSdkHelper callback and ignores isSupport. A null supplier logs nothing;
     * otherwise the OAID is appended to a warning log line.
     */
    private static void handleOaid(boolean isSupport, IdSupplier supplier) {
        long startTime = System.currentTimeMillis();
        if (supplier != null) {
            String oaid = supplier.getOAID();
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520648L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void initialize(Context context, AdConfig4 config) {

        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null as empty, so a missing or empty app secret aborts all
        // setup, including the MdidSdkHelper call below.
        if (TextUtils.isEmpty(config.getAppSecret())) {
            LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520648L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String processName = PackageUtils.getProcessName(context);
        // From API 28, processes that use WebView cannot share one data directory, so any process
        // whose name differs from the package name uses its own name as the suffix.
        if (Build.VERSION.SDK_INT >= 28 && !context.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
        // Matches the main process and processes whose names extend the package name, such as
        // packageName + ":remote". Only on this path do SDK setup and pause() run.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduSdk(context, config);

            pause();
        }
        // Runs in every process that passed the secret check. Catching Throwable keeps errors as
        // well as exceptions from escaping initialize; they are only printed.
        try {
            // errno is the helper's return code; it is logged and nothing else acts on it.
            int errno = MdidSdkHelper.InitSdk(AppBootstrap.getApp(), true, (isSupport, idSupplier) -> handleOaid(isSupport, idSupplier));
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfoQuiet(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errno);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520648L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    @Override
    public void bindActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.bindActivity(activity);
        // Needs both the inherited enabled flag and API 23 or later, matching requestPermissions'
        // @TargetApi(23).
        if(enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            requestPermissions(activity);
        }
        // Cleared unconditionally, so a first bind on an older API also uses up the one-time pass.
        enabled = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520648L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Accepts every code.
     */
    @Override
    public boolean isEnabled(int code) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520648L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String key = sdkNameValue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520648L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    /**
     * Only codes 5 and 6 pass; for example, checkCode(5) is true and checkCode(7) is false.
     */
    @Override
    public boolean checkCode(int code) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520648L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code == 5 || code == 6;
    }
}
