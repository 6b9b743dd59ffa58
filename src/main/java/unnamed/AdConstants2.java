/*
 * Holds one shared SDK key string, built once when the interface loads.
 */
package unnamed;

public interface AdConstants2 {

    String SDK_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

}
