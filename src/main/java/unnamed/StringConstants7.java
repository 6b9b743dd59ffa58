/*
 * Holds a single label string produced by StringDecoder when the interface initializes.
 */
package unnamed;

public interface StringConstants7 {

    String label = StringDecoder.decode(new byte[]{}, new byte[]{});
}
