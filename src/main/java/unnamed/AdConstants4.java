/*
 * Holds a debug flag set to false, ten string keys decoded once when the class initializes, and a
 * packed version number.
 */
package unnamed;

public final class AdConstants4 {

    public static final boolean DEBUG = false;

    /**
     * Every KEY value is computed at class load through StringDecoder, so none of them is a
     * compile-time constant.
     */
    public static final String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The underscores only group digits; the int value is 5010304.
     */
    public static final int VERSION_CODE = 5_01_03_04;
}
