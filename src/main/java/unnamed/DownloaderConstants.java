/*
 * Compile-time constants for a downloader library: its package name, version, build type and debug
 * flag, plus -1 and an empty string as sentinel values.
 */
package unnamed;

public final class DownloaderConstants {

    public static final String PACKAGE_NAME = "com.liulishuo.filedownloader";
    public static final String VERSION = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int INVALID_ID = -1;
    public static final String EMPTY = "";
    /**
     * Holds the same package string as PACKAGE_NAME.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE = "com.liulishuo.filedownloader";
}
