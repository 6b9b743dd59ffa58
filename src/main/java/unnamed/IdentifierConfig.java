/*
 * Compile-time constants: debug flag, identifier package name, jar name, build type and version
 * code.
 */
package unnamed;

public final  class IdentifierConfig {
    public static final boolean debugEnabled = false;
    public static final String identifierPackage = "com.vivo.identifier";
    public static final String jarName = "1.0.0.12.jar";
    public static final String buildType = "release";
    public static final int versionCode = 13;

    public static final String blank = "";
}
