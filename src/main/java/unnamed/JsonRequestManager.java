/*
 * Lazily creates one shared manager around a JsonRequestSender2 built from AppBootstrap.getApp().
 * postJson sends with callbacks that discard both the result and the error. requestJson and
 * requestJsonAsync accept caller callbacks, replacing a null one with a no-op. They forward to
 * postWithFlag and postJson respectively.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonRequestManager {

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile JsonRequestManager instance;
    private JsonRequestSender2 requester;

    private JsonRequestManager() {
        requester = new JsonRequestSender2(AppBootstrap.getApp());
    }

    public static JsonRequestManager getInstance() {
        if (instance == null) {
            synchronized (JsonRequestManager.class) {
                if (instance == null) {
                    instance = new JsonRequestManager();
                }
            }
        }
        return instance;
    }

    // 无外部回调
    public void postJson(String id, JSONObject body) {
        requester.postWithPayload(id, body, new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                // handleResponse has an empty body, so a successful response is dropped after the
                // cast.
                handleResponse((JSONObject) o);
            }

            public void handleResponse(JSONObject response) {
                // 空实现
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // 空实现
            }
        });
    }

    // 有回调
    public void requestJson(JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        // Null callbacks are swapped for no-ops, so the sender always receives non-null listeners.
        if (listener == null) {
            listener = response -> { /* 空处理 */ };
        }
        if (errorListener == null) {
            errorListener = error -> { /* 空处理 */ };
        }
        requester.postWithFlag(body, listener, errorListener);
    }

    public void requestJsonAsync(JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        if (listener == null) {
            listener = response -> { /* 空处理 */ };
        }
        if (errorListener == null) {
            errorListener = error -> { /* 空处理 */ };
        }
        requester.postJson(body, listener, errorListener);
    }
}
