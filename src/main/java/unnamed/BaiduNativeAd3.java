/*
 * Adapts a Baidu SDK NativeResponse to the BaseNativeAd contract, mostly by passing its getters
 * through. createAdView builds and caches one XNativeView, but only for video ads and only once a
 * context is set. onRegisterViews hands the exposure and click views to the response and turns its
 * exposure and click callbacks into postAdShown and postAdClicked. onExposure reaches the same
 * registration, with the exposure view as the only click view, when a reflective lookup on
 * BaseNativeAd fails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度广告的实现类
 */
public class BaiduNativeAd3 extends BaseNativeAd<NativeResponse> {

    /**
     * Built on the first successful createAdView call and returned unchanged by every later one.
     */
    public XNativeView nativeView;

    /**
     * Set by the constructor or setContext; while it is null, createAdView returns null.
     */
    private Context context;

    public BaiduNativeAd3(Context context, NativeResponse data, AdListener2 adListener) {
        super(data, adListener);
        setContext(context);
    }



    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public String getImageUrl() {
        return data.getTitle();
    }


    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        return data.getDesc();
    }


    @Override
    public View createAdView() {
        // Only video ads get a view: an empty video URL or a duration of 0 gives null, so callers
        // must handle a null view.
        if (TextUtils.isEmpty(data.getVideoUrl()) || data.getDuration() <= 0) {
            LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (context == null) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // A later call returns the cached view without calling setNativeItem or render again.
        if (nativeView == null) {
            // 设置视频播放时显示进度条
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            // 设置进度条颜色
            nativeView.setProgressBarColor(0xff888888);
            // 设置进度条背景颜色
            nativeView.setProgressBackgroundColor(0xff000000);
            nativeView.setProgressHeightInDp(1);
           // The item is attached before render so the view has the ad content to draw.
           nativeView.setNativeItem(data);
           nativeView.render();
        }
        return nativeView;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * getBrand uses this result to choose between the download and detail button labels.
     */
    @Override
    public boolean isValid() {
        // 2: 下载类广告
        return data.getAdActionType() == 2;
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void release() {
    }


    @Override
    public List<String> getImageUrls() {
        // The list is built once and kept in the inherited imageUrls field. A single image URL
        // wins over the multi-picture list, and if both are empty the result is an empty list, not
        // null.
        if (imageUrls == null){
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())){
                imageUrls.add(data.getImageUrl());
            }else {
                if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0){
                    imageUrls.addAll(data.getMultiPicUrls());
                }
            }
        }
        return imageUrls;
    }

    @Override
    public void onRegisterViews(@NonNull final ViewGroup adContainer, @NonNull final List<View> clickViews) {
        // With no click views nothing is registered, so no shown or clicked events will ever be
        // posted.
        if (data == null || clickViews == null || clickViews.size() <= 0){
            return;
        }
        View exposureView;
        // Chooses the exposure view in order: the container, then the first click view if it is a
        // ViewGroup, then that view's parent, otherwise null.
        if (adContainer != null){
            exposureView = adContainer;
        }else {
            //找到父布局
            View view = clickViews.get(0);
            if (view instanceof ViewGroup){
                exposureView = view;
            }else {
                if (view.getParent() != null) {
                    exposureView = (ViewGroup) view.getParent();
                } else {
                    exposureView = null;
                }
            }
        }
        // The anonymous listener can capture only an effectively final local, and exposureView is
        // assigned in several branches.
        final View impressionView = exposureView;
        // 注册曝光与点击监听回调
        data.registerViewForInteraction(exposureView, clickViews, clickViews, new NativeResponse.AdInteractionListener(){
            // The impression is recorded on the chosen view before base class listeners are told
            // the ad was shown.
            @Override
            public void onADExposed() {
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 调用曝光方法（重要）， View 为此广告展示的view

                data.recordImpression(impressionView);

                BaiduNativeAd3.this.postAdShown();
            }

            // Failures are ignored, so listeners receive no event for them.
            @Override
            public void onADExposureFailed(int errorCode) {

            }

            @Override
            public void onAdClick() {
                //点击回调
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduNativeAd3.this.postAdClicked();
            }

            // Status changes are only logged and not forwarded.
            @Override
            public void onADStatusChanged() {
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdUnionClick() {
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

    }

    /**
     * Looks up a method on BaseNativeAd taking (ViewGroup, List); when it is found this method
     * does nothing, otherwise exposureView becomes the sole click view.
     */
    @Override
    public void onExposure(@NonNull ViewGroup adContainer, @NonNull View exposureView) {
        //基类未声明注册方法时，把曝光的view作为点击view进行注册
        boolean hasMethod = true;
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        Class[] paramTypes = { ViewGroup.class, List.class};
        try {
            Class ownerClasses = unnamed.BaseNativeAd.class;

            // getDeclaredMethod sees only methods declared directly in BaseNativeAd, not ones it
            // inherits.
            ownerClasses.getDeclaredMethod(name, paramTypes);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasMethod=false;
        }
        if (!hasMethod){
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));


            List<View> clickViews = new ArrayList<>();
            clickViews.add(exposureView);
            onRegisterViews(adContainer, clickViews);
        }

    }

    @Override
    public String getAdId() {

        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());
        String adId = data.getBaiduLogoUrl();
        return adId;
    }

    @Override
    public String getBrand() {
        // Download ads, those for which isValid is true, get the download label and other ads get
        // the detail label, both read through the application's resources.
        int resId = isValid()?R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppBootstrap.getApp().getResources().getString(resId);
    }

    @Override
    public String getAdDescription() {
        return data.getBrandName();
    }

    @Override
    public int getIconResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }
}
