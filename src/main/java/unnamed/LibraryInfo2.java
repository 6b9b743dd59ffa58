/*
 * Compile-time constants naming a library package, its version, build type, minimum version and
 * debug flag.
 */
package unnamed;

public final class LibraryInfo2 {

    public static final String libraryPackage = "com.scwang.smartrefresh.layout";
    public static final String version = "1.0";
    public static final String empty = "";
    public static final String buildType = "release";
    public static final int minVersion = 1;
    public static final boolean debugEnabled = false;
}
