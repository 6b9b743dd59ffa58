/*
 * Fixed library settings such as the debug flag, package name, version and build type. Because
 * they are compile-time constants, code reading them must be recompiled after any change.
 */
package unnamed;

public final class SdkConstants2 {
    /**
     * 是否debug模式。
     */
    public static final boolean IS_DEBUG = false;
    /**
     * 空字符串。
     */
    public static final String EMPTY_VALUE = "";
    /**
     * 库包名
     */
    public static final String PACKAGE_NAME = "com.zui.opendeviceidlibrary";
    /**
     * 版本名
     */
    public static final String SDK_VERSION = "1.0";

    public static final String BUILD_TYPE = "release";
    public static final int SDK_FLAVOR = 1;
}
