/*
 * Returns StringDecoder.decode applied to the given data and key bytes.
 */
package unnamed;

public final class StringProcessor {
    public static String process(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
