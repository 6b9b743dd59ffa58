/*
 * Binds one native ad layout to the views a base ad view needs. Each getter looks up a child of
 * rootView by id, so the results depend on the layout returned by getLayoutRes. The action area is
 * the button itself. There is no separate banner image, so banner content goes into a container.
 * initShakeListener attaches a BannerImageLoader built on that container.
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

public class NativeAdBinder extends BaseNativeAdView {

    public NativeAdBinder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_1;
    }

    @Override
    @NonNull
    public View getActionContainer() {
        // The action area and the button are the same view, so click handling set on one covers
        // the other.
        return getActionButton();
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        // May be null when the layout has no view with this id, as the annotation allows.
        return (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getActionButton() {
        return (TextView) rootView.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getAdTag() {
        return (ImageView) rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIcon() {
        return (ImageView) rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getSubTitle() {
        return (TextView) rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getDiscountTagView() {
        return (TextView) rootView.findViewById(R.id.discount_tag);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getBannerImage() {
        // Null means this style has no standalone banner image view, and callers must handle that.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public void initShakeListener() {
        // Calls getBannerContainer again, so it needs rootView to be set up first.
        setListener(new BannerImageLoader(getBannerContainer()));
    }
}
