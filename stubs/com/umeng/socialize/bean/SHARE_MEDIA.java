// Stand-in for Umeng Share (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the app authorises with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    ALIPAY
}
