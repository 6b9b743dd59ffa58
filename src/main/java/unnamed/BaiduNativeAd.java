/*
 * Adapts a Baidu NativeResponse, held as the base class's data, to the BaseNativeAd getters. It
 * builds a single XNativeView on demand for rendering. It also registers views with the SDK, so
 * that its exposure and click callbacks reach postAdShown and postAdClicked. A context must be set
 * before createAdView, or no view is produced. onExposure can take the place of an explicit
 * onRegisterViews call by wrapping the one given view in a list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends BaseNativeAd<NativeResponse> {

    /**
     * Used only by createAdView, which logs and returns null while this is null.
     */
    private Context context;
    /**
     * Built and rendered on the first successful createAdView call; later calls return this same
     * view and skip configuration.
     */
    private XNativeView nativeView;

    public BaiduNativeAd(Context context, final NativeResponse nativeResponse, final AdListener2 adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View createAdView() {
        if (null == context) {
            LogUtil.logWarn(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return null;
        }
        if (null == nativeView) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public String getImageUrl() {
        return data.getTitle();
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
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
    public String getAdId() {
        return data.getBaiduLogoUrl();
    }

    @Override
    public String getAdDescription() {
        return data.getBrandName();
    }

    @Override
    public int getIconResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isValid() {
        // Only action type 2 counts as valid; getBrand relies on this to pick the download label
        // over the detail label.
        return data.getAdActionType() == 2;
    }

    @Override
    public String getBrand() {
        // The label is resolved through the bootstrap context, not the context field, so it works
        // even when setContext was never called.
        int resid = R.string.baidu_ad_btn_ad_detail;
        if (isValid()) {
            resid = R.string.baidu_ad_btn_ad_download;
        }
        return AppBootstrap.getContext().getResources().getString(resid);
    }

    @Override
    public List<String> getImageUrls() {
        // Filled once and cached; later calls return the same list even if the response changes.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            // The single image URL wins; for example, an empty image URL with three multi-picture
            // URLs gives a three-element list, and both empty gives an empty list rather than
            // null.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                imageUrls.add(data.getImageUrl());
            } else {
                if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                    imageUrls.addAll(data.getMultiPicUrls());
                }
            }
        }

        return imageUrls;
    }

    @Override
    public void onRegisterViews(@NonNull final ViewGroup adContainer, @NonNull final List<View> vsList) {
        // With no response data or no views there is nothing to register, so the call does
        // nothing.
        if (data != null && vsList != null && vsList.size() > 0) {
            ViewGroup parent = adContainer;
            View child = null;
            // Without a container, the first listed view stands in: itself if it is a ViewGroup,
            // otherwise its parent, which may be null.
            if (adContainer == null) {
                child = vsList.get(0);
                if (child instanceof ViewGroup) {
                    parent = (ViewGroup) child;
                } else {
                    parent = child.getParent() == null ? null : (ViewGroup) child.getParent();
                }
            }

            // The resolved container is the view reported on exposure
            final View _View = parent;
            // The same list is passed for both view-list arguments.
            data.registerViewForInteraction(parent, vsList, vsList, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    LogUtil.logWarn(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    ((NativeResponse) BaiduNativeAd.getAdResponse(BaiduNativeAd.this)).recordImpression(_View);
                    postAdShown();
                }

                @Override
                public void onAdClick() {
                    LogUtil.logWarn(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    postAdClicked();
                }

                @Override
                public void onADStatusChanged() {
                }

                @Override
                public void onADExposureFailed(int i) {
                }

                @Override
                public void onAdUnionClick() {
                }
            });
        }
    }

    /**
     * Hands the raw response field to the anonymous listener as a plain Object, which the caller
     * then casts back to NativeResponse.
     */
    public static Object getAdResponse(final BaiduNativeAd baiduNativeAd) {
        return baiduNativeAd.data;
    }

    @Override
    public void onExposure(@NonNull final ViewGroup viewGroup, @NonNull final View view) {
        // Registers the view directly when the base class lacks the looked-up method
        try {
            // When the lookup succeeds nothing is registered here.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decrypt(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
            LogUtil.logWarn(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            // Only the single given view is registered, with the given group as container.
            List<View> viewList = new ArrayList<>();
            viewList.add(view);
            onRegisterViews(viewGroup, viewList);
        }
    }

    @Override
    public void release() {
    }
}
