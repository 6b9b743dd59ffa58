/*
 * Holds one constant key string, decoded when the interface initializes.
 */
package unnamed;

public interface StringConstants5 {
    interface Keys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
