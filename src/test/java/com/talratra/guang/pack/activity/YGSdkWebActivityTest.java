/*
 * Checks YGSdkWebActivity's web view. It loads the page URL given in the intent with JavaScript
 * on, runs scripts through WebViewHelper, answers DSBridge calls from the page, and every setup
 * path forbids mixed content. DSBridge's channel object is reached through the shadow's registered
 * JavaScript interfaces and called by reflection, as the page's script would call it.
 */
package com.talratra.guang.pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.syvetor.web.view.BaseWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import unnamed.StringDecoder;
import unnamed.WebViewHelper;
import unnamed.WebViewUtils;
import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class YGSdkWebActivityTest {

    @Test
    public void opensPageInBridgeWebViewAndRunsScript() throws Exception {
        String page = "http://127.0.0.1:8080/index.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        YGSdkWebActivity activity = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup().get();
        BaseWebView webView = (BaseWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);

        assertEquals(page, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // callJs must reach evaluateJavascript, which the shadow records as the last evaluated
        // script.
        WebViewHelper.callJs(webView, "window.onNativeReady()");
        assertEquals("window.onNativeReady()", shadow.getLastEvaluatedJavascript());

        // the page's script calls the app's script object through DSBridge's channel
        Object bridge = shadow.getJavascriptInterface("_dsbridge");
        // The interface object's class may not be public, so call is made accessible before it is
        // invoked.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        JSONObject data = new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), "http://127.0.0.1:8080/app");
        // The args JSON carries data plus _dscbstub, so the bridge also pushes the reply to the
        // page as a call of cb0 and then deletes that callback.
        String reply = (String) call.invoke(bridge, "checkAppInstalled", new JSONObject().put("data", data).put("_dscbstub", "cb0").toString());
        // A code of 0 marks a handled call.
        assertEquals(0, new JSONObject(reply).getInt("code"));
        assertEquals("cb0({\"code\":0,\"data\":\"{\\\"\\\":true}\"}.data);delete window.cb0", shadow.getLastEvaluatedJavascript());
        // No _dscbstub here, so the reply comes back only as the return value.
        reply = (String) call.invoke(bridge, "getNetworkType", "{\"data\":{}}");
        assertEquals("{\"\":\"\"}", new JSONObject(reply).getString("data"));
    }

    @Test
    public void setUpWebViewsKeepPlainHttpOutOfSecurePages() {
        // Built without an intent, so no page URL is given; only the view's settings are checked.
        YGSdkWebActivity activity = Robolectric.buildActivity(YGSdkWebActivity.class).setup().get();
        WebView pageView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The two helpers are checked on fresh views of their own, a plain WebView and a DSBridge
        // DWebView, apart from the activity's view.
        WebView helperView = new WebView(activity);
        WebViewHelper.setupWebView(activity, helperView, false);
        DWebView bridgeView = new DWebView(activity);
        WebViewUtils.configureWebView(activity, bridgeView, false);

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, pageView.getSettings().getMixedContentMode());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, helperView.getSettings().getMixedContentMode());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, bridgeView.getSettings().getMixedContentMode());
    }
}
