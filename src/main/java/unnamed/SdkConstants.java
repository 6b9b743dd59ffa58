/*
 * Compile-time SDK settings: a version code, a debug flag fixed to false, and three decoded config
 * strings resolved when the class initializes.
 */
package unnamed;

public final class SdkConstants {
    public static final int VERSION_CODE = 3020000;
    public static final boolean DEBUG = false;
    public static final String CONFIG_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
