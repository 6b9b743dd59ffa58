/*
 * Keeps the process's Application in a static field and offers static helpers. checkRom tests
 * whether an app is installed by asking PackageManager for its package info. showConfirmDialog
 * offers the user a way to this app's system settings page. Helpers that use the stored
 * Application, such as isRomSecond, return false until setApplication has run.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 持有 Application, 并提供应用安装检查、设置引导等静态工具
 */
public class AppHelper {

    /** 微信包名 */
    private static final String PACKAGE_WECHAT = "com.tencent.mm";
    /** 支付宝包名 */
    private static final String PACKAGE_ALIPAY = "com.eg.android.AlipayGphone";

    /**
     * Null until setApplication runs; AppBootstrap.init also sets it when it is still null.
     */
    private static Application application;

    /**
     * 由 Application.onCreate 最先调用
     */
    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * 微信是否已安装(微信登录/支付前检查)
     */
    public static boolean isRomFirst(Context context) {
        return checkRom(context, PACKAGE_WECHAT);
    }

    /**
     * 支付宝是否已安装(支付宝授权前检查)
     */
    public static boolean isRomSecond() {
        // Uses the stored Application, so it returns false until one is set.
        return checkRom(application, PACKAGE_ALIPAY);
    }

    /**
     * 指定包名的应用是否已安装
     */
    public static boolean checkRom(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // A package that is not installed makes getPackageInfo throw NameNotFoundException, which
        // maps to false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAppKey() {
        return AppBootstrap.getAppKey();
    }

    /**
     * 权限被永久拒绝时, 提示用户去系统设置页开启
     *
     * @param cancelable 对话框能否被取消
     */
    public static void showConfirmDialog(Activity activity, String message, boolean cancelable) {
        // A missing or finishing Activity gets no dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The package URI selects this app's own details page. NEW_TASK lets the
                    // settings screen start in a task of its own.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                })
                .show();
    }
}
