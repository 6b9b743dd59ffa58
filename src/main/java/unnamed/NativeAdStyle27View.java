/*
 * Binds one native-ad layout to BaseNativeAdView. getLayoutRes names the layout, and the title,
 * banner container and ad tag are looked up by id inside the base class's adContainer. The icon,
 * banner image, subtitle and action button are returned as null, so this view supplies none of
 * those slots. initShakeListener attaches a BannerImageLoader built on the banner container. Each
 * override times its own body and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle27View extends BaseNativeAdView {
    /**
     * Nothing is stored here; the adContainer read by the getters below is the base-class field.
     */
    public NativeAdStyle27View(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every getter has this timing pattern: two clock reads around the body, with output only
        // when the difference exceeds the constant.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getBannerImage() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returned as is, without checking whether the layout has been inflated into it.
        ViewGroup container = adContainer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is expected to inflate this id; the lookups below depend on its ids being
        // present under adContainer.
        int layoutResId = R.layout.yg_sdk_native_ad_style_27;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when no view with this id is inside adContainer, so callers
        // get null if the layout is not in place yet.
        TextView view = adContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returned as a ViewGroup so the banner content can be added into it; initShakeListener
        // depends on this lookup.
        ViewGroup group = adContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getSubTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTag() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same lookup rule as the title: null if the id is absent from the container.
        ImageView view = adContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initShakeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // getBannerContainer is evaluated now, so the loader receives whatever the lookup finds at
        // this moment. If this runs before the layout is under adContainer, the loader is given
        // null.
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
