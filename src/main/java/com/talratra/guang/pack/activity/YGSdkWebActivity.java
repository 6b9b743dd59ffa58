package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.syvetor.jieya.web.JYWebInterface;
import com.syvetor.web.view.BaseWebView;
import com.syvetor.web.webviewcache.CacheWebViewClient;
import com.syvetor.web.webviewcache.WebCacheDelegate;

import unnamed.AppBootstrap;
import unnamed.StringDecoder;
import unnamed.WebClientBase;
import unnamed.WebViewUtils;

/**
 * Web screen of the SDK (opened by JsonWebLauncher): a DSBridge web view with the app's script interface, showing the page
 * of the launch intent (its requests answered through the offline web cache, WebClientBase); links that another app should open are handed to it (WebViewUtils.launchExternalUrl); back goes back in the page history first.
 */
public class YGSdkWebActivity extends Activity {

    private BaseWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new BaseWebView(this);
        setContentView(webView);
        WebViewUtils.PageListener pageListener = new WebViewUtils.PageListener() {
            @Override
            public void onPageFinish(WebView view, String url) {
            }

            @Override
            public boolean onOverrideUrl(WebView view, String url) {
                // The result tells whether the link was handed to another app.
                return WebViewUtils.launchExternalUrl(YGSdkWebActivity.this, url);
            }
        };
        // setupWebView runs before setWebViewClient below, so the cache client set there is the
        // one in effect.
        WebViewUtils.setupWebView(webView, AppBootstrap.isDebug(), pageListener);
        // the page's requests go through the offline web cache
        WebClientBase.getInstance().setDelegate(() -> WebCacheDelegate.getInstance(getApplicationContext()));
        WebClientBase.getInstance().setDebugEnabled(AppBootstrap.isDebug());
        webView.setWebViewClient(new CacheWebViewClient(pageListener));
        // Registered without a namespace, so the page calls its methods by bare name.
        webView.addJavascriptObject(new JYWebInterface(), null);
        String url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty URL leaves the view blank; nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; only when there is none does it leave the screen.
        if (!WebViewUtils.goBackIfPossible(webView)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down and the shared WebClientBase is released before the activity
        // itself is destroyed.
        WebViewUtils.destroyWebView(webView);
        WebClientBase.getInstance().onDestroy();
        super.onDestroy();
    }
}
