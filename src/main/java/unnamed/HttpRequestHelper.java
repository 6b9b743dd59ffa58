/*
 * Sends a JSON POST through one lazily created, shared OkHttpClient and turns OkHttp's
 * asynchronous outcome into RequestCallbacks calls. A network failure, an unreadable body, a
 * non-2xx status or a reply that is not a JSON object goes through fail as a VolleyError. A parsed
 * object goes to the success callback. Both callbacks are posted through MainThreadExecutor, and
 * either may be null, in which case that outcome is dropped.
 */
package unnamed;

import com.android.volley.VolleyError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a JSON body with OkHttp and answers on the main thread: the reply as JSON, or a VolleyError.
 */
public class HttpRequestHelper {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Built on first use by getClient; the method is synchronized so concurrent first calls end up
     * sharing one client.
     */
    private static OkHttpClient client;

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static Call postJson(String url, JSONObject body,
                                RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                RequestCallbacks.ErrorListener errorListener) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON_TYPE, body == null ? "{}" : body.toString()))
                .build();
        // Returning the Call lets the caller cancel it; OkHttp reports a cancelled call through
        // onFailure, which reaches the error listener.
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(errorListener, new VolleyError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The body is read before the status check so an error can carry the server's
                    // text. For example, a 404 with body "not found" becomes the message "404 not
                    // found". A missing body becomes "".
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    fail(errorListener, new VolleyError(e));
                    return;
                }
                if (!response.isSuccessful()) {
                    fail(errorListener, new VolleyError(response.code() + " " + text));
                    return;
                }
                try {
                    // A 2xx reply whose body is empty or a JSON array throws JSONException here
                    // and reaches the error listener, not the success callback.
                    JSONObject json = new JSONObject(text);
                    if (successCallback != null) {
                        MainThreadExecutor.post(() -> successCallback.onSuccess(json));
                    }
                } catch (JSONException e) {
                    fail(errorListener, new VolleyError(e));
                }
            }
        });
        return call;
    }

    /**
     * Shared error path for all failure cases; with a null listener the error is silently dropped.
     */
    private static void fail(RequestCallbacks.ErrorListener errorListener, VolleyError error) {
        if (errorListener != null) {
            MainThreadExecutor.post(() -> errorListener.onError(error));
        }
    }
}
