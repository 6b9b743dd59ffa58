/*
 * Passes the data and key straight to StringDecoder.decode and returns its result unchanged.
 */
package unnamed;

public final class ACaches {
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
