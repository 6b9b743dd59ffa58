/*
 * Supplies the views of one home video feed ad item to BaseNativeAdView. It gives the layout id
 * and looks up the title, the image container and the close button inside `container`. Subtitle,
 * action button, banner image, icon and ad tag are returned as null, so the base class gets no
 * views for those parts. Because every lookup searches `container`, the layout must already be
 * inflated into it before the getters are called. initShakeListener wraps the image container in a
 * BannerImageLoader. Each method times itself and prints the duration only beyond a fixed
 * threshold.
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
 * 首页视频信息流
 */
public class VideoListAdView extends BaseNativeAdView {

    
    /**
     * Hands the context and container to BaseNativeAdView. The getters below then search that same
     * `container`.
     */
    public VideoListAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        // The getters below look up the ids title, image_container and close_btn in this layout.
        long startTime=System.currentTimeMillis();int layoutId=R.layout.yg_sdk_video_home_list_ad_item;long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520511L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return layoutId;
    }

    @Override
    public TextView getTitleView() {
        // findViewById returns null if the inflated layout has no R.id.title.
        long startTime=System.currentTimeMillis();TextView titleView=container.findViewById(R.id.title);long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520511L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return titleView;
    }

    @Override
    public TextView getSubTitle() {
        // This layout has no subtitle, so the base class receives null here.
        long startTime=System.currentTimeMillis();TextView descView=null;long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520512L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return descView;
    }

    @Override
    public TextView getActionButton() {
        // No action button exists in this item, so null is returned.
        long startTime=System.currentTimeMillis();TextView actionView=null;long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520511L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return actionView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // The same image_container view is reused by initShakeListener.
        long startTime=System.currentTimeMillis();ViewGroup bannerContainer=container.findViewById(R.id.image_container);long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520512L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return bannerContainer;
    }

    @Override
    public ImageView getBannerImage() {
        // The cover image is not exposed, so null is returned even though the image container
        // exists.
        long startTime=System.currentTimeMillis();ImageView coverView=null;long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520511L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return coverView;
    }

    @Override
    public ImageView getIcon() {
        long startTime=System.currentTimeMillis();ImageView avatarView=null;long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520511L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return avatarView;
    }

    @Override
    public View getCloseButton() {
        // Looked up in the same container. The result is null if close_btn is absent.
        long startTime=System.currentTimeMillis();View closeButton=container.findViewById(R.id.close_btn);long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520512L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return closeButton;
    }

    @Override
    public ImageView getAdTag() {
        // No ad tag view is provided for this layout.
        long startTime=System.currentTimeMillis();ImageView logoView=null;long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520512L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return logoView;
    }

    @Override
    public void initShakeListener() {
        // Calls getBannerContainer again, so the loader wraps the same image_container view. If
        // that id is missing, BannerImageLoader is built with null.
        long startTime=System.currentTimeMillis();setListener(new BannerImageLoader(getBannerContainer()));long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520511L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @NonNull
    @Override
    public View getRootView() {
        // The container itself is returned, not a child view. @NonNull means callers rely on
        // `container` being set by the constructor.
        long startTime=System.currentTimeMillis();ViewGroup rootView=container;long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520512L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return rootView;
    }
}
