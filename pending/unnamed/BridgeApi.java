package unnamed;

public interface BridgeApi extends BaseApi, AdService {

    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
