/*
 * Hands the data and key bytes to StringDecoder.decode and returns that.
 */
package unnamed;

public final class SysInfoProvider {
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
