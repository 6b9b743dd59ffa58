/*
 * Native ad view for a layout that offers a title, a container for a single image and a close
 * button; the other element getters return null. Each getter looks up its view in adRootView,
 * which is inherited from BaseNativeAdView, so the root must be set before any getter is called.
 * initShakeListener builds a BannerImageLoader around the looked-up banner container and registers
 * it as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/***
* 原生广告样式23：标题加单图
*/
public class NativeAdStyle23View extends BaseNativeAdView {

    /**
     * Passes both arguments straight to the base constructor; this class keeps no state of its
     * own.
     */
    public NativeAdStyle23View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The views looked up below come from the layout this resource names.
        int result = R.layout.yg_sdk_native_ad_style_23;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById runs again on every call, with no caching, and returns null if the layout
        // has no view with this id.
        TextView result = adRootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The image slot is looked up as a ViewGroup container, while getBannerImage below returns
        // null for this style.
        ViewGroup result = adRootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no description view and returns null.
        return null;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no subtitle view and returns null.
        return null;
    }

    @Override
    public ImageView getIcon() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no icon and returns null.
        return null;
    }

    @Override
    public ImageView getBannerImage() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ImageView is supplied for the banner; image content goes through the container from
        // getBannerContainer instead.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call in the same way as the title.
        View result = adRootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public @NonNull View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the inherited root itself, so the @NonNull promise holds only once the base
        // class has set it.
        ViewGroup result = adRootView;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        // Builds the listener from getBannerContainer, so the container has to be findable in the
        // root before this method runs.
        setListener(new BannerImageLoader(getBannerContainer(), true));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709535520508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
