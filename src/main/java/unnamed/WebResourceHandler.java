/*
 * Contract for a WebView resource layer. It covers request interception that returns
 * WebResourceResponse, a URL-keyed entry store, stream and cache-directory access, and page
 * lifecycle hooks.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebResourceHandler {
    void init();
    void setCacheEnabled(boolean enable);
    /**
     * Interception comes in two forms, one taking a raw URL string and the other a
     * WebResourceRequest object.
     */
    WebResourceResponse interceptRequest(String url);
    WebResourceResponse interceptWebRequest(WebResourceRequest request);
    void putEntry(String url, String value);
    void loadUrl(String url, Map<String, String> headers, String str);
    InputStream openStream(String url);
    File getCacheDir();
    void onReset();
    void onPageStarted(WebView view, String url, Map<String, String> headers);
    void onPageFinished(WebView view, String url);


}
