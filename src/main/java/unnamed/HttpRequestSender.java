/*
 * Sends JSON POST requests through one shared OkHttp client and turns each reply into a success or
 * an error callback. In zip mode the body is encoded with GZEncodeUtils. The reply is then decoded
 * unless its first and last characters mark it as plain JSON. A reply counts as success only when
 * a nested object carries status 1 and error code 0. Any other reply, a parse failure, a network
 * failure or a null body goes to the error listener as a CommonServerError. The logging helpers
 * are called on every outcome.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * okhttp3 工具类
 */
public class HttpRequestSender {
    /**
     * Created on first use by getClient and reused afterwards, so all calls share one connection
     * pool.
     */
    private static OkHttpClient client;

    public static final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Value the nested status field must carry, together with error code 0, for onResponse to call
     * the success callback.
     */
    public static final int SUCCESS_FLAG = 1;

    /**
     * The client uses a 10-second connect timeout and lets OkHttp retry when a connection fails.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * Shortcut that always uses zip mode, so the body is encoded and the reply is decoded.
     */
    public static Call postJsonAsync(String url, final JSONObject jsonData, final RequestCallbacks.SuccessCallback<JSONObject> onSuccess, final RequestCallbacks.ErrorListener onFailure) {
        return enqueuePost(true, url, jsonData, onSuccess, onFailure);
    }

    /**
     * Returns the call at once; the request runs on OkHttp's dispatcher and both callbacks fire on
     * its threads, not the caller's. With a null jsonData no body is set, so the builder keeps its
     * default GET method.
     */
    public static Call enqueuePost(final boolean isZipMode, final String url, final JSONObject jsonData, final RequestCallbacks.SuccessCallback<JSONObject> successCallback, final RequestCallbacks.ErrorListener errorListener) {
        Request.Builder builder = new Request.Builder().url(url);
        if (jsonData != null) {
            MediaType JSON = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody requestBody = null;
            if (isZipMode) {
                requestBody = RequestBody.create(JSON, GZEncodeUtils.aEn3(jsonData.toString()));
            } else {
                requestBody = RequestBody.create(JSON, jsonData.toString());
            }
            builder.post(requestBody);
        }
        final Request request = builder.build();
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                // Network-level failures such as timeouts, refused connections or cancellation
                // land here, and only e.toString() reaches the listener, as the response text.
                logFailure(call, jsonData, e);
                if (errorListener != null) {
                    CommonServerError serverError = new CommonServerError();
                    serverError.setResponse(e.toString());
                    errorListener.onError(serverError);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) {
                final ResponseBody body = response.body();
                if (body != null) {
                    int status = 0;
                    int errorCode = 0;
                    JSONObject jsonObject = null;
                    JSONObject errorJsonObj = null;
                    CommonServerError serverError = null;
                    try {
                        // body.string() reads and closes the whole body, so it can be read only
                        // once.
                        String responseStr = body.string();
                        if (isZipMode) {
                            // A reply that starts and ends with the two decoded markers is parsed
                            // as is. Anything else is decoded first, with plain parsing as the
                            // fallback.
                            if (responseStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && responseStr.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                jsonObject = new JSONObject(responseStr);
                            } else {
                                try {
                                    String szDe = GZEncodeUtils.aDe3(responseStr);
                                    jsonObject = new JSONObject(szDe);
                                } catch (JSONException jsonException) {
                                    // Only a JSONException falls back to plain parsing; other
                                    // exceptions from aDe3 reach the outer catch and become an
                                    // error.
                                    jsonObject = new JSONObject(responseStr);
                                }
                            }
                        } else {
                            jsonObject = new JSONObject(responseStr);
                        }
                        // getJSONObject throws when the nested object is missing, so such a reply
                        // is reported through the catch. optInt gives 0 for a missing status,
                        // which never equals SUCCESS_FLAG.
                        errorJsonObj = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = errorJsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        errorCode = errorJsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        serverError = new CommonServerError();
                        // The message is the parsed reply text when only the nested object was
                        // missing, otherwise the exception message.
                        if (jsonObject != null) {
                            serverError.setMessage(jsonObject.toString());
                        } else {
                            serverError.setMessage(e.getMessage());
                        }
                    }
                    if (serverError != null) {
                        logFailure(call, jsonData, serverError);
                        if (errorListener != null) {
                            errorListener.onError(serverError);
                        }
                    } else if (status == SUCCESS_FLAG && errorCode == 0) {
                        logSuccess(call, jsonData, jsonObject);
                        if (successCallback != null) {
                            successCallback.onSuccess(jsonObject);
                        }
                    } else {
                        // The server answered with a business error: it is logged on the success
                        // path, and the listener gets an error built from the nested object.
                        logSuccess(call, jsonData, jsonObject);
                        if (errorListener != null) {
                            CommonServerError error = createServerError(errorJsonObj, jsonObject.toString(), status);
                            errorListener.onError(error);
                        }
                    }
                } else {
                    // A null body carries no reply, so a fixed decoded message is used instead.
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, jsonData, error);
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                }
            }
        });
        return call;
    }

    /**
     * 创建服务端的错误
     */
    private static CommonServerError buildServerError(JSONObject errorJsonObj, String jsonContent, int status) {
        // The error carries the caller's status, the code and message from the nested object, and
        // the full reply text as its response.
        int errorCode = errorJsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = errorJsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorJsonObj);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(jsonContent);
        return error;
    }

    /**
     * Runs only when FeatureFlags.isLogEnabled() returns true, and gathers the method, URL,
     * request parameters and reply into labelled strings.
     */
    private static void logRequest(@NonNull Call call, JSONObject jsonData, JSONObject responseJson) {
        if (FeatureFlags.isLogEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String params = StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonData == null ? "" : jsonData.toString());
            String response = StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJson;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Same gating as logRequest, gathering the failure's message instead of a reply.
     */
    private static void logError(@NonNull Call call, JSONObject jsonData, Exception e) {
        if (FeatureFlags.isLogEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String params = StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonData == null ? "" : jsonData.toString());
            String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Public entry points that forward to the private helpers, so the callbacks above and outside
     * callers share one path.
     */
    public static void logSuccess(Call call, JSONObject jsonData, JSONObject responseJson) {
        logRequest(call, jsonData, responseJson);
    }

    public static void logFailure(Call call, JSONObject jsonData, Exception e) {
        logError(call, jsonData, e);
    }

    public static CommonServerError createServerError(JSONObject errorJsonObj, String jsonContent, int status) {
        return buildServerError(errorJsonObj, jsonContent, status);
    }

}
