/*
 * Binds the views of one native ad layout for BaseNativeAdView. getLayoutRes names the layout to
 * inflate. Each view getter then looks up its child by id in the inherited rootView on every call,
 * with no caching, so rootView must already hold that layout. The logo, cover and icon slots
 * return null, so this style supplies none of them. initShakeListener ties a BannerImageLoader to
 * the banner container found the same way.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends BaseNativeAdView {

    public NativeAdViewHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ids looked up in the getters below must exist in this layout, or findViewById
        // returns null.
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast throws ClassCastException if tv_ad_title is not a TextView in the layout.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogo() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells the caller this style has no ad logo view.
        return null;
    }

    @Override
    public ImageView getAdTag() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null if iv_tag is absent from the inflated layout.
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This local copy shadows the inherited field only inside this method. The same object is
        // returned.
        ViewGroup rootView = this.rootView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public View getCoverView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no cover view, so callers get null.
        return null;
    }

    @Override
    public TextView getIconNameView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null if tv_ad_icon_name is absent from the layout.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIcon() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon image, so callers get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The container must be a ViewGroup in the layout, or the cast fails.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initShakeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls getBannerContainer again. If fl_ad_img is missing, BannerImageLoader is built with
        // null.
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getHeadlineView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The headline and the title are the same TextView, so anything set on one shows on the
        // other.
        TextView view = getTitleView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
