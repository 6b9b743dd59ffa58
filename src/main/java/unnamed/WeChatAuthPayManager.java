/*
 * Handles WeChat login and WeChat payment. startRequest files the listener into one of two lists
 * by tempFrom. If a logged-in user's info is available, it answers from that. If WeChat is not
 * installed, it answers with a failure. Otherwise it sends a SendAuth request. Results come back
 * through onWxResult and onWxResponse and are routed by ResponseRouter, which shares the two lists
 * and the listener dispatcher. Payment is separate: requestWithCallback sends a PayReq and keeps
 * its callback until onWxResponse receives a pay response.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WeChatAuthPayManager extends ApplicationHolderBase implements WxResponseHandler {

    /**
     * These lists are handed to responseRouter at construction, so adding to them here is how the
     * router later finds the waiting listeners.
     */
    private final List<LoginListener> mainRequests = new ArrayList<>();
    private final List<LoginListener> altRequests = new ArrayList<>();
    /**
     * handleRequest swaps the delegate inside this same proxy, which the router already holds.
     */
    private CallbackProxy listenerDispatcher = new CallbackProxy();
    private final ResponseRouter responseRouter = new ResponseRouter(mainRequests, altRequests, listenerDispatcher);

    /**
     * Holds a single payment callback; a second payment started before the first response replaces
     * it.
     */
    private ServiceCallback2 pendingPayCallback;

    /**
     * Builds a login result from stored user info: version 0, enabled true, token in note, union
     * id in title, open id in email. It feeds this through onWxResult as if WeChat had answered.
     */
    private void reportUserInfo(int tempFrom, UserInfo info) {
        ServerSettings infoReq = new ServerSettings();
        infoReq.setVersion(0);
        ServerSettings.Annotation infoData = new ServerSettings.Annotation();
        infoData.setLevel(info.getSex());
        infoData.setSummary(info.getHeadImgUrl());
        infoData.setDetail(info.getWeixinName());

        infoReq.setOptions(infoData);
        infoReq.setNote(info.getAccessToken());
        infoReq.setTitle(info.getWeixinUnionId());
        infoReq.setEmail(info.getWeixinOpenId());

        infoReq.setEnabled(true);
        LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        onWxResult(tempFrom, infoReq);
    }


    /**
     * Maps 1 to 1 and every other value to 2; for example, 0 gives 2.
     */
    public static int toAuthType(int from) {
        return from == 1 ? 1 : 2;
    }

    @Override
    public void handleRequest(LoginListener listener) {
        listenerDispatcher.setDelegate(listener);
    }

    @Override
    public void onWxResult(int from, ServerSettings infoReq) {
        // A null result is replaced with a version -1 result, so the routed handler always
        // receives a non-null object.
        if (infoReq == null) {
            infoReq = new ServerSettings();
            infoReq.setVersion(-1);
            infoReq.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        responseRouter.getHandler(from).onTokenResult(infoReq);
    }

    @Override
    public void startRequest(Context context, int tempFrom, LoginListener listener) {
        // The listener is queued before any early return, so the cached-info and not-installed
        // paths still reach it through the router. A tempFrom of 1 goes to altRequests, and any
        // other value goes to mainRequests.
        if (tempFrom == 1) {
            altRequests.add(listener);
        } else {
            mainRequests.add(listener);
        }
        UserService service = ModuleRegistry.getModule(UserService.class);
        // A logged-in user with null info falls through to the full WeChat flow.
        if (service.isLoggedIn()) {
            UserInfo info = service.getUserInfo();
            if (info != null) {
                reportUserInfo(tempFrom, info);
                return;
            }
        }

        if (!PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ServerSettings infoReq = new ServerSettings();
            infoReq.setVersion(-1);
            infoReq.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logWarn(null, infoReq.getNote());
            onWxResult(tempFrom, infoReq);
            return;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, AppBootstrap.getAppConfig().setPrivacyFlag(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        iwxapi.sendReq(req);
        // The static field keeps only the most recent tempFrom.
        WXEntryActivity.tempFrom = tempFrom;
    }

    @Override
    public void requestWithCallback(Context context, String json, ServiceCallback2 callback) {
        final AppWXPayBean payBean = JSON.parseObject(json, AppWXPayBean.class);

        if (!PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            callback.onTaskStatus(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, payBean.appid, false);
        // A WeChat version below the SDK's payment threshold is reported with the same status 2 as
        // WeChat not being installed.
        if (iwxapi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            // The callback is stored before sendReq so that a response is matched to it. If
            // sending fails, it gets status 3 and is cleared at once.
            pendingPayCallback = callback;
            final PayReq request = new PayReq();
            request.appId = payBean.appid;
            request.partnerId = payBean.partnerId;
            request.prepayId = payBean.prepayId;
            request.packageValue = payBean.replacePackage;
            request.nonceStr = payBean.nonceStr;
            request.timeStamp = payBean.timestamp;
            request.sign = payBean.sign;
            boolean send = iwxapi.sendReq(request);
            if (!send) {
                pendingPayCallback.onTaskStatus(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingPayCallback = null;
            }

        } else {
            callback.onTaskStatus(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWxResponse(int from, BaseResp baseResponse) {
        // type 5 is a pay response; it goes to the pending pay callback
        if (baseResponse.getType() == 5 && pendingPayCallback != null) {
            int checkCode;
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Result codes map as follows: OK gives 0 and onComplete, user cancel gives 1,
            // communication error gives 2, and anything else gives 3, using errStr as the message
            // when it is non-empty.
            switch (baseResponse.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    checkCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    checkCode = 1;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    checkCode = 2;
                    break;
                default:
                    msg = baseResponse.errStr != null && !"".equals(baseResponse.errStr) ? baseResponse.errStr : StringDecoder.decode(new byte[]{}, new byte[]{});
                    checkCode = 3;
                    break;
            }

            if (checkCode != 0) {
                pendingPayCallback.onTaskStatus(checkCode, msg);
            } else {
                pendingPayCallback.onComplete();
            }
            // Clearing the callback makes any later pay response fall through to the router
            // instead of firing this callback twice.
            pendingPayCallback = null;
            return;
        }

        // Non-pay responses, and pay responses with no pending callback, go to the handler chosen
        // by from.
        responseRouter.getHandler(from).onResp(baseResponse);
    }
}
