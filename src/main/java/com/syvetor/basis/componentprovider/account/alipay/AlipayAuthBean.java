package com.syvetor.basis.componentprovider.account.alipay;

/**
 * Result of an Alipay authorisation: the user's Alipay open id and user id (sent to the account server to bind the account).
 */
public class AlipayAuthBean {

    public String aliOpenId;
    public String aliUserId;

    /**
     * Both ids are stored exactly as given; neither is checked for null here.
     */
    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
