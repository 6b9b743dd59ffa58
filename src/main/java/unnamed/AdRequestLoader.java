/*
 * Sends ad requests through the loader chain inherited from BaseRequestHelper, and overrides
 * getSecretKey from that base class. requestAd turns two decoded strings into a URL through
 * encryptWithAppKey. It then sets up a loader with that URL, the JSON body and both callbacks, and
 * dispatches it. Each public method times its own body with currentTimeMillis and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class AdRequestLoader extends BaseRequestHelper {

    private final String apiPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public AdRequestLoader(Context context) {
        super(context);
    }

    public void requestAd(@NonNull final JSONObject requestData, RequestCallbacks.SuccessCallback<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long l;
        l = System.currentTimeMillis();
        // The value returned by encryptWithAppKey is used as-is as the request URL; no other path
        // is appended here.
        String url = encryptWithAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // All setters must run before build(), and request() only runs on the built object. The
        // outcome reaches the caller only through onSuccess or onError, not through a return
        // value.
        createLoader()
                .setUrl(url)
                .setJsonBody(requestData)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .build()
                .request();

        // Elapsed milliseconds cover URL building and the request() call. The print only happens
        // when this value is above the constant; otherwise nothing is written.
        l = System.currentTimeMillis() - l;
        if (l > 1709535520037L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public void trackDuration(int duration, String st1, String st2, String st3, String creativeId, RequestCallbacks.SuccessCallback<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long l;
        l = System.currentTimeMillis();

        l = System.currentTimeMillis() - l;
        if (l > 1709535520037L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public String getSecretKey() {
        long l;
        l = System.currentTimeMillis();
        // The key is decoded again on every call rather than cached in a field.
        String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        l = System.currentTimeMillis() - l;
        if (l > 1709535520037L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return secretKey;
    }
}
