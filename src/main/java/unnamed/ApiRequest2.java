/*
 * Builds and sends signed JSON requests through a Volley RequestQueue. A caller gets an
 * ApiRequestBuilder from newBuilder, sets the url, body, callbacks, method and retry options, and
 * calls build, which copies the builder's references into a new ApiRequest2. Sending runs
 * buildPayload, then buildParams, then createRequest, then queue.add. The request's callbacks come
 * back through handleSuccess or handleError, which log the request and pass the result to the
 * listener set on the builder. Many methods also time themselves and print the elapsed
 * milliseconds when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest2
{
    /**
     * Tag shared by every LogUtil.logVerbose call below; handleSuccess, handleError and
     * createRequest copy it into a local before logging.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These fields are public and mutable, and each enqueue reads them at call time, so a change
     * made after build affects the next request sent from this object.
     */
    public Context context;
    /**
     * Used as the body only when arrayBody is null or empty; build replaces a null builder value
     * with an empty JSONObject, though direct assignment can still set it to null.
     */
    public JSONObject params;
    public JSONArray arrayBody;
    /**
     * build throws IllegalArgumentException when the builder's url is null, but an empty string
     * passes through.
     */
    public @NonNull String url;
    public RequestCallbacks.SuccessCallback<JSONObject> successListener;
    public RequestCallbacks.ErrorListener errorListener;
    public RequestQueue queue;
    /**
     * Volley method code, 1 (Request.Method.POST) unless the builder's setMethod changed it; it is
     * passed to JsonPostRequest2 and logged.
     */
    public int method;
    /**
     * Passed unchanged to JsonPostRequest2; it is separate from retryPolicy, which createRequest
     * sets on the request afterwards.
     */
    public int retryCount;
    /**
     * When null, createRequest installs a new BackoffRetryPolicy on each request instead.
     */
    public BackoffRetryPolicy retryPolicy; 

    /**
     * Reads each setting through the builder's static getters and stores the references as they
     * are, so the JSONObject and JSONArray stay shared with the builder and later edits to those
     * objects show up here.
     */
    public ApiRequest2(ApiRequestBuilder ApiRequestBuilder)
    {
        this.params = ApiRequestBuilder.getParams(ApiRequestBuilder);
        this.arrayBody = ApiRequestBuilder.getArrayBody(ApiRequestBuilder);
        this.url = ApiRequestBuilder.getUrl(ApiRequestBuilder);
        this.successListener = ApiRequestBuilder.getSuccessListener(ApiRequestBuilder);
        this.errorListener = ApiRequestBuilder.getErrorListener(ApiRequestBuilder);
        this.context = ApiRequestBuilder.getContext(ApiRequestBuilder);
        this.retryPolicy = ApiRequestBuilder.getRetryPolicy(ApiRequestBuilder);
        this.queue = ApiRequestBuilder.getQueue(ApiRequestBuilder);
        this.method = ApiRequestBuilder.getMethod(ApiRequestBuilder);
        this.retryCount = ApiRequestBuilder.getRetryCount(ApiRequestBuilder);
    }

    /**
     * Starts a builder bound to the default queue that VolleyManager returns for this context; the
     * caller still has to set a url before build.
     */
    public static ApiRequestBuilder newBuilder(Context context)
    {
        long l_methodStart = System.currentTimeMillis();

        ApiRequestBuilder builder = ApiRequestBuilder.create(context,
                VolleyManager.getDefaultRequestQueue(context)
        );

        // The elapsed time is compared with a fixed constant and printed only when it exceeds it;
        // the same pattern closes every other timed method in this class and its builder.
        long l_methodDuration = System.currentTimeMillis() - l_methodStart;
        if (l_methodDuration > 1709535520067L)
        {
            System.out.println(l_methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return builder;
    }

    /**
     * Success callback wired by createRequest; endpoint receives the body string that buildPayload
     * produced. It logs method, url, params, that string and the response, writing an empty string
     * for a null params or response, then forwards the response to successListener.
     */
    private void handleSuccess(String endpoint,JSONObject response)
    {
        long l_methodStart = System.currentTimeMillis();

        String logTag = ApiRequest2.logTag;
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : "")
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + endpoint
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : "")
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // Without a success listener the response is only logged and otherwise dropped.
        if (this.successListener != null)
        {
            this.successListener.onSuccess(response);
        }

        long l_methodDuration = System .currentTimeMillis() - l_methodStart;
        if (l_methodDuration > 1709535520067L)
        {
            System .out.println(l_methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Error counterpart of handleSuccess: the same log sequence but with the error's message in
     * place of a response, then the VolleyError goes to errorListener if one is set; a null error
     * logs an empty message.
     */
    private void handleError(String endpoint,VolleyError volleyError)
    {
        long l_methodStart = System.currentTimeMillis();

        String logTag = ApiRequest2.logTag;
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : "")
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + endpoint
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : "")
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // Without an error listener a failure is only visible in the verbose log.
        if (this.errorListener != null)
        {
            this.errorListener.onError(volleyError);
        }

        long l_methodDuration = System.currentTimeMillis() - l_methodStart;
        if (l_methodDuration > 1709535520067L)
        {
            System.out.println(
            l_methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
            );
        }
    }

    /**
     * Sends with the encrypted signature variant: buildPayload(true) gives the body string,
     * buildParams gives the JSON object, and createRequest joins them into one Volley request that
     * is added to queue.
     */
    public final void enqueueEncoded()
    {
        long l_methodStart = System.currentTimeMillis();
        try
        {
            String
                    body = buildPayload(true);

            final String endpointFinal = body;
            JSONObject request;
            request = buildParams();

            Request<?> urlRequest =
                    createRequest(
                            endpointFinal,
                        request
                    );
            // queue comes from the builder; a null queue throws NullPointerException here, and
            // this catch does not handle it.
            queue.add(urlRequest);
        }
        catch (JSONException pEx)
        {
            // A JSONException from buildPayload stops before queue.add, so nothing is sent and
            // neither listener is called; the trace is only printed.
            pEx.printStackTrace();
        }

        long l_methodDuration = System.currentTimeMillis() - l_methodStart;
        if (l_methodDuration > 1709535520067L)
        {
            System.out.println(
            l_methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
            );
        }
    }

    /**
     * Produces the body string. An object from DeviceInfoBuilder.buildDeviceInfo gets a timestamp,
     * then a signature computed over the object as it stands, then that signature, and finally
     * passes through RequestSigner.signRequest before being serialised; isEnc picks
     * Convert.signEncrypted over Convert.signPlain.
     */
    public String buildPayload(boolean isEnc)
            throws JSONException
    {
        long l_methodStart = System.currentTimeMillis();

        JSONObject request;
        request = DeviceInfoBuilder.buildDeviceInfo(this.context);
        // The timestamp goes in before signing so the signature input includes it; moving this
        // after the signature step would leave the time outside what is signed.
        request.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ),
                System.currentTimeMillis()
        );
        String signature;

        if (isEnc)
        {
            signature = Convert.signEncrypted(request);
        }
        else
        {
            signature = Convert.signPlain(request);
        }
        // Added after the signature is computed, so the signature is never part of its own input.
        request.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ),
                signature
        );
        // Runs after both puts, and toString is taken only afterwards, so anything this call adds
        // to the object ends up in the returned string.
        RequestSigner.signRequest(request);

        String evaluatedEndpoint = request.toString();

        long l_methodDuration = System.currentTimeMillis() - l_methodStart;
        if (l_methodDuration > 1709535520067L)
        {
            System.out.println(l_methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
            );
        }
        return evaluatedEndpoint;
    }

    /**
     * Builds the Volley request without queueing it; enqueueEncoded and enqueueRaw add the result
     * to queue. body is captured by both lambdas, so the callbacks log the same string that was
     * handed to JsonPostRequest2.
     */
    public Request<?> createRequest(String body,JSONObject payload)
    {
        long l_methodStart = System.currentTimeMillis();

        Request<JSONObject> request = new JsonPostRequest2(
                this.method,this.url, payload,body,
                response -> handleSuccess(body,response
        ),
                error -> handleError(body,error
        ),this.retryCount);

        // A builder-supplied policy object is set on every request built from this ApiRequest2, so
        // repeated sends share that one instance.
        if (this.retryPolicy != null)
        {
            request.setRetryPolicy(this.retryPolicy);
        }
        else
        {
            // Without a builder policy each request gets its own new BackoffRetryPolicy built from
            // these fixed arguments.
            request.setRetryPolicy(new BackoffRetryPolicy(
                    10000,1,
                    1.0F
            ));
        }

        String logTag = ApiRequest2.logTag;
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url
        );

        // Logs arrayBody whenever it is non-null; otherwise params, or an empty string if params
        // is null.
        if (this.arrayBody != null)
        {
            LogUtil.logVerbose(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arrayBody.toString()
            );
        }
        else
        {
            LogUtil.logVerbose(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : "")
            );
        }
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + body
        );
        LogUtil.logVerbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        long l_methodDuration = System.currentTimeMillis() - l_methodStart;
        if (l_methodDuration > 1709535520067L)
        {
            System.out.println(l_methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
            );
        }
        return request;
    }

    /**
     * Same flow as enqueueEncoded but with buildPayload(false), so the signature comes from
     * Convert.signPlain; execute, enqueue, request and send all delegate here.
     */
    public final void enqueueRaw()
    {
        long l_methodStart = System.currentTimeMillis();

        try
        {
            // The local named method holds the body string from buildPayload, not the HTTP method,
            // which stays in this.method.
            String method = buildPayload(false);
            final String tagFinal = method;
            JSONObject params;

            params = buildParams();

            Request<?> request = createRequest(
                    tagFinal,
                    params
            );
            this.queue.add(request);
        }
        catch (JSONException e)
        {
            // As in enqueueEncoded, a JSONException means no request is queued and no listener
            // hears about it.
            e.printStackTrace();
        }

        long methodDuration = System.currentTimeMillis() - l_methodStart;
        if (methodDuration > 1709535520067L)
            {
                System.out.println(
                methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
                );
            }
    }

    /**
     * Chooses the JSON object createRequest receives. A non-null, non-empty arrayBody wins and
     * goes to DeviceInfoBuilder.wrapArray; otherwise params goes to wrapInObject. For example,
     * with arrayBody set to an empty JSONArray and params holding one key, length() is 0, so the
     * params branch is taken.
     */
    public JSONObject buildParams()
    {
        long l_methodStart = System.currentTimeMillis();

        JSONObject request;
        if ((this.arrayBody != null) && (this.arrayBody.length() > 0))
        {
            request = DeviceInfoBuilder.wrapArray(this.arrayBody);
        }
        else
        {
            request = DeviceInfoBuilder.wrapInObject(this.params);
        }

        long l_methodDuration = System.currentTimeMillis() - l_methodStart;
        if (l_methodDuration > 1709535520067L)
        {
            System.out.println(l_methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
            );
        }
        return request;
    }

    /** 发出请求（明文参数），即 {@link #enqueueRaw()}。 */
    public final void execute() {
        enqueueRaw();
    }

    /**
     * Same as execute: sends through enqueueRaw, never through the encrypted path.
     */
    public final void enqueue() {
        enqueueRaw();
    }

    /**
     * Another alias for enqueueRaw; only a direct call to enqueueEncoded uses the encrypted
     * signature.
     */
    public final void request() {
        enqueueRaw();
    }

    /**
     * Another alias for enqueueRaw.
     */
    public final void send() {
        enqueueRaw();
    }

    /**
     * Collects settings for one ApiRequest2; setters return this for chaining, and static getters
     * that take a builder argument let the ApiRequest2 constructor read the private fields.
     */
    public static class ApiRequestBuilder
    {
        private Context context;
        private String url;
        private RequestQueue queue;
        private JSONObject params;
        private JSONArray arrayBody;
        private RequestCallbacks.ErrorListener errorListener;
        private RequestCallbacks.SuccessCallback<JSONObject> successListener;
        /**
         * Defaults to 1, Volley's Request.Method.POST, until setMethod is called.
         */
        private int method = 1;
        private BackoffRetryPolicy retryPolicy;
        /**
         * Zero unless setRetryCount is called; passed to JsonPostRequest2 as is.
         */
        private int retryCount = 0;
        private Object tag;

        /**
         * Private, so create is the only way to get a builder; the queue is assigned there right
         * after construction.
         */
        private ApiRequestBuilder(Context context)
        {
            this.context = context;
        }

        /**
         * Stores the given queue as is; null is checked neither here nor in build, so it would
         * surface only at queue.add.
         */
        public static ApiRequestBuilder create(Context context,RequestQueue queue)
        {
            long l_methodStart = System.currentTimeMillis();

            ApiRequestBuilder builder = new ApiRequestBuilder(context);
            builder.queue = queue;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return builder;
        }

        /**
         * Static reader used by the ApiRequest2 constructor; the getters that follow work the same
         * way and return the stored reference without copying.
         */
        public static Context getContext(ApiRequestBuilder builder)
        {
            long l_methodStart = System.currentTimeMillis();

            Context context = builder.context;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return context;
        }

        public static JSONObject getParams(ApiRequestBuilder builder)
        {
            long l_methodStart = System.currentTimeMillis();

            JSONObject params = builder.params;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return params;
        }

        public static JSONArray getArrayBody(ApiRequestBuilder builder)
        {
            long l_methodStart = System.currentTimeMillis();

            JSONArray arrayBody = builder.arrayBody;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return arrayBody;
        }

        public static int getMethod(ApiRequestBuilder builder)
        {
            long l_methodStart = System.currentTimeMillis();

            int method = builder.method;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return method;
        }

        public static String getUrl(ApiRequestBuilder builder)
        {
            long l_methodStart = System.currentTimeMillis();

            String url = builder.url;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return url;
        }

        public static RequestQueue getQueue(ApiRequestBuilder builder)
        {
            long l_methodStart = System.currentTimeMillis();

            RequestQueue queue = builder.queue;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return queue;
        }

        public static int getRetryCount(ApiRequestBuilder builder)
        {
            long l_methodStart = System.currentTimeMillis();

            int retryCount = builder.retryCount;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return retryCount;
        }

        public static RequestCallbacks.ErrorListener getErrorListener(ApiRequestBuilder builder)
        {
            long l_methodStart = System.currentTimeMillis();

            RequestCallbacks.ErrorListener errorListener = builder.errorListener;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return errorListener;
        }

        /**
         * Returns the raw SuccessCallback type; the ApiRequest2 constructor assigns it to a
         * SuccessCallback<JSONObject> field through an unchecked conversion.
         */
        public static RequestCallbacks.SuccessCallback getSuccessListener(ApiRequestBuilder builder)
        {
            long l_methodStart = System.currentTimeMillis();

            RequestCallbacks.SuccessCallback<JSONObject> successListener = builder.successListener;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return successListener;
        }

        public static BackoffRetryPolicy getRetryPolicy(ApiRequestBuilder builder)
        {
            long l_methodStart = System.currentTimeMillis();

            BackoffRetryPolicy retryPolicy = builder.retryPolicy;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return retryPolicy;
        }

        /** 请求体 JSON，即 {@link #setParams(JSONObject)}。 */
        public ApiRequestBuilder setJson(JSONObject json) {
            return setParams(json);
        }

        /**
         * Same as setJson; these aliases and setParams all write one field, so whichever is called
         * last wins.
         */
        public ApiRequestBuilder setBody(JSONObject body) {
            return setParams(body);
        }

        public ApiRequestBuilder setJsonBody(JSONObject body) {
            return setParams(body);
        }

        /** 请求标记（供按标记取消请求）。 */
        public ApiRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * null is accepted here and rejected only when build runs.
         */
        public ApiRequestBuilder setUrl(String url)
        {
            long l_methodStart = System.currentTimeMillis();

            this.url = url;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return this;
        }

        /**
         * Stored by reference; build replaces a null value with an empty JSONObject.
         */
        public ApiRequestBuilder setParams(JSONObject params)
        {
            long l_methodStart = System.currentTimeMillis();

            this.params = params;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return this;
        }

        /**
         * Called from handleError with the VolleyError; leaving it null means failures are only
         * logged.
         */
        public ApiRequestBuilder setErrorListener(RequestCallbacks.ErrorListener errorListener)
        {
            long l_methodStart = System .currentTimeMillis();

            this.errorListener = errorListener;

            long l_methodDuration = System .currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(
                l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
                );
            }
            return this;
        }

        /**
         * Checks the builder and copies its references into a new ApiRequest2. A null params is
         * replaced with an empty JSONObject on the builder itself, so later builds from the same
         * builder share that object; a null url throws IllegalArgumentException; no other setting
         * is checked.
         */
        public ApiRequest2 build()
        {
            long l_methodStart = System.currentTimeMillis();

            if (this.params == null)
            {
                this.params = new JSONObject();
            }

            if (this.url == null)
            {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));

                // The timing print runs before the throw, so the failing path also reports its
                // duration.
                long l_methodDuration = System.currentTimeMillis() - l_methodStart;
                if (l_methodDuration > 1709535520066L)
                {
                    System.out.println(l_methodDuration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                throw e;
            }
            // The new request holds references to the builder's objects, so a later setter call on
            // the builder does not change it, but editing the same params object or array does.
            ApiRequest2 requestBean2 = new ApiRequest2(this);

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return requestBean2;
        }

        /**
         * Distinct from setRetryPolicy; both reach the request, one through the JsonPostRequest2
         * constructor and one through setRetryPolicy in createRequest.
         */
        public ApiRequestBuilder setRetryCount(int retryCount)
        {
            long l_methodStart = System.currentTimeMillis();

            this.retryCount = retryCount;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return this;
        }

        /**
         * A non-empty array set here takes precedence over params when buildParams chooses the
         * body; an empty or null array falls back to params.
         */
        public ApiRequestBuilder setArrayBody(JSONArray arrayBody)
        {
            long l_methodStart = System.currentTimeMillis();

            this.arrayBody = arrayBody;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return this;
        }

        /**
         * Called from handleSuccess with the response; leaving it unset means successes are only
         * logged.
         */
        public ApiRequestBuilder setSuccessListener(RequestCallbacks.SuccessCallback<JSONObject> successListener)
        {
            long l_methodStart = System.currentTimeMillis();

            this.successListener = successListener;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return this;
        }

        /**
         * Passing null makes createRequest fall back to a new BackoffRetryPolicy with fixed
         * arguments for each request.
         */
        public ApiRequestBuilder setRetryPolicy(BackoffRetryPolicy retryPolicy)
        {
            long l_methodStart = System.currentTimeMillis();

            this.retryPolicy = retryPolicy;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return this;
        }

        /**
         * Takes a Volley method code; the value is logged and passed to JsonPostRequest2
         * unchanged.
         */
        public ApiRequestBuilder setMethod(int method)
        {
            long l_methodStart = System.currentTimeMillis();

            this.method = method;

            long l_methodDuration = System.currentTimeMillis() - l_methodStart;
            if (l_methodDuration > 1709535520066L)
            {
                System.out.println(l_methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return this;
        }
    }
}
