package com.talratra.guang.adsource.gdtsource.apk;

/**
 * What the GDT open-or-install dialog leads to for a downloaded app: no app pending, install the APK, or open the app.
 */
public class GdtApkType {
    public enum Type {
        /**
         * NO_APP means there is nothing to install or open.
         */
        NO_APP,
        INSTALL,
        OPEN
    }
}
