package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * Request interceptor of the offline web cache, behind {@link WebClientBase}: answers a page's requests from the cache.
 */
public interface WebResourceDelegate {

    /**
     * A null response lets the WebView fetch the request itself, per WebViewClient's contract.
     */
    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);

    WebResourceResponse interceptRequest(String url);

    void onPageStarted(WebView webView, String url, Map<String, String> headers);

    void onPageFinished(WebView webView, String url);

    File getCacheDirectory();

    InputStream openStream(String url);

    void addHeader(String name, String value);

    void setDebugEnabled(boolean enabled);

    void sendEvent(String name, Map<String, String> params, String value);

    void release();

    void onDestroy();
}
