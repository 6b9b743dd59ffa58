/*
 * Native ad binder over BaseNativeAdView that uses one fixed layout resource and exposes only the
 * container and the icon view. Every other view getter returns null, and initShakeListener has an
 * empty body. Each method wraps its body in a finally block that prints the elapsed milliseconds
 * with a decoded suffix when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdBinder2 extends BaseNativeAdView {

    public NativeAdBinder2(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Returns the inherited container field; getIcon searches inside this same view.
     */
    @NonNull
    @Override
    public View getContainer() {
        long enterTime = System.currentTimeMillis();
        try {
            return container;
        } finally {
            // Elapsed time is measured from method entry and printed only above this threshold,
            // whether the body returns or throws.
            long threshold = 1709535520508L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Always the same layout resource, whatever context or container was given.
     */
    @Override
    public int getLayoutRes() {
        long enterTime = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_24;
        } finally {
            long threshold = 1709535520508L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Returns null: this binder supplies no title view.
     */
    @Override
    public TextView getTitleView() {
        long enterTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long threshold = 1709535520508L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Returns null: this binder supplies no banner container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long enterTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long threshold = 1709535520508L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Returns null: this binder supplies no subtitle view.
     */
    @Override
    public TextView getSubTitle() {
        long enterTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long threshold = 1709535520508L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Returns null: this binder supplies no action button.
     */
    @Override
    public TextView getActionButton() {
        long enterTime = System.currentTimeMillis();
        try {
            return  null;
        } finally {
            long threshold = 1709535520508L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Returns null: this binder supplies no ad tag image.
     */
    @Override
    public ImageView getAdTag() {
        long enterTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long threshold = 1709535520508L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Looks up iv_ad_icon in the container on every call without caching. It returns null when the
     * container has no view with that id and throws when the container is null. The cast assumes
     * that id belongs to an ImageView.
     */
    @Override
    public ImageView getIcon() {
        long enterTime = System.currentTimeMillis();
        try {
            return (ImageView) container.findViewById(R.id.iv_ad_icon);
        } finally {
            long threshold = 1709535520508L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Returns null: this binder supplies no separate ad view.
     */
    @Override
    public View getAdView() {
        long enterTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long threshold = 1709535520508L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Returns null, unlike getIcon, which returns the view it finds in the container.
     */
    @Override
    public ImageView getIconImage() {
        long enterTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long threshold = 1709535520508L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    /**
     * Empty body, so only the timing block runs and no shake listener is set up.
     */
    @Override
    public void initShakeListener() {
        long enterTime = System.currentTimeMillis();
        try {
        } finally {
            long threshold = 1709535520508L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }


}
