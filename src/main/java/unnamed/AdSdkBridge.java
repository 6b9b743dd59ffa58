/*
 * Implements the JSON API by forwarding every call to the ConfigFetcher singleton. isEnabled
 * reports whether a config is cached, getUrl returns that cached config, and getCacheDuration
 * returns its remaining seconds. The two load methods start a send or a fetch whose result arrives
 * through the supplied JsonCallback rather than as a return value. Each method brackets its
 * delegation with a wall-clock timing check that prints the elapsed milliseconds plus a decoded
 * suffix only when the cost exceeds a fixed threshold. That check never changes the value
 * returned.
 */
package unnamed;

public class AdSdkBridge extends ApplicationHolderBase implements JsonApi {

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();

        boolean hasUrl = ConfigFetcher.getInstance().hasCachedConfig();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1709535520499L - 12) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(cost + msg);
        }
        return hasUrl;
    }

    @Override
    public long getCacheDuration() {
        long start = System.currentTimeMillis();

        long ttl = ConfigFetcher.getInstance().getRemainingSeconds();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1709535520499L - 12) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(cost + msg);
        }
        return ttl;
    }

    @Override
    public void loadJson(String appId, JsonCallback jsonCallback) {
        long start = System.currentTimeMillis();

        // Passes only the app id, while loadJsonWithKey also passes a source. Either way, this
        // method returns before the callback necessarily runs.
        ConfigFetcher.getInstance().sendConfig(appId, jsonCallback);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1709535520499L - 12) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(cost + msg);
        }
    }

    @Override
    public void loadJsonWithKey(String source, String appId, JsonCallback jsonCallback) {
        long start = System.currentTimeMillis();

        ConfigFetcher.getInstance().fetchConfig(source, appId, jsonCallback);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1709535520499L - 12) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(cost + msg);
        }
    }

    @Override
    public String getUrl() {
        long start = System.currentTimeMillis();

        String result = ConfigFetcher.getInstance().getCachedConfig();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1709535520499L - 12) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(cost + msg);
        }
        return result;
    }

}
