/*
 * Supplies a native ad view built on a fixed layout resource and on the container passed in at
 * construction. Only the icon and the close button are looked up inside that container by id. The
 * title, subtitle, action button, media view and banner image are all returned as null. Every
 * method times its own body and prints the elapsed milliseconds with a decoded string only when
 * they exceed the fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView extends BaseNativeAdView {

    /**
     * Passes the context and container straight to the base constructor; the getters below return
     * or search that container.
     */
    public NativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Installs no shake listener; the body holds only the timing check.
     */
    @Override
    public void initShakeListener() {
        long t1 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t1;
        // t1 and the second clock read are taken back to back, so cost is a small millisecond
        // count tested against the fixed threshold; the same pattern repeats in every method.
        if (cost > 1709535520508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutRes() {
        long t1 = System.currentTimeMillis();
        int v = R.layout.yg_sdk_native_ad_style_22;
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t1 = System.currentTimeMillis();
        // Banner content goes into the same container as the whole ad, so getBannerContainer and
        // getContainerView return the same object.
        ViewGroup v = container;
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getTitleView() {
        long t1 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no title view, so callers receive null here, as they do from the other
        // null-returning getters.
        return null;
    }

    @Override
    public TextView getSubTitle() {
        long t1 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long t1 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIcon() {
        long t1 = System.currentTimeMillis();
        // The view is looked up on each call rather than cached; findViewById returns null when
        // the container holds no view with this id.
        ImageView iv = container.findViewById(R.id.iv_ad_icon);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    @Override
    public ImageView getMediaView() {
        long t1 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long t1 = System.currentTimeMillis();
        // The method is declared @NonNull, so it relies on the constructor having been given a
        // non-null container.
        View v = container;
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getBannerImage() {
        long t1 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long t1 = System.currentTimeMillis();
        // This uses the same per-call lookup as getIcon, here for the close button id.
        View v = container.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1709535520508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }
}
