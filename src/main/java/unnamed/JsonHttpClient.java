/*
 * Posts a JSON body to a URL asynchronously through HttpRequestSender, always passing false as its
 * first flag, and returns the resulting call.
 */
package unnamed;

import okhttp3.Call;

import org.json.JSONObject;

public class JsonHttpClient {
    public static Call postJson(String url, JSONObject json, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener){
        return HttpRequestSender.enqueuePost(false, url, json, successCallback, errorListener);
    }
}
