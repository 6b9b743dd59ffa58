/*
 * Sends a JSON body to the server and turns the reply into either a success callback or a
 * CommonServerError. parseNetworkResponse decompresses and parses the raw bytes. deliverResponse
 * then inspects a nested result object whose code must equal SUCCESS_CODE with a zero sub-code;
 * any other combination goes to buildServerError. Both constructors keep the body as text for
 * logging and reports and install the same retry policy. getUrl prefixes the base URL according to
 * debugMode, which create turns on.
 */
package unnamed;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends BaseJsonRequest {

    /**
     * Copy of the constructor's url, used only in logs, error building and reports.
     */
    private String url;
    /**
     * Never null: a missing body is stored as the text of an empty JSON object, {}.
     */
    private String requestBody;

    /**
     * Value the nested result code must have for deliverResponse to treat the reply as success.
     */
    public static final int SUCCESS_CODE = 1;

    /**
     * Chooses between the two URL prefixes in getUrl; false unless setDebugMode or create changes
     * it.
     */
    private boolean debugMode = false;

    public ServerJsonRequest(int method, String url, JSONObject requestBody,
                             RequestCallbacks.SuccessCallback<JSONObject> listener,
                             RequestCallbacks.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.url = url;
        this.requestBody = requestBody == null ? new JSONObject().toString() : requestBody.toString();
        applyRetryPolicy();
    }

    /**
     * Reads an error code and message with optInt and optString, so absent keys yield 0 and an
     * empty string. Error code 4 also shows the message as an image toast. When called from
     * deliverResponse, the requestBody parameter receives the whole reply and response receives
     * its nested result object, so code and message come from that nested object and status is its
     * result code.
     */
    public static CommonServerError buildServerError(String url, String requestBodyStr, JSONObject requestBody,
                                                     JSONObject response, int status) {
        int errorCode = response.optInt(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        String message = response.optString(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        if (errorCode == 4) {
            ToastUtils.showImageToast(AppHelper.getApplication(), message);
        }
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[] {},
                new byte[] {}) + response.toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        if (FeatureFlags.isDebugEnabled()) {
            Log.i(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    StringDecoder.decode(new byte[] {},
                            new byte[] {}) + errorCode
                            + "   " + message + "   " + url);
        }
        // Reporting happens on every call, whether or not debug is enabled.
        ReportLogger.getInstance().reportJson(url, requestBodyStr, requestBody);
        return error;
    }

    public ServerJsonRequest(String url, JSONObject content,
                             RequestCallbacks.SuccessCallback<JSONObject> listener,
                             RequestCallbacks.ErrorListener errorListener) {
        super(url, content, listener, errorListener);
        this.url = url;
        this.requestBody = content == null ? new JSONObject().toString() : content.toString();
        // Unlike the constructor that takes a method, this one also logs the body text.
        Logger.info(content == null ? new JSONObject().toString() : content.toString());
        applyRetryPolicy();
    }

    /**
     * Both constructors call this last, so every instance ends up with the same policy.
     */
    private void applyRetryPolicy() {
        setRetryPolicy(new BackoffRetryPolicy(10000, 0,
                0.0F));
    }

    @Override
    public String getUrl() {
        // Both branches append getBaseUrl to a decoded prefix; only the prefix depends on
        // debugMode.
        if (debugMode) {
            return StringDecoder.decode(new byte[] {},
                    new byte[] {}) + getBaseUrl();
        }
        return StringDecoder.decode(new byte[] {},
                new byte[] {}) + getBaseUrl();
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure in decompression or JSON parsing is caught below and returned as a
            // ParseError rather than thrown to the network layer.
            String jsonString = ByteDecoder.decompressToString(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);
            return RequestCallbacks.success(jsonObject, HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return RequestCallbacks.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            Logger.info(response.toString());
            if (FeatureFlags.isDebugEnabled()) {
                String reportInfo = String.format(StringDecoder.decode(new byte[] {},
                        new byte[] {}), url, requestBody,
                        response.toString());
                StringDecoder.decode(new byte[] {}, new byte[] {});
                String wrapped = "\n" + reportInfo;
            }
            // getJSONObject throws when the nested result object is missing; the catch then
            // delivers a ParseError instead.
            JSONObject rawResult = response.getJSONObject(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            // A missing code reads as 0 and therefore fails the success test.
            int code = rawResult.optInt(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            int subCode = rawResult.optInt(StringDecoder.decode(new byte[] {},
                    new byte[] {}), 0);
            // Example: code 1 with sub-code 0 succeeds. Code 1 with sub-code 2, or code 4 with any
            // sub-code, becomes a CommonServerError whose status is that code.
            if (code == SUCCESS_CODE && subCode == 0) {
                super.deliverResponse(response);
            } else {
                super.deliverError(buildServerError(url, requestBody, response, rawResult, code));
            }
            if (FeatureFlags.isDebugEnabled()) {
                int statusCode = response.optInt(StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                // Only status values above 500 are logged; 500 itself is not.
                if (statusCode > 500) {
                    Log.i(StringDecoder.decode(new byte[] {},
                                    new byte[] {}),
                            StringDecoder.decode(new byte[] {},
                                    new byte[] {}) + statusCode
                                    + "   " + getResponseMessage());
                }
            }
            // Reached after both success and error delivery, so every reply that contains a result
            // object is passed to the slow-request report.
            ReportLogger.getInstance().reportSlowRequest(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The callback gets the error before any debug reporting runs.
        super.deliverError(error);
        if (FeatureFlags.isDebugEnabled()) {
            String reportInfo = String.format(StringDecoder.decode(new byte[] {},
                    new byte[] {}), url, requestBody, error.toString());
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String wrapped = "\n" + reportInfo;
            // The error text is sent as a report, keyed by url, only when FeatureFlags reports
            // debug.
            ReportLogger.getInstance().sendReport(url, reportInfo);
        }
    }

    /**
     * Uses the constructor without a method argument and also turns debugMode on, so getUrl uses
     * the debug-mode prefix.
     */
    public static ServerJsonRequest create(String url, JSONObject requestBody,
                                           RequestCallbacks.SuccessCallback<JSONObject> listener,
                                           RequestCallbacks.ErrorListener errorListener) {
        ServerJsonRequest jsonObjectRequest = new ServerJsonRequest(url,
                requestBody, listener, errorListener);
        jsonObjectRequest.setDebugMode(true);
        return jsonObjectRequest;
    }

}
