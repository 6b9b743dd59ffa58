/*
 * Request type that fetches a URL with GET and delivers the reply as a String. builder gets the
 * default RequestQueue from VolleyManager and returns a Builder, whose build rejects a missing url
 * before constructing the request. createRequest then wires TextRequest's success and error
 * callbacks to handleResponse and handleError. Both handlers can write verbose debug logs about
 * the request and its result, then forward to the inherited successCallback or errorListener.
 * Apart from the constructors, each method times itself and prints the elapsed milliseconds only
 * when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 功能：文本字符串请求
 */
public final class TextRequest2 extends ApiRequest<TextRequest2, String> {

    /**
     * Builder.build calls this only after it has checked that url is set.
     */
    public TextRequest2(ApiRequest.RequestBuilder2<TextRequest2, String> builder) {
        super(builder);
    }

    /**
     * 创建请求构建器
     */
    public static ApiRequest.RequestBuilder2<TextRequest2, String> builder(Context context) {
        long startTime = System.currentTimeMillis();
        // The queue comes from VolleyManager and is handed, together with the context, to the new
        // Builder.
        RequestQueue finalRequestQueue = VolleyManager.getDefaultRequestQueue(context);
        Builder builderResult = new Builder(context, finalRequestQueue);
        long endTime = System.currentTimeMillis();
        // Prints the elapsed time only when it exceeds this fixed constant. The same check ends
        // the other timed methods.
        if ((endTime - startTime) > 1709535520065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builderResult;
    }

    @Override
    public Request<?> createRequest(String requestTag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Each lambda captures requestTag, so the handlers can log which request a reply or error
        // belongs to.
        RequestCallbacks.SuccessCallback<String> stringListener = response -> handleResponse(requestTag, response);
        RequestCallbacks.ErrorListener requestErrorListener = error -> handleError(requestTag, error);
        // The verb is fixed to GET and only url is used. The params argument of this method is not
        // passed to TextRequest.
        TextRequest request = new TextRequest(Request.Method.GET, url, stringListener, requestErrorListener);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709535520065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    private void handleResponse(String requestTag, String response) {
        long startTime = System.currentTimeMillis();
        // Logging runs only when LogUtil.isEnabled() is true. The callback below fires either way.
        if (LogUtil.isEnabled()) {
            // 输出请求与响应的调试信息
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // method and url, like params below, are inherited fields, not locals or arguments of
            // this method.
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            // 处理请求体可能的空值
            StringBuilder bodyBuilder = new StringBuilder();
            // params.toString() would throw on null, so a null body is logged as an empty line
            // instead.
            if (params != null) {
                bodyBuilder.append(params.toString());
            }
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyBuilder);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            // 处理响应内容可能的空值
            StringBuilder contentBuilder = new StringBuilder();
            // A null response is logged as empty text, while the callback below still receives the
            // null.
            if (response != null) {
                contentBuilder.append(response);
            }
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + contentBuilder);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 调用成功回调
        RequestCallbacks.SuccessCallback<String> tempStringCallback = successCallback;
        if (tempStringCallback != null) {
            tempStringCallback.onSuccess(response);
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709535520065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleError(String requestTag, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            // 输出请求与错误的调试信息
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            // 处理请求体可能的空值
            StringBuilder bodyBuilder = new StringBuilder();
            if (params != null) {
                bodyBuilder.append(params.toString());
            }
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyBuilder);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            // 处理错误消息可能的空值
            StringBuilder errorBuilder = new StringBuilder();
            if (error != null) {
                // getMessage() may itself return null. StringBuilder then appends the text "null".
                errorBuilder.append(error.getMessage());
            }
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorBuilder);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The error reaches errorListener only when one is set. Otherwise it is dropped after
        // logging.
        if (errorListener != null) {
            errorListener.onError(error);
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709535520065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建器类
     */
    public static class Builder extends ApiRequest.RequestBuilder2<TextRequest2, String> {
        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * url comes from the base builder. A null url yields an IllegalArgumentException with a
         * decoded message, thrown after the timing check so slow failures are still printed.
         */
        public TextRequest2 build() {
            long startTime = System.currentTimeMillis();
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1709535520064L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            TextRequest2 request = new TextRequest2(this);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709535520064L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Returns the same object as build(), typed as the raw ApiRequest for callers that know
         * only the base type. A null url throws here too.
         */
        public ApiRequest buildBase() {
            long startTime = System.currentTimeMillis();
            ApiRequest apiRequest = this.build();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709535520064L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiRequest;
        }
    }
}
