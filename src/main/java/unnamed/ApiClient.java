package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Plain JSON GET of a URL through the app's Volley queue (e.g. the privacy-policy configuration).
 */
public final class ApiClient {

    /**
     * The client holds no state, so one shared instance serves every caller.
     */
    private static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * The null body with GET sends no payload; the queue belongs to whatever Application AppHelper
     * holds at call time.
     */
    public void requestData(String url, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        VolleyManager.getDefaultRequestQueue(AppHelper.getApplication())
                .add(new JsonObjectRequest(Request.Method.GET, url, null, successCallback, errorListener));
    }
}
