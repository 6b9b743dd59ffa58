/*
 * Handles the server's reply to an order sent by PurchaseService.pay and starts the payment step
 * on the device for the chosen pay type. The expiry time in the reply is saved first. The
 * encrypted payload is then decrypted and handed to the WxResponseHandler module for type 1, or to
 * the AuthProvider module for type 2. Each module gets a listener that holds this object and the
 * product id, and those listeners read the public fields here to reach the caller's listeners and
 * the service. Every method also times itself and prints the elapsed milliseconds only when they
 * exceed a fixed limit.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class PayCallback implements RequestCallbacks.SuccessCallback {

    /**
     * Public so that PayProductListener and PayResultListener can pass failures back to the caller
     * through it.
     */
    public final LoaderCallback errorListener;
    public final ResponseListener successListener;
    /**
     * Already normalised by pay, so 0 arrives here as 1. Only 1 and 2 pick a branch in
     * handleResponse; any other value does nothing and calls no listener.
     */
    public final int payType;
    /**
     * Only used by the type 2 branch; the type 1 branch passes the service's Application instead.
     */
    public final Activity activity;
    public final PurchaseService service;

    public PayCallback(PurchaseService service, LoaderCallback errorListener, int payType, ResponseListener firstPayListener, Activity activity) {
        this.service = service;
        this.errorListener = errorListener;
        this.payType = payType;
        this.successListener = firstPayListener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        long start = System.currentTimeMillis();
        // The cast throws ClassCastException if the request delivers anything other than a
        // JSONObject.
        handleResponse((JSONObject) response);
        long end = System.currentTimeMillis();

        long duration = end - start;
        if (duration > 1709535519964L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        if (response == null) {
            errorListener.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            String productId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String encryptedPayLoad = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optLong returns 0 when the field is missing, and 0 is then stored as the expiry.
            long expiredTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Saved before decryption, so the expiry and the current user key are stored even if
            // the payment step below fails.
            PurchaseService.storeVipExpireTime(service, expiredTime);

            try {
                String payLoad = CipherUtil.decrypt(encryptedPayLoad);
                if (payType == 1) {
                    WxResponseHandler wechatModule = ModuleRegistry.getModule(WxResponseHandler.class);
                    wechatModule.requestWithCallback(PurchaseService.getApplication(service), payLoad, new PayProductListener(this, productId));
                } else if (payType == 2) {
                    AuthProvider authProvider = ModuleRegistry.getModule(AuthProvider.class);
                    authProvider.authorizeWithCredentials(activity, payLoad, productId, new PayResultListener(this, productId));
                }
            } catch (Exception e) {
                AdStatLogger.logEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                errorListener.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }

        long end = System.currentTimeMillis();

        long duration = end - start;
        if (duration > 1709535519964L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
