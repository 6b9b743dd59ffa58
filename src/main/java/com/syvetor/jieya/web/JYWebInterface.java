package com.syvetor.jieya.web;

import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;

import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.MainThreadExecutor;
import unnamed.WebBridgeHelper;
import unnamed.WebInterface;
import wendu.dsbridge.CompletionHandler;

/**
 * The app's script interface for its web pages (registered on the page's DSBridge web view): each call hands the page's
 * JSON to its WebBridgeHelper; the asynchronous ones answer through the page's callback (CompletionHandler).
 */
public class JYWebInterface implements WebInterface {

    /**
     * Shared by showLoading and dismissDialog, and only touched inside tasks posted to the main
     * thread.
     */
    private LoadingV2Dialog loadingDialog;

    @JavascriptInterface
    public void queryLocalFiles(Object args, CompletionHandler handler) {
        // Each cast throws ClassCastException when the page sends something other than a JSON
        // object.
        WebBridgeHelper.queryLocalFiles((JSONObject) args, handler);
    }

    @JavascriptInterface
    public void startDownload(Object args, CompletionHandler handler) {
        WebBridgeHelper.startDownload((JSONObject) args, handler);
    }

    @JavascriptInterface
    public void checkAppInstalled(Object args, CompletionHandler handler) {
        WebBridgeHelper.checkAppInstalled(AppHelper.getApplication(), (JSONObject) args, handler);
    }

    @JavascriptInterface
    public void vibrate(Object args) {
        WebBridgeHelper.vibrate((JSONObject) args);
    }

    @JavascriptInterface
    public void showToast(Object args) {
        WebBridgeHelper.showToast((JSONObject) args);
    }

    @JavascriptInterface
    public String getUserInfoJson(Object args) {
        // args is ignored.
        return WebBridgeHelper.getUserInfoJson();
    }

    @JavascriptInterface
    public void startUpdateDownload(Object args) {
        WebBridgeHelper.startUpdateDownload((JSONObject) args);
    }

    /** the dialog is made and shown on the main thread (script calls come on the bridge's thread) */
    @JavascriptInterface
    public void showLoading(Object args) {
        // The previous dialog is passed in, and whatever comes back replaces the field.
        MainThreadExecutor.post(() -> loadingDialog = WebBridgeHelper.showLoading(AppHelper.getApplication(), loadingDialog, (JSONObject) args));
    }

    @JavascriptInterface
    public void dismissDialog(Object args) {
        // The field is read when the posted task runs, not when the page calls, so it sees a
        // dialog from a showLoading posted earlier.
        MainThreadExecutor.post(() -> WebBridgeHelper.dismissDialog(loadingDialog));
    }

    /** answers once the page's route is reached (when the page asks for the result) */
    @JavascriptInterface
    public void navigateTo(Object args, CompletionHandler handler) {
        // Only arrival answers the page. A lost or interrupted route never calls the handler.
        WebBridgeHelper.navigateTo((JSONObject) args, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                handler.complete();
            }
        });
    }

    @JavascriptInterface
    public void openLogin(Object args, CompletionHandler handler) {
        // The login starts from the Application context, not from the page's activity.
        WebBridgeHelper.openLogin(AppHelper.getApplication(), handler);
    }

    @JavascriptInterface
    public String getNetworkType(Object args) {
        return WebBridgeHelper.getNetworkType();
    }

    @JavascriptInterface
    public boolean isFileCached(Object args) {
        return WebBridgeHelper.isFileCached((JSONObject) args);
    }

    @JavascriptInterface
    public void storeJsonParams(Object args) {
        WebBridgeHelper.storeJsonParams((JSONObject) args);
    }
}
