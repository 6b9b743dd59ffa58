/*
 * Binds a native interstitial ad to views looked up by id in rootView, by overriding BaseAdView's
 * accessors with views from one layout. Each accessor does its lookup between two
 * System.currentTimeMillis readings. When the gap exceeds a fixed constant it prints the elapsed
 * time, and the returned view is the same either way. setNativeDate lets the base class apply the
 * data first, then binds the banner image on its own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告holder
 */
public class NativeInteractionHolder extends BaseAdView {
    public NativeInteractionHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        // Only a constant read is timed here, so the measured gap is normally zero or a few
        // milliseconds.
        final long $startTime = System.currentTimeMillis();
        int $result = R.layout.yg_sdk_interction_style_4;
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        // The threshold is a fixed long; when it is exceeded, the printed line is the elapsed
        // milliseconds followed by whatever StringDecoder.decode returns.
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return $result;
    }

    @Override
    @NonNull
    public View getActionContainer() {
        final long $startTime = System.currentTimeMillis();
        // This and getActionButton both resolve R.id.btn, so they return the same view.
        View $result = rootView.findViewById(R.id.btn);
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return $result;
    }

    @Override
    public TextView getTitleView() {
        final long $startTime = System.currentTimeMillis();
        // findViewById returns null when rootView has no view with this id, and the method passes
        // that null on to the caller.
        TextView $result = rootView.findViewById(R.id.title);
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return $result;
    }

    @Override
    public TextView getSubTitle() {
        final long $startTime = System.currentTimeMillis();
        TextView $result = rootView.findViewById(R.id.des);
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return $result;
    }

    @Override
    public ImageView getIcon() {
        final long $startTime = System.currentTimeMillis();
        // The icon is the small image with id little_icon, separate from the banner image returned
        // by getBannerImage.
        ImageView $result = rootView.findViewById(R.id.little_icon);
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return $result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long $startTime = System.currentTimeMillis();
        // Each lookup searches the whole rootView tree, so banner_2 is found whether or not it
        // sits inside banner_container.
        ViewGroup $result = rootView.findViewById(R.id.banner_container);
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return $result;
    }

    @Override
    public ImageView getBannerImage() {
        final long $startTime = System.currentTimeMillis();
        // setNativeDate uses this accessor, so changing the id changes which ImageView receives
        // the banner picture.
        ImageView $result = rootView.findViewById(R.id.banner_2);
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return $result;
    }

    @Override
    public TextView getCountdownView() {
        final long $startTime = System.currentTimeMillis();
        // Nothing caches the result, so each call repeats the tree search.
        TextView $result = rootView.findViewById(R.id.native_interction_countdown_text);
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return $result;
    }

    @Override
    public View getCloseButton() {
        final long $startTime = System.currentTimeMillis();
        View $result = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return $result;
    }

    @Override
    public ImageView getAdTag() {
        final long $startTime = System.currentTimeMillis();
        ImageView $result = rootView.findViewById(R.id.native_interction_ad_tag);
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return $result;
    }

    @Override
    public int getStyleType() {
        // The style type is the constant 1, so the timing here measures only two back-to-back
        // clock reads.
        final long $startTime = System.currentTimeMillis();
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getActionButton() {
        final long $startTime = System.currentTimeMillis();
        // The result is assigned to a TextView, so the view with id btn must be a TextView or
        // subclass, or the assignment throws ClassCastException.
        TextView $result = rootView.findViewById(R.id.btn);
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return $result;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> data) {
        final long $startTime = System.currentTimeMillis();
        // The base implementation runs first, then the banner image is looked up. If the layout
        // lacks it, no image binding happens.
        super.setNativeDate(data);
        final ImageView bannerImage = getBannerImage();
        if (bannerImage != null) {
            // A new NativeImageBinder is created on each call and bound to the same data that was
            // passed to super.
            new NativeImageBinder(bannerImage).bind(data);
        }
        final long $endTime = System.currentTimeMillis();
        final long $costTime = $endTime - $startTime;
        if ($costTime > 1709535520502L) {
            // 性能分析
            System.out.println($costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
