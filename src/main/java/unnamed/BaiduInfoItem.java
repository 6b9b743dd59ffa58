/*
 * Wraps a Baidu content-feed record so a multi-type list adapter can show it. Apart from
 * getItemType, the getters forward to or return the wrapped BaiduInfoData. getItemType picks one
 * of three layout codes from the underlying native data's type string and image lists. Click and
 * impression events go to the wrapped record, and clicks are also reported to Sensors Analytics.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduInfoItem implements MultiItemEntity , InfoData {

    /**
     * Set once in the constructor and read by every delegating method, so a null record here makes
     * any of them throw.
     */
    private final BaiduInfoData baiduData;

    /**
     * 多图
     */
    public static final int TYPE_MULTI_IMAGE = 0;
    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 1;
    /**
     * 单图
     */
    public static final int TYPE_SINGLE_IMAGE = 2;

    public BaiduInfoItem(BaiduInfoData baiduData) {
        this.baiduData = baiduData;
    }

    public String getHotTitle() {
        return baiduData.getHotTitle();
    }

    public int getCommentCount() {
        return baiduData.getCommentCount();
    }

    public String getAuthor() {
        return baiduData.getAuthor();
    }

    public List<String> getSmallImages() {
        return baiduData.getSmallImages();
    }

    public String getLabel() {
        return baiduData.getLabel();
    }

    public boolean isAppDownload() {
        return baiduData.isAppDownload();
    }

    public long getHotCount() {
        return baiduData.getHotCount();
    }

    public String getAppPackageName() {
        return baiduData.getAppPackageName();
    }

    public String getAppPrivacyUrl() {
        return baiduData.getAppPrivacyUrl();
    }

    public InfoType getInfoType() {
        return baiduData.getInfoType();
    }

    @Override
    public int getItemType() {
        // The layout choice comes from the raw native object, not from this wrapper's own image
        // getters.
        IBasicCPUData nativeBasicCPUData = baiduData.getmNative();
        String type = nativeBasicCPUData.getType();
        List<String> imageUrls = nativeBasicCPUData.getImageUrls();
        // Either list may be null and each is tested on its own. For example, small images of size
        // 2 with images of size 1 give single image. Sizes 2 and 0, or both lists null, fall
        // through to the multi-image default.
        List<String> smallImageUrls = nativeBasicCPUData.getSmallImageUrls();

        // Because && binds tighter than ||, the first type match alone means video. The second
        // type match counts as video only when a video URL is non-empty.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(nativeBasicCPUData.getVUrl())) {
            // 视频
            return TYPE_VIDEO;
        } else if ((smallImageUrls != null && smallImageUrls.size() >= 3) || (imageUrls != null && imageUrls.size() >= 3)) {
            // 多图
            return TYPE_MULTI_IMAGE;
        } else if ((smallImageUrls != null && smallImageUrls.size() == 1) || (imageUrls != null && imageUrls.size() == 1)){
            // 单图
            return TYPE_SINGLE_IMAGE;
        }
        // 默认多图
        return TYPE_MULTI_IMAGE;
    }

    public ContentType getContentType() {
        return baiduData.getType();
    }

    public List<String> getImages() {
        return baiduData.getImages();
    }

    public int getVideoPlayCount() {
        return baiduData.getVideoPlayCount();
    }

    public String getAppBrandName() {
        return baiduData.getAppBrandName();
    }

    public String getVideoThumbImage() {
        return baiduData.getVideoThumbImage();
    }

    /**
     * Forwards the click to the wrapped record first, then reports the container view to Sensors
     * Analytics as a view click.
     */
    @SensorsDataInstrumented
    public void onClick(View adContainer) {
        baiduData.onClick(adContainer);
        SensorsDataAutoTrackHelper.trackViewOnClick(adContainer);
    }

    public String getAppVersion() {
        return baiduData.getAppVersion();
    }

    public String getTitle() {
        return baiduData.getTitle();
    }

    public String getAppPermissionUrl() {
        return baiduData.getAppPermissionUrl();
    }

    public String getAppPublisher() {
        return baiduData.getAppPublisher();
    }

    public String getUpdateTime() {
        return baiduData.getUpdateTime();
    }

    /**
     * Hands out the wrapped record itself, for callers that need fields this class does not
     * forward.
     */
    public BaiduInfoData getBaiduData() {
        return baiduData;
    }

    public int getVideoDuration() {
        return baiduData.getVideoDuration();
    }

    public String getHotImage() {
        return baiduData.getHotImage();
    }

    /**
     * Only forwards to the wrapped record; unlike onClick, no analytics event is sent here.
     */
    public void onImpression(View adContainer) {
        baiduData.onImpression(adContainer);
    }
}
