/*
 * Connects the GDT ad SDK to the PausableTask framework: it returns a fixed priority, is enabled
 * only for adnId 6, and checkCode accepts codes 6 and 12. initialize takes the app id from the
 * config, falling back to the first entry of a list. Only when an id is found does it initialize
 * GDTAdSdk and call pause(). logStatus forwards a consent flag to GlobalSetting, and bindActivity
 * asks for three runtime permissions on API 23 and above.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtInitHelper extends PausableTask {
    /**
     * Set by initialize. It stays null, or empty, if no id was found.
     */
    private String appId;
    /**
     * Limited to API 23 because Activity.checkSelfPermission and requestPermissions exist only
     * from that level; bindActivity checks the version before calling.
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long methodEnter = 1709535520597L;
        long methodStart = System.currentTimeMillis();
        List<String> l = new ArrayList<>();
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so only permissions not yet granted
        // are collected.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{},new byte[]{})) != 0) {
            l.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{},new byte[]{})) != 0) {
            l.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{},new byte[]{})) != 0) {
            l.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Nothing is requested when all three permissions are granted. Otherwise the result
        // reaches the activity's onRequestPermissionsResult with request code 1024.
        if (l.size() > 0) {
            String[] ps = new String[l.size()];
            l.toArray(ps);
            activity.requestPermissions(ps,1024);
        }
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    @Override
    public int getPriority() {
        long methodEnter = 1709535520597L;
        long methodStart = System.currentTimeMillis();
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        return 30002;
    }

    @Override
    public void logStatus(boolean hasLog) {
        long methodEnter = 1709535520597L;
        long methodStart = System.currentTimeMillis();
        // hasLog is passed straight to setAgreePrivacyStrategy and then logged with the task key.
        GlobalSetting.setAgreePrivacyStrategy(hasLog);
        LogUtil.logWarn(null, getKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + hasLog);
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public boolean isEnabled(int adnId) {
        long methodEnter = 1709535520597L;
        long methodStart = System.currentTimeMillis();
        // Only adnId 6 enables this task; every other value returns false.
        boolean isEnabled = adnId == 6;
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        return isEnabled;
    }

    @Override
    public void initialize(Context context, AdConfig4 config) {
        long methodEnter = 1709535520597L;
        long methodStart = System.currentTimeMillis();
        String adnKey = StringDecoder.decode(new byte[]{},new byte[]{});
        appId = config.getAppId();
        // An id from getAppId takes precedence. The list under adnKey is consulted only when that
        // id is null or empty, and only its first element is used.
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = config.getList(adnKey);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }
        // Without an id the SDK stays uninitialized and pause() is never reached.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            long methodLeave = System.currentTimeMillis();
            if (methodLeave-methodStart > methodEnter)
                System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        // Install-status collection is switched off before GDTAdSdk.init, and the multi-process
        // flag is set after it.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, appId);
        MultiProcessFlag.setMultiProcess(true);
        // Reached only when an app id was found and the SDK calls above returned.
        pause();
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public String getAppId() {
        long methodEnter = 1709535520597L;
        long methodStart = System.currentTimeMillis();
        // Logs the current id on every call. The id is null if initialize has not run yet.
        LogUtil.logInfoQuiet(null, getKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + appId);
        String id = appId;
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        return id;
    }

    @Override
    public String getKey() {
        long methodEnter = 1709535520597L;
        long methodStart = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        return key;
    }

    @Override
    public String getPath() {
        long methodEnter = 1709535520597L;
        long methodStart = System.currentTimeMillis();
        String path = StringDecoder.decode(new byte[]{},new byte[]{});
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        return path;
    }

    @Override
    public boolean checkCode(int code) {
        long methodEnter = 1709535520597L;
        long methodStart = System.currentTimeMillis();
        // Only 6 and 12 return true.
        boolean isBusinessCode = code == 6 ||
                code == 12;
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        return isBusinessCode;
    }

    @Override
    public void bindActivity(Activity activity) {
        long methodEnter = 1709535520597L;
        long methodStart = System.currentTimeMillis();
        // The superclass binding runs first, then the permission request. Below API 23, no
        // permissions are requested here.
        super.bindActivity(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        long methodLeave = System.currentTimeMillis();
        if (methodLeave-methodStart > methodEnter)
            System.out.println((methodLeave-methodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
