/*
 * Volley request that returns the response body as a String. parseNetworkResponse decodes the
 * bytes with the charset from the response headers. cancel clears the success listener under a
 * lock, so a response delivered after cancel reaches no one.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

/**
 * 纯文本请求
 */
public class TextRequest extends Request<String> {
    /**
     * Guards listener between cancel and deliverResponse, which can run on different threads.
     */
    private final Object lock = new Object();

    /**
     * 成功回调
     */
    @GuardedBy("mLock")
    @Nullable
    private RequestCallbacks.SuccessCallback<String> listener;

    public TextRequest(int method, String url, RequestCallbacks.SuccessCallback<String> listener, @Nullable RequestCallbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }
    /**
     * Creates a new request with the given URL.
     *
     * @param url         URL to fetch the string at
     * @param listener    Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public TextRequest(String url, RequestCallbacks.SuccessCallback<String> listener, @Nullable RequestCallbacks.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    /**
     * 按响应头的字符集解析响应内容
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // If the header charset is unsupported, the fallback below uses the platform default
            // charset instead.
            parsed = new String(response.data, HeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // The cache entry is built from the response headers.
        return RequestCallbacks.success(parsed, HeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public void deliverResponse(String response) {
        RequestCallbacks.SuccessCallback<String> listener;
        // The listener is copied under the lock and called outside it, so onSuccess never runs
        // while the lock is held.
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onSuccess(response);
        }
    }
}
