package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import android.widget.TextView;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 原生广告基类
 */
public abstract class BaseNativeAdView extends AbstractNativeBanner {
    public BaseNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> date) {
        long timeFIK = System.currentTimeMillis();
        super.setNativeDate(date);
        View adView = getAdView();
        if (null != date && null != adView) {
            adView.setVisibility(View.VISIBLE);
            adView.setOnClickListener(viewClose -> handleClick(date, viewClose));
        }
        long timeFJK = System.currentTimeMillis() - timeFIK;if (timeFJK > 1709535520497L) {System.out.println(timeFJK + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    @SensorsDataInstrumented
    private void handleClick(BaseNativeAd date, View viewClose) {
        long timeFKL = System.currentTimeMillis();
        ViewGroup bannerLayoutUI = (ViewGroup) bannerContainer.getParent();
        if (null != bannerLayoutUI) {
            try {
                String pName = bannerLayoutUI.getClass().getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pName)) {
                    ViewRemover.remove(bannerLayoutUI);
                }
            } catch (Exception ignored) {
            }
        }
        try {
            ViewRemover.remove(bannerContainer);
        } catch (Exception ignored) {
        }
        AdListener2 adCallback = date.getAdCallback();
        if (null != adCallback) {
            adCallback.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(viewClose);
        long timeFLL = System.currentTimeMillis() - timeFKL;if (timeFLL > 1709535520497L) {System.out.println(timeFLL + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    // ---- The render classes implement the NativeAdLayout3 methods under names of their own (getLayoutId, getAdTagView,
    // getCtaView ...). Each interface method below answers with the first of its other names that a subclass fills in.

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        int layoutRes = getLayoutId();
        return layoutRes != 0 ? layoutRes : getLayoutResId();
    }

    public TextView getAdTitle() {
        return null;
    }

    public TextView getTitleText() {
        return null;
    }

    public TextView getTitle() {
        return null;
    }

    public TextView getDefaultTitleView() {
        return null;
    }

    public TextView getHeadlineView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        View view;
        if ((view = getAdTitle()) != null) {
            return (TextView) view;
        }
        if ((view = getTitleText()) != null) {
            return (TextView) view;
        }
        if ((view = getTitle()) != null) {
            return (TextView) view;
        }
        if ((view = getDefaultTitleView()) != null) {
            return (TextView) view;
        }
        if ((view = getHeadlineView()) != null) {
            return (TextView) view;
        }
        return null;
    }

    public TextView getSubTitleView() {
        return null;
    }

    public TextView getSubtitleView() {
        return null;
    }

    public TextView getDescView() {
        return null;
    }

    public TextView getDescriptionView() {
        return null;
    }

    public TextView getDescriptionText() {
        return null;
    }

    public TextView getAdDescription() {
        return null;
    }

    public TextView getAdDescriptionView() {
        return null;
    }

    public TextView getAdSubtitle() {
        return null;
    }

    public TextView getBodyView() {
        return null;
    }

    @Override
    public TextView getSubTitle() {
        View view;
        if ((view = getSubTitleView()) != null) {
            return (TextView) view;
        }
        if ((view = getSubtitleView()) != null) {
            return (TextView) view;
        }
        if ((view = getDescView()) != null) {
            return (TextView) view;
        }
        if ((view = getDescriptionView()) != null) {
            return (TextView) view;
        }
        if ((view = getDescriptionText()) != null) {
            return (TextView) view;
        }
        if ((view = getAdDescription()) != null) {
            return (TextView) view;
        }
        if ((view = getAdDescriptionView()) != null) {
            return (TextView) view;
        }
        if ((view = getAdSubtitle()) != null) {
            return (TextView) view;
        }
        if ((view = getBodyView()) != null) {
            return (TextView) view;
        }
        return null;
    }

    public TextView getActionText() {
        return null;
    }

    public TextView getActionTextView() {
        return null;
    }

    public TextView getAdButtonText() {
        return null;
    }

    public TextView getCtaButton() {
        return null;
    }

    public TextView getCallToActionView() {
        return null;
    }

    public TextView getCallToAction() {
        return null;
    }

    public TextView getDefaultButton() {
        return null;
    }

    public TextView getBottomBtnView() {
        return null;
    }

    public View getCtaView() {
        return null;
    }

    public View getButtonView() {
        return null;
    }

    public View getActionView() {
        return null;
    }

    public View getBottomButton() {
        return null;
    }

    @Override
    public TextView getActionButton() {
        View view;
        if ((view = getActionText()) != null) {
            return (TextView) view;
        }
        if ((view = getActionTextView()) != null) {
            return (TextView) view;
        }
        if ((view = getAdButtonText()) != null) {
            return (TextView) view;
        }
        if ((view = getCtaButton()) != null) {
            return (TextView) view;
        }
        if ((view = getCallToActionView()) != null) {
            return (TextView) view;
        }
        if ((view = getCallToAction()) != null) {
            return (TextView) view;
        }
        if ((view = getDefaultButton()) != null) {
            return (TextView) view;
        }
        if ((view = getBottomBtnView()) != null) {
            return (TextView) view;
        }
        if ((view = getCtaView()) instanceof TextView) {
            return (TextView) view;
        }
        if ((view = getButtonView()) instanceof TextView) {
            return (TextView) view;
        }
        if ((view = getActionView()) instanceof TextView) {
            return (TextView) view;
        }
        if ((view = getBottomButton()) instanceof TextView) {
            return (TextView) view;
        }
        return null;
    }

    public View getIconView() {
        return null;
    }

    public ImageView getAdIconView() {
        return null;
    }

    public ImageView getAdIcon() {
        return null;
    }

    public ImageView getIconImage() {
        return null;
    }

    public ImageView getIconImageView() {
        return null;
    }

    public ImageView getAppIconView() {
        return null;
    }

    public ImageView getAvatarImageView() {
        return null;
    }

    public ImageView getLittleIconView() {
        return null;
    }

    @Override
    public ImageView getIcon() {
        View view;
        if ((view = getIconView()) instanceof ImageView) {
            return (ImageView) view;
        }
        if ((view = getAdIconView()) != null) {
            return (ImageView) view;
        }
        if ((view = getAdIcon()) != null) {
            return (ImageView) view;
        }
        if ((view = getIconImage()) != null) {
            return (ImageView) view;
        }
        if ((view = getIconImageView()) != null) {
            return (ImageView) view;
        }
        if ((view = getAppIconView()) != null) {
            return (ImageView) view;
        }
        if ((view = getAvatarImageView()) != null) {
            return (ImageView) view;
        }
        if ((view = getLittleIconView()) != null) {
            return (ImageView) view;
        }
        return null;
    }

    public ImageView getAdTagView() {
        return null;
    }

    public ImageView getTagView() {
        return null;
    }

    public ImageView getTagIcon() {
        return null;
    }

    public ImageView getAdTagImage() {
        return null;
    }

    public ImageView getAdLogo() {
        return null;
    }

    public ImageView getAdLogoView() {
        return null;
    }

    public View getLogoView() {
        return null;
    }

    public ImageView getLogoImage() {
        return null;
    }

    @Override
    public ImageView getAdTag() {
        View view;
        if ((view = getAdTagView()) != null) {
            return (ImageView) view;
        }
        if ((view = getTagView()) != null) {
            return (ImageView) view;
        }
        if ((view = getTagIcon()) != null) {
            return (ImageView) view;
        }
        if ((view = getAdTagImage()) != null) {
            return (ImageView) view;
        }
        if ((view = getAdLogo()) != null) {
            return (ImageView) view;
        }
        if ((view = getAdLogoView()) != null) {
            return (ImageView) view;
        }
        if ((view = getLogoView()) instanceof ImageView) {
            return (ImageView) view;
        }
        if ((view = getLogoImage()) != null) {
            return (ImageView) view;
        }
        return null;
    }

    public ImageView getImageView() {
        return null;
    }

    public ImageView getAdImageView() {
        return null;
    }

    public ImageView getMainImage() {
        return null;
    }

    public ImageView getMainImageView() {
        return null;
    }

    public ImageView getCoverImage() {
        return null;
    }

    public View getCoverView() {
        return null;
    }

    public ImageView getPosterView() {
        return null;
    }

    public ImageView getMediaView() {
        return null;
    }

    @Override
    public ImageView getBannerImage() {
        View view;
        if ((view = getImageView()) != null) {
            return (ImageView) view;
        }
        if ((view = getAdImageView()) != null) {
            return (ImageView) view;
        }
        if ((view = getMainImage()) != null) {
            return (ImageView) view;
        }
        if ((view = getMainImageView()) != null) {
            return (ImageView) view;
        }
        if ((view = getCoverImage()) != null) {
            return (ImageView) view;
        }
        if ((view = getCoverView()) instanceof ImageView) {
            return (ImageView) view;
        }
        if ((view = getPosterView()) != null) {
            return (ImageView) view;
        }
        if ((view = getMediaView()) != null) {
            return (ImageView) view;
        }
        return null;
    }

    public View getCloseView() {
        return null;
    }

    public View getAdCloseButton() {
        return null;
    }

    public View findCloseButton() {
        return null;
    }

    @Override
    public View getCloseButton() {
        View view;
        if ((view = getCloseView()) != null) {
            return view;
        }
        if ((view = getAdCloseButton()) != null) {
            return view;
        }
        if ((view = findCloseButton()) != null) {
            return view;
        }
        return null;
    }

    public View getAdButton() {
        return null;
    }

    public View getAdButtonView() {
        return null;
    }

    public View getButton() {
        return null;
    }

    public View getClickButton() {
        return null;
    }

    public View getClickView() {
        return null;
    }

    @Override
    @NonNull
    public View getActionContainer() {
        View view;
        if ((view = getAdButton()) != null) {
            return view;
        }
        if ((view = getAdButtonView()) != null) {
            return view;
        }
        if ((view = getButton()) != null) {
            return view;
        }
        if ((view = getClickButton()) != null) {
            return view;
        }
        if ((view = getClickView()) != null) {
            return view;
        }
        if ((view = getActionView()) != null) {
            return view;
        }
        if ((view = getBottomButton()) != null) {
            return view;
        }
        if ((view = getCtaView()) != null) {
            return view;
        }
        if ((view = getButtonView()) != null) {
            return view;
        }
        if ((view = getActionButton()) != null) {
            return view;
        }
        return bannerContainer;
    }

    public ViewGroup getShakeGroup() {
        return null;
    }

    @Override
    public ViewGroup getShakeContainer() {
        return getShakeGroup();
    }

    /** the close button that setNativeDate wires to close the ad */
    public View getAdView() {
        return getCloseButton();
    }

    public View getAdRootView() {
        return null;
    }

    public View getRootView() {
        return null;
    }

    public View getContainer() {
        return null;
    }

    public View getContainerView() {
        return null;
    }

    public View getAdContainer() {
        return null;
    }

    public View getBannerRoot() {
        return null;
    }

    public View getHeaderView() {
        return null;
    }

    public View getOtherLayout() {
        return null;
    }

    public View getPlayButton() {
        return null;
    }

    public TextView getSourceView() {
        return null;
    }

    public TextView getTipView() {
        return null;
    }

    public TextView getDiscountTag() {
        return null;
    }

    public TextView getDiscountTagView() {
        return null;
    }

    public View getInfoView() {
        return null;
    }

    public View getTitleImageView() {
        return null;
    }

    public TextView getIconNameView() {
        return null;
    }

    // ---- the banner render (the AdEventListener3 that fills the banner container) under its other setter names
    public void setRenderer(AdEventListener3 render) {
        setListener(render);
    }

    public void setBannerRenderer(AdEventListener3 render) {
        setListener(render);
    }

    public void setBannerRender(AdEventListener3 render) {
        setListener(render);
    }

    public void attachBanner(AdEventListener3 render) {
        setListener(render);
    }

    public void attachBannerLoader(AdEventListener3 render) {
        setListener(render);
    }

    public void loadWith(AdEventListener3 render) {
        setListener(render);
    }

    public void applyImageLoader(AdEventListener3 render) {
        setListener(render);
    }

    public void loadBanner(AdEventListener3 render) {
        setListener(render);
    }

    public void attachImageLoader(AdEventListener3 render) {
        setListener(render);
    }

    public void setBannerLoader(AdEventListener3 render) {
        setListener(render);
    }

    public void setBannerImageLoader(AdEventListener3 render) {
        setListener(render);
    }

    public void setImageLoader(AdEventListener3 render) {
        setListener(render);
    }

    public void setCornerStyle(AdEventListener3 render) {
        setListener(render);
    }

    public void iTypeInfo(AdEventListener3 render) {
        setListener(render);
    }

    // ---- hooks in which the render classes set up their banner render; they run once the layout is inflated
    @Override
    public void initShakeListener() {
        super.initShakeListener();
        showBanner();
        bindBanner();
        loadBanner();
        renderBanner();
        attachBannerContainer();
        bindViews();
        bindAd();
        bindAdView();
        bindBannerContainer();
        renderAd();
        render();
        refreshAd();
        initBannerImage();
        applyCornerRadius();
        applyCornerStyle();
        applyRoundedCorners();
        loadBlurredBackground();
        renderBannerImages();
    }

    public void showBanner() {
    }

    public void bindBanner() {
    }

    public void loadBanner() {
    }

    public void renderBanner() {
    }

    public void attachBannerContainer() {
    }

    public void bindViews() {
    }

    public void bindAd() {
    }

    public void bindAdView() {
    }

    public void bindBannerContainer() {
    }

    public void renderAd() {
    }

    public void render() {
    }

    public void refreshAd() {
    }

    public void initBannerImage() {
    }

    public void applyCornerRadius() {
    }

    public void applyCornerStyle() {
    }

    public void applyRoundedCorners() {
    }

    public void loadBlurredBackground() {
    }

    public void renderBannerImages() {
    }

    // ---- marquee switches of the card styles; the subclasses show or hide their marquee view
    public void setMarqueeEnabled(boolean enabled) {
        marqueeEnabled = enabled;
    }

    public void setPaused(boolean enabled) {
        marqueeEnabled = enabled;
    }

    public void onVisibilityChanged(boolean enabled) {
        marqueeEnabled = enabled;
    }

    public void setAdVisible(boolean enabled) {
        marqueeEnabled = enabled;
    }

    public boolean marqueeEnabled = true;}
