/*
 * Sends account-related POST requests whose JSON bodies carry the caller's values, and hands the
 * outcome to caller-supplied success and error callbacks. Each request method takes a path string
 * from StringDecoder, passes it through the inherited encryptWithKey to get the URL, fills a
 * JSONObject and executes a JsonApiCall. loadKey and getSecretKey override BaseRequestHelper
 * hooks: one returns the device id tag and the other a StringDecoder string.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends BaseRequestHelper {
    public AccountApi(Context context) {
        super(context);
    }

    /**
     * Puts both values into the body under separate keys and POSTs it. The call is built on the
     * application object from AppBootstrap.getApp(), not on the context given to the constructor,
     * and uses the same BackoffRetryPolicy arguments as postOneParam.
     */
    public void postTwoParams(String firstValue, String secondValue, RequestCallbacks.SuccessCallback<JSONObject>  successCallback, RequestCallbacks.ErrorListener errListener) {
        long start = System.currentTimeMillis();
        String pathPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The path goes through encryptWithKey and is not used as the URL directly.
        String finalPath = encryptWithKey(pathPart);
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            // execute sits inside the try, so a failed put means no request is sent at all.
            JsonApiCall.newBuilder(AppBootstrap.getApp())
                    .url(finalPath)
                    .params(requestBody)
                    .successCallback(successCallback)
                    .errorListener(errListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new BackoffRetryPolicy(15000, 1, 1f))
                    .build()
                    .execute();
        } catch (JSONException e) {
            // A JSONException is wrapped in a VolleyError so callers see it on the same error path
            // as network failures. With a null listener the failure is dropped silently.
            if (errListener != null) {
                errListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as postTwoParams with a single body field: same URL handling, retry arguments and
     * error wrapping.
     */
    public void postOneParam(String singleValue, RequestCallbacks.SuccessCallback<JSONObject>  successCallback, RequestCallbacks.ErrorListener errListener) {
        long start = System.currentTimeMillis();
        String pathPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        String finalPath = encryptWithKey(pathPart);
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), singleValue);
            JsonApiCall.newBuilder(AppBootstrap.getApp())
                    .url(finalPath)
                    .params(requestBody)
                    .successCallback(successCallback)
                    .errorListener(errListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new BackoffRetryPolicy(15000, 1, 1f))
                    .build()
                    .execute();
        } catch (JSONException e) {
            if (errListener != null) {
                errListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520523L) {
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
        if (elapsed > 1709535520523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Supplies a fixed string from StringDecoder to the base class.
     */
    @Override
    public String getSecretKey() {
        long start = System.currentTimeMillis();
        String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }
}
