/*
 * Supplies one interstitial ad style to BaseAdView by naming a layout resource and looking up that
 * layout's child views in the inherited adView field. Each getter runs its own findViewById on
 * adView, so adView must already hold the inflated layout before any of them is called. Nothing is
 * cached, so repeated calls repeat the lookup. The action container and the action button come
 * from the same view id, and the logo slot has no view in this style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends BaseAdView {
    public InteractionAdViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * The layout returned here must contain every id the getters below look up. If an id is
     * missing, findViewById returns null and that getter returns null.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    @NonNull
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // This is the same view id that getActionButton looks up. The container and the
        // call-to-action text are therefore one widget, returned here as a plain View.
        View button = adView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getStyleType() {
        // No view lookup happens here. Every instance reports the constant 1 as its style type.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returned uncast as a View, so the layout may use any widget type for the close control.
        View closeButton = adView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the layout ever gives this id to a widget that is
        // not a TextView. The same holds for the other casting getters.
        TextView countdownText = (TextView) adView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }

    @Override
    public ImageView getIcon() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = (ImageView) adView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public ImageView getAdLogo() {
        // This style has no logo widget, so callers always receive null and must check for it
        // before use.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        // A null result means the inflated layout has no ad tag view.
        ImageView adTagView = (ImageView) adView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleText = (TextView) adView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return titleText;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        // The description text comes from its own view, separate from the title.
        TextView descriptionText = (TextView) adView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return descriptionText;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // This is the same id as in getActionContainer, so both getters return one object, typed
        // here as a TextView for setting the button text.
        TextView ctaButton = (TextView) adView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return ctaButton;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast requires this id to be a ViewGroup in the layout, because callers add banner
        // content into it.
        ViewGroup bannerContainer = (ViewGroup) adView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }
}
