/*
 * Configures Android WebViews and helps pages and native code talk to each other. setupWebView
 * applies a fixed set of settings and then registers the view in a static list of weak references.
 * setBlockNetworkImages later walks that list to change image loading on every live view;
 * registerWebView and setBlockNetworkImages both lock on the class and drop cleared references as
 * they go. Other helpers send script to a page, fill argument placeholders in a script string,
 * read a boolean back from a script, post JSON bodies, route URLs either to the WebView or to an
 * outside activity, publish results on the default EventBus, and tear a view down. Most literal
 * strings, such as keys, prefixes and separators, come from StringDecoder.decode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * Holds only static members, including the shared registry of WebViews that setupWebView fills.
 */
public class WebViewHelper {
    /**
     * Returns early, changing nothing, if the view or context is null, and stops before touching
     * settings if the view's settings are null. Registration happens here, so
     * setBlockNetworkImages can reach every view set up through this method.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(value = 19)
    public static void setupWebView(Context context, WebView webView, boolean debug) {
        long currentTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // From here on only the application context is used, for getDir below, so no activity
        // passed in is held or used.
        context = context.getApplicationContext();

        // setWebContentsDebuggingEnabled exists from API 19 and is a static, process-wide switch,
        // so the debug flag affects every WebView in the app, not just this one.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        // A plain WebChromeClient replaces whatever chrome client the view had before.
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();

        if (settings == null) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        settings.setJavaScriptEnabled(true);//开启js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//js可以打开新窗口
        settings.setAppCacheEnabled(true); //启用应用缓存
        settings.setDomStorageEnabled(true); //设置支持DOM 存储API
        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 设置内置的缩放控件
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 使用默认缓存模式
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);// 启用或禁止WebView访问数据库
        // getDir opens or creates a private app directory under a decoded name, and its path
        // becomes the WebView database location.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());//设置数据库路径
        settings.setGeolocationEnabled(true); //启用或禁用地理位置
        // A text zoom of 100 percent keeps page text at its authored size whatever the system font
        // scale is.
        settings.setTextZoom(100);
        // Pages loaded from file URLs may not script content from other origins, while
        // setAllowFileAccess above still lets file URLs load.
        settings.setAllowUniversalAccessFromFileURLs(false);

        //注册H5页面
        WebViewHelper.registerWebView(webView);

        //不允许https页面加载http内容
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Has an effect only below API 17; see clearJsInterfaces.
        clearJsInterfaces(webView);

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps json under one decoded key, beside two other decoded keys set to 0, and sends the text
     * as a POST body. If a put throws, the stack trace is printed and whatever was already added
     * is still sent.
     */
    public static void postJson(WebView webView, String url, JSONObject json) {
        long currentTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // getBytes with no charset uses the platform default, which on Android is UTF-8.
        byte[] body = obj.toString().getBytes();
        webView.postUrl(url, body);
        // The same URL and bytes are handed to SensorsDataAutoTrackHelper.postUrl2 after the POST
        // has been issued on the view.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, body);

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs js in the page through the bridge view's one-argument evaluateJavascript. A null view,
     * or null or whitespace-only js, is ignored, and any exception from the call is printed
     * instead of thrown.
     */
    public static void callJs(DWebView webView, String js) {
        long currentTime = System.currentTimeMillis();
        try {
            if (webView != null && js != null && !TextUtils.isEmpty(js.trim())) {
                webView.evaluateJavascript(js);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inserts one argument just after the first character of the first match of a decoded marker;
     * later matches are left alone. A String argument is wrapped between two decoded strings, and
     * other objects go in through string concatenation. Example: with the marker found at index 7,
     * the result is the first 8 characters, then the argument, then the text from index 8 on. A
     * null or blank script, a null argument or no match returns the script unchanged.
     */
    public static String fillPlaceholder(String jsFunction, Object arg) {
        long currentTime = System.currentTimeMillis();

        if (jsFunction != null && !TextUtils.isEmpty(jsFunction.trim()) && arg != null) {
            int index = jsFunction.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                Object realParam = arg;
                if (arg instanceof String) {
                    realParam = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg + StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                jsFunction = jsFunction.substring(0, index + 1) + realParam + jsFunction.substring(index + 1, jsFunction.length());
            }
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jsFunction;
    }

    /**
     * Drops a null result; otherwise wraps code and result in an IntResult and posts it on the
     * default EventBus to subscribers of that event type.
     */
    public static void postEvent(int code, String result) {
        long currentTime = System.currentTimeMillis();
        if (result == null) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        IntResult eventResult = new IntResult(code, result);
        EventBus.getDefault().post(eventResult);

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like fillPlaceholder but inserts every non-null argument, in order, at the same split
     * point, with a decoded separator between neighbours. Null arguments leave no separator, so
     * for args ("a", null, 5) the text gets the wrapped "a", one separator, then 5. If every
     * argument is null, nothing is inserted. A null or blank script, a null array or no marker
     * returns the script as it was.
     */
    public static String fillPlaceholders(String jsFunction, Object... args) {
        long currentTime = System.currentTimeMillis();

        if (jsFunction == null || TextUtils.isEmpty(jsFunction.trim()) || args == null) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsFunction;
        }

        int index = jsFunction.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index != -1) {
            StringBuffer result = new StringBuffer();
            result.append(jsFunction.substring(0, index + 1));
            // Counts only arguments actually written, which decides whether a separator goes
            // before the next one.
            int realParamIndex = 0;
            for (Object arg : args) {
                if (arg == null) {
                    continue;
                }

                Object realParam = arg;
                if (arg instanceof String) {
                    realParam = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg + StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                if (realParamIndex == 0) {
                    result.append(realParam);
                } else {
                    result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.append(realParam);
                }

                realParamIndex++;
            }

            result.append(jsFunction.substring(index + 1, jsFunction.length()));
            jsFunction = result.toString();
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jsFunction;
    }

    /**
     * Evaluates script in the page and reports whether the returned text equals a decoded string.
     * An empty or null script with a non-null callback reports false at once. Below KITKAT, or
     * when preparing or starting the call throws, the callback gets true instead. On the normal
     * path the answer arrives later, from the callback that evaluateJavascript runs after the page
     * finishes the script, so this method returns before it.
     */
    public static void evaluateBooleanScript(WebView webView, String script, ValueCallback<Boolean> valueCallback) {
        long currentTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(script) && valueCallback != null) {
            valueCallback.onReceiveValue(false);
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Two decoded patterns are stripped from the script as regular expressions, and
                // the result is placed twice into a decoded format string.
                script = script.replaceAll( StringDecoder.decode(new byte[]{}, new byte[]{}),"").replaceAll( StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                script = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), script, script);

                webView.evaluateJavascript(script, value -> {
                    long currentTime1 = System.currentTimeMillis();
                    if (valueCallback != null) {
                        // TextUtils.equals accepts null, so a null value from the page yields
                        // false.
                        valueCallback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                    }

                    long cost = System.currentTimeMillis() - currentTime1;
                    if (cost > 1709535520447L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } catch (Exception ex) {
                // Any exception while preparing or starting the evaluation, including one from a
                // null view, is answered with true.
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(true);
                }
            }
        } else {
            if (valueCallback != null) {
                valueCallback.onReceiveValue(true);
            }
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for a URL with either of two decoded prefixes. It returns true, with no
     * further action, when isSpecialScheme accepts the URL. Otherwise it tries to start an
     * activity for the URL and returns true whether or not that worked. url must be non-null,
     * since startsWith is called on it first.
     */
    public static boolean handleUrl(Context context, String url) {
        long currentTime = System.currentTimeMillis();

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (isSpecialScheme(url)) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        try {
            // The Intent action is a decoded string. A failure to start, such as
            // ActivityNotFoundException when no activity matches, is swallowed, so the caller
            // still gets true.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {

        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Returns true for null and for text starting with any of four decoded prefixes, checked in
     * order, where the first match ends the check; otherwise false.
     */
    private static boolean isSpecialScheme(String scheme) {
        long currentTime = System.currentTimeMillis();
        if (scheme == null) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (scheme.startsWith( StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (scheme.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (scheme.startsWith( StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean result = scheme.startsWith( StringDecoder.decode(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds the view to the weak list at most once. Under the class lock it creates the list on
     * first use, collects cleared references while scanning, and returns early if the view is
     * already present. In that early case the collected entries stay until a later add or
     * setBlockNetworkImages. Weak references let views be garbage-collected without unregistering.
     */
    public static void registerWebView(WebView webView) {
        long currentTime = System.currentTimeMillis();
        if (webView == null) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }

            ArrayList<WeakReference<WebView>> removeList = new ArrayList<>();
            for (WeakReference<WebView> weakView : webViews) {
                if (weakView == null) {
                    removeList.add(weakView);
                    continue;
                }

                if (weakView.get() == null) {
                    removeList.add(weakView);
                    continue;
                }

                if (weakView.get() == webView) {
                    long cost = System.currentTimeMillis() - currentTime;
                    if (cost > 1709535520447L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            }

            // Stale entries are removed after the loop, because removing inside the for-each would
            // throw ConcurrentModificationException.
            webViews.removeAll(removeList);
            webViews.add(new WeakReference<WebView>(webView));
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Guarded by the WebViewHelper.class lock in both methods that touch it, and null until the
     * first registration.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Applies setBlockNetworkImage to each registered view still alive and prunes cleared entries;
     * before the first registration it changes nothing. A view registered afterwards keeps its own
     * setting until this runs again.
     */
    public static void setBlockNetworkImages(boolean blockNetworkImage) {
        long currentTime = System.currentTimeMillis();
        synchronized (WebViewHelper.class) {
            if (webViews != null) {
                ArrayList<WeakReference<WebView>> removeList = new ArrayList<WeakReference<WebView>>();
                for (WeakReference<WebView> weakView : webViews) {
                    if (weakView == null) {
                        removeList.add(weakView);
                        continue;
                    }

                    WebView webView = weakView.get();
                    if (webView == null) {
                        removeList.add(weakView);
                        continue;
                    }

                    WebSettings webSettings = webView.getSettings();
                    if (webSettings != null) {
                        webSettings.setBlockNetworkImage(blockNetworkImage);
                    }
                }

                webViews.removeAll(removeList);
            }
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores null. Otherwise it detaches the view from its parent, then removes its children and
     * calls destroy, so destroy runs on a view no longer in the layout. The parent is cast to
     * ViewGroup. The detach step is skipped below ICE_CREAM_SANDWICH_MR1. After destroy the view
     * must not be used again; its weak entry stays in the list until the reference is cleared.
     */
    public static void destroyWebView(WebView webView) {
        long currentTime = System.currentTimeMillis();
        if (webView == null) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1709535520447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
        }

        webView.removeAllViews();
        webView.destroy();

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes three JavaScript interfaces, named by decoded strings, only for a non-null view on
     * API levels below 17; on newer levels it only times itself.
     */
    public static void clearJsInterfaces(WebView webView) {
        long currentTime = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709535520447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
