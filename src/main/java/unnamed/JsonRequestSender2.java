/*
 * Sends JSON requests through a loader obtained from the inherited createLoader. Each post method
 * wraps the caller's body in a new JSONObject and logs it under requestPath. It then builds a
 * fresh retry policy and sets the URL, JSON, callbacks and method code 1 before calling build()
 * and request(). The service URL in every method comes from the inherited encryptWithSecret,
 * applied to the same decoded prefix. getSecretKey overrides the base-class hook with a decoded
 * constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestSender2 extends BaseRequestHelper {

    /**
     * Used only as the tag for the debug log lines written by the post methods.
     */
    private static final String requestPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonRequestSender2(Context context) {
        super(context);
    }

    /**
     * Sends the body under one key, next to a boolean true under a second key. That extra entry is
     * the only difference from postJson.
     */
    public void postWithFlag(JSONObject body,
                               RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                               RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String serviceURL = encryptWithSecret(prefix);

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.logDebug(requestPath, JsonUtils2.formatJson(json.toString()));

        BackoffRetryPolicy retryPolicy = new BackoffRetryPolicy(15000, 1, 1f);
        // The callbacks are passed through unchanged and this method returns nothing, so the
        // caller learns the outcome only through successCallback or errorListener.
        createLoader().setUrl(serviceURL).setJson(json)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successCallback).setErrorListener(errorListener)
                .setMethod(1).build().request();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the body as a single entry. With a null body the wrapper stays empty, because
     * JSONObject.put with a null value removes the key instead of storing it.
     */
    public void postJson(JSONObject body,
                             RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                             RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String serviceURL = encryptWithSecret(prefix);

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.logDebug(requestPath, JsonUtils2.formatJson(json.toString()));

        BackoffRetryPolicy retryPolicy = new BackoffRetryPolicy(15000, 1, 1f);
        createLoader().setUrl(serviceURL).setJson(json)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1)
                .build().request();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always adds reqId. When the body is non-null, its string form is encrypted with
     * CipherUtil.encrypt and the cipher text is sent with a true flag instead of the plain body. A
     * null body sends only reqId.
     */
    public void postWithPayload(String reqId, JSONObject body,
                                  RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                  RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String serviceURL = encryptWithSecret(prefix);

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqId);
            if (body != null) {
                String cipher = CipherUtil.encrypt(body.toString());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cipher);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // The plain, unencrypted body is logged only when AppBootstrap.isDebug() is true and a
        // body exists. Errors while logging are swallowed so they cannot stop the request below.
        if (AppBootstrap.isDebug() && body != null) {
            try {
                JSONObject logObj = new JSONObject();
                logObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqId);
                logObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
                LogUtil.logDebug(requestPath, JsonUtils2.formatJson(logObj.toString()));
            } catch (Exception ignored) {
            }
        }

        BackoffRetryPolicy retryPolicy = new BackoffRetryPolicy(15000, 1, 1f);
        createLoader().setUrl(serviceURL).setJson(json)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1)
                .build().request();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The key is decoded again on every call, with no caching.
     */
    @Override
    public String getSecretKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

}
