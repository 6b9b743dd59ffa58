/*
 * Supplies the views for one native ad layout with a marquee border to BaseNativeAdView. Each
 * getter looks up a child of rootView by id, or returns null where this layout has no such part.
 * The constructor styles the marquee by the given type, and initShakeListener attaches a
 * BannerImageLoader to the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 原生广告样式11，带跑马灯边框
 */
public class NativeAdCardHolder extends BaseNativeAdView {
    /**
     * May be null when the inflated layout has no marquee view, so every use either checks it or
     * passes it to AdViewHelper.
     */
    private final View adMarqueeView;

    public NativeAdCardHolder(Context context, ViewGroup rootView, int type) {
        super(context, rootView);
        // The lookup needs rootView to be ready, so it must follow the super call.
        adMarqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(type);
            // Type 2 sets one fixed colour and type 3 sets two colour arrays; any other type keeps
            // only the style set just above.
            if (type == 2) {
                //固定颜色
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (type == 3) {
                //颜色渐变
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD}, new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            // Handed to AdViewHelper.removeView once styling is done.
            AdViewHelper.removeView(adMarqueeView);
        }
    }

    @Override
    public View getCloseButton() {
        // Looked up on every call, not cached.
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIcon() {
        // This layout has no icon, so callers must handle null here and in the subtitle and logo
        // getters.
        return null;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // After the base class handles visibility, AdViewHelper.clearView runs on the marquee
        // view, which may be null.
        AdViewHelper.clearView(adMarqueeView);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
    }

    @NonNull
    @Override
    public View getActionContainer() {
        // Returns the same view as getActionButton, so clicks on the container and the button land
        // on one widget.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public int getLayoutRes() {
        // Every id looked up in this class must exist in this layout or the getter returns null.
        return R.layout.yg_sdk_native_ad_style_11;
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getSubTitle() {
        return null;
    }

    @Override
    public TextView getActionButton() {
        return (TextView) rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getAdTag() {
        return (ImageView) rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getAdLogo() {
        return null;
    }

    @Override
    public void initShakeListener() {
        // The banner container is looked up when this runs, so it must be called after the layout
        // is in place.
        setListener(new BannerImageLoader(getBannerContainer()));
    }

}
