/*
 * Returns StringDecoder.decode of the data and key bytes unchanged.
 */
package unnamed;

public final class UtilUse {
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
