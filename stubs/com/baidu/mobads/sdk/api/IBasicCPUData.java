// Stand-in for IBasicCPUData of the Baidu mobads SDK: one item of Baidu's content feed (none are served here).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();

    String getTitle();

    String getAuthor();

    int getCommentCounts();

    String getUpdateTime();

    String getThumbUrl();

    int getPlayCounts();

    int getDuration();

    String getLabel();

    String getHotWord();

    String getImage();

    long getHotScore();

    boolean isNeedDownloadApp();

    String getAppPackageName();

    String getAppPrivacyLink();

    String getAppPermissionLink();

    String getAppPublisher();

    String getAppVersion();

    String getBrandName();

    void handleClick(View view);

    void onImpression(View view);
}
