/*
 * Passes the data and key bytes straight to StringDecoder.decode.
 */
package unnamed;

public final class StringFog {
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
