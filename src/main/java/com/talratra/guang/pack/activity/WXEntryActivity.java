package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppBootstrap;
import unnamed.ModuleRegistry;
import unnamed.PayManager;
import unnamed.ResultCallback9;
import unnamed.WxPayHelper;
import unnamed.WxResponseHandler;

/**
 * Screen WeChat opens with the answer to a login or pay request: hands the answer to the WeChat module
 * ({@link WxResponseHandler}, with the kind of request {@link #tempFrom} that asked for it) and a pay answer also to the
 * pending {@link PayManager} callback, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Kind of the last WeChat request (set by the module when it sends one) */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppBootstrap.getAppConfig().setPrivacyFlag(), false);
        // handleIntent returns false when the intent carries nothing for this handler, so there is
        // nothing to wait for.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so getIntent returns the newest answer, not the one that first opened the screen.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WxResponseHandler handler = ModuleRegistry.getModule(WxResponseHandler.class);
        // The WeChat module is optional; without it only the pay callback below is told.
        if (handler != null) {
            handler.onWxResponse(tempFrom, resp);
        }
        ResultCallback9 payCallback = PayManager.getInstance().getCallback();
        if (resp.getType() == 5 && payCallback != null) {
            // Cleared before it runs so this result is delivered at most once, even if another
            // type-5 answer arrives.
            PayManager.getInstance().setCallback(null);
            payCallback.onResult(WxPayHelper.parseResp(resp));
        }
        // Closes after every answer, with or without a listener.
        finish();
    }
}
