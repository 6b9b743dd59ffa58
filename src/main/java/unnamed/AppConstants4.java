/*
 * Holds shared constants: a debug flag set to false, a request code, and three lookup keys built
 * once at class load by StringDecoder.decode.
 */
package unnamed;

public final class AppConstants4 {
    public static final boolean DEBUG = false;

    public static final int REQUEST_CODE = 0x7532;

    public static final String LOOKUP_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOOKUP_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOOKUP_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
