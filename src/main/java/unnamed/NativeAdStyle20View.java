/*
 * Supplies the layout and child views for one native ad style to BaseNativeAdView: getLayoutRes
 * names the layout, and three getters look up the banner container, icon and close button by id in
 * rootView. The ad tag, title, subtitle, action button and banner image getters return null, and
 * getContainerView hands back rootView itself. initShakeListener wraps the banner container in a
 * BannerImageLoader with a corner radius from resources and installs it through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle20View extends BaseNativeAdView {

    /**
     * Passes both arguments on unchanged; this class declares no fields of its own.
     */
    public NativeAdStyle20View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The getters below search for news_single_img, iv_ad_icon and close_btn, so the views
        // they return depend on those ids being in the view tree under rootView.
        int layoutId = R.layout.yg_sdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints only when the elapsed milliseconds exceed this fixed threshold; the measured span
        // covers just the statements between the two clock reads.
        if (elapsed > 1709535520507L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension to whole pixels, rounding it for use as the
        // loader's corner size.
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // Each call installs a new loader; it calls getBannerContainer, which repeats the id
        // lookup, and gets null there if rootView has no news_single_img.
        setListener(new BannerImageLoader(getBannerContainer(), dimensionPixelSize));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520507L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520507L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This style has no ad tag view, so callers get null here, just as from the title,
        // subtitle, action button and banner image getters.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast expects the view with id news_single_img to be a ViewGroup; another view type
        // there throws ClassCastException, while a missing id yields null.
        ViewGroup bannerView = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520507L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bannerView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520507L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520507L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520507L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getIcon() {
        long startTime = System.currentTimeMillis();
        // A missing iv_ad_icon gives null; a view there that is not an ImageView throws
        // ClassCastException.
        ImageView adIconView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520507L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adIconView;
    }

    @Override
    public ImageView getBannerImage() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520507L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View, so any view type with id close_btn works without a cast.
        View closeButton = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520507L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeButton;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        // The method is marked @NonNull but returns rootView without checking it, so that promise
        // holds only while rootView is set.
        ViewGroup containerView = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520507L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return containerView;
    }

}
