/*
 * Wraps a JSON API request built on ApiRequest2 and adds two success callbacks and verbose
 * logging. A nested Builder collects the settings. Most setters forward to the base builder, while
 * the two callbacks stay on the Builder itself; the constructor reads both back through static
 * accessors and installs an inherited success listener. When the network request is created, its
 * success and error paths go through handleSuccess and handleError. Each of these logs the request
 * details and then calls the inherited success or error listener. The buildParams override stores
 * its result in lastResponse, and on success that stored object goes to the pre-listener before
 * the actual response goes to the response listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CachingJsonRequest extends ApiRequest2 {
    /**
     * Receives the response object on each success. It may be null, and then dispatch skips it.
     */
    private final RequestCallbacks.SuccessCallback<JSONObject> responseListener;
    /**
     * Called before responseListener on each success, and given lastResponse rather than the
     * response. A null value means it is skipped.
     */
    private final RequestCallbacks.SuccessCallback<JSONObject> preListener;
    /**
     * Holds the object returned by the latest buildParams call, so it carries built params, not a
     * server reply. It stays null until that override has run, so the pre-listener can receive
     * null.
     */
    private JSONObject lastResponse;

    /**
     * The base builder is handed to the ApiRequest2 constructor first, because super must run
     * before these fields can be set. Both callbacks are then copied out of the Builder through
     * its static accessors.
     */
    public CachingJsonRequest(Builder builder) {
        super(Builder.getBaseBuilder(builder));
        responseListener = Builder.getResponseListener(builder);
        preListener = Builder.getPreListener(builder);
        // Hands the last built params to the pre-listener, then the response to the response listener
        successListener = new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                long start = System.currentTimeMillis();
                // The raw callback receives an Object, so a payload that is not a JSONObject
                // throws ClassCastException here, before either listener runs.
                dispatchSuccess((JSONObject) response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709535520031L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            public void dispatchSuccess(JSONObject response) {
                long start = System.currentTimeMillis();
                // The pre-listener runs first, so anything it does with the stored params happens
                // before the response listener sees the response. Each listener is looked up
                // through the outer class's static accessor on every dispatch rather than captured
                // once.
                if (CachingJsonRequest.getPreListener(CachingJsonRequest.this) != null) {
                    CachingJsonRequest.getPreListener(CachingJsonRequest.this).onSuccess(CachingJsonRequest.getLastResponse(CachingJsonRequest.this));
                }
                if (CachingJsonRequest.getResponseListener(CachingJsonRequest.this) != null) {
                    CachingJsonRequest.getResponseListener(CachingJsonRequest.this).onSuccess(response);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709535520031L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
    }

    /**
     * Collects request settings. Calls return the same Builder, so they can be chained in any
     * order before build().
     */
    public static class Builder {
        private final ApiRequest2.ApiRequestBuilder apiBuilder;
        /**
         * Both callbacks stay null unless their setters are called. Null is passed through to the
         * request, where dispatch skips it.
         */
        private RequestCallbacks.SuccessCallback<JSONObject> responseListener;
        private RequestCallbacks.SuccessCallback<JSONObject> preListener;

        public Builder(Context context) {
            // One base builder is created per Builder and handed to every request that build()
            // constructs from it.
            apiBuilder = ApiRequest2.newBuilder(context);
        }

        public Builder setArrayBody(JSONArray arrayBody) {
            long start = System.currentTimeMillis();
            apiBuilder.setArrayBody(arrayBody);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * Forwards the given int to the base builder's retry count. createRequest later passes
         * retryCount into the JsonRequest alongside the retry policy.
         */
        public Builder setPriority(int priority) {
            long start = System.currentTimeMillis();
            apiBuilder.setRetryCount(priority);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setErrorCallback(RequestCallbacks.ErrorListener errListener) {
            long start = System.currentTimeMillis();
            apiBuilder.setErrorListener(errListener);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setMethod(int method) {
            long start = System.currentTimeMillis();
            apiBuilder.setMethod(method);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * The string given here becomes the base builder's URL, which createRequest reads as url.
         * It is separate from the tag argument that createRequest receives.
         */
        public Builder setTag(String tag) {
            long start = System.currentTimeMillis();
            apiBuilder.setUrl(tag);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * Goes to the base builder's setParams. setArrayBody is a separate path, and createRequest
         * logs the array body in place of params whenever one is set.
         */
        public Builder setBody(JSONObject body) {
            long start = System.currentTimeMillis();
            apiBuilder.setParams(body);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * A policy set here is applied as-is. Otherwise createRequest falls back to a
         * BackoffRetryPolicy built with 30000, 0 and 1.0F.
         */
        public Builder setRetryPolicy(BackoffRetryPolicy policy) {
            long start = System.currentTimeMillis();
            apiBuilder.setRetryPolicy(policy);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * The pre-listener receives the stored built params, not the server reply, each time a
         * success is dispatched.
         */
        public Builder setPreListener(RequestCallbacks.SuccessCallback<JSONObject> preListener) {
            long start = System.currentTimeMillis();
            this.preListener = preListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setResponseListener(RequestCallbacks.SuccessCallback<JSONObject> responseListener) {
            long start = System.currentTimeMillis();
            this.responseListener = responseListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * Each call constructs a new CachingJsonRequest from the builder's current state.
         */
        public CachingJsonRequest build() {
            long start = System.currentTimeMillis();
            CachingJsonRequest cache = new CachingJsonRequest(this);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return cache;
        }

        /**
         * These static accessors let the request constructor read the Builder's private fields.
         * The listener accessors return a raw SuccessCallback, which the constructor assigns into
         * typed fields without a check.
         */
        public static ApiRequest2.ApiRequestBuilder getBaseBuilder(Builder builder) {
            long start = System.currentTimeMillis();
            ApiRequest2.ApiRequestBuilder requestBuilder = builder.apiBuilder;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return requestBuilder;
        }

        public static RequestCallbacks.SuccessCallback getResponseListener(Builder builder) {
            long start = System.currentTimeMillis();
            RequestCallbacks.SuccessCallback<JSONObject> responseListener = builder.responseListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return responseListener;
        }

        public static RequestCallbacks.SuccessCallback getPreListener(Builder builder) {
            long start = System.currentTimeMillis();
            RequestCallbacks.SuccessCallback<JSONObject> preListener = builder.preListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return preListener;
        }
    }

    /**
     * Logs the method, url, params (an empty string when null), the tag and the response (an empty
     * string when null), with one log line before and one after them. It then forwards the
     * response to the success listener installed in the constructor, which runs the pre-listener
     * and then the response listener.
     */
    private void handleSuccess(String tag, JSONObject response) {
        long start = System.currentTimeMillis();
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}));
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + method);
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + url);
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + tag);
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + (response != null ? response.toString() : ""));
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        if (successListener != null) successListener.onSuccess(response);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520032L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors handleSuccess for failures. The log lines are the same, but error.getMessage() takes
     * the place of the response, and a null error logs an empty string. The inherited
     * errorListener, if set, then gets the VolleyError.
     */
    private void handleError(String tag, VolleyError error) {
        long start = System.currentTimeMillis();
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}));
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + method);
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + url);
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + tag);
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        if (errorListener != null) errorListener.onError(error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520032L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The tag is captured by both lambdas, so the success and error logging report the same tag
     * this request was built with. The body comes from the caller and is passed straight into the
     * JsonRequest.
     */
    @Override
    public Request<?> createRequest(String tag, JSONObject body) {
        long start = System.currentTimeMillis();
        Request<JSONObject> request = new JsonRequest(method, url, body, tag, response -> handleSuccess(tag, response),
                error -> handleError(tag, error), retryCount);
        // For example, with no policy set through the builder, the request gets a
        // BackoffRetryPolicy with 30000, 0 and 1.0F. retryCount has already gone to the
        // JsonRequest constructor separately, so both values reach the request.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new BackoffRetryPolicy(30000, 0, 1.0F));
        }
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}));
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + method);
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + url);
        // Only one body is logged. arrayBody is used when non-null; otherwise params are logged,
        // with null params shown as an empty string.
        if (arrayBody != null) {
            LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{},
                    new byte[]{}) + arrayBody.toString());
        } else {
            LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{},
                    new byte[]{}) + (params != null ? params.toString() : ""));
        }
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + tag);
        LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520032L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * The same object reference is both stored and returned, so later changes to it by the caller
     * also show up in what the pre-listener receives.
     */
    @Override
    public JSONObject buildParams() {
        long start = System.currentTimeMillis();
        JSONObject result = lastResponse = super.buildParams();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520032L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The anonymous success callback uses these accessors to read the current values at dispatch
     * time. For example, if buildParams ran twice before the response arrived, the pre-listener
     * gets the second result.
     */
    public static JSONObject getLastResponse(CachingJsonRequest request) {
        long start = System.currentTimeMillis();
        JSONObject lastResponse = request.lastResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520032L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return lastResponse;
    }

    public static RequestCallbacks.SuccessCallback getPreListener(CachingJsonRequest request) {
        long start = System.currentTimeMillis();
        RequestCallbacks.SuccessCallback<JSONObject> preListener = request.preListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520032L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return preListener;
    }

    /**
     * Like getPreListener, this accessor returns a raw SuccessCallback. The dispatch path
     * null-checks its result before calling it.
     */
    public static RequestCallbacks.SuccessCallback getResponseListener(CachingJsonRequest request) {
        long start = System.currentTimeMillis();
        RequestCallbacks.SuccessCallback<JSONObject> responseListener = request.responseListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520032L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return responseListener;
    }
}
