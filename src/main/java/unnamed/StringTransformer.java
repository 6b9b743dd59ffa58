/*
 * Forwards one string to StringDecoder.decode and returns its result.
 */
package unnamed;

public final class StringTransformer {
    public static String transform(String str) {
        return StringDecoder.decode(str);
    }
}
