/*
 * Holds app-wide constants: three strings that StringDecoder builds when the class initializes, a
 * fixed debug flag set to false, and a numeric version code.
 */
package unnamed;

public final class AppConstants5 {
    public static final String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean IS_DEBUG = false;
    public static final int VERSION_CODE = 30014;
}
