/*
 * Builds and sends HTTP requests through the loader inherited from BaseRequestHelper, with one
 * public method per endpoint. Each endpoint address sits in a static field decoded by
 * StringDecoder when the class loads. Before use, that value goes through decryptWithSecret, which
 * combines the device id tag and the key from getSecretKey via DeviceInfoBuilder.buildSignature.
 * Results and failures reach only the caller's callbacks, and each request is built with a retry
 * count of 1. A request carries no params, a single JSON object, or a JSON array of key/value
 * objects.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdApiClient2 extends BaseRequestHelper {

    /**
     * Each of the four endpoint fields is used only after passing through decryptWithSecret, never
     * as a raw address.
     */
    private static final String postUrl = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String getUrl = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String baseUrl = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String batchUrl = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public AdApiClient2(Context context) {
        super(context);
    }

    /**
     * Sends a request without parameters to the base endpoint.
     */
    public void fetchConfig(RequestCallbacks.SuccessCallback<JSONObject> successCallback, 
            RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // fetchList builds the same kind of request with null params, so the two differ only in
        // endpoint.
        createLoader()
                .setUrl(decryptWithSecret(baseUrl))
                .setParams(null)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520528L)
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends four values as one JSON object.
     * @param firstField First field
     * @param secondField Second field
     * @param thirdField Third field
     * @param fourthField Fourth field
     */
    public void submitFourFields(String firstField, String secondField, String thirdField, String fourthField,
            RequestCallbacks.SuccessCallback<JSONObject> successCallback, 
            RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
JSONObject obj = new JSONObject();
        // If any put throws, the trace is printed and the request still goes out with whatever
        // fields were added before the failure.
        try {
            obj.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    firstField);
            obj.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    secondField);
            obj.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    thirdField);
            obj.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    fourthField);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike fetchConfig and fetchList, this request carries the object built above as its
        // params and goes to the post endpoint.
        createLoader()
                .setUrl(decryptWithSecret(postUrl))
                .setParams(obj)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520528L)
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends a request without parameters to the list endpoint.
     */
    public void fetchList(RequestCallbacks.SuccessCallback<JSONObject> successCallback, 
            RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        createLoader()
                .setUrl(decryptWithSecret(getUrl))
                .setParams(null)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520528L)
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends Map<String, String> data as an array of single-entry objects
     * @param map Map where each entry will be sent as a separate object in an array
     */
    public void submitMap(Map<String, String> map,
            RequestCallbacks.SuccessCallback<JSONObject> successCallback, 
            RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
// Each map entry becomes its own two-field object, so a map with three entries yields an array of
// three objects, in the map's own iteration order. An empty map still sends an empty array.
JSONArray array = new JSONArray();
        
        // A null map throws NullPointerException here, before any request is built.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            JSONObject obj = new JSONObject();
            // A failed put is only printed, and the partial object is still appended to the array.
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        entry.getKey());
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(obj);
        }
        
        // setArrayBody is used instead of setParams because the body is a JSON array rather than a
        // single object.
        createLoader()
                .setUrl(decryptWithSecret(batchUrl))
                .setArrayBody(array)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520528L)
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Supplies the key that decryptWithSecret mixes into every endpoint address. It is decoded
     * again on each call, not cached.
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520528L)
{
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
return secretKey;}return secretKey;
    }

    /**
     * Every request URL in this class passes through here, so changing getSecretKey or the device
     * id tag changes the address of every request.
     */
    @Override
    public String decryptWithSecret(String encrypted) {
        long startTime = System.currentTimeMillis();
String result = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getDeviceIdTag(), getSecretKey(), encrypted);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520528L)
{
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
return result;}return result;
    }
}
