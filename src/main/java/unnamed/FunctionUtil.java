/*
 * Passes data and key unchanged to StringDecoder.decode and returns its result.
 */
package unnamed;

public final class FunctionUtil {
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
