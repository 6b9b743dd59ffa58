/*
 * Turns crash reporting on or off from a boolean in the default shared preferences and keeps that
 * choice live. init reads the flag, which defaults to true, and either configures and starts the
 * NativeAdReporter singleton or logs that reporting is off. It also registers this object, so
 * later changes to the same key start or stop the reporter. The report URI, interaction mode and
 * extras come from overridable getters that are read at each start.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportConfig implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String BASE_URL = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CRASH_DIR = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String SERVER_URL = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String APP_ID = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String APP_SECRET = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CHANNEL = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String VERSION = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String DEVICE_ID = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String USER_ID = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String SDK_VERSION = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String ENABLED_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Set only by init, and startReporting dereferences it, so init must run first.
     */
    private Context context = null;
    public SharedPreferences preferences = null;

    /**
     * Reads the URI, mode and extras afresh and pushes them, with the application context, into
     * the shared reporter before starting it; runs from init and on each re-enable.
     */
    private void startReporting() {
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.context.getPackageName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        NativeAdReporter reporter = NativeAdReporter.getInstance();
        reporter.setReportUri(this.getReportUri());
        reporter.setInteractionMode(this.getInteractionMode());
        reporter.setExtras(this.getExtras());
        reporter.setContext(this.context.getApplicationContext());
        reporter.start();
    }

    public String getReportPath() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public Bundle getExtras() {
        return new Bundle();
    }

    public void init(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Android keeps preference-change listeners in a weak map, so this object must stay
        // strongly referenced elsewhere for changes to reach it.
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        // Starts as false so that a failed read, such as a non-boolean stored under the key,
        // leaves reporting off, even though a missing key defaults to true.
        boolean enabled = false;
        try {
            enabled = this.preferences.getBoolean(ENABLED_KEY, true);
        }
        catch (Exception ex) {}
        if (enabled) {
            this.startReporting();
        }
        else {
            AppLog.info(CrashReportConfig.LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.context.getPackageName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public Uri getReportUri() {
        return Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getReportPath() + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Re-reads the key from the stored preferences rather than from the passed instance. A read
     * failure leaves b false and so stops the reporter, while true restarts it with freshly read
     * settings.
     */
    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        if (CrashReportConfig.ENABLED_KEY.equals(s)) {
            Boolean b = false;
            try {
                b = this.preferences.getBoolean(CrashReportConfig.ENABLED_KEY, true);
            }
            catch (Exception ex) {}
            if (b) {
                this.startReporting();
            }
            else {
                NativeAdReporter.getInstance().stop();
            }
        }
    }
}
