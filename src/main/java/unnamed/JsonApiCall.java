/*
 * Builds Volley calls that send a JSON object and hand back a JSON object. JsonBuilder makes sure
 * the call has a params object and constructs the JsonApiCall. createRequest then wraps method,
 * url, params and auth token in a JsonRequest, along with callbacks and a retry policy.
 * JsonRequest sends Convert.encode of the params text and can run the reply through
 * Convert.decode. It unwraps a code/data envelope against successCode and turns the data string
 * into a JSONObject. Results and errors come back through deliverResult and reportError, which log
 * and then forward to the callbacks held by ApiRequest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds ApiRequest to JSONObject for both the parameter type and the result type, so params and
 * delivered responses are JSONObject.
 */
public final class JsonApiCall extends ApiRequest<JsonApiCall, JSONObject> {

    /**
     * Extends the raw RequestBuilder2, so build() is declared to return ApiRequest, while
     * buildJson gives the concrete JsonApiCall.
     */
    public static class JsonBuilder extends ApiRequest.RequestBuilder2 {

        public JsonBuilder(Context ctx, RequestQueue queue) {
            super(ctx, queue);
        }

        /**
         * Fills params with an empty JSONObject when none were set. This keeps a call built
         * without parameters carrying a non-null object, which JsonRequest needs because it calls
         * params.toString().
         */
        public JsonApiCall buildJson(){
            long startTime = System.currentTimeMillis();
            if(params == null) {
                params = new JSONObject();
            }
            if(this.params == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520071L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }

            // The constructor passes this builder to ApiRequest, so method, url, params, callbacks
            // and retry policy must be set on the builder before this point.
            JsonApiCall call = new JsonApiCall(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return call;
        }

        @Override
        public ApiRequest build() {
            long startTime = System.currentTimeMillis();
            JsonApiCall call = this.buildJson();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return call;
        }
    }



    /**
     * Handed to each JsonRequest. When true, the response bytes are passed through Convert.decode
     * before the envelope is read.
     */
    private boolean encoded;
    /**
     * The envelope code that counts as success. It is forwarded to JsonRequest and compared there
     * with the parsed code.
     */
    private int successCode;

    public JsonApiCall(ApiRequest.RequestBuilder2<JsonApiCall,JSONObject> builder){
        super(builder);
        // Starts as JsonRequest.DEFAULT_CODE (0). With this value, an envelope whose code field is
        // missing is also treated as success, because optInt yields 0.
        this.successCode = JsonRequest.DEFAULT_CODE;
    }


    @Override
    public Request<?> createRequest(final String authToken, JSONObject params) {
        long startTime = System.currentTimeMillis();
        RequestCallbacks.SuccessCallback<JSONObject> successCallback = response -> {
            deliverResult(authToken, response);
        };
        RequestCallbacks.ErrorListener errorListener = error -> reportError(authToken, error);
        // JsonRequest parses the unwrapped data string into a JSONObject before successCallback
        // runs. deliverResult therefore always receives an already-parsed object.
        Request<String> request = new JsonRequest(this.method, this.url, params, authToken, this.encoded, successCallback, errorListener, successCode);
        // A policy set on the builder wins. Otherwise a DefaultRetryPolicy is created with the
        // values 10*1000, 1 and 1.0f.
        if(retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }else {
            request.setRetryPolicy(new DefaultRetryPolicy(10*1000,1,1.0f));
        }

        // Verbose dump of the outgoing call: method, url, params (or an empty string when null)
        // and the auth token. Runs only when LogUtil is enabled.
        if(LogUtil.isEnabled()){
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            if(this.params != null) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString());
            }else {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params == null ? "" : this.params.toString()));
            }
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);

            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * Final success step. It logs the call and its response, then forwards the parsed object. When
     * no successCallback is set, the result is logged and dropped.
     */
    private void deliverResult(String authToken, JSONObject response) {
        long startTime = System.currentTimeMillis();

        if(LogUtil.isEnabled()){
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params == null ? "" : this.params.toString()));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response == null ? "" : response.toString()));

            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        if (this.successCallback != null) {
            this.successCallback.onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final failure step. It mirrors deliverResult, logs the error message and forwards the
     * VolleyError. Both YGServerError and ParseError from JsonRequest arrive here.
     */
    private void reportError(String authToken, VolleyError error) {
        long startTime = System.currentTimeMillis();

        if(LogUtil.isEnabled()){
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params == null ? "" : this.params.toString()));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error == null ? "" : error.getMessage()));

            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        if(this.errorListener != null) {
            this.errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley request whose body is the encoded params text. It unwraps a code/data envelope before
     * passing a string to its listener.
     */
    public static class JsonRequest extends JsonBodyRequest {

        /**
         * params must be non-null, since params.toString() is called twice here: once for the body
         * and once for the log line.
         */
        public JsonRequest(int method, String url, JSONObject params, String authToken, boolean encoded,
                           RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                           RequestCallbacks.ErrorListener errorListener, int successCode) {
            // Listener run with the unwrapped data string. Text that is not a JSON object becomes
            // a VolleyError on errorListener instead of reaching successCallback. When
            // successCallback is null, the string is ignored.
            super(method, url, Convert.encode(params.toString()) , response -> {
                long startTime = System.currentTimeMillis();
                if (successCallback != null) {
                    try {
                        successCallback.onSuccess(new JSONObject((String) response));
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(e));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520071L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errorListener);
            // Set after super(...) returns, so it takes effect before parseNetworkResponse runs
            // for this request.
            this.encoded = encoded;
            if (LogUtil.isEnabled()) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(params.toString()));
            }
            // successCode is stored per request. handleResponse compares the envelope code against
            // this copy, not against the outer call.
            this.successCode = successCode;
            this.authToken = authToken;
            // When the token text parses as a JSON object containing a particular key, that key is
            // removed and the header uses the re-serialized object. A token that is not JSON
            // throws JSONException, which is swallowed, so the token is used unchanged.
            try {
                JSONObject json = new JSONObject(authToken);
                if(json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.authToken = json.toString();
                }
            } catch (JSONException e) {}

        }

        private boolean encoded;
        private String authToken;


        /**
         * Default success code of 0. It matches both an explicit 0 and an absent or non-numeric
         * code field, because optInt falls back to 0.
         */
        public static final int DEFAULT_CODE = 0;
        private int successCode = DEFAULT_CODE;

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if(!TextUtils.isEmpty(authToken)){
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520071L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }


        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<String> result;
            try {
                String jsonString = encoded ? Convert.decode(new String(response.data)) :  new String(response.data);
                // The cache entry comes from the response headers via HeaderParser, so caching
                // follows what the server sent.
                result = RequestCallbacks.success(jsonString, HeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                result = RequestCallbacks.error(new ParseError(e));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public void deliverResponse(Object response) {
            long startTime = System.currentTimeMillis();
            handleResponse((String) response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Unwraps the server envelope: a matching code delivers the data field, any other code becomes a YGServerError
        public void handleResponse(String response) {
            long startTime = System.currentTimeMillis();

            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            // A null response skips parsing and delivers a fixed replacement string. In that case
            // no error is reported.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520071L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Example: with the default successCode of 0, both an envelope carrying 0 and one
                // lacking the code field take this branch. An envelope carrying any other value,
                // such as 401, goes to the error branch.
                if (code == successCode) {
                    String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optString returns "" for a missing field. A missing, empty or specific
                    // placeholder data value is replaced by one fixed string before delivery.
                    if (data == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(data);
                    }
                } else {
                    // The server's info text and code travel to the error listener inside a
                    // YGServerError, which lets callers tell server-side rejections apart from
                    // transport failures.
                    String info = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(info);

                    deliverError(error);
                }
            } catch (Exception e) {
                if (LogUtil.isEnabled()) {
                    // The stack trace is printed only while LogUtil is enabled. Otherwise the
                    // failure reaches the app only through deliverError.
                    e.printStackTrace();
                }
                ParseError exception = new ParseError(e);
                exception.setStackTrace(e.getStackTrace());
                deliverError(exception);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Binds the builder to the default request queue that VolleyManager provides for this context.
     * Each builder created this way therefore sends through that shared queue.
     */
    public static ApiRequest.RequestBuilder2<JsonApiCall, JSONObject> newBuilder(Context appContext){
        long startTime = System.currentTimeMillis();
        JsonBuilder builder = new JsonBuilder(appContext, VolleyManager.getDefaultRequestQueue(appContext));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

}
