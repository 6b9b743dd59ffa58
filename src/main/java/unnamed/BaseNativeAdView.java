/*
 * Base for native ad banner views. It gives its view getters null defaults, so render subclasses
 * override only the views their layout has, and it wires a close action. setNativeDate first runs
 * the superclass handling, then shows the view from getAdView and makes its click run handleClick.
 * handleClick detaches the banner, and for certain parent classes its parent too, tells the ad's
 * callback the ad closed and reports the click to the Sensors Data tracker. Four setters write the
 * public marqueeEnabled flag.
 */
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
        // By default getAdView returns getCloseButton(), which is null here, so nothing is wired
        // unless a subclass overrides one of them.
        View adView = getAdView();
        if (null != date && null != adView) {
            adView.setVisibility(View.VISIBLE);
            // The lambda captures date, so a click reads the callback of this ad; calling
            // setNativeDate again replaces the listener with one for the new ad. date is never
            // null inside handleClick.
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
                // The parent is removed too only when its runtime class name equals one of four
                // fixed names; any other parent stays and only the banner leaves it.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pName)) {
                    ViewRemover.remove(bannerLayoutUI);
                }
            } catch (Exception ignored) {
            }
        }
        // Wrapped apart from the parent removal, so a failure there does not stop this step, and a
        // failure here does not stop the callback.
        try {
            ViewRemover.remove(bannerContainer);
        } catch (Exception ignored) {
        }
        AdListener2 adCallback = date.getAdCallback();
        // Without a callback the banner is still removed and the click still tracked.
        if (null != adCallback) {
            adCallback.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(viewClose);
        long timeFLL = System.currentTimeMillis() - timeFKL;if (timeFLL > 1709535520497L) {System.out.println(timeFLL + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    // ---- the NativeAdLayout3 views, for the render classes that leave one out

    @Override
    public TextView getTitleView() {
        // Null means the layout has no such view; the other null getters below follow the same
        // rule.
        return null;
    }

    @Override
    public TextView getSubTitle() {
        return null;
    }

    @Override
    public TextView getActionButton() {
        return null;
    }

    /** the click area: the action button, else the whole banner */
    @Override
    @NonNull
    public View getActionContainer() {
        View view = getActionButton();
        // With no action button the whole banner container is the click area; overriding
        // getActionButton alone changes this.
        return view != null ? view : bannerContainer;
    }

    @Override
    public ImageView getAdTag() {
        return null;
    }

    @Override
    public ImageView getBannerImage() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    /** the close button that setNativeDate wires to close the ad */
    public View getAdView() {
        return getCloseButton();
    }

    // ---- further views that some render classes declare (a second logo, icon or text of theirs); none by default

    public TextView getHeadlineView() {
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

    public View getIconView() {
        return null;
    }

    public ImageView getAdIconView() {
        return null;
    }

    public ImageView getIconImage() {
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

    public View getCoverView() {
        return null;
    }

    public ImageView getMediaView() {
        return null;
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

    // ---- marquee switches of the card styles; the subclasses show or hide their marquee view
    public void setMarqueeEnabled(boolean enabled) {
        // All four setters write the same flag with their argument unchanged, so the last call of
        // any of them decides the value.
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

    /**
     * Starts true, so the marquee is on until a setter passes false.
     */
    public boolean marqueeEnabled = true;}
