/*
 * Supplies BaseNativeAdView with a layout resource and the views inside it used to show a native
 * ad. Title, action button and banner container are looked up by id in rootView. Subtitle, icon,
 * ad tag, banner image and icon view return null. getActionContainer reuses getActionButton, so
 * the action container and the button are the same view. Each method times its own body with
 * currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewImpl extends BaseNativeAdView {

    public NativeAdViewImpl(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        long l;
        l = System.currentTimeMillis();
        // The view lookups below all search rootView, so their ids must exist in this layout, or
        // findViewById returns null.
        int layoutId = R.layout.yg_sdk_native_ad_style_21;
        l = System.currentTimeMillis() - l;
        if (l > 1709535520508L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long l;
        l = System.currentTimeMillis();
        // A fresh lookup happens on every call; nothing caches the view found.
        TextView titleText = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        l = System.currentTimeMillis() - l;
        if (l > 1709535520508L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return titleText;
    }

    @Override
    public TextView getSubTitle() {
        long l;
        l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1709535520508L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        // Null is returned on purpose, so this style offers no subtitle view to the base class.
        return null;
    }

    @Override
    public TextView getActionButton() {
        long l;
        l = System.currentTimeMillis();
        // Looked up by R.id.default_btn. getActionContainer also calls this method, so that id
        // serves as both the button and the action area.
        TextView actionButton = rootView.findViewById(R.id.default_btn);
        l = System.currentTimeMillis() - l;
        if (l > 1709535520508L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return actionButton;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l;
        l = System.currentTimeMillis();
        // The container found here is also what initShakeListener hands to BannerImageLoader.
        ViewGroup bannerContainer = rootView.findViewById(R.id.news_single_img);
        l = System.currentTimeMillis() - l;
        if (l > 1709535520508L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return bannerContainer;
    }

    @Override
    public ImageView getIcon() {
        long l;
        l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1709535520508L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        // Returning null means this style provides no icon image.
        return null;
    }

    @Override
    public ImageView getAdTag() {
        long l;
        l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1709535520508L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        // No ad-tag view is provided, so the caller receives null.
        return null;
    }

    @Override
    public ImageView getBannerImage() {
        long l;
        l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1709535520508L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        // Null is returned because the banner is carried by getBannerContainer's view group rather
        // than a separate image view.
        return null;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long l;
        l = System.currentTimeMillis();
        // The local named titleView actually holds the action button returned by getActionButton,
        // which repeats the default_btn lookup.
        TextView titleView = getActionButton();
        l = System.currentTimeMillis() - l;
        if (l > 1709535520508L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return titleView;
    }

    @Override
    public View getIconView() {
        long l;
        l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1709535520508L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        // No icon view is offered; this matches getIcon also returning null.
        return null;
    }

    @Override
    public void initShakeListener() {
        long l;
        l = System.currentTimeMillis();
        // Builds a new BannerImageLoader around the banner container on every call and passes it
        // to setListener. It depends on getBannerContainer finding R.id.news_single_img in
        // rootView.
        setListener(new BannerImageLoader(getBannerContainer()));
        l = System.currentTimeMillis() - l;
        if (l > 1709535520508L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
