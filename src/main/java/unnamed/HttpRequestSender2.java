/*
 * Sends signed, encoded JSON requests with OkHttp and delivers the parsed results to callbacks on
 * the main thread. postRequest builds a header object from device info, adds a timestamp and a
 * signature computed by Convert.sign, and sends the whole object as one header. Params, if given,
 * are wrapped in an outer object, encoded with Convert.encode and posted. The response is decoded
 * with Convert.decode and parsed: code zero goes to the success callback, any other code goes to
 * the error listener as a YGServerError, and a missing body or a parse failure goes as a
 * ParseError. Each main-thread delivery first logs the call through logRequest or logFailure, and
 * one lazily built OkHttpClient is shared by all requests.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestSender2 {
    /**
     * Built by getClient on first use and reused for every later request.
     */
    private static OkHttpClient client;
    /**
     * Tag used for every verbose log line in this class.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Logs a call that got a parsed response, whether the server code was zero or not; the details
     * are printed by logRequestDetails.
     */
    public static void logRequest(Call call, String headerJson, JSONObject params, JSONObject responseJson) {
        long currentTimeMillis = System.currentTimeMillis();
        logRequestDetails(call, headerJson, params, responseJson);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors logRequestDetails, but prints the exception message where that method prints the
     * response.
     */
    private static void logFailureDetails(@NonNull Call call, String headerJson, JSONObject params, Exception exception) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // Null params are logged as an empty string, since a request without params has no
            // body.
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage());
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for transport failures, missing bodies and exceptions thrown while reading or parsing a
     * response.
     */
    public static void logFailure(Call call, String headerJson, JSONObject params, Exception exception) {
        long currentTimeMillis = System.currentTimeMillis();
        logFailureDetails(call, headerJson, params, exception);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With non-null params the request is a POST; with null params no body is set, so OkHttp's
     * default GET is used.
     */
    public static void postRequest(Context context, final String url, final JSONObject params, final RequestCallbacks.SuccessCallback<JSONObject> successCallback, final RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject headerParams = DeviceInfoBuilder.buildDeviceInfo(context);
        try {
            // The timestamp is added before signing, so the signature covers it. The signature
            // itself is computed while its own field is still absent, and is then added to the
            // same object.
            headerParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String signature = Convert.sign(headerParams);
            headerParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        } catch (JSONException e) {
        }
        // Serialized once and captured by the callbacks, so the logs show exactly the header that
        // was sent.
        final String headerJson = headerParams.toString();
        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii lets device values with non-ASCII characters through, which
        // Headers.Builder.add would reject.
        builder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);
        Request.Builder requestBuilder = new Request.Builder().url(url).headers(builder.build());
        if (params != null) {
            JSONObject requestJson = new JSONObject();
            try {
                // The caller's params are nested under a single key, not sent as the top-level
                // object.
                requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The body is the encoded string produced by Convert.encode, not raw JSON.
            requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(requestJson.toString())));
        }
        // enqueue returns at once, and the callbacks run on OkHttp's threads, so every delivery is
        // posted with ThreadPoster.runOnMain.
        getClient().newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException iOException) {
                long callbackStart = System.currentTimeMillis();
                final RequestCallbacks.ErrorListener listener = errorListener;
                // With no listener the failure is not logged either, because logging happens only
                // inside the posted task.
                if (listener != null) {
                    ThreadPoster.runOnMain(() -> {
                        long taskStart = System.currentTimeMillis();
                        HttpRequestSender2.logFailure(call, headerJson, params, iOException);
                        // Only the IOException's message is kept: callers receive a Volley error
                        // type whatever the transport failure was.
                        listener.onError(new VolleyError(iOException.getMessage()));
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1709535520076L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709535520076L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() reads the whole body, which is then decoded and parsed; an
                        // exception from any of these steps lands in the catch below.
                        final JSONObject responseJson = new JSONObject(Convert.decode(body.string()));
                        // optInt gives 0 when the key is absent or not numeric, so a response such
                        // as {"x":1} with no code field is treated as success.
                        final int code = responseJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            final RequestCallbacks.SuccessCallback success = successCallback;
                            if (success != null) {
                                ThreadPoster.runOnMain(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    HttpRequestSender2.logRequest(call, headerJson, params, responseJson);
                                    // optJSONObject returns null when the key is absent or is not
                                    // an object, so the success callback can receive null.
                                    success.onSuccess(responseJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1709535520076L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString gives an empty message when the field is absent; the
                            // nonzero code is kept on the error.
                            String message = responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(code);
                            serverError.setMessage(message);
                            final RequestCallbacks.ErrorListener listener = errorListener;
                            if (listener != null) {
                                ThreadPoster.runOnMain(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    HttpRequestSender2.logRequest(call, headerJson, params, responseJson);
                                    listener.onError(serverError);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1709535520076L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A null body is reported as a ParseError wrapping a NullPointerException,
                        // with that exception's stack trace copied onto the ParseError.
                        final NullPointerException nullPointerException = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final ParseError parseError = new ParseError(nullPointerException);
                        parseError.setStackTrace(nullPointerException.getStackTrace());
                        final RequestCallbacks.ErrorListener listener = errorListener;
                        if (listener != null) {
                            ThreadPoster.runOnMain(() -> {
                                long taskStart = System.currentTimeMillis();
                                HttpRequestSender2.logFailure(call, headerJson, params, nullPointerException);
                                listener.onError(parseError);
                                long taskElapsed = System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1709535520076L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e3) {
                    if (LogUtil.isEnabled()) {
                        // The stack trace is printed only when logging is enabled; the listener is
                        // notified either way.
                        e3.printStackTrace();
                    }
                    final ParseError parseError = new ParseError(e3);
                    parseError.setStackTrace(e3.getStackTrace());
                    final RequestCallbacks.ErrorListener listener = errorListener;
                    if (listener != null) {
                        ThreadPoster.runOnMain(() -> {
                            long taskStart = System.currentTimeMillis();
                            HttpRequestSender2.logFailure(call, headerJson, params, e3);
                            listener.onError(parseError);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1709535520076L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709535520076L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazily builds the shared client with a 30-second connect timeout, retry on connection
     * failure, and the TimingEventListener event listener factory.
     */
    public static OkHttpClient getClient() {
        long currentTimeMillis = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).eventListenerFactory(TimingEventListener.get()).retryOnConnectionFailure(true).build();
        }
        OkHttpClient okHttpClient = client;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return okHttpClient;
    }

    /**
     * Prints the request method, URL, params, header JSON and the full parsed response, including
     * its code and message, only when LogUtil is enabled.
     */
    private static void logRequestDetails(@NonNull Call call, String headerJson, JSONObject params, JSONObject responseJson) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJson);
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
