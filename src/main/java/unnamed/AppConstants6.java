/*
 * Holds fixed settings: DEBUG is the constant false, PORT is a fixed number, and the host, path
 * and key strings are decoded by StringDecoder once, when this class is initialised.
 */
package unnamed;

public final class AppConstants6 {

    // ==================== 调试开关 ====================
    public static final boolean DEBUG = false;

    // ==================== 通用常量 ====================
    public static final int    PORT        = 30002;
    public static final String API_HOST    = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String API_PATH    = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String API_KEY     = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
