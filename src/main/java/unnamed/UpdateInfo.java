package unnamed;

import com.android.volley.Request;

/**
 * The shared Volley queue the API clients put their requests on.
 */
public class UpdateInfo {
    public static <T> Request<T> addRequest(Request<T> request) {
        // Volley's add returns the request itself, so callers can keep it and cancel it later.
        return VolleyManager.getDefaultRequestQueue(AppHelper.getApplication()).add(request);
    }

    public static <T> Request<T> enqueue(Request<T> request) {
        return addRequest(request);
    }
}
