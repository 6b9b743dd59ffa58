/*
 * Builds a JSON request from device information plus match details and places it on a shared
 * request queue. A lazily created, shared instance is returned by getInstance. request builds the
 * URL from a decoded path, the client's unique id and the skip flag. It then adds three match
 * fields to the wrapped device info, wraps that payload again, and enqueues it through UpdateInfo.
 */
package unnamed;

import org.json.JSONObject;

public class AdRequester extends BaseApiClient {

    /**
     * volatile makes a thread that sees a non-null instance also see it fully constructed, which
     * double-checked locking depends on.
     */
    private static volatile AdRequester instance;

    public AdRequester() {
        super(AppHelper.getApplication());
    }

    public static AdRequester getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AdRequester.class) {
                if (instance == null) {
                    instance = new AdRequester();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPlacementId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle request(MatchInfo matchParams, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorCallback) throws Exception {
        String url = DeviceInfoHelper2.buildCombinedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getUniqueId(), FeatureFlags.isSkipEnabled());
        JSONObject root = DeviceInfoHelper2.getInfoWrapped(context);
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchParams.match);
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchParams.owner);
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchParams.testName);

        JSONObject payload = DeviceInfoHelper2.wrapPayload(root, FeatureFlags.isSkipEnabled());
        JsonBodyRequest2 request =  new JsonBodyRequest2(url, payload, successCallback, errorCallback);
        // Set before enqueueing, so the flag is in place before the queue can dispatch the
        // request.
        request.setUseAltPath(true);
        UpdateInfo.enqueue(request);
        return RequestHandle.wrap(request);
    }
}
