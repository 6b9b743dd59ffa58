/*
 * Static helpers that report whether the app may post notifications, at app level and per channel,
 * collapse the status bar through reflection, and open a settings screen for the app's
 * notifications. isChannelEnabled builds on areNotificationsEnabled2, and openNotificationSettings
 * uses isDeviceModel to pick its intent. Method, field, service, action and extra names all come
 * from StringDecoder at run time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper2 {

    /**
     * Decoded once at class load and used only by the pre-N reflective path in
     * areNotificationsEnabled2, as the method name and the field name.
     */
    private static final String opCheckMethodName   = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opFieldName   = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Exact, case-sensitive match of a decoded string against Build.MODEL; a true result makes
     * openNotificationSettings skip its SDK-based branches.
     */
    public static boolean isDeviceModel() {
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(Build.MODEL))
            return true;
        return false;
    }

    /**
     * @return 开启
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Below KitKat the check is skipped and true is returned; from N on the support library
        // answers directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            } else {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                Class appOpsClass = null;
                try {
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    // Looks up a public method taking (int, int, String) named by
                    // opCheckMethodName; it is called with the value read from the field, the app
                    // uid and the package name.
                    Method checkOpNoThrowMethod = appOpsClass.getMethod(opCheckMethodName,
                            new Class[]{
                                    int.class,
                                    int.class,
                                    String.class
                            });
                    Field opPostNotificationValue = appOpsClass.getDeclaredField(opFieldName);

                    int value = (int) opPostNotificationValue.get(Integer.class);
                    // A result of 0 is read as enabled; any other value counts as disabled.
                    return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            return true;
        }
        // Reached only when the reflection above threw, so a failed lookup reports notifications
        // as off.
        return false;
    }

    /**
     * 关闭通知栏
     */
    public static void collapseStatusBar(Context context) {
        Object statusBarService = context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Without the service there is nothing to collapse, so return before any reflection.
        if (statusBarService == null) {
            return;
        }
        // Any failure in lookup or invoke is printed and swallowed, so collapsing is best effort.
        try {
            Class statusBarManager = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method collapse;
            // API 16 and below use one decoded method name and later versions another; either is
            // looked up with no parameters and invoked on the service object.
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collapse = statusBarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断通道是否开启
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // A channel can only be on if notifications are on for the whole app, so that check runs
        // first.
        if (!areNotificationsEnabled2(context)) return false;
        //判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            // A channel that does not exist yet is treated as enabled.
            if (channel == null) {
                //该渠道为null
                return true;
            } else {
                return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;//通知等级为IMPORTANCE_NONE时，关闭了通知
            }
        } else {
            // Before O there are no channels, so the app-level result above decides.
            return true;
        }
    }

    /**
     * 跳转到通知设置
     *
     * @param context ctx
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isDeviceModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            // O and up and API 22–25 each set an action plus two extras, the package name and the
            // uid; API 21 and below put the package into a data URI instead, as the model-matched
            // case does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getApplicationInfo().uid);

            }

            else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getApplicationInfo().uid);

            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If the chosen intent cannot be started, the app-details settings screen opens
            // instead; an exception from this call is not caught.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }
}
