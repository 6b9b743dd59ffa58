/*
 * Bridge interface joining AppProvider and AdService, with a default key.
 */
package unnamed;

public interface BridgeApi extends AppProvider, AdService {

    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
