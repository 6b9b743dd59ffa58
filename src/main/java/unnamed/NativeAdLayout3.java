/*
 * Contract for a native ad view. Getters hand out the title, sub-title, icon, action button, ad
 * tag, banner and close-button views and the layout resource, setters toggle visibility, and
 * setNativeDate binds an ad's data to the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

public interface NativeAdLayout3 extends INativeAdView {
    TextView getTitleView();

    <T extends ViewGroup> T getContentContainer();

    TextView getActionButton();

    ImageView getIcon();

    /**
     * Marked non-null, so implementations must return a view here even when the layout has no
     * separate container for the action.
     */
    @NonNull
    View getActionContainer();

    @LayoutRes
    int getLayoutRes();

    ImageView getAdTag();

    ImageView getBannerImage();

    TextView getSubTitle();

    ViewGroup getBannerContainer();

    Context getContext();

    void setCloseButtonVisible(boolean visible);

    View getCloseButton();

    void setAdTagVisible(boolean visible);

    @Deprecated
    void  setBannerVisible(boolean visible);

    void setNativeDate(BaseNativeAd<?> data);
}
