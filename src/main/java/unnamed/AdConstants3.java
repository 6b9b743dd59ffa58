/*
 * Holds two groups of shared constants: six integer result codes and eighteen strings produced by
 * StringDecoder.decode. The codes are compile-time constants. The strings are computed at runtime
 * when the class is first initialised. Neither group has any behaviour of its own.
 */
package unnamed;

public class AdConstants3 {

    /**
     * These static final int fields with literal values are compile-time constants, so javac
     * copies the numbers into every class that uses them. Changing one needs those callers
     * recompiled.
     */
    public static final int RESULT_CODE_506 = 506;
    public static final int RESULT_CODE_503 = 503;
    public static final int RESULT_CODE_NEG_500 = -500;
    public static final int RESULT_CODE_701 = 701;
    public static final int RESULT_CODE_507 = 507;
    public static final int RESULT_CODE_515 = 515;

    /**
     * These strings are not compile-time constants. Each decode call runs once, in declaration
     * order, during this class's static initialisation, and callers read the stored result.
     */
    public static final String STRING_CONST_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONST_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
