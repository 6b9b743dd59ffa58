/*
 * Wraps the Bugly CrashReport SDK: it sets up the SDK with a user strategy, reports caught
 * exceptions, and offers test hooks for native, Java and ANR crashes. initCrashSdk first reads the
 * current process name through readProcessFile, so uploads are turned on in the process named
 * after the package or when the name can't be read. Extra data at crash time comes from a
 * caller-supplied ExtraInfoProvider. getVersionName is a separate package-info lookup.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {
    /**
     * Each trigger method just forwards to the SDK's test call, which crashes or hangs the app so
     * you can check that reports arrive.
     */
    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    /**
     * Sends a throwable the caller already caught; the app keeps running.
     */
    public static void reportException(Throwable th) {
        CrashReport.postCatchedException(th);
    }

    /**
     * Any failure here, such as missing manifest meta-data, is caught and printed, so the SDK
     * silently stays uninitialised. provider is not checked for null until the callback runs at
     * crash time.
     */
    public static void initCrashSdk(Context context, String channel, String deviceId, String deviceModel, String versionName, String versionCode, boolean debug, ExtraInfoProvider provider) {
        try {
            String pkgName = context.getPackageName();
            String processName = readProcessFile(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Example: a process named "com.app:push" against package "com.app" gives false. A
            // null name from an unreadable file counts as the main process.
            strategy.setUploadProcess(processName == null || processName.equals(pkgName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(channel);
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName, versionCode));
            strategy.setAppPackageName(pkgName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                // synchronized makes concurrent crash callbacks reach the provider one at a time.
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int i, String str, String str1, String str2) {
                    return provider.buildCrashExtras(i, str, str1, str2);
                }
            });
            // 128 is PackageManager.GET_META_DATA; without it metaData would be null. A null
            // metaData throws here and is caught below.
            CrashReport.initCrashReport(context, context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), debug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on any error, an empty or null first line unchanged, and otherwise the first
     * line trimmed. The finally block closes the reader on every path.
     */
    public static String readProcessFile(int pid) {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String readLine = bufferedReader.readLine();
            return !TextUtils.isEmpty(readLine) ? readLine.trim() : readLine;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public interface ExtraInfoProvider {
        Map<String, String> buildCrashExtras(int i, String str, String str1, String str2);
    }

    /**
     * Callers must handle two failure values: null when PackageInfo is null, and "" when the
     * package is not found.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
