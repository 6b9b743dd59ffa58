/*
 * Native ad view for a layout with no banner image, mapping the slots of the native ad contract
 * onto children of the inherited adContainer. The title, sub-title, icon, button, ad tag and close
 * button are found by id on every call, with no caching, so they resolve only after adContainer
 * holds the inflated layout. Each method also reads the clock before and after its work. It prints
 * the elapsed time only when that exceeds 1709535520512 milliseconds, about 54 years, so normally
 * it returns silently.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class NativeBannerAdView extends BaseNativeAdView {
    /**
     * Hands both arguments to BaseNativeAdView unchanged; what happens to the ViewGroup is decided
     * there.
     */
    public NativeBannerAdView(final Context context, final ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseButton() {
        final long startTime = System.currentTimeMillis();
        // Gives null if the current layout has no child with this id, since findViewById searches
        // only the container's subtree.
        final View viewById = this.adContainer.findViewById(com.talratra.guang.R.id.close_btn);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1709535520512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return viewById;
    }

    /**
     * Always null, because this no-banner layout has no banner image; callers must handle a
     * missing banner.
     */
    @Override
    public ImageView getBannerImage() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1709535520512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        final long startTime = System.currentTimeMillis();
        final TextView actionButton = this.getActionButton();
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1709535520512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return actionButton;
    }

    @Override
    public int getLayoutRes() {
        final long startTime = System.currentTimeMillis();
        final int layout = com.talratra.guang.R.layout.yg_sdk_native_ad_style_no_banner;
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1709535520512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layout;
    }

    @Override
    public TextView getSubTitle() {
        final long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not a TextView, while an
        // absent id gives null.
        final TextView textView = (TextView)this.adContainer.findViewById(com.talratra.guang.R.id.sub_title);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1709535520512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        final ViewGroup container = this.adContainer;
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1709535520512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        final TextView textView = (TextView)this.adContainer.findViewById(com.talratra.guang.R.id.title);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1709535520512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    @Override
    public TextView getActionButton() {
        final long startTime = System.currentTimeMillis();
        // getActionContainer also reaches this view through this method.
        final TextView textView = (TextView)this.adContainer.findViewById(com.talratra.guang.R.id.btn);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1709535520512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTag() {
        final long startTime = System.currentTimeMillis();
        // A view of another type under this id fails here with ClassCastException.
        final ImageView imageView = (ImageView)this.adContainer.findViewById(com.talratra.guang.R.id.ad_tag);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1709535520512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    @Override
    public ImageView getIcon() {
        final long startTime = System.currentTimeMillis();
        final ImageView imageView = (ImageView)this.adContainer.findViewById(com.talratra.guang.R.id.icon);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1709535520512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    /**
     * Sets up no listener; only the timing check runs, so this view does not respond to a shake.
     */
    @Override
    public void initShakeListener() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1709535520512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setNativeDate(final BaseNativeAd<?> nativeDate) {
        final long startTime = System.currentTimeMillis();
        // All binding is done by BaseNativeAdView; this override only adds the timing check around
        // it.
        super.setNativeDate(nativeDate);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1709535520512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
