/*
 * Builds and queues signed HTTP requests through the loader inherited from BaseRequestHelper. Each
 * request method passes the device ID tag, a decoded tag and one path constant to
 * DeviceInfoBuilder.buildSignature, and the string it returns becomes the request URL.
 * fetchDefault sends no body, while postWithParams and postWithCallback send a JSON object with
 * two fields. The first two methods give results to the caller's callbacks. postWithCallback
 * supplies its own listeners, so its caller learns nothing of the outcome. getSecretKey supplies a
 * decoded constant to the base class.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRepository extends BaseRequestHelper {
    private static final String EXTRA_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each path constant selects the endpoint of one method: DEFAULT_PATH for fetchDefault,
     * PARAMS_PATH for postWithParams and CALLBACK_PATH for postWithCallback, so changing one moves
     * only that request.
     */
    private static final String DEFAULT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PARAMS_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CALLBACK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AuthRepository(Context context) {
        super(context);
    }

    /**
     * Sends a request with a null body and method code 1. The response or VolleyError goes to the
     * given callback or errorListener, not back to this method.
     */
    public void fetchDefault(RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long logStartTime = System.currentTimeMillis();
        String path = DEFAULT_PATH;
        String signature = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getDeviceIdTag(), StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        // The loader must be fully configured before build, and enqueue hands off the built
        // request; nothing is returned to the caller here.
        this.createLoader().setUrl(signature).setBody(null).setSuccessListener(callback).setErrorListener(errorListener).setMethod(1).build().enqueue();
        // Times the setup and queuing above and prints the duration only when it passes the fixed
        // threshold; the same timing pattern recurs throughout this class.
        long elapsed = System.currentTimeMillis() - logStartTime;
        if (elapsed > 1709535519957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sends firstValue and secondValue as a JSON body under two decoded keys, with the same
     * signing and method code as fetchDefault.
     */
    public void postWithParams(String firstValue, String secondValue, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long logStartTime = System.currentTimeMillis();
        String path = PARAMS_PATH;
        JSONObject body = new JSONObject();

        // A failing put is only printed. The request is still sent, carrying the fields added
        // before the failure.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String signature = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getDeviceIdTag(), tag, path);
        this.createLoader().setUrl(signature).setBody(body).setSuccessListener(callback).setErrorListener(errorListener).setMethod(1).build().enqueue();
        long elapsed = System.currentTimeMillis() - logStartTime;
        if (elapsed > 1709535519957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Posts key and value without reporting back: the caller passes no callbacks, and both
     * listeners below discard the server's answer.
     */
    public void postWithCallback(String key, String value) {
        long logStartTime = System.currentTimeMillis();
        String path = CALLBACK_PATH;
        String signature = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getDeviceIdTag(), StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        JSONObject body = new JSONObject();

        // Unlike in postWithParams, a JSONException here is dropped silently, and the request goes
        // out with whatever fields were set.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException ignored) {
        }

        // The success listener forwards to handleResponse, which only times itself and never reads
        // the response.
        this.createLoader().setUrl(signature).setBody(body).setSuccessListener(new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long logStartTime = System.currentTimeMillis();
                this.handleResponse(response);
                long elapsed = System.currentTimeMillis() - logStartTime;
                if (elapsed > 1709535519957L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            public void handleResponse(JSONObject response) {
                long logStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - logStartTime;
                if (elapsed > 1709535519957L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }).setErrorListener(new RequestCallbacks.ErrorListener() {
            // Errors are swallowed: the listener does nothing with the VolleyError beyond the
            // timing check.
            @Override
            public void onError(VolleyError error) {
                long logStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - logStartTime;
                if (elapsed > 1709535519956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }).setMethod(1).build().enqueue();
        long elapsed = System.currentTimeMillis() - logStartTime;
        if (elapsed > 1709535519957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Decodes the constant again on each call instead of caching it.
     */
    @Override
    public String getSecretKey() {
        long logStartTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - logStartTime;
        if (elapsed > 1709535519957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
