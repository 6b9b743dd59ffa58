/*
 * Sends a JSON POST through the loader that BaseRequestHelper supplies, and gives that base class
 * the keys it asks for. postJson wraps the caller's text in a new JSONObject. It points the
 * request at a URL made by encryptWithKey, wires the success and error callbacks, and runs the
 * request. loadKey and getSecretKey override base-class hooks and return decoded strings. loadKey
 * chooses between two of them by app status.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 请求并解析json数据的Request
 */
public class JsonPostRequest extends BaseRequestHelper {
    public JsonPostRequest(Context context) {
        super(context);
    }

    public void postJson(String jsonBody,
                        RequestCallbacks.SuccessCallback<JSONObject> jsonObjectSuccessCallback,
                        RequestCallbacks.ErrorListener errorListener){
        long currentTimeMillis = System.currentTimeMillis();
        // The URL passes through encryptWithKey from the base class before use, so it depends on
        // the key that this class's overrides return.
        String url = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonParams = new JSONObject();
            // jsonBody goes in as a String value, not as parsed JSON, so the outgoing body nests
            // it as one escaped string field.
            jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonBody);
            // The builder chain must end with build() and then execute(). If any step before
            // execute throws, the catch below only prints the trace, and neither callback is
            // called.
            createLoader().setUrl(url)
                    .setBody(jsonParams)
                    .setSuccessListener(jsonObjectSuccessCallback)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520460L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String loadKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // A status of 0 picks the first decoded key. Any other status falls through to the second.
        if (AppBootstrap.getAppStatus() == 0) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520460L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520460L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public String getSecretKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520460L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
