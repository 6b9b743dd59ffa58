/*
 * Process-wide singleton that forwards each WebResourceDelegate call to a delegate installed
 * through setDelegate. Until a delegate is installed, methods with results return null and the
 * rest do nothing. onDestroy is the exception: it shuts down AppCore instead of forwarding.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebClientBase implements WebResourceDelegate {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile WebClientBase mInstance;

    /**
     * Not volatile, so a delegate set on one thread may not be seen at once by another.
     */
    private WebResourceDelegate mDelegate;

    public static WebClientBase getInstance() {
        if (null == mInstance) {
            synchronized (WebClientBase.class) {
                if (null == mInstance) {
                    mInstance = new WebClientBase();
                }
            }
        }
        return mInstance;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        // Copying the field into a local keeps the null check and the call on the same reference
        // even if setDelegate runs in between.
        WebResourceDelegate webResourceDelegate = mDelegate;
        if (null == webResourceDelegate) {
            return null;
        }
        return webResourceDelegate.shouldInterceptRequest(request);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Map<String, String> map) {
        WebResourceDelegate webResourceDelegate = mDelegate;
        if (null == webResourceDelegate) {
            return;
        }
        webResourceDelegate.onPageStarted(webView, str, map);
    }

    @Override
    public void onDestroy() {
        // Unlike the other methods, this does not consult mDelegate, so it runs even when no
        // delegate is set.
        AppCore.getInstance().shutdown();
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        WebResourceDelegate webResourceDelegate = mDelegate;
        if (null == webResourceDelegate) {
            return;
        }
        webResourceDelegate.onPageFinished(webView, str);
    }

    @Override
    public File getCacheDirectory() {
        WebResourceDelegate webResourceDelegate = mDelegate;
        if (null == webResourceDelegate) {
            return null;
        }

        return webResourceDelegate.getCacheDirectory();
    }

    /**
     * A null provider is ignored and keeps the previous delegate, but a provider whose getDelegate
     * returns null clears it.
     */
    public void setDelegate(AppConfig4.DelegateProvider delegateProvider) {
        if (null != delegateProvider) {
            mDelegate = delegateProvider.getDelegate();
        }
    }

    @Override
    public void release() {
        WebResourceDelegate webResourceDelegate = mDelegate;
        if (null == webResourceDelegate) {
            return;
        }

        // Release is forwarded, but mDelegate is kept, so later calls still reach the released
        // delegate.
        webResourceDelegate.release();
    }

    @Override
    public WebResourceResponse interceptRequest(String str) {
        WebResourceDelegate webResourceDelegate = mDelegate;
        if (null == webResourceDelegate) {
            return null;
        }

        return webResourceDelegate.interceptRequest(str);
    }

    @Override
    public void setDebugEnabled(boolean z) {
        WebResourceDelegate webResourceDelegate = mDelegate;
        if (null == webResourceDelegate) {
            return;
        }
        webResourceDelegate.setDebugEnabled(z);
    }

    @Override
    public void addHeader(String str, String str2) {
        WebResourceDelegate webResourceDelegate = mDelegate;
        if (null == webResourceDelegate) {
            return;
        }
        // Headers added before a delegate is set are dropped, not queued.
        webResourceDelegate.addHeader(str, str2);

    }

    @Override
    public InputStream openStream(final String str) {
        WebResourceDelegate webResourceDelegate = mDelegate;
        if (null == webResourceDelegate) {
            return null;
        }

        // With no delegate the caller gets null rather than an empty stream, so callers must check
        // for null.
        return webResourceDelegate.openStream(str);
    }

    @Override
    public void sendEvent(String str, Map<String, String> map, String str2) {
        WebResourceDelegate webResourceDelegate = mDelegate;
        if (null == webResourceDelegate) {
            return;
        }

        // With no delegate the event is dropped without notice.
        webResourceDelegate.sendEvent(str, map, str2);
    }
}
