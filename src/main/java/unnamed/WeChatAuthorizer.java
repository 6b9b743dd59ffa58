package unnamed;

import android.content.Context;

/**
 * WeChat login of the account component.
 */
public interface WeChatAuthorizer {

    /** Drops the WeChat authorisation kept for the app */
    void requestLogin(Context context, AdLoadListener2 weChatLoginCallback);

    /** Authorises with WeChat and answers with the user's profile; WeChat must be installed */
    void requestLoginChecked(Context context, AdLoadListener2 weChatLoginCallback);
}
