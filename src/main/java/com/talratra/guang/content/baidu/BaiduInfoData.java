/*
 * Wraps one Baidu content feed item and maps the SDK's getters to the names the content list uses,
 * adding only small rules: the item kind comes from the SDK's type string, and the image lists
 * fall back and never come back null. Clicks and impressions are forwarded to the wrapped SDK
 * object with the view that showed the item.
 */
package com.talratra.guang.content.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of Baidu's content feed (an IBasicCPUData of the Baidu SDK) as the content list shows it.
 */
public class BaiduInfoData {
    /** the SDK's type of an ad placed in the content feed */
    private static final String TYPE_AD = "ad";

    /**
     * The SDK item every getter reads; if it is null, each getter throws NullPointerException.
     */
    private final IBasicCPUData mNative;

    public BaiduInfoData(IBasicCPUData data) {
        this.mNative = data;
    }

    public IBasicCPUData getmNative() {
        return mNative;
    }

    public ContentType getType() {
        return ContentType.BAIDU;
    }

    public InfoType getInfoType() {
        // Only the exact type "ad" gives AD; any other type, null included, is treated as news.
        return TYPE_AD.equals(mNative.getType()) ? InfoType.AD : InfoType.NEWS;
    }

    public String getTitle() {
        return mNative.getTitle();
    }

    public String getAuthor() {
        return mNative.getAuthor();
    }

    public int getCommentCount() {
        return mNative.getCommentCounts();
    }

    public String getUpdateTime() {
        return mNative.getUpdateTime();
    }

    public String getLabel() {
        return mNative.getLabel();
    }

    /** the large images, else the small ones */
    public List<String> getImages() {
        // Falls back to the small images when the large list is null or empty; if the large list
        // is empty and the small one null, the result is a new empty list, and a non-null SDK list
        // is returned as it came.
        List<String> images = mNative.getImageUrls();
        if (images == null || images.isEmpty()) {
            images = mNative.getSmallImageUrls();
        }
        return images == null ? new ArrayList<>() : images;
    }

    public List<String> getSmallImages() {
        List<String> images = mNative.getSmallImageUrls();
        // A null SDK list becomes a new empty list, so callers can iterate without a null check.
        return images == null ? new ArrayList<>() : images;
    }

    public String getVideoThumbImage() {
        return mNative.getThumbUrl();
    }

    public int getVideoPlayCount() {
        return mNative.getPlayCounts();
    }

    public int getVideoDuration() {
        return mNative.getDuration();
    }

    public String getHotTitle() {
        return mNative.getHotWord();
    }

    public String getHotImage() {
        return mNative.getImage();
    }

    public long getHotCount() {
        return mNative.getHotScore();
    }

    public boolean isAppDownload() {
        return mNative.isNeedDownloadApp();
    }

    public String getAppPackageName() {
        return mNative.getAppPackageName();
    }

    public String getAppPrivacyUrl() {
        return mNative.getAppPrivacyLink();
    }

    public String getAppPermissionUrl() {
        return mNative.getAppPermissionLink();
    }

    public String getAppPublisher() {
        return mNative.getAppPublisher();
    }

    public String getAppVersion() {
        return mNative.getAppVersion();
    }

    public String getAppBrandName() {
        return mNative.getBrandName();
    }

    /**
     * Hands the view to the SDK, which handles the click for this item.
     */
    public void onClick(View view) {
        mNative.handleClick(view);
    }

    public void onImpression(View view) {
        mNative.onImpression(view);
    }
}
