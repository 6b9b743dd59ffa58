package com.talratra.guang.pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.syvetor.web.view.BaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import unnamed.StringDecoder;
import unnamed.WebViewHelper;

@RunWith(RobolectricTestRunner.class)
public class YGSdkWebActivityTest {

    @Test
    public void opensPageInBridgeWebViewAndRunsScript() {
        String page = "http://127.0.0.1:8080/index.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        YGSdkWebActivity activity = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup().get();
        BaseWebView webView = (BaseWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);

        assertEquals(page, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        WebViewHelper.callJs(webView, "window.onNativeReady()");
        assertEquals("window.onNativeReady()", shadow.getLastEvaluatedJavascript());
    }
}
