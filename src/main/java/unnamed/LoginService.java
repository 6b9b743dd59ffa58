/*
 * Process-wide singleton that routes WeChat and Alipay login and auth requests to helper classes,
 * run against an Activity. Each request first resolves the Activity from the given Context,
 * falling back to the top of ActivityStackManager's stack. If neither exists, it returns without
 * touching the callback. The checked WeChat path and the Alipay path also gate on AppHelper
 * checks, and report a failure through the callback's onError when a check fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginService implements WeChatAuthorizer, LoginStateListener, LoginCallbackSink {

    public static LoginService getInstance() {
        return Holder.getInstance();
    }

    @Override
    public void requestLogin(Context context, AdLoadListener2 weChatLoginCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Unlike requestLoginChecked, this path runs no AppHelper check before calling the helper.
        WeChatAuthHelper.deleteWeChatAuth(activity, weChatLoginCallback);
    }

    @Override
    public void requestLoginChecked(Context context, AdLoadListener2 weChatLoginCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // The check receives the resolved Activity, not the original Context.
        if (!AppHelper.isRomFirst(activity)) {
            weChatLoginCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeChatAuthHelper.getWeChatUserInfo(activity, weChatLoginCallback);
    }

    @Override
    public void requestAuth(Context context, AuthCallback alipayLoginCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // This gate takes no argument, unlike the isRomFirst check on the WeChat path.
        if (!AppHelper.isRomSecond()) {
            alipayLoginCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper2.authenticate(activity, alipayLoginCallback);
    }

    @Override
    public void clearCallback(Context context, AuthCallback alipayLoginCallback) {

    }

    @Override
    public void login(String loginStyle, Context context, @Nullable LoginCallback loginCallback) {
        // If this check fails, the method returns without calling loginCallback at all.
        if (!AppHelper.isRomFirst(context)) {
            return;
        }
        // onSuccess is reported before the WeChat request starts. A later cancel or error
        // therefore reaches the same callback through onError after that success.
        if (loginCallback != null) {
            loginCallback.onSuccess(LoginCallback.LOGIN_STYLE.WEIXIN);
        }
        requestLoginChecked(context, new LoginCallbackAdapter() {
            @Override
            public void onSuccess(AdLoadResult loginResult) {
                super.onSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (loginCallback != null) {
                    loginCallback.onError();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (loginCallback != null) {
                    loginCallback.onError();
                }
            }
        });
    }

    private LoginService() {}

    /**
     * INSTANCE is created when the JVM first initializes Holder, at the latest on the first
     * getInstance call. Class initialization runs once and the constructor is private, so only
     * this one instance exists.
     */
    public static class Holder {

        private static final LoginService INSTANCE = new LoginService();

        private Holder() {}

        public static LoginService getInstance() {
            return INSTANCE;
        }
    }

}
