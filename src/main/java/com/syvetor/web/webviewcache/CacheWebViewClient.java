package com.syvetor.web.webviewcache;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.WebClientBase;
import unnamed.WebViewUtils;

/**
 * Web view client that hands the page's requests to the offline web cache ({@link WebClientBase}) and, like the client of
 * {@link WebViewUtils#setupWebView}, tells the page listener when a page finishes or a link is followed.
 */
public class CacheWebViewClient extends WebViewClient {

    private final WebViewUtils.PageListener listener;

    public CacheWebViewClient(WebViewUtils.PageListener listener) {
        this.listener = listener;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null answer from the cache falls back to the web view's own loading.
        WebResourceResponse response = WebClientBase.getInstance().shouldInterceptRequest(request);
        return response != null ? response : super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // No page headers are passed here; only the view and url reach the cache.
        WebClientBase.getInstance().onPageStarted(view, url, null);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebClientBase.getInstance().onPageFinished(view, url);
        // The listener hears of the finished page before the base client does.
        if (listener != null) {
            listener.onPageFinish(view, url);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A true answer means the listener handled the url, so the web view does not load it.
        if (listener != null && listener.onOverrideUrl(view, url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
