/*
 * Sends event reports to a server as two-field JSON parameter objects. reportEvent and
 * reportEventWithCode build the parameters, then call encryptWithKey to turn a decoded path into
 * the request address. That address comes from DeviceInfoBuilder.buildSignature, using a key that
 * resolveRequestKey picks from the DeviceInfo module state together with getSecretKey. Each report
 * is built with method code 1 and executed at once; the success and error callbacks do nothing
 * with the response or the error. Nearly every method measures its own wall-clock time and prints
 * it only when it exceeds a fixed large threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context field passed to JsonApiCall.newBuilder comes from BaseRequestHelper.
 */
public class TimedServerRequester extends BaseRequestHelper {


    public TimedServerRequester(Context context) {
        super(context);
    }


    /**
     * Chooses between two decoded keys: state 0 from the DeviceInfo module returns the first, and
     * any other state, such as 1 or -1, returns the second.
     */
    private String resolveRequestKey() {
        long startTime = System.currentTimeMillis();
        if (ModuleRegistry.getModule(DeviceInfo.class).getState() == 0) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            // The elapsed time is printed only above this fixed threshold; a negative duration,
            // which happens if the clock moves back, never prints.
            if (duration > 1709535520518L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        } else {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520518L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }
    }

    /**
     * Despite its name, returns whatever buildSignature makes from the resolved key, getSecretKey
     * and the given path, and both report methods use that value directly as the request URL.
     */
    @Override
    public String encryptWithKey(String path) {
        long startTime = System.currentTimeMillis();
        String url = DeviceInfoBuilder.buildSignature(resolveRequestKey(), getSecretKey(), path);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520518L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * The first field holds EventLogger.describeMode(code) and the second holds data; a null data
     * removes that key, so only the mode is sent.
     */
    public void reportEventWithCode(String data, int code) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventLogger.describeMode(code));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The address is signed fresh for each report because encryptWithKey calls
        // resolveRequestKey and getSecretKey every time.
        String url = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The call is built and executed in one pass, and nothing from execute is kept, so the
        // caller cannot track or cancel the report.
        JsonApiCall call = JsonApiCall.newBuilder(context).url(url).params(params).method(1)
                .successCallback(new RequestCallbacks.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse(response);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1709535520517L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Does no work besides the timing check, so a successful reply has no visible
                    // effect.
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();

                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1709535520517L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .errorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();

                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1709535520517L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        call.execute();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520518L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as reportEventWithCode, except that the first field is always the integer 2 rather
     * than a value from EventLogger.describeMode.
     */
    public void reportEvent(String data) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            // Fixed value 2 for this field in every call.
            params.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), 2);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Signed through encryptWithKey with a decoded path, the same way as in
        // reportEventWithCode.
        String url = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JsonApiCall call = JsonApiCall.newBuilder(context).url(url).params(params).method(1)
                .successCallback(new RequestCallbacks.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse(response);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1709535520517L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();

                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1709535520517L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .errorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();

                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1709535520517L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        // Executed right away with callbacks that ignore both result and error, so the report is
        // fire-and-forget.
        call.execute();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520518L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overrides the parent's secret key; decoded again on every call and used by encryptWithKey as
     * the second argument to buildSignature.
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520518L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
