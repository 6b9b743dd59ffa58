/*
 * Starts a WeChat Pay request through the OpenSDK and turns outcomes into (code, message) pairs.
 * pay checks the installed client's supported API level, stores the caller's callback in the
 * PayManager singleton and sends a PayReq built from an AdConfigInfo. Immediate failures deliver
 * code 3 and clear the stored callback. parseResp maps a returned BaseResp to the same code
 * scheme, and postResult broadcasts a type and message on the default EventBus wrapped in a
 * DownloadTask.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {

    /**
     * Maps a response of type 5: errCode 0 gives code 0, -2 gives 1, -1 gives 2,
     * anything else (or any other type) gives 3.
     */
    public static Pair<Integer, String> parseResp(BaseResp resp) {

        // Code 3 stays the result for any response whose type is not 5.
        int code = 3;

        String message = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case 0:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 0;
                    break;
                case -1:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 2;
                    break;
                case -2:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 1;
                    break;
                default:
                    // A non-empty errStr from the response is preferred over the built-in message
                    // for unknown error codes.
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        message = resp.errStr;
                    } else {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }

        return Pair.create(code, message);
    }

    public static void pay(Activity activity, AdConfigInfo adInfo, ResultCallback9 callback) {

        IWXAPI api = WXAPIFactory.createWXAPI(activity, adInfo.packageName, false);


        // Below this support level the callback receives code 3 at once and no request is sent.
        if (api.getWXAppSupportAPI() < 0x22000001) {
            callback.onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
            ToastUtils.showImageToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The callback is stored before sendReq so the response path can find it through
        // PayManager.
        PayManager.getInstance().setCallback(callback);

        PayReq req = new PayReq();

        // Each PayReq field is copied from the AdConfigInfo field named here, so callers must fill
        // those fields with the payment values.
        req.appId = adInfo.packageName;

        req.partnerId = adInfo.iconUrl;
        req.prepayId = adInfo.clickUrl;
        req.packageValue = adInfo.description;
        req.nonceStr = adInfo.imageUrl;
        req.timeStamp = adInfo.buttonText;
        req.sign = adInfo.version;

        boolean success = api.sendReq(req);

        if (!success) {
            // The callback is read back from PayManager, not from the parameter, then cleared
            // after reporting code 3.
            PayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
        }

    }

    public static void postResult(int type, String message) {
        // The type goes into state and the message into url, so EventBus subscribers to
        // DownloadTask read them from those fields.
        DownloadTask ii = new DownloadTask();
        ii.state = type;
        ii.url = message;
        EventBus.getDefault().post(ii);
    }
}
