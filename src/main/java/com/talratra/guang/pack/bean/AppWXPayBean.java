package com.talratra.guang.pack.bean;

/**
 * WeChat pay order as the order server hands it (parsed by fastjson): the fields of a WeChat PayReq.
 */
public class AppWXPayBean {
    /**
     * All values are kept as the strings the server sent; nothing is checked here.
     */
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
