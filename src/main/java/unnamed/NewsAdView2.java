/*
 * Binds a news ad layout to the BaseAdView accessors by looking up views under rootView. It
 * returns null for the ad logo, subtitle and source view, and uses the root itself as the ad
 * container. initShakeListener installs a BannerImageLoader on the banner container with a corner
 * size in pixels.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends BaseAdView {

    public NewsAdView2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public View getPlayButton() {
        // findViewById runs on every call, so each getter reflects the current view tree and may
        // return null if the id is absent.
        return rootView.findViewById(R.id.iv_btn);
    }

    @Override
    public ImageView getAdLogo() {
        return null;
    }

    @NonNull
    @Override
    public View getAdContainer() {
        return rootView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_16;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getSubTitle() {
        return null;
    }

    @Override
    public TextView getSourceView() {
        return null;
    }

    @Override
    public ImageView getAdTag() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public void initShakeListener() {
        // The corner dimension resource is converted to whole pixels before the loader receives
        // it.
        setListener(new BannerImageLoader(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }
}
