/*
 * Sends a POST request with an empty JSON body to a URL made by passing a decoded string through
 * the inherited encryptWithKey, and reports back through the caller's success callback and error
 * listener. loadKey and getSecretKey supply the key values that BaseRequestHelper asks its
 * subclasses for. Any exception raised while building or starting the call is logged and passed to
 * the error listener as a VolleyError.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonDataLoader extends BaseRequestHelper {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonDataLoader(Context context) {
        super(context);
    }

    public void requestJson(RequestCallbacks.SuccessCallback<JSONObject> callback,
                            RequestCallbacks.ErrorListener errorListener) {
        String url = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            // The request carries no fields, and the retry policy is given a 30000 timeout value.
            JsonApiCall requester = JsonApiCall.newBuilder(AppBootstrap.getApp())
                    .url(url)
                    .params(jsonObject)
                    .successCallback(callback)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new BackoffRetryPolicy(30000, 1, 1.f))
                    .build();
            requester.execute();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
            e.printStackTrace();
            // The error listener is optional, so a null listener leaves the failure only logged.
            // Only failures thrown before execute returns reach this path.
            if (null != errorListener) {
                errorListener.onError(new VolleyError(e));
            }
        }
    }

    @Override
    public String loadKey() {
        // The key is the device id tag rather than a fixed string.
        return DeviceInfoBuilder.getDeviceIdTag();
    }

    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
