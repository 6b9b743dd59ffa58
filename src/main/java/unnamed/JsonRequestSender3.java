/*
 * Sends JSON to a remote endpoint and forwards events to EventTracker, building on
 * BaseRequestHelper. sendJsonRequest nests the caller's object under one decoded key, resolves the
 * target URL through decryptWithKey, and issues the request through the loader from createLoader
 * with the caller's success and error callbacks. Each method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed, very large threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestSender3 extends BaseRequestHelper {

    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonRequestSender3(Context context) {
        super(context);

    }

    public void sendJsonRequest(JSONObject jsonPayload, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener listener) {
        long start = System.currentTimeMillis();
        String secret = decryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject payload = new JSONObject();
            // The caller's JSON is sent as the value of a single key, not at top level; if put
            // throws JSONException, the request is never built, the error is logged, and neither
            // callback is invoked.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonPayload);
            createLoader()
                    .setUrl(secret)
                    .setBody(payload)
                    .setSuccessListener(callback)
                    .setErrorListener(listener)
                    .setMethod(1)
                    .build()
                    .execute();
        } catch (JSONException e) {
            LogUtil.logException(logTag, e);
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        // The print runs only when the elapsed milliseconds exceed 1709535520232.
        if (end - start > 1709535520232L)
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void sendToChannel(String categoryName, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // Uses the context held by BaseRequestHelper to obtain the EventTracker instance.
        EventTracker.getInstance(context).track(categoryName, jsonObject);
        long end = System.currentTimeMillis();
        if (end - start > 1709535520232L)
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a string decoded on each call rather than cached.
     */
    @Override
    public String getSecretKey() {
        long start = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1709535520232L)
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

}
