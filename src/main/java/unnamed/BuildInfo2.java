/*
 * Holds fixed build constants: debug mode off, a release build type, version name 1.0 with code 1,
 * and API host and path strings.
 */
package unnamed;

public final class BuildInfo2 {
    public static final boolean DEBUG_MODE = false;

    public static final String API_HOST = "";
    public static final String API_PATH = "";
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;

    public BuildInfo2() {
    }
}
