/*
 * Supplies the views for a native ad drawn with a single-image news layout. It names the layout
 * resource and looks up the title and image container in rootView. The cover, subtitle, action
 * button, icon and ad tag all return null, so this style shows none of them. The image container
 * serves both as the banner root and as the target of the BannerImageLoader registered in
 * initShakeListener. Every method wraps its work in the same elapsed-time check, which prints only
 * when the fixed threshold is exceeded.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyleAdHolder extends BaseNativeAdView {
    public NewsStyleAdHolder(Context context, ViewGroup nativeView) {
        super(context, nativeView);
    }

    /**
     * Returns null because this layout provides no separate cover view.
     */
    @Override
    public View getCoverView() {
        long startTime = System.currentTimeMillis();
        View view = null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520506L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The ids news_single_img and news_title looked up below must exist in this layout.
        int layout = R.layout.yg_sdk_native_ad_style_13;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520506L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The lookup runs on every call rather than being cached, so it reflects the current
        // rootView. It yields null if the id is absent.
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520506L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The headline text view comes from the same inflated layout as the image container.
        TextView textView = rootView.findViewById(R.id.news_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520506L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        // This style has no subtitle. The action button, icon and ad tag below are likewise null.
        TextView view = null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520506L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView view = null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520506L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIcon() {
        long startTime = System.currentTimeMillis();
        ImageView view = null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520506L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        ImageView view = null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520506L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getBannerRoot() {
        long startTime = System.currentTimeMillis();
        // Returns the same container as getBannerContainer, so the @NonNull promise holds only
        // while the layout contains news_single_img.
        View view = getBannerContainer();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520506L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        // Each call wraps the image container in a new BannerImageLoader and registers it through
        // setListener.
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520506L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
