/*
 * Singleton client that builds JSON requests to a service host, most of them filled with device
 * information. Each request method builds its URL through DeviceInfoHelper2 with the service host
 * and the current skip flag, and builds a body that, when present, passes through wrapPayload with
 * the same flag. Most methods then queue a JsonBodyRequest2 with the alternate path switched on
 * and return it wrapped in a RequestHandle; reportFlag instead posts directly. The caller's
 * callbacks receive the JSON response or the error.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class RequestClient extends BaseApiClient {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile RequestClient instance;

    private RequestClient() {
        super(AppHelper.getApplication());
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private Call postRequest(String url, JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        // Returns the okhttp Call of a direct POST, bypassing the UpdateInfo queue used by the
        // other request methods.
        return HttpRequestHelper.postJson(url, body, successCallback, errorListener);
    }

    public static RequestClient getInstance() {
        // The unlocked check skips the class lock once the instance exists; the second check
        // inside stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    public RequestHandle requestConfig(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener ) throws Exception{
        // The device ID sits between two decoded pieces of the first argument, so this request
        // carries it in the URL rather than in a body.
        String url = DeviceInfoHelper2.buildCombinedParam(StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfoHelper2.getDeviceId(AppHelper.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServiceHost(), FeatureFlags.isSkipEnabled());
        // Sent with no body.
        JsonBodyRequest2 request = new JsonBodyRequest2(url, null, successCallback, errorListener);
        // Set before queuing, as in every queued method here, so the flag is already in place when
        // the queue takes the request.
        request.setUseAltPath(true);
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestWithParams(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper2.buildCombinedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceHost(),
                FeatureFlags.isSkipEnabled());
        JSONObject body = DeviceInfoHelper2.getInfoWrapped(context);

        // Every field in this block is optional: any exception is printed and the request still
        // goes out with whatever fields were added before the failure.
        try {
            String rawDeviceId = DeviceUtils.getDeviceId(context);
            // An empty or null device ID skips the field rather than encrypting nothing.
            if (!TextUtils.isEmpty(rawDeviceId)) {
                byte[] deviceIdBytes = rawDeviceId.getBytes();
                byte[] encryptedDeviceId = CipherUtils.encrypt(deviceIdBytes, 3);
                // NO_WRAP keeps the Base64 text on one line with no line breaks.
                String encryptedDeviceIdBase64 = new String(Base64.encode(encryptedDeviceId, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedDeviceIdBase64);
            }

            ComponentManager.ComponentAccessor accessor = ComponentManager.ACCESSOR;
            String channelId = accessor.getManager().getAppConfig().getChannelId();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);

            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsManager.getInstance().isLocalFlagEnabled());

            accessor.getManager().getAdProvider().getAdvertiserId();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsManager.getInstance().fetchMmkvString());

            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsManager.getInstance().getMmkvString());

            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsManager.getInstance().readMmkvString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The body is wrapped only after the optional fields, so the payload holds whichever of
        // them were added.
        JsonBodyRequest2 request = new JsonBodyRequest2(url, DeviceInfoHelper2.wrapPayload(body, FeatureFlags.isSkipEnabled()), successCallback, errorListener);
        request.setUseAltPath(true);
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestByKey(String key, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper2.buildCombinedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceHost(),
                FeatureFlags.isSkipEnabled());
        JSONObject body = DeviceInfoHelper2.getInfoWrapped(context);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        JsonBodyRequest2 request = new JsonBodyRequest2(url, DeviceInfoHelper2.wrapPayload(body, FeatureFlags.isSkipEnabled()), successCallback, errorListener);
        request.setUseAltPath(true);
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }

    public void reportFlag(boolean isLocalFlagEnabled, int excludeEntryCount, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper2.buildParamWithSuffix(DeviceInfoHelper2.getPrefix(FeatureFlags.isSkipEnabled()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceHost(), FeatureFlags.isSkipEnabled());
        JSONObject body = DeviceInfoHelper2.getInfoWrapped(context);
        // The boolean goes out as 1 or 0.
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isLocalFlagEnabled ? 1 : 0);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), excludeEntryCount);
        // The Call is neither queued nor returned, so the caller cannot cancel this request and
        // learns its outcome only through the callbacks.
        postRequest(url, DeviceInfoHelper2.wrapPayload(body, FeatureFlags.isSkipEnabled()), successCallback, errorListener);
    }
    public RequestHandle requestWithType(int sequenceValue, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String appId = AppHelper.getAppKey();
        String url = DeviceInfoHelper2.buildCombinedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceHost(),
                FeatureFlags.isSkipEnabled());
        // wrapInfo with false replaces the getInfoWrapped body used by the methods above; the app
        // key and sequenceValue are added to it.
        JSONObject body = DeviceInfoHelper2.wrapInfo(context, false);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sequenceValue);
        JsonBodyRequest2 request = new JsonBodyRequest2(url, DeviceInfoHelper2.wrapPayload(body, FeatureFlags.isSkipEnabled()), successCallback, errorListener);
        request.setUseAltPath(true);
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestPlain(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper2.buildCombinedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceHost(),
                FeatureFlags.isSkipEnabled());
        // Sends only the base device body, with no extra fields.
        JSONObject body = DeviceInfoHelper2.wrapInfo(context, false);
        JsonBodyRequest2 request = new JsonBodyRequest2(url, DeviceInfoHelper2.wrapPayload(body, FeatureFlags.isSkipEnabled()), successCallback, errorListener);
        request.setUseAltPath(true);
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }
}
