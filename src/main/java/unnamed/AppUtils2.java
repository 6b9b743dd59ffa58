/*
 * Static helpers over PackageManager and ActivityManager: they look up installed packages for
 * names, versions and icons, check APK archives, report foreground state, the top activity and the
 * process name, start or bring forward activities, and post a notification that cancels itself.
 * The methods share no state; each works only from the Context it is given. Many lookups catch
 * exceptions and return a fallback such as null, "", 0 or false instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {

    /**
     * 判断当前应用是否处于前台
     */
    public static boolean isAppInForeground(Context context) {
        // The decoded service name must resolve to ActivityManager, since the result is cast to
        // it; the same holds for every decoded getSystemService call in this class.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            // Only a process whose name equals the application's default process name counts, so
            // another process of this app being in the foreground still gives false.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断homePath指向的apk文件能否解析出包名
     *
     * @return 是否为有效的apk
     */
    public static Boolean isValidApkArchive(Context ctx, String homePath) {

        // Starting empty means a null PackageInfo or any exception both end in false through the
        // isEmpty check below.
        String pkgName = "";

        try {
            PackageInfo info = ctx.getPackageManager().getPackageArchiveInfo(homePath, PackageManager.GET_ACTIVITIES);

            if (info != null) {
                pkgName = info.applicationInfo.packageName;
            }


        } catch (Exception e) {
            // do nothing
        }

        return !TextUtils.isEmpty(pkgName);
    }

    public static String getTopActivityClassName(Context context) {
        ActivityManager mActivityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // At most ten tasks are examined.
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(10);
        String myPackageName = context.getPackageName();
        if (rti != null && !rti.isEmpty()) {
            int size = rti.size();
            for (int i = 0; i < size; i ++) {
                // A task matches when either its top or its base activity is in this package, yet
                // the top activity's class is returned, so with a base-only match the class may
                // belong to another package.
                if (rti.get(i).topActivity.getPackageName().equals(myPackageName)
                        || rti.get(i).baseActivity.getPackageName().equals(myPackageName)) {
                    ActivityManager.RunningTaskInfo runningTaskInfo = rti.get(i);
                    //当前的顶级activity
                    ComponentName topActivity = runningTaskInfo.topActivity;
                    return topActivity.getClassName();
                }
            }

            // With no matching task the first task's top activity is returned, which can belong to
            // another app; null comes back only for a null or empty task list.
            return rti.get(0).topActivity.getClassName();
        }
        return null;
    }

    /**
     * <p>
     * 安全的跳转到指定的Activity,如果出现异常,则会返回false
     * <p>
     * 如果传入的Context对象不是Activity,则会在给Intent对象设置FLAG_ACTIVITY_NEW_TASK
     *
     * @return 是否跳转成功
     */
    public static boolean startActivitySafely(Context ctx, Intent intent) {
        try {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; the
            // flag is added to the caller's own Intent object.
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 检测指定应用是否已安装
     *
     * @param context 上下文对象
     * @param uri     该应用包名
     * @return 如果包名不为空且应用已安装则返回true,否则返回false
     */
    public static boolean isPackageInstalled(Context context, String uri) {

        // A null context or empty package name returns false without asking PackageManager.
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }

        PackageInfo info = null;

        try {
            // A package that is not installed makes getPackageInfo throw; the exception is
            // swallowed and info stays null, giving false.
            info = context.getPackageManager().getPackageInfo(uri, 0);
        } catch (Exception e) {
            // do nothing
        }

        return info != null;
    }

    /**
     * 根据包名获取应用名称.
     */
    public static String getAppName(Context cotntext, String pName) {
        // Stays null when the package is unknown or loading its label fails.
        String appName = null;

        try {
            PackageManager pm = cotntext.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(pName, 0);
            appName = info.loadLabel(pm).toString();
        } catch (Exception e) {
            // do nothing
        }
        return appName;
    }

    /**
     * 根据包名获取App版本
     */
    public static String getAppVersionName(Context context, String pkgName) {
        // An empty string is returned when the package cannot be found.
        String ver = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            ver = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ver;
    }

    /**
     * 通过Notification显示信息,2秒后自动取消
     *
     * @param title   Notification标题
     * @param content Notification内容
     */
    public static void showNotification(@DrawableRes int iconId, Context context, final String title, final String content) {

        try {
            final NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Notification notification = new NotificationCompat.Builder(context)
                    //设置小图标
                    .setSmallIcon(iconId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();

            // The tag comes from the app_name string and the id is fixed at 65670, so a second
            // call replaces the notification posted by the first.
            String tag = context.getString(R.string.app_name);
            int id = 65670;

            notificationManager.notify(tag, id, notification);
            // The posted notification is also reported to the analytics push helper with the same
            // tag and id.
            PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);

            // A plain thread sleeps 2000 ms and then cancels by the same tag and id, so it removes
            // whatever notification holds that pair at that moment.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * 打开指定 packagename 的应用
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            // Any exception while resolving the launch intent or starting it is printed and turned
            // into false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Drawable getAppIcon(Context context, String packageName) {

        // A null context or empty package name returns null before touching PackageManager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        Drawable drawable = null;

        try {
            drawable = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
        } catch (Exception e) {

        }

        return drawable;
    }

    public static String getProcessNameByReflection() {
        Class<?> clazz = null;
        try {
            // The class is loaded through Application's class loader without being initialised,
            // and a no-argument static method of it is invoked; only a String result is returned,
            // and any Throwable gives null.
            clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
            method.setAccessible(true);
            Object result = method.invoke(null, new Object[0]);
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable e) {
            // ignore
        }
        return null;
    }

    public static int getAppVersionCode(Context context, String packageName) {
        // Zero is returned when the package cannot be found.
        int appCode = 0;

        try {
            appCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        return appCode;
    }
    public static String getProcessName(Context context) {
        // Three sources are tried in order: Application.getProcessName on API 28 and above, then
        // the first line of a file whose path is built around this process's pid, then the
        // running-process list.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        BufferedReader reader = null;
        try {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{});
            reader = new BufferedReader(new FileReader(new File(path)));
            // The line is trimmed; a failure here, including a missing line, is printed and falls
            // through to the running-process lookup.
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List infos = manager.getRunningAppProcesses();
        if (infos != null) {
            for (Object processInfo : infos) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)processInfo;
                // The entry whose pid equals this process's pid supplies the name.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
            // Once the running-process list is present, an unmatched pid gives null; the
            // reflection lookup runs only when the list itself is null.
            return null;
        }
        return getProcessNameByReflection();
    }


    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The first of up to 50 tasks whose top activity is in this package is moved to the front
        // with no flags; nothing happens when none matches.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(50);

        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(
                    context.getPackageName())) {
                am.moveTaskToFront(info.id, 0);
                return;
            }
        }
    }
    public static boolean isAppRunning(Context context){
        ActivityManager am = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // True when any of up to 50 tasks has an activity of this package on top; unlike
        // getTopActivityClassName, base activities are not checked.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(50);

        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(
                    context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

}
