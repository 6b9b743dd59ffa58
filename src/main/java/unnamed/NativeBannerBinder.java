/*
 * Chooses and builds one banner view for a NativeBannerConfig and exposes it as an
 * AbstractNativeBanner. The constructor picks one of two inner view classes by the config's render
 * type. Both are non-static inner classes that forward every view lookup to the outer config and
 * bind the config to their root view. The config field must therefore be set before either inner
 * class is constructed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.syhsdk.router.render.AdvancedBannerRender;

public class NativeBannerBinder  {

    /**
     * Assigns config first because each inner constructor calls config.bindView. A render type of
     * exactly 1 selects AdBannerView, and every other value, such as 0 or 2, selects
     * NativeAdBannerView.
     */
    public NativeBannerBinder(Context context, ViewGroup container, NativeBannerConfig config) {
        this.config = config;
        if (config.getRenderType() == 1){
            banner = new AdBannerView(context, container);
        } else {
            banner = new NativeAdBannerView(context, container);
        }
    }

    /**
     * Built on BaseAdView; it binds the config to rootView right after the superclass constructor
     * returns, so it relies on rootView being set by then.
     */
    public class AdBannerView extends BaseAdView {

        public AdBannerView(Context context, ViewGroup container) {
            super(context, container);
            config.bindView(rootView);
        }

        /**
         * This variant has no countdown view and always returns null.
         */
        @Override public TextView getCountdownView() {
            return null;
        }

        @Override public View getCloseButton() {
            return config.getCloseButton();
        }

        @Override public ImageView getBannerImage() {
            return config.getBannerImage();
        }

        @NonNull @Override public View getActionContainer() {
            return config.getActionContainer();
        }

        @Override public int getLayoutRes() {
            return config.getLayoutRes();
        }

        @Override public TextView getSubTitle() {
            return config.getSubTitle();
        }

        @Override public ViewGroup getBannerContainer() {
            return config.getBannerContainer();
        }

        @Override public TextView getTitleView() {
            return config.getTitleView();
        }

        @Override public TextView getActionButton() {
            return config.getActionButton();
        }

        @Override public ImageView getAdTag() {
            return config.getAdTag();
        }

        @Override public ImageView getIcon() {
            return config.getIcon();
        }

        /**
         * Binds the config to rootView again before the render helper is created, so
         * getBannerContainer reads from the current root view.
         */
        @Override public void initShakeListener() {
            config.bindView(rootView);
            setListener(new AdvancedBannerRender(getBannerContainer()));
        }
    }


    /**
     * Same delegation as AdBannerView but on BaseNativeAdView, and without a countdown getter of
     * its own.
     */
    public class NativeAdBannerView extends BaseNativeAdView {

        public NativeAdBannerView(Context context, ViewGroup container) {
            super(context, container);
            config.bindView(rootView);
        }

        @Override public View getCloseButton() {
            return config.getCloseButton();
        }

        @Override public ImageView getBannerImage() {
            return config.getBannerImage();
        }

        @NonNull @Override public View getActionContainer() {
            return config.getActionContainer();
        }

        @Override public int getLayoutRes() {
            return config.getLayoutRes();
        }

        @Override public TextView getSubTitle() {
            return config.getSubTitle();
        }

        @Override public ViewGroup getBannerContainer() {
            return config.getBannerContainer();
        }

        @Override public TextView getTitleView() {
            return config.getTitleView();
        }

        @Override public TextView getActionButton() {
            return config.getActionButton();
        }

        @Override public ImageView getAdTag() {
            return config.getAdTag();
        }

        @Override public ImageView getIcon() {
            return config.getIcon();
        }

        @Override public void initShakeListener() {
            config.bindView(rootView);
            setListener(new AdvancedBannerRender(getBannerContainer()));
        }
    }

    private final NativeBannerConfig config;
    private final AbstractNativeBanner banner;

    /**
     * Returns whichever of the two views the constructor chose; the field is final and never
     * changes afterwards.
     */
    public AbstractNativeBanner getBanner() {
        return banner;
    }
}
