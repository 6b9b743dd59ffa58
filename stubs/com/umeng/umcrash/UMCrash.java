// Stand-in for the Umeng crash SDK (com.umeng.umsdk:apm), which is not on a public registry: it keeps the app
// version and the callback; it uploads nothing.
package com.umeng.umcrash;

public class UMCrash {
    private static String appVersion;
    private static String subVersion;
    private static String buildId;
    private static UMCrashCallback callback;

    public static void setAppVersion(String version, String sub, String build) {
        appVersion = version;
        subVersion = sub;
        buildId = build;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
