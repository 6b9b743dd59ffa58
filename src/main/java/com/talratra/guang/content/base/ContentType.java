package com.talratra.guang.content.base;

/**
 * The network a content (news feed) item comes from.
 */
public enum ContentType {
    /**
     * The only network; BaiduInfoData.getType always returns it.
     */
    BAIDU
}
