package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * Told which way the GDT open-or-install app dialog went: onAction when the user took the dialog's action,
 * onFlaggedAction when the dialog was left otherwise (or there was no app to offer).
 */
public interface ApkActionListener {
    void onAction(GdtApkType.Type type);

    /**
     * This covers both dismissal and the no-app case, so an implementation cannot assume the
     * dialog was shown.
     */
    void onFlaggedAction(GdtApkType.Type type);
}
