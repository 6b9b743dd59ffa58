/*
 * Lays out a native ad on a fixed layout and maps each slot of the ad layout interface to a view
 * in it by id. Each getter looks its view up in rootView from the superclass on every call, with
 * no caching. The action container is the action button itself, and the banner image slot is
 * empty. initShakeListener sets a BannerImageLoader built on the banner container as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerNativeAdView extends BaseNativeAdView {

    public LockerNativeAdView(Context context, ViewGroup nativeAdLayoutContainer) {
        super(context, nativeAdLayoutContainer);
    }

    @Override
    public View getCloseButton() {
        long s0 = System.currentTimeMillis();
        View obj = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520512L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    /**
     * The layout has no separate banner image, so null is returned.
     */
    @Override
    public ImageView getBannerImage() {
        long s0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520512L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns the same view as getActionButton, so this method exposes only the button as the
     * click area.
     */
    @NonNull
    @Override
    public View getActionContainer() {
        long s0 = System.currentTimeMillis();
        View obj = getActionButton();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520512L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }


    @Override
    public int getLayoutRes() {
        long s0 = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_locker2;
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520512L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    @Override
    public TextView getSubTitle() {
        long s0 = System.currentTimeMillis();
        TextView obj = (TextView) rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520512L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s0 = System.currentTimeMillis();
        ViewGroup obj = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520512L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public TextView getTitleView() {
        long s0 = System.currentTimeMillis();
        TextView obj = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520512L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    /**
     * Looked up by id on every call; a layout without R.id.btn makes both this method and
     * getActionContainer return null.
     */
    @Override
    public TextView getActionButton() {
        long s0 = System.currentTimeMillis();
        TextView obj = (TextView) rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520512L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public ImageView getAdTag() {
        long s0 = System.currentTimeMillis();
        ImageView obj = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520512L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public ImageView getIcon() {
        long s0 = System.currentTimeMillis();
        ImageView obj = (ImageView) rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520512L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    /**
     * rootView must already be set when this runs, because getBannerContainer looks up
     * R.id.banner_container in it to build the listener.
     */
    @Override
    public void initShakeListener() {
        long s0 = System.currentTimeMillis();
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520512L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
