/*
 * Sends order-related POST requests. Seven static path strings are fetched once at class load, and
 * each public method uses exactly one of them. A method passes its path through the inherited
 * encryptWithKey, builds a JSON body from its arguments and executes a JsonApiCall on the
 * inherited context field. Unlike AccountApi, a JSONException from put is ignored and the request
 * is still sent with whatever fields were added. No retry policy is set on these calls.
 * TextUtils.isEmpty decides whether optional values are sent, and two methods send null params
 * instead of an empty object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderApi extends BaseRequestHelper {
    /**
     * Static, so every instance shares these strings. Uses: query by submitOptionalKey, list by
     * submitFullParams, search by submitOptional, update by submitOptionalValue, delete by
     * submitWithCount, default by fetchDefault, submit by submitWithKey.
     */
    private static final String urlQueryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlListPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlSearchPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlUpdatePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlDeletePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlDefaultPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlSubmitPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public OrderApi(Context context) {
        super(context);
    }

    /**
     * Sends an empty JSONObject rather than null, so the body differs from submitOptionalKey when
     * that method has no value.
     */
    public void fetchDefault(RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String fullUrl = encryptWithKey(urlDefaultPath);
        JSONObject requestData = new JSONObject();
        ((JsonApiCall) JsonApiCall.newBuilder(context)
                .url(fullUrl)
                .params(requestData)
                .successCallback(callback)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build())
                .execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535519963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts one required value to the submit path.
     */
    public void submitWithKey(String value, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String fullUrl = encryptWithKey(urlSubmitPath);
        JSONObject requestData = new JSONObject();
        try {
            // If put fails, the request still goes out with an empty body and the caller is not
            // told.
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException ignored) {}
        ((JsonApiCall) JsonApiCall.newBuilder(context)
                .url(fullUrl)
                .params(requestData)
                .successCallback(callback)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build())
                .execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535519963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For a null or "" value, hasValue is false and requestData stays null, so params(null) is
     * passed. For "abc", a one-field object is sent.
     */
    public void submitOptionalKey(String value, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String fullUrl = encryptWithKey(urlQueryPath);
        boolean hasValue = !TextUtils.isEmpty(value);
        JSONObject requestData = null;
        if (hasValue) {
            requestData = new JSONObject();
            try {
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } catch (JSONException ignored) {}
        }
        ((JsonApiCall) JsonApiCall.newBuilder(context)
                .url(fullUrl)
                .params(requestData)
                .successCallback(callback)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build())
                .execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535519963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * userId is always put and orderId only when non-empty. With org.json, put with a null userId
     * removes the key instead of sending a JSON null.
     */
    public void submitWithCount(String orderId, String userId, int amount, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String fullUrl = encryptWithKey(urlDeletePath);
        JSONObject requestData = new JSONObject();
        try {
            // A null or "" orderId leaves the key out entirely rather than sending an empty
            // string.
            if (!TextUtils.isEmpty(orderId)) {
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            }
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            // amount is stored as a JSON number, not a string.
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            // This field is the constant 1 on every call, whatever the arguments.
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException ignored) {}
        ((JsonApiCall) JsonApiCall.newBuilder(context)
                .url(fullUrl)
                .params(requestData)
                .successCallback(callback)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build())
                .execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535519963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies DeviceInfoBuilder's device id tag to the base class.
     */
    @Override
    public String loadKey() {
        long start = System.currentTimeMillis();
        String key = DeviceInfoBuilder.getDeviceIdTag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535519963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * amount and currency are always sent as numbers, and status is always put. orderId and reason
     * are sent only when non-empty. For example, orderId "" with reason "x" gives a body with four
     * keys.
     */
    public void submitFullParams(String orderId, String status, int amount, int currency, String reason,
                                 RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String fullUrl = encryptWithKey(urlListPath);
        JSONObject requestData = new JSONObject();
        try {
            if (!TextUtils.isEmpty(orderId)) {
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            }
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currency);
            if (!TextUtils.isEmpty(reason)) {
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            }
        } catch (JSONException ignored) {}
        ((JsonApiCall) JsonApiCall.newBuilder(context)
                .url(fullUrl)
                .params(requestData)
                .successCallback(callback)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build())
                .execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535519963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies a fixed string from StringDecoder to the base class.
     */
    @Override
    public String getSecretKey() {
        long start = System.currentTimeMillis();
        String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535519963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    /**
     * Unlike submitOptional, an empty comment still sends an empty JSONObject instead of null.
     */
    public void submitOptionalValue(String comment, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String fullUrl = encryptWithKey(urlUpdatePath);
        JSONObject requestData = new JSONObject();
        try {
            // Skipping a null or "" comment keeps the key out of the body.
            if (!TextUtils.isEmpty(comment)) {
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), comment);
            }
        } catch (JSONException ignored) {}
        ((JsonApiCall) JsonApiCall.newBuilder(context)
                .url(fullUrl)
                .params(requestData)
                .successCallback(callback)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build())
                .execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535519963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same null-versus-object rule as submitOptionalKey, but on the search path. A null or ""
     * value sends params(null).
     */
    public void submitOptional(String value, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String fullUrl = encryptWithKey(urlSearchPath);
        boolean hasValue = !TextUtils.isEmpty(value);
        JSONObject requestData = null;
        if (hasValue) {
            requestData = new JSONObject();
            try {
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } catch (JSONException ignored) {}
        }
        ((JsonApiCall) JsonApiCall.newBuilder(context)
                .url(fullUrl)
                .params(requestData)
                .successCallback(callback)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build())
                .execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535519963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
