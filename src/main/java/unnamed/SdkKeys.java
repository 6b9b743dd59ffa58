/*
 * Passes data and key straight to StringDecoder.decode and returns its result.
 */
package unnamed;

public final class SdkKeys {
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
