/*
 * Configures Android WebViews for hybrid pages, decides whether a URL stays in the page or goes to
 * another activity, and injects JavaScript snippets through one helper. DWebViews set up by
 * configureWebView are kept in a static list of weak references, so setBlockNetworkImages can
 * later change image loading on every live one at once. Registering and toggling both lock on the
 * class and prune cleared references as they walk that list. URL text flows through normalizeUrl,
 * which may add a prefix, tests the result with isUrlMatch, and otherwise hands it to encodeUrl.
 * The two setup methods apply overlapping settings, but only configureWebView registers the view,
 * while setupWebView installs a client that forwards page events to a PageListener.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Weak references keep registration from holding a view alive after its owner drops it. The
     * list is created lazily by registerWebView and is only touched while holding the class lock.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;
    /**
     * Returned by encodeUrl when encoding throws.
     */
    public static final String blankUrl = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * A null url counts as special. Otherwise the url is special when it starts with any of four
     * fixed prefixes, checked in order.
     */
    private static boolean isSpecialScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            return true;       
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            return true;       
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            return true;       
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            return true;       
        }
        return false;
    }

    /**
    * Hands the url to an external activity.
    * @param context
    * @param url
    * @return true if the url was consumed
    */
    public static boolean launchExternalUrl(Context context, String url) {
        boolean launch = false;
        // Urls with either of these two prefixes are launched only when they also end with a fixed
        // suffix, and the result is true only if startActivity returned without throwing. Every
        // other url goes to the else branch.
        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                try {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}), Uri.parse(url));
                    context.startActivity(intent);
                    launch = true;     
                } catch (Exception ignored) {
                    
                }
            }
        } else {
            // Special schemes, including null, are reported as consumed without starting any
            // activity.
            if (isSpecialScheme(url)) {
                return true;
            }
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
    
            }
            // The flag is set after the try block, so this branch returns true whether or not
            // startActivity threw.
            launch = true;
        }

        return launch;
    }

    /**
     * Builds a fixed prefix followed by the URL-encoded input, using the charset named by the
     * second decoded string. If that charset is not supported, blankUrl is returned instead.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return blankUrl;
    }

    /**
     * Inputs that start with one fixed prefix get another string put in front first. From then on
     * that longer string is what gets matched, and if it fails the pattern, it is also what gets
     * encoded. Matching input comes back unencoded.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{},new byte[]{}) + url;
        }
        String matchLink = url;
        if (WebViewUtils.isUrlMatch(matchLink)) {
            return url;
        } else {
            return encodeUrl(url);
        }
    }

    /**
     * Null returns false. Otherwise true when either fixed substring appears anywhere in the url.
     */
    public static boolean containsKeyword(String url) {
        return url != null &&
                (url.contains(StringDecoder.decode(new byte[]{},new byte[]{}))
                        || url.contains(StringDecoder.decode(new byte[]{},new byte[]{})));
    }

    /**
     * Goes back one history step when it can. False means the view had no history entry to return
     * to, and nothing was done.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static boolean isUrlMatch(String url) {
        // The pattern is compiled on every call. matches() needs the whole trimmed url to fit the
        // trimmed pattern, not just a part of it.
        boolean matchLink = Pattern.compile(StringDecoder.decode(new byte[]{},new byte[]{}).trim()).matcher(url.trim()).matches();
        return matchLink;
    }

    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }

        // All access to webViewRefs goes through this class lock, shared with
        // setBlockNetworkImages.
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }

            // Stale entries are gathered first and removed after the loop, because removing inside
            // the for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> removeList = new ArrayList<>();
            for (WeakReference<DWebView> item : webViewRefs) {
                if (item == null) {
                    removeList.add(item);
                    continue;
                }
                DWebView w = item.get();
                if (w == null) {
                    removeList.add(item);
                    continue;
                }
                // Duplicates are found by identity. This early return also skips the pruning of
                // any stale entries already collected on this call.
                if (w == webView) {
                    return;
                }
            }
            webViewRefs.removeAll(removeList);
            webViewRefs.add(new WeakReference<>(webView));
        }
    }

    /**
     * From API 19 on, the script runs through evaluateJavascript with a fixed prefix and no result
     * callback. Older levels load it as a prefixed URL and report that same URL to the analytics
     * helper.
     */
    private static void evaluateJs(DWebView webView, String script) {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{},new byte[]{}) + script, null);
        } else {
            String url = StringDecoder.decode(new byte[]{},new byte[]{}) + script;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(Context context, DWebView webView, boolean isDebug) {
        if (webView == null) {
            return;
        }

        // setWebContentsDebuggingEnabled is static, so the flag applies to every WebView in the
        // process, not just this one.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // When settings are null the method stops here, so the view is neither registered nor
        // passed to WebViewHelper.
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // File and content access stay on here, but the next two lines stop pages loaded from file
        // URLs from reading other files or other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);

        // getDir creates the private directory if needed, and the database files are kept there.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{},new byte[]{}), Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);

        // Only this setup path adds the view to webViewRefs, so setBlockNetworkImages reaches only
        // views configured here.
        registerWebView(webView);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        removeUnsafeJsInterfaces(webView);

        WebViewHelper.registerWebView(webView);
        // The user-agent string is read after all settings are applied and then passed to
        // DeviceInfo2.
        DeviceInfo2.setChannel(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Null is ignored. The view is detached from its parent and its child views are removed before
     * destroy is called.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static void evaluateJsSafely(BaseWebView webView, String script) {
        try {
            if (webView == null) return;
            if (script == null) return;
            // Blank or whitespace-only scripts are skipped. Any exception from the view is printed
            // and not rethrown.
            if (TextUtils.isEmpty(script.trim())) return;
            webView.evaluateJavascript(script);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the payload in a root object: two keys set to 0 and the given JSON under a third key.
     * If a put throws, whatever was added before it is still posted. The body is encoded as UTF-8
     * and the same post is reported to the analytics helper.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject json) {
        JSONObject rootJson = new JSONObject();
        try {
            rootJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            rootJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            rootJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = rootJson.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * Callbacks that setupWebView's client forwards to. Returning true from onOverrideUrl stops
     * the WebView from loading that url.
     */
    public interface PageListener {
        void onPageFinish(WebView view, String url);

        boolean onOverrideUrl(WebView view, String url);
    }

    /**
     * Uses mostly the same settings as configureWebView, but turns off file access, database and
     * geolocation and does not register the view. The listener may be null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean isDebug, final PageListener listener) {
        if (webView == null) {
            return;
        }

        webView.setOverScrollMode(DWebView.OVER_SCROLL_NEVER);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        removeUnsafeJsInterfaces(webView);
        DeviceInfo2.setChannel(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The listener sees the finished page before the default handling runs.
                if (listener != null) {
                    listener.onPageFinish(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When the listener is null or returns false, the default WebViewClient decision
                // is used.
                if (listener != null && listener.onOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Each of these bridge methods injects one fixed script through evaluateJs, so on older API
     * levels they also trigger a URL load.
     */
    public static void resetJsBridge(DWebView webView) {
        evaluateJs(webView, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void initJsBridge(DWebView webView) {
        evaluateJs(webView, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void attachJsBridge(DWebView webView) {
        evaluateJs(webView, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void switchJsBridge(DWebView webView, boolean pluginEnabled) {
        // The flag picks which of two fixed scripts is injected.
        evaluateJs(webView, pluginEnabled ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void removeUnsafeJsInterfaces(WebView webView) {
        // The three named interfaces are removed only below API 17. On newer levels this does
        // nothing.
        if (webView != null && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Applies the flag to every tracked view that is still alive, and drops cleared references
     * along the way. Does nothing if no view was ever registered.
     */
    public static void setBlockNetworkImages(boolean blockNetworkImage) {
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                return;
            }

            ArrayList<WeakReference<DWebView>> removeList = new ArrayList<>();
            for (WeakReference<DWebView> item : webViewRefs) {
                if (item == null) {
                    removeList.add(item);
                    continue;
                }

                DWebView w = item.get();
                if (w == null) {
                    removeList.add(item);
                    continue;
                }

                WebSettings webSettings = w.getSettings();
                if (webSettings != null) {
                    webSettings.setBlockNetworkImage(blockNetworkImage);
                }
            }
            webViewRefs.removeAll(removeList);
        }
    }
}
