/*
 * Builds and sends JSON requests whose responses become model objects of a caller-given class and
 * reach a listener. requestModel gets a builder from the BaseRequestHelper, sets the URL from
 * encryptWithKey, takes the body from toJsonObject, and attaches success and error callbacks
 * before build and send. Both callbacks report through responseListener.onSuccess: a parsed model
 * with success true, a new model carrying the server error code with success false, or
 * ApiResponse.error(). The model class must be a BaseModel subclass that Gson can fill and that
 * has an accessible no-argument constructor for the error path.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RequestHelper {
    public static <T> void timedRequest(
            Object log,
            String tag1,
            Class<T> clazz,
            ResponseListener<JSONObject> jsonListener,
            ResponseListener<ApiResponse<T>> responseListener) {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1709535520070L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[] {};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(l1 - l + decoded);
        }
    }

    /**
     * Every request body starts as an empty JSONObject, and a given listener receives that same
     * instance, so whatever it puts in is what gets sent.
     */
    private static JSONObject toJsonObject(@Nullable ResponseListener<JSONObject> listener) {
        long l = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        if (listener == null) {
            long l1 = System.currentTimeMillis();
            if (l1 - l > 1709535520070L) {
                byte[] data = new byte[]{};
                byte[] extra = new byte[] {};
                String decoded = StringDecoder.decode(data, extra);
                System.out.println(l1 - l + decoded);
            }
            return obj;
        } else {
            try {
                listener.onSuccess(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1709535520070L) {
                byte[] data = new byte[]{};
                byte[] extra = new byte[] {};
                String decoded = StringDecoder.decode(data, extra);
                System.out.println(l2 - l + decoded);
            }
            return obj;
        }
    }

    public static <T extends BaseModel> void requestModel(
            final BaseRequestHelper mRequestHelper,
            Object log,
            int tag1,
            String tag2,
            final Class<T> clazz,
            @Nullable ResponseListener<JSONObject> jsonListener,
            @NonNull final ResponseListener<ApiResponse<T>> responseListener) {
        long l = System.currentTimeMillis();

        ApiRequest2.ApiRequestBuilder loader = mRequestHelper.createLoader();
        // The URL is not tag2 itself but tag2 passed through encryptWithKey on the same helper
        // that supplies the builder.
        String encryptedUrl = mRequestHelper.encryptWithKey(tag2);
        ApiRequest2.ApiRequestBuilder req = loader.setUrl(encryptedUrl);
        // toJsonObject runs here, before any callback is attached, so jsonListener fills the body
        // before the request is built.
        ApiRequest2.ApiRequestBuilder reqWithBody = req.setJsonBody(toJsonObject(jsonListener));
        reqWithBody.setSuccessListener(new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                long s = System.currentTimeMillis();
                parseResponse((JSONObject) response);
                long e = System.currentTimeMillis();
                if (e - s > 1709535520070L) {
                    byte[] data = new byte[]{};
                    byte[] extra = new byte[] {};
                    String decoded = StringDecoder.decode(data, extra);
                    System.out.println(e - s + decoded);
                }
            }

            public void parseResponse(JSONObject response) {
                long s = System.currentTimeMillis();
                try {
                    Gson gson = new GsonBuilder().create();
                    // Deserializes the whole response text into the caller's class, and any
                    // exception from here through the listener call lands in the catch below.
                    BaseModel model = gson.fromJson(
                            response.toString(),
                            clazz
                    );
                    // success is set here rather than read from the payload, so any response that
                    // parses counts as a success.
                    model.setSuccess(true);
                    responseListener.onSuccess(ApiResponse.success(clazz.cast(model)));
                } catch (Exception e) {
                    e.printStackTrace();
                    responseListener.onSuccess(ApiResponse.error());
                }
                long e = System.currentTimeMillis();
                if (e - s > 1709535520070L) {
                    byte[] data = new byte[]{};
                    byte[] extra = new byte[] {};
                    String decoded = StringDecoder.decode(data, extra);
                    System.out.println(e - s + decoded);
                }
            }
        }).setErrorListener(new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long e = System.currentTimeMillis();
                // Only YGServerError carries a server code, which is copied into a new model built
                // with the no-argument constructor, and the early return keeps the generic error
                // below from also being sent.
                if (error instanceof YGServerError) {
                    try {
                        YGServerError serverError = (YGServerError) error;
                        BaseModel m = clazz.newInstance();
                        m.setCode(serverError.getErrorCode());
                        m.setSuccess(false);
                        responseListener.onSuccess(ApiResponse.success(clazz.cast(m)));
                        return;
                    } catch (InstantiationException e1) {
                        e1.printStackTrace();
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    }
                }
                // Reached for any other VolleyError, or after instantiation failed above, and the
                // listener gets ApiResponse.error() instead of a model.
                responseListener.onSuccess(ApiResponse.error());
                long e2 = System.currentTimeMillis();
                if (e2 - e > 1709535520070L) {
                    byte[] data = new byte[]{};
                    byte[] extra = new byte[] {};
                    String decoded = StringDecoder.decode(data, extra);
                    System.out.println(e2 - e + decoded);
                }
            }
        }).setTag(tag1)
                .build()
                .send();
        long s = System.currentTimeMillis();
        if (s - l > 1709535520070L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[] {};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(s - l + decoded);
        }
    }

}
