package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Performs signed POST requests.
 *
 * <p>Builds the signed envelope, then enqueues the request, optionally with
 * a short-timeout policy that does not retry.</p>
 */
public class SignedRequestClient extends BaseApiClient {

    private static volatile SignedRequestClient instance;

    private SignedRequestClient() {
        super(AppHelper.getApplication());
    }

    /**
     * Return the singleton instance using double-checked locking.
     *
     * @return The SignedRequestClient instance.
     */
    public static SignedRequestClient getInstance() {
        if (instance == null) {
            synchronized (SignedRequestClient.class) {
                if (instance == null) {
                    instance = new SignedRequestClient();
                }
            }
        }
        return instance;
    }

    /**
     * Build and sign the inner body for transmission.
     *
     * @param body The JSON object to sign and stamp.
     * @return The Base64-encoded encrypted body string, or the plain JSON if encryption fails.
     */
    private String buildSignedBody(JSONObject body) {
        try {
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AdConstants5.currency);
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfoHelper2.getDeviceId(context));
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());

            byte[] encrypted = CipherUtils.encrypt(body.toString().getBytes(), 3);
            return new String(Base64.encode(encrypted, 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return body.toString();
        }
    }

    /**
     * POST a signed JSON request.
     *
     * @param requestBody A JSONObject of request parameters.
     * @param listener The success listener.
     * @param errorListener The error listener.
     * @return A RequestHandle for the dispatched request.
     */
    public RequestHandle postRequest(JSONObject requestBody,
                                     RequestCallbacks.SuccessCallback<JSONObject> listener,
                                     RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper2.buildCombinedParam(
                StringDecoder.decode(new byte[] {}, new byte[] {}), getBaseUrl(), FeatureFlags.isSkipEnabled());
        JSONObject envelope = DeviceInfoHelper2.getInfoWrapped(context);

        int launchCount = SettingsManager.getInstance().getIntValue();
        requestBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), launchCount);
        envelope.put(StringDecoder.decode(new byte[] {}, new byte[] {}), buildSignedBody(requestBody));

        JsonBodyRequest2 request = new JsonBodyRequest2(url, DeviceInfoHelper2.wrapPayload(envelope, FeatureFlags.isSkipEnabled()), listener, errorListener);
        request.setUseAltPath(true);
        UpdateInfo.enqueue(request);
        return RequestHandle.wrap(request);
    }

    /**
     * POST a signed JSON request with a 5 second timeout and no retries.
     *
     * @param requestBody A JSONObject of request parameters.
     * @param listener The success listener.
     * @param errorListener The error listener.
     * @return A RequestHandle for the dispatched request.
     */
    public RequestHandle postRequestWithRetry(JSONObject requestBody,
                                              RequestCallbacks.SuccessCallback<JSONObject> listener,
                                              RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper2.buildCombinedParam(
                StringDecoder.decode(new byte[] {}, new byte[] {}), getBaseUrl(), FeatureFlags.isSkipEnabled());
        JSONObject envelope = DeviceInfoHelper2.getInfoWrapped(context);
        envelope.put(StringDecoder.decode(new byte[] {}, new byte[] {}), buildSignedBody(requestBody));

        JsonBodyRequest2 request = new JsonBodyRequest2(url, DeviceInfoHelper2.wrapPayload(envelope, FeatureFlags.isSkipEnabled()), listener, errorListener);
        request.setUseAltPath(true);
        request.setRetryPolicy(new TimeoutRetryPolicy(5000, 0, 0.0F));
        UpdateInfo.enqueue(request);
        return RequestHandle.wrap(request);
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
