package unnamed;

import android.os.Build;

/**
 * The system the app runs on, for the device reports.
 */
public final class AppInfo2 {
    private AppInfo2() {
    }

    /** Android release, e.g. "15". */
    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Maker, model and Android release in one line. */
    public static String getInfo() {
        // Joined with single spaces, so a model containing spaces cannot be split back apart.
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }
}
