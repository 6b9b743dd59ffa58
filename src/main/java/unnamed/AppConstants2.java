/*
 * Build constants: a version code, a debug switch set off, and three keys decoded by StringDecoder
 * when the class is initialized.
 */
package unnamed;

public final class AppConstants2 {
    public static final int VERSION_CODE = 30014;
    public static final boolean DEBUG = false;
    public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
