package com.talratra.guang.content.base.info;

/**
 * What a content feed item is: an ad placed in the feed or a piece of news content.
 */
public enum InfoType {
    /**
     * BaiduInfoData maps only the SDK type "ad" here; everything else is NEWS.
     */
    AD,
    NEWS
}
