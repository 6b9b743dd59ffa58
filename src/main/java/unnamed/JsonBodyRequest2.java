/*
 * Volley string request whose body is the params JSON passed through GZEncodeUtils.aEn3, and whose
 * reply bytes go through ByteDecoder.decompressToString and then GZEncodeUtils.aDe3.
 * parseNetworkResponse yields that plain text. deliverResponse parses it and checks a nested
 * object's status and locked fields. Only a passing reply reaches the constructor's lambda, which
 * parses the text again and hands the JSONObject to the listener. Other outcomes go to the error
 * path as a CommonServerError or a ParseError.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBodyRequest2 extends JsonBodyRequest<String> {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int TYPE_POST = 1;

    /**
     * Reads the code and message with optInt and optString, so missing keys give 0 and an empty
     * string. The JSON is also sent to ReportLogger before the error is returned.
     */
    public static CommonServerError buildErrorResponse(String url, String requestBody, JSONObject data, String body, int status) {
        int errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMsg = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String shortMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + data;
        CommonServerError error = new CommonServerError(shortMsg);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(errorMsg);
        error.setResponse(body);
        ReportLogger.getInstance().reportJson(url, requestBody, data);
        return error;
    }

    /**
     * Chooses which of the two decoded prefixes getUrl puts in front of the origin URL.
     */
    private boolean useAltPath = true;
    private String requestUrl;
    /**
     * Keeps the params text from before encoding, used in error building, reporting and debug
     * output.
     */
    private String requestBody;

    public JsonBodyRequest2(String url,
                            JSONObject params,
                            RequestCallbacks.SuccessCallback<JSONObject> listener,
                            RequestCallbacks.ErrorListener errorListener) {
        this(-1, url, params, listener, errorListener);
    }

    public JsonBodyRequest2(int method,
                            String url,
                            JSONObject params,
                            RequestCallbacks.SuccessCallback<JSONObject> listener,
                            RequestCallbacks.ErrorListener errorListener) {
        // The lambda receives the text that deliverResponse already accepted. A null listener
        // drops it, and text that fails to parse is sent to errorListener as a VolleyError.
        super(method, url, GZEncodeUtils.aEn3(params.toString()), response -> {
            if (listener != null) {
                try {
                    JSONObject json = new JSONObject(response);
                    listener.onResponse(json);
                } catch (JSONException e) {
                    errorListener.onErrorResponse(new VolleyError(e));
                }
            }
        }, errorListener);
        requestUrl = url;
        requestBody = params.toString();
        initRetryPolicy();
    }

    private void initRetryPolicy() {
        setRetryPolicy(new BackoffRetryPolicy(10000, 0, 0f));
    }

    @Override
    public String getUrl() {
        // The flag is read on each call, so setUseAltPath only changes the URL if it is called
        // before the request is sent.
        if (useAltPath) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getOriginUrl();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getOriginUrl();
    }

    public void setUseAltPath(boolean useAltPath) {
        this.useAltPath = useAltPath;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decompression runs first and aDe3 runs on its output. An exception from either step
            // becomes an error result carrying a ParseError.
            String result = GZEncodeUtils.aDe3(ByteDecoder.decompressToString(response.data));
            return RequestCallbacks.success(result, HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return RequestCallbacks.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(String response) {
        try {
            // A null reply goes through this class's own deliverError, so it is wrapped like
            // network errors. The later error paths call super directly and skip that wrapping.
            if (response == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject json = new JSONObject(response);
            if (FeatureFlags.isDebugEnabled()) {
                StringBuilder debug = new StringBuilder()
                        .append("\n")
                        .append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, json.toString()));
            }
            // A missing nested object makes getJSONObject throw, which ends in the ParseError
            // branch.
            JSONObject data = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int locked = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // A missing status reads as 0 and a missing locked reads as 0. So {status:1} passes,
            // {status:1,locked:1} fails, and {} fails with status 0.
            if (status == 1 && locked == 0) {
                super.deliverResponse(response);
            } else {
                super.deliverError(buildErrorResponse(requestUrl, requestBody, data, response, status));
            }
            // Runs after both success and server-error delivery, but not when parsing throws.
            ReportLogger.getInstance().reportSlowRequest(requestUrl, requestBody, data);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The summary always holds a decoded key set to 1. If the error carries a body that parses
        // as JSON (decoded with the platform charset), it is nested under a second key. Otherwise
        // that key is left out, and only the summary, not the original error, reaches super.
        JSONObject root = new JSONObject();
        try {
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception ignored) {
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception ignored) {
            }
        }
        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(root.toString());
        super.deliverError(serverError);
        // The formatted message uses the original error's toString and is only sent by sendReport
        // when debug is enabled.
        if (FeatureFlags.isDebugEnabled()) {
            String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, error.toString());
            StringBuilder debug = new StringBuilder()
                    .append("\n")
                    .append(message);
            ReportLogger.getInstance().sendReport(requestUrl, message);
        }
    }
}
