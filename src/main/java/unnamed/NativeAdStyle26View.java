/*
 * Native ad view for layout style 26 that exposes only the root container and a banner container.
 * Its title, subtitle, icon, banner image, action button and ad tag getters all return null, so
 * this style provides none of those views. getLayoutRes names the layout, and getBannerContainer
 * finds the news_single_img group under rootView. initShakeListener passes that group and a corner
 * radius to a BannerImageLoader installed through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle26View extends BaseNativeAdView {
    /**
     * Both arguments go straight to BaseNativeAdView, and this class adds no state of its own.
     */
    public NativeAdStyle26View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public View getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520509L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getBannerImage() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520509L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getContainer() {
        // Returns the inherited rootView. The @NonNull promise depends on that field having been
        // set.
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup container = rootView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520509L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_26;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520509L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        // Returns null because style 26 has no title text view.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520509L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById searches rootView and its descendants and returns null when no view has
        // this id. The generic result is typed as ViewGroup, so a view with this id that is not a
        // ViewGroup throws ClassCastException.
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520509L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getSubTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520509L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        // Returns null because style 26 has no action button.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520509L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTag() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520509L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initShakeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // getBannerContainer runs a fresh lookup here, so a null result from a missing id is
        // handed to BannerImageLoader as is.
        setListener(new BannerImageLoader(getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520509L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
