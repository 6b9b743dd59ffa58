/*
 * Supplies the style-19 native ad layout to the base ad view, and hands it the child views it
 * binds, each found by id in rootView whenever it is asked for. Only the title, banner container
 * and ad tag are looked up.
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
 * Native ad view built on the layout of native ad style 19.
 */
public class BannerVideoView extends BaseNativeAdView {

    public BannerVideoView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_19;
    }

    @Override
    @NonNull
    public View getAdView() {
        return this.rootView;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getSubTitle() {
        // Subtitle, action button, icon, header and banner image are never bound for this style,
        // so each of those getters returns null.
        return null;
    }

    @Override
    public TextView getActionButton() {
        return null;
    }

    @Override
    public ImageView getIcon() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public ImageView getBannerImage() {
        return null;
    }

    @Override
    public ImageView getAdTag() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public void initShakeListener() {
        // The loader gets the same container as getBannerContainer, and a corner radius taken from
        // the style-15 dimension and rounded to whole pixels by getDimensionPixelSize.
        setListener(new BannerImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }
}
