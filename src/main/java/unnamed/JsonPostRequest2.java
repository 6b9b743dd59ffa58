/*
 * A Volley JSON request that sends a caller-given text as a request header and unwraps the reply
 * by its status code. The constructor removes one field from that text when it parses as JSON.
 * parseNetworkResponse decompresses and parses the raw bytes. deliverResponse then hands the
 * result to handleJsonResponse, which passes an empty or nested object to the base listener when
 * the status equals the expected code, and otherwise delivers a YGServerError. Each overridden
 * step times itself and prints only past a large threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest2 extends BaseJsonRequest {


    /**
     * Text that getHeaders sends as a header value; after construction it may have one field
     * removed.
     */
    private String body;

    /**
     * Status code that handleJsonResponse treats as success.
     */
    private int expectedCode = CODE_OK;

    /**
     * Within this class only CODE_OK is read, as the default expected code.
     */
    public static final int CODE_OK = 0;
    public static final int CODE_GENERIC_ERROR = -1;
    public static final int CODE_SERVER_ERROR = -2;
    public static final int CODE_PARSE_ERROR = -3;
    public static final int CODE_NETWORK_ERROR = -4;

    public JsonPostRequest2(int method, String url, JSONObject jsonRequest, String body,
                            RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        // Uses CODE_OK, so a reply with status 0 counts as success.
        this(method, url, jsonRequest, body, listener, errorListener, CODE_OK);
    }

    public JsonPostRequest2(int method, String url, JSONObject jsonRequest, String body,
                            RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.body = body;
        try {
            // If the text is not JSON, the exception is printed and the body stays as given.
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only when the field exists is the text rebuilt; it is re-serialized, so any
                // original whitespace is not kept.
                this.body = jsonObject.toString();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        this.expectedCode = successCode;
    }

    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520073L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyContentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(body)) {
            // The returned map holds only this one header, so headers from super.getHeaders are
            // not merged in.
            Map<String, String> header = new HashMap<>();
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520073L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return header;
        } else {
            Map<String, String> header = super.getHeaders();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520073L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return header;
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        String jsonString;
        try {
            // Any failure in decompressing or parsing becomes a ParseError, which Volley routes to
            // the error listener.
            jsonString = BodyCompressor.decompressToString(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);
            Response<JSONObject> jsonObjectRequestCallbacks = RequestCallbacks.success(jsonObject, HeaderParser.parseCacheHeaders(response));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520073L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObjectRequestCallbacks;
        } catch (Exception e) {
            Response<JSONObject> jsonObjectRequestCallbacks = RequestCallbacks.error(new ParseError(e));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520073L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObjectRequestCallbacks;
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // All unwrapping happens in handleJsonResponse; the superclass deliverResponse is reached
        // only from there.
        handleJsonResponse(response);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520073L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleJsonResponse(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        try {
            // optInt gives 0 for a missing or non-numeric status, so with the default expected
            // code such a reply counts as success.
            int statusCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (statusCode == expectedCode) {
                String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message) || "".equals(message)) {
                    // When the message equals a decoded value or is empty, the listener receives a
                    // fresh empty object instead of nested data.
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when the field is missing or not an object, so
                    // the listener may receive null.
                    super.deliverResponse(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(statusCode);
                serverError.setMessage(message);
                // Example: with expectedCode 0 and status 3, the listener gets a YGServerError
                // with code 3 and the reply's message.
                deliverError(serverError);
            }
        } catch (Exception e) {
            if (LogUtil.isEnabled()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            // Copies the original stack trace so the ParseError points to where the failure
            // happened.
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520073L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // The body is the one BaseJsonRequest builds; only the timing is added.
        byte[] body = super.getBody();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520073L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }
}
