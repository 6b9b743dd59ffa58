/*
 * Sends three kinds of POST with a JSON body through the loader from BaseRequestHelper: fetchRule
 * with an empty body and the caller's callbacks, reportEvent and reportStatus with their values
 * and no callbacks, so their replies and failures reach no listener. Each post builds its URL the
 * same way, a decoded string passed through encryptWithKey, and the body's key names also come
 * from StringDecoder.decode.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户状态规则接口：拉取规则（SyncManager 的远程配置）、上报事件与页面状态。
 */
public class RuleRequest extends BaseRequestHelper {

    public RuleRequest(Context context) {
        super(context);
    }

    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void fetchRule(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        post(new JSONObject(), listener, errorListener);
    }

    public void reportEvent(int eventId, String fallback) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(params, null, null);
    }

    public void reportStatus(int pageCode) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(params, null, null);
    }

    private void post(JSONObject params, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        createLoader()
                .setUrl(encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setParams(params)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .execute();
    }
}
