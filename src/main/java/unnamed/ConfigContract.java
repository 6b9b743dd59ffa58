/*
 * Holds one configuration key constant, decoded once when the interface initializes.
 */
package unnamed;

public interface ConfigContract {

    interface ConfigKeys {
        String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
