/*
 * Builds account-related server requests and hands them to a shared queue, one public method per
 * call. Every method takes the same path: DeviceInfoHelper2 builds the request address,
 * getInfoWrapped supplies a base JSON object of device information, and call-specific fields are
 * added to it under decoded keys. The payload is then wrapped according to
 * FeatureFlags.isSkipEnabled(), placed in a JsonBodyRequest2 flagged for the alternate path, and
 * queued through UpdateInfo.addRequest, and the caller gets a RequestHandle. Results arrive only
 * through the supplied success and error callbacks, and getInstance offers one lazily created
 * shared client.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseApiClient for the context field and getAppKey used by the request methods below.
 */
public class AccountApiClient extends BaseApiClient {

    /**
     * Decoded on every call rather than cached, so each caller gets a fresh String.
     */
    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Second argument to buildCombinedParam in requestWithFullParams, requestWithParams,
     * requestAlipayAuth, requestBasicPost and requestPlainPost; the other methods build their
     * address from getPrefix and getAppKey instead.
     */
    public String getRequestPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Written only inside the synchronized getInstance, so reads through that method see one
     * shared object.
     */
    private static AccountApiClient instance;

    /**
     * The synchronized lock makes concurrent first calls create a single instance, but the
     * constructor is public, so other instances can still be made directly.
     */
    public static synchronized AccountApiClient getInstance() {
        if (instance == null) {
            instance = new AccountApiClient();
        }
        return instance;
    }

    /**
     * Always binds to the application context from AppHelper, so the client does not keep any
     * activity alive.
     */
    public AccountApiClient() {
        super(AppHelper.getApplication());
    }

    /**
     * Sends seven fields of AdLoadResult on top of the device information;
     * FeatureFlags.isSkipEnabled() is read separately for the address and for the payload
     * wrapping.
     */
    public RequestHandle requestWithFullParams(AdLoadResult param, RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String fa = DeviceInfoHelper2.buildCombinedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestPath(), FeatureFlags.isSkipEnabled());
        // The device information object is the base; a decoded key that matches one of its
        // existing keys has its value replaced by the put below.
        JSONObject object = DeviceInfoHelper2.getInfoWrapped(context);
        // With org.json, putting a null value removes the key, so any null field of param is
        // simply left out of the payload.
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.type);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.name);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.source);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.id);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.extra);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.status);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.code);

        JsonBodyRequest2 request = new JsonBodyRequest2(fa, DeviceInfoHelper2.wrapPayload(object, FeatureFlags.isSkipEnabled()), successListener, errorListener);
        // Every request method in this client sets this flag before queuing.
        request.setUseAltPath(true);
        // Queued before the handle is built, so the request may already be in flight when the
        // caller receives the handle.
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Same steps as requestWithFullParams, but only the id of AdLoadResult is added.
     */
    public RequestHandle requestWithParams(AdLoadResult param, RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String fa = DeviceInfoHelper2.buildCombinedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestPath(), FeatureFlags.isSkipEnabled());
        JSONObject object = DeviceInfoHelper2.getInfoWrapped(context);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.id);

        JsonBodyRequest2 request = new JsonBodyRequest2(fa, DeviceInfoHelper2.wrapPayload(object, FeatureFlags.isSkipEnabled()), successListener, errorListener);
        request.setUseAltPath(true);
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Adds the two Alipay identifiers from AlipayAuthBean; a null identifier is dropped from the
     * payload rather than sent as null.
     */
    public RequestHandle requestAlipayAuth(AlipayAuthBean param, RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String fa = DeviceInfoHelper2.buildCombinedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestPath(), FeatureFlags.isSkipEnabled());
        JSONObject object = DeviceInfoHelper2.getInfoWrapped(context);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.aliOpenId);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.aliUserId);

        JsonBodyRequest2 request = new JsonBodyRequest2(fa, DeviceInfoHelper2.wrapPayload(object, FeatureFlags.isSkipEnabled()), successListener, errorListener);
        request.setUseAltPath(true);
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Builds the address from getPrefix, a decoded segment and getAppKey rather than from
     * getRequestPath, then adds the integer code to the payload.
     */
    public RequestHandle requestWithCode(int code, RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String fa = DeviceInfoHelper2.buildParamWithSuffix(DeviceInfoHelper2.getPrefix(FeatureFlags.isSkipEnabled()), StringDecoder.decode(new byte[]{}, new byte[]{}),
                getAppKey(), FeatureFlags.isSkipEnabled());
        JSONObject object = DeviceInfoHelper2.getInfoWrapped(context);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);

        JsonBodyRequest2 request = new JsonBodyRequest2(fa, DeviceInfoHelper2.wrapPayload(object, FeatureFlags.isSkipEnabled()), successListener, errorListener);
        request.setUseAltPath(true);
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }

    /**
     * The prefix is kept in a local so the same value used for the address can later be written
     * into the response.
     */
    public RequestHandle requestDeviceInfo(RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String prefix = DeviceInfoHelper2.getPrefix(FeatureFlags.isSkipEnabled());
        String fa = DeviceInfoHelper2.buildParamWithSuffix(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}),
                getAppKey(), FeatureFlags.isSkipEnabled());
        JSONObject object = DeviceInfoHelper2.getInfoWrapped(context);
        // A count of zero or less is not sent at all; for example 0 leaves the key out, while 5
        // adds it with value 5.
        final int booDeviceLaunchingTotalCount = SettingsManager.getInstance().getIntValue();
        if (booDeviceLaunchingTotalCount > 0) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), booDeviceLaunchingTotalCount);
        }
        // TextUtils.isEmpty is true for both null and "", so a logged-out state adds no user id
        // key.
        String userId = ComponentManager.ComponentAccessor.getInstance().getAccountManager().getLoginUserId();
        if (!TextUtils.isEmpty(userId)) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }
        // Sent on every call, unlike the two optional fields above.
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsManager.getInstance().isLocalFlagEnabled());

        // Wraps the caller's success listener so the response gains the prefix under a decoded key
        // before the caller sees it.
        JsonBodyRequest2 request = new JsonBodyRequest2(fa, DeviceInfoHelper2.wrapPayload(object, FeatureFlags.isSkipEnabled()), response -> {
            try {
                response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prefix);
            } catch (JSONException ignored) {

            }
            successListener.onSuccess(response);
        }, errorListener);
        request.setUseAltPath(true);
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Payload is the device information alone; the address uses the prefix and app key form.
     */
    public RequestHandle requestSignedPost(RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String fa = DeviceInfoHelper2.buildParamWithSuffix(DeviceInfoHelper2.getPrefix(FeatureFlags.isSkipEnabled()), StringDecoder.decode(new byte[]{}, new byte[]{}),
                getAppKey(), FeatureFlags.isSkipEnabled());
        JSONObject object = DeviceInfoHelper2.getInfoWrapped(context);

        JsonBodyRequest2 request = new JsonBodyRequest2(fa, DeviceInfoHelper2.wrapPayload(object, FeatureFlags.isSkipEnabled()), successListener, errorListener);
        request.setUseAltPath(true);
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Payload is the device information alone; the address uses buildCombinedParam with
     * getRequestPath.
     */
    public RequestHandle requestBasicPost(RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String fa = DeviceInfoHelper2.buildCombinedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestPath(), FeatureFlags.isSkipEnabled());
        JSONObject object = DeviceInfoHelper2.getInfoWrapped(context);

        JsonBodyRequest2 request = new JsonBodyRequest2(fa, DeviceInfoHelper2.wrapPayload(object, FeatureFlags.isSkipEnabled()), successListener, errorListener);
        request.setUseAltPath(true);
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Follows the same steps as requestBasicPost: address from buildCombinedParam and
     * getRequestPath, payload of device information only.
     */
    public RequestHandle requestPlainPost(RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String fa = DeviceInfoHelper2.buildCombinedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestPath(), FeatureFlags.isSkipEnabled());
        JSONObject object = DeviceInfoHelper2.getInfoWrapped(context);

        JsonBodyRequest2 request = new JsonBodyRequest2(fa, DeviceInfoHelper2.wrapPayload(object, FeatureFlags.isSkipEnabled()), successListener, errorListener);
        request.setUseAltPath(true);
        UpdateInfo.addRequest(request);
        return RequestHandle.wrap(request);
    }
}
