/*
 * Forwards the data and key bytes unchanged to StringDecoder.decode.
 */
package unnamed;

public final class StringDecryptor {
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
