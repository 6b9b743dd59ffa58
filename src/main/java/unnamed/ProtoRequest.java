/*
 * Sends protobuf requests over Volley and turns the response bytes back into a typed protobuf
 * message. A caller gets a Builder from createBuilder. The message passed there is used only as
 * the prototype for the response type. The caller sets the outgoing body with setDefaultMessage,
 * may call enableRawBytes, and then builds a ProtoRequest. ApiRequest later calls createRequest
 * with an auth token, which wraps everything in a BytesRequest. That request serializes the body
 * and puts the token in a header. On delivery it either parses the bytes directly as the response
 * type, or first unwraps a NetProtobuf.Response envelope whose code and msg decide between success
 * and a YGServerError. Both outcomes come back through handleResponse or handleError, which log
 * and then call the callbacks held by ApiRequest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is the protobuf type expected back; the body that is sent can be any other Message type.
 */
public class ProtoRequest<T extends Message> extends ApiRequest<ProtoRequest<T>, T> {
    /**
     * Body to send, taken from Builder.setDefaultMessage; it can be null, in which case
     * BytesRequest sends no body.
     */
    private final Message requestMessage;
    /**
     * Used only for its type: BytesRequest asks it for a fresh builder and merges the response
     * bytes into that.
     */
    private final T responsePrototype;
    /**
     * Despite its name, this holds the Builder's rawBytes flag and is passed on as BytesRequest's
     * rawBytes. It chooses whether the response is read as a bare T or through the
     * NetProtobuf.Response envelope.
     */
    private boolean cacheable;
    private int attemptCount;

    /**
     * Turns this request into the Volley request. Both callbacks capture authToken and pass it on
     * to handleResponse and handleError, so those two methods receive the same token this call was
     * given.
     */
    @Override
    public Request<?> createRequest(String authToken, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        BytesRequest bytesRequest = new BytesRequest(this.method, this.url, authToken, this.requestMessage, this.responsePrototype, this.cacheable, new RequestCallbacks.SuccessCallback<Message>() {
            public void onSuccess(Message message) {
                handleResponse(authToken, message);
            }
        }, new RequestCallbacks.ErrorListener() {
            public void onError(VolleyError volleyError) {
                handleError(authToken, volleyError);
            }
        });
        // A retry policy set on ApiRequest takes precedence; otherwise a BackoffRetryPolicy with
        // the fixed arguments 10000, 1 and 1.0f is attached, so every returned request carries a
        // policy.
        if (this.retryPolicy != null) {
            bytesRequest.setRetryPolicy(this.retryPolicy);
        } else {
            bytesRequest.setRetryPolicy(new BackoffRetryPolicy(10000, 1, 1.0f));
        }
        // The verbose dump is built only when logging is on, because JsonFormat.printToString
        // walks the whole message.
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // When params is set it is logged instead of the protobuf body; when both are absent
            // the body line ends with an empty string.
            if (this.params != null) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString());
            } else {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            }
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709535520078L) {
            System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return bytesRequest;
    }

    /**
     * Success path from BytesRequest, where message is already the parsed response. It logs, then
     * forwards the message to ApiRequest's successCallback; if no callback is set, the result is
     * dropped.
     */
    private void handleResponse(String authToken, Message message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder line = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String requestJson = "";
            if (this.requestMessage != null) {
                requestJson = JsonFormat.printToString(this.requestMessage);
            }
            LogUtil.logVerbose(tag, line.append(requestJson).toString());
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            // A null message, or one whose simple class name matches either of two fixed names,
            // gets a fixed log line instead of a JSON dump.
            if (message == null || message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(message));
            }
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The raw cast lets the Message-typed value reach a callback declared for T. The value was
        // built from the prototype's own builder type, so at runtime its class is the prototype's
        // class.
        if (this.successCallback != null) {
            ((RequestCallbacks.SuccessCallback) this.successCallback).onSuccess(message);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709535520078L) {
            System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Error path for transport failures, ParseError from parseNetworkResponse or parseBytes, and
     * YGServerError for non-zero envelope codes. Logging guards against a null error, and the
     * listener then receives the error unchanged.
     */
    private void handleError(String authToken, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder line = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String requestJson = "";
            if (this.requestMessage != null) {
                requestJson = JsonFormat.printToString(this.requestMessage);
            }
            LogUtil.logVerbose(tag, line.append(requestJson).toString());
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            String errorTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder errorLine = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String errorMessage = "";
            if (volleyError != null) {
                errorMessage = volleyError.getMessage();
            }
            LogUtil.logVerbose(errorTag, errorLine.append(errorMessage).toString());
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no listener set, the error goes nowhere after logging.
        if (this.errorListener != null) {
            this.errorListener.onError(volleyError);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709535520078L) {
            System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * The only shown way to obtain a Builder, since its constructor is private, and it uses the
     * default request queue for context. The message argument becomes the response prototype, not
     * the request body; the body must be set separately with setDefaultMessage.
     */
    public static <T extends Message> Builder<T> createBuilder(Context context, T message) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder(context, VolleyManager.getDefaultRequestQueue(context));
        Builder.withMessage(builder, message);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709535520078L) {
            System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return builder;
    }

    /**
     * Copies the builder's state: defaultMessage becomes the body, message becomes the response
     * prototype, and rawBytes selects the parsing mode.
     */
    public ProtoRequest(Builder<T> builder) {
        super(builder);
        this.requestMessage = Builder.getDefaultMessage(builder);
        this.responsePrototype = (T) Builder.getMessage(builder);
        this.cacheable = Builder.getRawBytes(builder);
        this.attemptCount = 0;
    }

    /**
     * Volley request whose body is the serialized protobuf and whose response stays as raw bytes
     * until delivery, when parseBytes decodes it. T here is the response type, while the body can
     * be any MessageLite.
     */
    public static class BytesRequest<T extends Message> extends Request<byte[]> {
        public static final int DEFAULT_FLAGS = 0;
        /**
         * Guards the read of responseListener in deliverParsed.
         */
        private final Object lock = new Object();
        private final String authToken;
        private final MessageLite bodyMessage;
        private final RequestCallbacks.SuccessCallback<T> responseListener;
        private final T prototype;
        /**
         * When true, the response body is the bare T; when false, it is a NetProtobuf.Response
         * envelope.
         */
        private final boolean rawBytes;

        /**
         * Volley calls this on its delivery thread after parseNetworkResponse returned success.
         * Protobuf decoding happens here, so decode failures are reported through deliverError
         * from this point and not as a network parse failure.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long currentTimeMillis = System.currentTimeMillis();
            parseBytes(response);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
        }

        /**
         * errorListener can be null, as the annotation allows; the success listener and prototype
         * are kept for parseBytes.
         */
        public BytesRequest(int method, String url, String authToken, MessageLite bodyMessage, T prototype, boolean rawBytes, RequestCallbacks.SuccessCallback<T> responseListener, @Nullable RequestCallbacks.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.bodyMessage = bodyMessage;
            this.responseListener = responseListener;
            this.prototype = prototype;
            this.rawBytes = rawBytes;
        }

        /**
         * Returns a constant content type produced by StringDecoder.
         */
        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return contentType;
        }

        @Override
        public byte[] getBody() {
            long currentTimeMillis = System.currentTimeMillis();
            // A null body message gives a null body, which Volley treats as no request body;
            // otherwise the protobuf wire bytes of the message are sent.
            if (this.bodyMessage != null) {
                byte[] body = this.bodyMessage.toByteArray();
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return body;
            }
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis3 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return null;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            // With a non-empty token, the result is a new map holding only the token header, so
            // any headers from super are not included. A null or empty token (TextUtils.isEmpty
            // covers both) falls back to super.getHeaders().
            if (!TextUtils.isEmpty(this.authToken)) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authToken);
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis3 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return headers;
        }

        /**
         * Runs before delivery and keeps the body as raw bytes together with the cache data from
         * HeaderParser. Any exception raised here becomes a ParseError response instead of
         * propagating.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse networkResponse) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                Response<byte[]> success = RequestCallbacks.success(networkResponse.data, HeaderParser.parseCacheHeaders(networkResponse));
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return success;
            } catch (Exception e) {
                Response<byte[]> error = RequestCallbacks.error(new ParseError(e));
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1709535520077L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis3 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return error;
            }
        }

        /**
         * Builds a new T from the prototype's type by merging the bytes, so the prototype's own
         * field values never reach the result. Invalid bytes throw InvalidProtocolBufferException
         * back to parseBytes before the listener is called. With no listener, nothing is parsed at
         * all.
         */
        private void deliverParsed(ByteString byteString) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.responseListener != null) {
                RequestCallbacks.SuccessCallback<T> listener;
                // The listener is read under the lock, but the call itself happens outside it, so
                // a slow callback does not hold the lock.
                synchronized (this.lock) {
                    listener = this.responseListener;
                }
                listener.onSuccess((T) this.prototype.newBuilderForType().mergeFrom(byteString).build());
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
        }

        /**
         * Decodes the response in one of two formats depending on rawBytes. Every
         * InvalidProtocolBufferException, whether from the envelope or from the payload, ends up
         * as a ParseError sent through deliverError.
         */
        public void parseBytes(byte[] data) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                if (this.rawBytes) {
                    // copyFrom copies the array into an immutable ByteString, which is then parsed
                    // as T.
                    deliverParsed(ByteString.copyFrom(data));
                } else {
                    // The envelope carries a code, a message and a data payload that holds the
                    // serialized T.
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);
                    if (LogUtil.isEnabled()) {
                        int size = response.getData().size();
                        // Integer division by 1000: a 7999-byte payload gives 7 and is logged in
                        // full as JSON, while an 8000-byte payload gives 8 and only that size in
                        // thousands is logged.
                        if (size / 1000 <= 7) {
                            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        } else {
                            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(size / 1000).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    // Code 0 means success, and the data bytes are parsed as T. Any other code,
                    // negative ones included, becomes a YGServerError carrying the code and msg,
                    // and the data is ignored.
                    if (response.getCode() == 0) {
                        deliverParsed(response.getData());
                    } else {
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(response.getCode());
                        serverError.setMessage(response.getMsg());
                        // The server error goes through Volley's deliverError and never reaches
                        // the success listener.
                        deliverError(serverError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogUtil.isEnabled()) {
                    e.printStackTrace();
                }
                // The ParseError takes the protobuf exception's stack trace, so printed traces
                // point at the failing parse.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
        }
    }

    /**
     * Collects the request body, the response prototype and the raw-bytes flag, on top of the url
     * and params kept by ApiRequest.RequestBuilder2.
     */
    public static class Builder<T extends Message> extends ApiRequest.RequestBuilder2 {
        private Message defaultMessage;
        private T message;
        private boolean rawBytes = false;

        /**
         * These static accessors take a raw Builder so ProtoRequest's constructor can read the
         * private fields; each returns the stored value unchanged.
         */
        public static boolean getRawBytes(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean rawBytes = builder.rawBytes;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return rawBytes;
        }

        public static Message getMessage(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.message;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return message;
        }

        public static Message getDefaultMessage(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message defaultMessage = builder.defaultMessage;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return defaultMessage;
        }

        /**
         * Private; it is reached through withMessage while createBuilder runs.
         */
        private Builder<T> setMessage(T message) {
            long currentTimeMillis = System.currentTimeMillis();
            this.message = message;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return this;
        }

        /**
         * Raw-typed static entry used by createBuilder; because it is raw, a plain Message is
         * stored as T without a compile-time check.
         */
        public static Builder withMessage(Builder builder, Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            Builder result = builder.setMessage(message);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return result;
        }

        /**
         * Sets the request body, whose type M is independent of the response type T. Without this
         * call the body stays null and BytesRequest sends none.
         */
        public <M extends Message> Builder<T> setDefaultMessage(M defaultMessage) {
            long currentTimeMillis = System.currentTimeMillis();
            this.defaultMessage = defaultMessage;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return this;
        }

        /**
         * Declared to return ApiRequest to fit the base builder. The object returned is the
         * ProtoRequest from buildRequest, with the same url check.
         */
        @Override
        public ApiRequest build() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequest<T> request = buildRequest();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return request;
        }

        /**
         * Switches response parsing to the bare-T path; nothing on this builder sets the flag back
         * to false.
         */
        public Builder<T> enableRawBytes() {
            long currentTimeMillis = System.currentTimeMillis();
            this.rawBytes = true;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return this;
        }

        /**
         * Replaces unset params with an empty JSONObject, so requests built here never carry null
         * params. A null url is rejected with IllegalArgumentException before any ProtoRequest
         * exists, and no other field is checked.
         */
        public ProtoRequest<T> buildRequest() {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url != null) {
                ProtoRequest protoRequest = new ProtoRequest(this);
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1709535520077L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis2 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return protoRequest;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1709535520077L) {
                System.out.println(new StringBuilder().append(currentTimeMillis3 - currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            throw illegalArgumentException;
        }

        /**
         * Callable only from inside ProtoRequest; createBuilder passes in the default queue for
         * the context.
         */
        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }
    }
}
