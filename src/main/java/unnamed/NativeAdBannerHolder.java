/*
 * Supplies the banner-style native ad layout and the child views a BaseNativeAdView subclass must
 * provide, each found by id in the superclass's rootView. The marquee view is removed in the
 * constructor, then restored or removed again by setMarqueeEnabled. The image, subtitle and logo
 * slots return null, and one button view serves as both action container and action button text.
 * Every method also times its own body and prints the elapsed milliseconds with a StringDecoder
 * suffix only above a fixed threshold.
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

public class NativeAdBannerHolder extends BaseNativeAdView {

    /**
     * Kept after removal so setMarqueeEnabled can restore the same view; null when rootView has no
     * adMarqueeView.
     */
    private final View marqueeView;

    public NativeAdBannerHolder(Context context, ViewGroup container) {
        super(context, container);
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // Starting with the marquee removed keeps it hidden until setMarqueeEnabled(true) is
        // called.
        if (marqueeView != null) {
            ViewRemover.remove(marqueeView);
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View getCloseButton = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getCloseButton;
    }

    @Override
    public ImageView getBannerImage() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This holder provides no banner ImageView; getBannerContainer returns the fl_ad_img group
        // instead.
        return null;
    }

    @Override
    public void setMarqueeEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        // The superclass handles the flag first, then this holder restores or removes its own
        // marquee view to match it.
        super.setMarqueeEnabled(enabled);
        if (enabled) {
            ViewRemover.restore(marqueeView);
        } else {
            ViewRemover.remove(marqueeView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup getShakeContainer = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getShakeContainer;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // Same tv_ad_btn id as getActionButton, so the action container and the button text are
        // one view.
        View getAdButton = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getAdButton;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this banner style; any id the other getters look up that is missing
        // from rootView makes them return null.
        int getLayoutId = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getLayoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView getAdTitle = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getAdTitle;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup getBannerContainer = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getBannerContainer;
    }

    @Override
    public TextView getDiscountTag() {
        long startTime = System.currentTimeMillis();
        TextView getDiscountTag = rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getDiscountTag;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no subtitle view, so callers always receive null here.
        return null;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView getAdButtonText = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getAdButtonText;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        ImageView getTagIcon = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getTagIcon;
    }

    @Override
    public ImageView getLogoImage() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        // The listener wraps the group from getBannerContainer, so that lookup runs again here and
        // passes null if fl_ad_img is absent.
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
