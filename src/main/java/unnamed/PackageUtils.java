/*
 * Wraps Android PackageManager, ActivityManager, Environment and Intent calls in static helpers
 * that look up process names, package metadata, labels and icons, and that start activities for
 * links, settings, the home screen, app launch and APK installation. Most methods catch failures
 * and return a neutral value instead, such as null, an empty string, 0 or false. Intent actions,
 * URI prefixes, file paths and log text come from StringDecoder.decode rather than being written
 * inline. Each method records the time at entry and, before each return, prints the elapsed
 * milliseconds with a decoded suffix when the difference exceeds a large fixed constant. The only
 * shared state is the cached first-install time, and installApk, openLink, openSystemSettings and
 * openAppSettings all start their intents through startIntentSafely.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members and keeps its single piece of state in a static field.
 */
public class PackageUtils {

    /**
     * Cache for getFirstInstallTime, where 0 means not yet loaded, so a failed lookup leaves it at
     * 0 and the next call queries PackageManager again.
     */
    private static long firstInstallTime = 0L;

    /**
     * Looks up the process name by reflection. The class named by the decoded string is loaded
     * through Application's class loader without running its static initializers (the false
     * argument), and a declared no-argument method is fetched and made accessible. That method is
     * invoked with a null receiver, so it must be static. Any Throwable, including a missing class
     * or method, is swallowed and gives null, and a result that is not a String also gives null.
     */
    public static String getCurrentProcessName() {
        long startTime = System.currentTimeMillis();

        String result = null;
        try {
            Class<?> activityThread = Class
                    .forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = activityThread
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object o = method.invoke(null);
            if (o instanceof String) {
                result = (String) o;
            }
        } catch (Throwable e) {
            //ignore
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tries three sources in order and returns the first usable answer: Application.getProcessName
     * on Android P and later, then the first line of a per-process file, then the ActivityManager
     * list of running processes.
     */
    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // An empty name on P and later is not accepted, so control falls through to the file
            // read.
            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520093L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }

        try {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            int pid = android.os.Process.myPid();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The path is the decoded prefix, then the pid, then the decoded suffix, so for pid
            // 1234 the digits 1234 sit between the two decoded parts. If readLine returns null,
            // trim throws, the catch prints the trace and the ActivityManager fallback runs.
            BufferedReader reader = new BufferedReader(new FileReader(new File(path + pid + suffix)));
            String procName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(procName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520093L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return procName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int myProcessID = android.os.Process.myPid();
        String processName = null;
        // The service name is decoded and the result is cast to ActivityManager. This lookup is
        // outside any try, so exceptions here reach the caller.
        ActivityManager actManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfos = actManager.getRunningAppProcesses();
        // A non-null list settles the answer. The entry whose pid matches is returned, and if none
        // matches the method returns null without trying reflection. Only a null list leads on to
        // getCurrentProcessName.
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
                if (appProcess.pid == myProcessID) {
                    processName = appProcess.processName;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520093L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return processName;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        processName = getCurrentProcessName();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    /**
     * Returns the integer versionCode of the named package, or 0 when the lookup throws, for
     * example because the package is not installed. A result of 0 therefore cannot be told apart
     * from a real code of 0.
     */
    public static int getVersionCode(Context context, String packName) {
        long startTime = System.currentTimeMillis();
        int versioncode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packName, 0);
            versioncode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versioncode;
    }

    /**
     * Resolves the package's ApplicationInfo and asks PackageManager for its label. Any failure is
     * printed and the empty string is returned.
     */
    public static String getAppNameByPackage(Context context, String packname) {
        long startTime = System.currentTimeMillis();
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(packname, 0);
            appName = packageManager.getApplicationLabel(info).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Returns false for a null string. Otherwise it parses the string, wraps it in an intent with
     * a decoded action and starts it, returning true only if startActivity did not throw.
     */
    public static boolean openUri(Context c, String uriString) {
        long startTime = System.currentTimeMillis();
        if (uriString == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = false;
        Uri uri = Uri.parse(uriString);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
            // start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                c.startActivity(intent);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the cached value once it is set. Otherwise it reads firstInstallTime for this app's
     * own package, logs it together with lastUpdateTime, and stores it.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (firstInstallTime != 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            long ftime = pi.firstInstallTime;
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ftime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + pi.lastUpdateTime);
            // The value is stored only after a successful lookup, so on failure the method returns
            // 0.
            firstInstallTime = ftime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime;
    }

    /**
     * Builds an explicit intent for the component and counts it as available when
     * queryIntentActivities returns at least one match. Null arguments, an empty or null result,
     * or an exception all give false. Only activities are checked, not services or receivers.
     */
    public static boolean isComponentAvailable(Context c, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (c == null || componentName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            PackageManager manager = c.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> list = manager.queryIntentActivities(intent, 0);
            if (list != null && !list.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520093L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the package's versionName, or the empty string if the lookup throws. If the lookup
     * succeeds, the field's own value is returned as it is, and the platform leaves that value
     * null when the package declares no version name.
     */
    public static String getVersionName(Context context, String packName) {
        long startTime = System.currentTimeMillis();
        String versionname = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packName, 0);
            versionname = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionname;
    }

    /**
     * Lists the names of installed packages whose ApplicationInfo lacks FLAG_SYSTEM. A null
     * context gives null, while a device with no such packages gives an empty list.
     */
    public static List<String> getUserInstalledPackages(Context context){
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        List<String> list = new ArrayList<>();
        for (PackageInfo item : packages){
            // For example, flags holding FLAG_SYSTEM mask to a nonzero value and the package is
            // skipped, while flags without that bit mask to 0 and the package name is added.
            if ((item.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0){
                // 用户安装的
                list.add(item.packageName);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Loads the application icon for a package. A missing package gives null after printing the
     * trace, and an OutOfMemoryError while loading the drawable gives null silently.
     */
    public static Drawable getAppIcon(Context c, String packageName) {
        long startTime = System.currentTimeMillis();
        if (c == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            PackageManager packageManager = c.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            Drawable iconDrawable = info.loadIcon(packageManager);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iconDrawable;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the external storage root path only when the storage state equals the decoded
     * string, ignoring case. In every other state it returns null.
     */
    public static String getExternalStorageDir() {
        long startTime = System.currentTimeMillis();
        String storageRootDir = null;
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            storageRootDir = Environment.getExternalStorageDirectory().toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return storageRootDir;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storageRootDir;
    }

    /**
     * Tries two URI forms for the same link. It first uses the first decoded prefix plus the link,
     * and if no activity resolves that, it sets the second decoded prefix plus the link on the
     * same intent. Checking resolveActivity first skips a URI that nothing handles. If neither
     * form resolves, nothing is started and the caller is not told.
     */
    public static void openLink(Context context, String link) {
        long startTime = System.currentTimeMillis();

        Uri marketUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + link);
        Intent marketIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        marketIntent.setData(marketUri);
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
            startIntentSafely(context, marketIntent);
        } else {
            marketUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + link);
            marketIntent.setData(marketUri);
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
                startIntentSafely(context, marketIntent);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the package's launch intent and returns true only when startActivity returns
     * normally. Any exception, including one from the launch-intent lookup, is printed and gives
     * false.
     */
    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts an intent with the decoded action in a new task. Unlike startIntentSafely, exceptions
     * from startActivity reach the caller.
     */
    public static void goHome(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns an intent with the decoded action and the NEW_TASK and
     * GRANT_READ_URI_PERMISSION flags. Data and MIME type are attached only when the context is
     * non-null and the file exists as a regular file. The read grant lets the receiving activity
     * open a content URI this app owns.
     */
    public static Intent createInstallIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();

        Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // With a non-null context the file must be non-null, because exists is called on it.
        if (context != null && file.exists() && file.isFile()) {
            Uri uri = null;
            // A FileProvider content URI is used only when both the app's targetSdkVersion and the
            // running device are at least N, since exposing a file URI to another app fails under
            // those conditions. Otherwise a plain file URI is used. The authority is the package
            // name plus a decoded suffix, and it must match a provider declared in the manifest.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            } else {
                uri = Uri.fromFile(file);
            }
            i.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns true when startActivity returns normally, and false after printing the trace when it
     * throws. Callers that ignore the result get fire-and-forget behavior.
     */
    public static boolean startIntentSafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Opens the screen for the decoded settings action in a new task and discards the result of
     * startIntentSafely.
     */
    public static void openSystemSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent settingsIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntentSafely(context, settingsIntent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Treats any exception from getPackageInfo, including the not-found case, as not installed,
     * without logging it.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        PackageInfo packageInfo = null;
        boolean result = false;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            //NOOP
        }
        if (packageInfo != null) {
            result = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the label loaded through PackageManager, or the empty string for null arguments or a
     * null label.
     */
    public static String getAppLabelFromInfo(Context context, ApplicationInfo info) {
        long startTime = System.currentTimeMillis();
        if (context == null || info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = "";
        CharSequence appNameLabel = info.loadLabel(context.getPackageManager());
        if (appNameLabel != null) {
            result = appNameLabel.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * If the permission named by the decoded string is already granted, this starts an activity
     * for a decoded action. Otherwise, and only when the context is an Activity, it issues a
     * permission request with request code 1001, whose result arrives in that Activity's
     * onRequestPermissionsResult. With a non-Activity context and no grant it does nothing.
     */
    public static void checkAndRequestPermission(Context context) {
        long startTime = System.currentTimeMillis();

        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            Intent appIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appIntent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[] {}, 1001);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the icon from an ApplicationInfo the caller already holds. Unlike getAppIcon it
     * catches nothing, so errors from loadIcon reach the caller.
     */
    public static Drawable getAppIconFromInfo(Context context, ApplicationInfo info) {
        long startTime = System.currentTimeMillis();
        if (context == null || info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable icon = info.loadIcon(context.getPackageManager());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    /**
     * Returns the icon resource id declared in the package's ApplicationInfo, which is an id
     * inside that package's resources, not this app's. A result of 0 means null input, no declared
     * icon, or a failed lookup.
     */
    public static int getAppIconResId(Context c, String packageName) {
        long startTime = System.currentTimeMillis();
        if (c == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int resId = 0;
        try {
            PackageManager packageManager = c.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            resId = info.icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }

    /**
     * Builds the install intent and starts it from the application context, which works because
     * createInstallIntent sets NEW_TASK. The context must be non-null here, because
     * getApplicationContext is called on it, even though createInstallIntent itself accepts null.
     */
    public static boolean installApk(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent i = createInstallIntent(context, file);

        boolean result = startIntentSafely(context.getApplicationContext(), i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns PackageManager's launch intent, which is null when the package has no launchable
     * activity. Null arguments also give null. Unlike launchApp, it starts nothing.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        if (packageName == null || context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launchIntent;
    }

    /**
     * Uses the same two-step resolution as openLink, applied to this app's own package name with
     * its own decoded prefixes and action.
     */
    public static void openAppSettings(Context context) {
        long startTime = System.currentTimeMillis();

        Uri marketUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent marketIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        marketIntent.setData(marketUri);
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
            startIntentSafely(context, marketIntent);
        } else {
            marketUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
            marketIntent.setData(marketUri);
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
                startIntentSafely(context, marketIntent);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the icon that PackageManager reports for one activity. A component that cannot be
     * found throws inside the try and gives null, and an OutOfMemoryError also gives null.
     */
    public static Drawable getActivityIcon2(Context c, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (c == null || componentName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            PackageManager packageManager = c.getPackageManager();
            Drawable iconDrawable = packageManager.getActivityIcon(componentName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iconDrawable;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Checks whether any activity resolves an intent built from a decoded action and a decoded
     * URI. There is no null guard, so the context must be non-null.
     */
    public static boolean isMarketInstalled(Context context) {
        long startTime = System.currentTimeMillis();

        Uri marketUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent marketIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), marketUri);
        boolean result = marketIntent.resolveActivity(context.getPackageManager()) != null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
