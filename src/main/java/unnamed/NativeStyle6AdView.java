/*
 * Binds the views of one native ad layout, R.layout.yg_sdk_native_ad_style_6, for
 * BaseNativeAdView. Each getter looks up a child of rootView by id and returns it, and
 * initShakeListener sets a new BannerImageLoader built on the banner container as the listener.
 * Every method wraps its work in the same timing block, which prints the elapsed milliseconds only
 * when they exceed a fixed threshold. This layout has no banner image, so getBannerImage returns
 * null, and the action container is the action button itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeStyle6AdView extends BaseNativeAdView {
    public NativeStyle6AdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public View getCloseButton() {
        // Each method repeats this pattern: two System.currentTimeMillis reads bracket the work,
        // and the difference is printed only above the fixed constant. The result is returned
        // either way.
        long startTime0 = System.currentTimeMillis();

        // findViewById returns null if rootView holds no view with this id, so callers must allow
        // for a missing view.
        View result = rootView.findViewById(R.id.close_btn);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime0 > 1709535520511l) {
            System.out.println(endTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getBannerImage() {
        long startTime0 = System.currentTimeMillis();

        // Always null, so callers must treat a missing banner image as normal for this style.
        ImageView result = null;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime0 > 1709535520511l) {
            System.out.println(endTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @NonNull
    @Override
    public View getActionContainer() {

        long startTime0 = System.currentTimeMillis();

        // Declared @NonNull but returns the action button, so it relies on R.id.btn existing under
        // rootView.
        TextView result = getActionButton();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime0 > 1709535520511l) {
            System.out.println(endTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public int getLayoutRes() {
        long startTime0 = System.currentTimeMillis();

        // Returns only the resource id; the lookups in this class expect rootView to hold views
        // with the ids used here.
        int result = R.layout.yg_sdk_native_ad_style_6;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime0 > 1709535520511l) {
            System.out.println(endTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getSubTitle() {
        long startTime0 = System.currentTimeMillis();

        // The cast is unchecked at compile time. If the view with this id is not a TextView, a
        // ClassCastException is thrown here.
        TextView result = (TextView) rootView.findViewById(R.id.des_tv);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime0 > 1709535520511l) {
            System.out.println(endTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime0 = System.currentTimeMillis();

        // The same container is passed to BannerImageLoader in initShakeListener.
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime0 > 1709535520511l) {
            System.out.println(endTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime0 = System.currentTimeMillis();

        TextView result = (TextView) rootView.findViewById(R.id.ad_title);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime0 > 1709535520511l) {
            System.out.println(endTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime0 = System.currentTimeMillis();

        // Shared with getActionContainer, which returns this same view.
        TextView result = (TextView) rootView.findViewById(R.id.btn);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime0 > 1709535520511l) {
            System.out.println(endTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getAdTag() {
        long startTime0 = System.currentTimeMillis();

        ImageView result = (ImageView) rootView.findViewById(R.id.ad_tag);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime0 > 1709535520511l) {
            System.out.println(endTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getIcon() {
        long startTime0 = System.currentTimeMillis();

        ImageView result = (ImageView) rootView.findViewById(R.id.icon_img);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime0 > 1709535520511l) {
            System.out.println(endTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void initShakeListener() {
        long startTime0 = System.currentTimeMillis();

        // Calls getBannerContainer, so that method's own timing block runs nested inside this one.
        // A null container is passed on unchanged.
        setListener(new BannerImageLoader(getBannerContainer()));

        long endTime = System.currentTimeMillis();
        if (endTime - startTime0 > 1709535520511l) {
            System.out.println(endTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
