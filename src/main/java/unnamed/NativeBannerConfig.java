/*
 * A host supplies an ad layout through this contract: a render type, a layout resource, and
 * getters for the title, images, buttons and containers that it found in bindView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 宿主自定义的广告样式：给出布局和其中各元素
 */
public interface NativeBannerConfig {
    /** 1：插屏样式（带倒计时），其他：信息流样式 */
    int getRenderType();

    int getLayoutRes();

    /** 布局填充后交给宿主查找各元素 */
    void bindView(View rootView);

    View getCloseButton();

    ImageView getBannerImage();

    View getActionContainer();

    TextView getSubTitle();

    ViewGroup getBannerContainer();

    TextView getTitleView();

    TextView getActionButton();

    ImageView getAdTag();

    ImageView getIcon();
}
