package com.syvetor.basis.componentprovider.account.other;

/**
 * Answer of a login started through the account component: the login style that was started, or an error.
 */
public interface LoginCallback {

    void onSuccess(LOGIN_STYLE loginStyle);

    /**
     * Carries no detail, so a caller cannot tell why the login failed.
     */
    void onError();

    /**
     * The flow that onSuccess reports as started.
     */
    enum LOGIN_STYLE {
        WEIXIN,
        ALIPAY
    }
}
