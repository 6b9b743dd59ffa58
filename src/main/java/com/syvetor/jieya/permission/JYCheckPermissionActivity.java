/*
 * Shows a permission-statement screen, requests storage access (plus phone-state access when the
 * IMEI check requires it), and reports the outcome to a static PermissionCallback. Callers check
 * needRequestPermission, then call requestPermission, which stores the callback and starts this
 * activity. onCreate picks one of two permission sets. The PermissionsDispatcher-annotated outcome
 * methods report analytics and end in allowAndFinish or rejectAndFinish. A plain denial is
 * time-stamped in config prefs, and for one day afterwards the screen rejects at once instead of
 * asking again.
 */
package com.syvetor.jieya.permission;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.jieya.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityOrientationHelper;
import unnamed.AnalyticsReporter;
import unnamed.AppHelper;
import unnamed.PrefsManager;
import unnamed.Releasable;
import unnamed.SettingsManager;
import unnamed.StoragePermissionHelper;
import unnamed.StringDecoder;

@RuntimePermissions
public class JYCheckPermissionActivity extends AppCompatActivity {

    /**
     * Static so the started activity can reach the caller's callback; it is not cleared after use,
     * so later outcomes invoke it again until requestPermission replaces it.
     */
    public static PermissionCallback mJYPermissionCallback;

    /**
     * A missing stamp defaults to 0, so the difference is huge and the result false. Example:
     * denied at T and checked at T plus 23 hours gives 82,800,000 ms, under INTERVAL_DAY
     * (86,400,000), so true; at T plus 25 hours it is false.
     */
    private static boolean hasDenied() {
        PrefsManager prefs = PrefsManager.getConfigPrefs(AppHelper.getApplication());
        long lastDeniedTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        //是否拒绝了一天内
        return System.currentTimeMillis() - lastDeniedTime < AlarmManager.INTERVAL_DAY;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean phoneStateGranted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + phoneStateGranted;
        return phoneStateGranted;
    }

    /**
     * Checks two decoded permission names when the IMEI permission is not needed and three
     * otherwise, following the same split that onCreate uses.
     */
    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.isGranted(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 是否不需要imei的权限
     *
     * @return true为不需要请求，false为需要请求。
     */
    private static boolean isNotNeedImeiPermission() {
        // True on API 29 (Q) or newer, or whenever SettingsManager has no value set; only an older
        // release together with a set value adds the phone-state permission.
        boolean b = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !SettingsManager.getInstance().isValueSet();
        if (b) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return b;
    }

    /**
     * True only when a permission is still missing and no denial was saved within the last day.
     */
    public static boolean needRequestPermission(Context context) {
        if (hasPermission(context)) {
            return false;
        }
        return !hasDenied();
    }

    public static void requestPermission(PermissionCallback JYPermissionCallback) {
        // The callback is stored before the activity starts because every outcome path reads this
        // field.
        mJYPermissionCallback = JYPermissionCallback;
        ActivityUtils.startActivity(new Intent(AppHelper.getApplication(), JYCheckPermissionActivity.class));
    }

    /**
     * Writes the current time as the stamp that hasDenied compares against.
     */
    private static void saveDenied() {
        Context mContext = AppHelper.getApplication();
        PrefsManager prefs = PrefsManager.getConfigPrefs(mContext);
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        prefs.applyAsync();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationHelper.fixOrientation(this);
        super.onCreate(savedInstanceState);

        //如果拒绝了一天内
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }

        setContentView(R.layout.permission_statement);
        TextView title = findViewById(R.id.title);

        title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        TextView storage = findViewById(R.id.permission_storage);
        SpannableString ss2 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first five characters; the decoded text must be at least that long or setSpan
        // throws.
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        storage.setText(ss2);

        //这里获取设备码权限的文案设置
        TextView phonestate = findViewById(R.id.permission_phonestate);
        SpannableString phoneSpan = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same rule with eight characters for the phone-state text.
        phoneSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        phonestate.setText(phoneSpan);


        // 不需要请求imei的权限
        if (isNotNeedImeiPermission()) {
            // 隐藏IMEI权限声明
            phonestate.setVisibility(View.GONE);

            StoragePermissionHelper.requestNotPhoneStatePermissions(this);
            AnalyticsReporter.reportProcessEvent();
        } else {
            StoragePermissionHelper.requestStoragePermissions(this);
            AnalyticsReporter.reportProcessEvent();
            AnalyticsReporter.reportDeferredEvent();
        }
    }

    /**
     * Runs when all three permissions are granted and reports both session values as true before
     * allowing.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        AnalyticsReporter.reportSessionFlag(true);
        AnalyticsReporter.reportSessionCode(true);
        allowAndFinish();
    }

    /**
     * In the storage-only case there is no phone-state result, so only the session flag is
     * reported.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsReporter.reportSessionFlag(true);
        allowAndFinish();
    }


    /**
     * Saves the denial stamp, then reports each permission's actual grant state, since part of the
     * set may have been granted.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        saveDenied();
        AnalyticsReporter.reportSessionFlag(hasStoragePermission());
        AnalyticsReporter.reportSessionCode(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Never-ask-again saves no stamp, so hasDenied does not block the screen afterwards.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        AnalyticsReporter.reportSessionFlag(hasStoragePermission());
        AnalyticsReporter.reportSessionCode(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final Releasable request) {
        request.release();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        AnalyticsReporter.reportSessionFlag(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsReporter.reportSessionFlag(false);
        rejectAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final Releasable request) {
        request.release();
    }


    /**
     * Each finish reports the flag change, and the zero transition after super.finish removes the
     * closing animation.
     */
    @Override
    public void finish() {
        AnalyticsReporter.reportFlagChange(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the helper
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Finishes first, then calls onAllow; a null callback is skipped, so the activity still
     * closes.
     */
    public void allowAndFinish() {
        finish();
        PermissionCallback thisCallback = mJYPermissionCallback;
        if (thisCallback != null) {
            thisCallback.onAllow();
        }
    }

    /**
     * Mirrors allowAndFinish, but calls onReject instead.
     */
    public void rejectAndFinish() {
        finish();
        PermissionCallback thisCallback = mJYPermissionCallback;
        if (thisCallback != null) {
            thisCallback.onReject();
        }
    }

    /**
     * Only onAllow must be implemented because onReject defaults to doing nothing, so a lambda is
     * enough.
     */
    public interface PermissionCallback {
        void onAllow();

        default void onReject() {}
    }
}
