package com.talratra.guang.content.base.info;

import com.talratra.guang.content.base.ContentType;

/**
 * One item of a content (news feed) list, whatever network it comes from.
 */
public interface InfoData {
    /**
     * BAIDU is the only value an item can report.
     */
    ContentType getContentType();

    InfoType getInfoType();
}
