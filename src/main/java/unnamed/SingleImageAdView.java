/*
 * Supplies the single-image feed layout to BaseNativeAdView and resolves each part by id inside
 * rootView, a fresh lookup on every call that yields null for an id the layout lacks. The whole
 * card acts as the click area, and initShakeListener hands the banner container to a
 * BannerImageLoader.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 信息流样式：单张大图 + 标题
 */
public class SingleImageAdView extends BaseNativeAdView {
    public SingleImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_single_image;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.yg_sdk_ad_title);
    }

    @Override
    public TextView getSubTitle() {
        return rootView.findViewById(R.id.yg_sdk_ad_des);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.yg_sdk_ad_btn);
    }

    @Override
    @NonNull
    public View getActionContainer() {
        // The root view, not the button, is the action area, so the whole card responds to taps.
        return rootView;
    }

    @Override
    public ImageView getIcon() {
        return rootView.findViewById(R.id.yg_sdk_ad_icon);
    }

    @Override
    public ImageView getAdTag() {
        return rootView.findViewById(R.id.yg_sdk_ad_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.yg_sdk_ad_banner_container);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.yg_sdk_ad_close);
    }

    @Override
    public void initShakeListener() {
        // The banner container is looked up when this runs, so rootView must already hold the
        // inflated layout.
        setListener(new BannerImageLoader(getBannerContainer()));
    }
}
