package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The day of the app's first start (written once by ActivityLifecycleTracker3), kept between runs; EventTracker2
 * compares it with today to tell a first-day user.
 */
public class TimeProvider {
    private static final String PREFS = "time_provider";
    private static final String KEY_BOOT = "boot_time";

    public String getBootTime() {
        // Null until the first start has been recorded.
        return prefs().getString(KEY_BOOT, null);
    }

    public void setBootTime(String bootTime) {
        // apply writes to disk later, but a read right after already sees the new value.
        prefs().edit().putString(KEY_BOOT, bootTime).apply();
    }

    public String getLastFlushDate() {
        // The same stored value as getBootTime.
        return getBootTime();
    }

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
