/*
 * Sends signed JSON requests for an ad SDK and hands the results back through caller-supplied
 * callbacks. getSecretKey supplies a decoded key. encryptWithKey combines the OS tag, that key and
 * a decoded path into a signature, and each request method uses that signature directly as its
 * URL. postValue, postValues and fetchStringAsync each build a JSON body, pass it to a JsonApiCall
 * builder with method code 1, and start the call. Every method records the clock at entry and
 * prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdApiClient extends BaseRequestHelper {


    public AdApiClient(Context context) {
        super(context);
    }

    @Override
    public String getSecretKey() {
        long mark = System.currentTimeMillis();
        // The key is decoded from its byte arrays again on every call rather than being cached, so
        // each signature triggers a fresh decode.
        String secretKey = StringDecoder.decode(new byte[] {}, new byte[]{});
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return secretKey;
    }

    @Override
    public String encryptWithKey(String realKey) {
        long mark = System.currentTimeMillis();
        String osTag = DeviceInfoBuilder.getOsTag();
        // getSecretKey is called here on every signing, so the signature always reflects the
        // current OS tag, the secret key and the given realKey.
        String signature = DeviceInfoBuilder.buildSignature(osTag, getSecretKey(), realKey);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return signature;
    }

    public void postValue(String _id, RequestCallbacks.SuccessCallback<JSONObject> suc, RequestCallbacks.ErrorListener err) {
        long mark = System.currentTimeMillis();
        // The request URL is the signature built for a decoded path string, so any change to
        // getSecretKey or the OS tag changes the URL itself.
        String request_url = encryptWithKey(StringDecoder.decode(new byte[] {}, new byte[]{}));
        JSONObject postValue = new JSONObject();
        try {
            // A JSONException from put is printed and swallowed, so the request is still sent with
            // whatever body was built before the failure.
            postValue.put(StringDecoder.decode(new byte[] {}, new byte[]{}), _id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonApiCall call = JsonApiCall.newBuilder(context)
                .url(request_url)
                .params(postValue)
                .method(1)
                .successCallback(suc)
                .errorListener(err)
                .build();

        // execute only starts the call, so the elapsed time measured below covers building and
        // starting it, not the response; the outcome arrives later through suc or err.
        call.execute();
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    public void postValues(String _id, List<String> _idList, RequestCallbacks.SuccessCallback<JSONObject> suc, RequestCallbacks.ErrorListener err) {
        long mark = System.currentTimeMillis();
        String request_url = encryptWithKey(StringDecoder.decode(new byte[] {}, new byte[]{}));
        JSONObject postValue = new JSONObject();
        try {
            postValue.put(StringDecoder.decode(new byte[] {}, new byte[]{}), _id);
            // The list field is added only for a non-null, non-empty list, so null or an empty
            // list sends a body holding just the single id key.
            if (_idList != null && _idList.size() > 0) {
                postValue.put(StringDecoder.decode(new byte[] {}, new byte[]{}), new JSONArray(_idList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonApiCall call = JsonApiCall.newBuilder(context)
                .url(request_url)
                .params(postValue)
                .method(1)
                .successCallback(suc)
                .errorListener(err)
                .build();
        call.execute();
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    public void fetchStringAsync(RequestCallbacks.SuccessCallback<String> suc, RequestCallbacks.ErrorListener err) {
        long mark = System.currentTimeMillis();
        String request_url = encryptWithKey(StringDecoder.decode(new byte[] {}, new byte[]{}));
        // Adapts the caller's String callback to the JSON callback the call expects by passing on
        // response.toString(); err is handed to the call unchanged.
        RequestCallbacks.SuccessCallback<JSONObject> jsonObjectIICallback = response -> {
            long callbackMark = System.currentTimeMillis();
            String adStringResult = response.toString();
            suc.onSuccess(adStringResult);
            long callbackElapsed = System.currentTimeMillis() - callbackMark;
            if (callbackElapsed > 1709535520460L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
            }
        };
        JsonApiCall call = JsonApiCall.newBuilder(context)
                .url(request_url)
                .params(new JSONObject())
                .successCallback(jsonObjectIICallback)
                .errorListener(err)
                .method(1)
                .build();
        call.execute();
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }
}
