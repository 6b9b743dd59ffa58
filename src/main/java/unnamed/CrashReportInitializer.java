package unnamed;

import android.app.Application;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts crash reporting once the app's channel and versions are known: the Bugly SDK (CrashReportHelper, its app id
 * read from the manifest meta-data) and the app's own crash-report writer (CrashReportConfig → NativeAdReporter).
 */
public final class CrashReportInitializer {
    private static final CrashReportInitializer INSTANCE = new CrashReportInitializer();

    private boolean initialized;
    /** Held here: the settings keep their change listeners weakly, and this one switches reporting off. */
    private CrashReportConfig config;

    private CrashReportInitializer() {
    }

    public static CrashReportInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String channel, String versionName, final String crashVersion) {
        if (initialized) {
            return;
        }
        Application app = AppHelper.getApplication();
        if (app == null) {
            return;
        }
        initialized = true;
        CrashReportHelper.initCrashSdk(app, channel, AppBootstrap.getDeviceId(app), Build.MODEL, versionName, crashVersion,
                AppBootstrap.isDebug(), new CrashReportHelper.ExtraInfoProvider() {
                    @Override
                    public Map<String, String> buildCrashExtras(int type, String errorType, String message, String stack) {
                        Map<String, String> extras = new HashMap<>();
                        extras.put("crash_version", crashVersion);
                        return extras;
                    }
                });
        config = new CrashReportConfig();
        config.init(app);
    }
}
