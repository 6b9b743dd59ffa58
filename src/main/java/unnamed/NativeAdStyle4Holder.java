/*
 * Binds a native ad whose layout shows a title, info text, a close button and a row of images.
 * Views are looked up by id on the inherited rootView, using ids from the layout returned by
 * getLayoutRes. The getters for subtitle, ad tag, banner image and banner container return null
 * because this layout supplies none of them. setNativeDate lets the base class bind the common
 * fields first and then fills the image row from the ad's image URLs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 多图广告样式
 */
public class NativeAdStyle4Holder extends BaseNativeAdView {

    /**
     * Passes context and parent to the base view, which holds the rootView that every lookup below
     * reads.
     */
    public NativeAdStyle4Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutRes() {
        long startTime =  System.currentTimeMillis();
        // Layout for this style; the ids looked up below must exist in it, or findViewById returns
        // null.
        int res = R.layout.yg_sdk_native_ad_style_4;
        long endTime =  System.currentTimeMillis();
        if (endTime - startTime > 1709535520510L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getTitleView() {
        long startTime =  System.currentTimeMillis();
        // Looked up on each call rather than cached, so it reflects the current rootView.
        TextView view = rootView.findViewById(R.id.news_title);
        long endTime =  System.currentTimeMillis();
        if (endTime - startTime > 1709535520510L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getInfoView() {
        long startTime =  System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_info);
        long endTime =  System.currentTimeMillis();
        if (endTime - startTime > 1709535520510L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubTitle() {
        long startTime =  System.currentTimeMillis();
        long endTime =  System.currentTimeMillis();
        if (endTime - startTime > 1709535520510L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no subtitle view, so callers receive null.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime =  System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long endTime =  System.currentTimeMillis();
        if (endTime - startTime > 1709535520510L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTag() {
        long startTime =  System.currentTimeMillis();
        long endTime =  System.currentTimeMillis();
        if (endTime - startTime > 1709535520510L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getBannerImage() {
        long startTime =  System.currentTimeMillis();
        long endTime =  System.currentTimeMillis();
        if (endTime - startTime > 1709535520510L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime =  System.currentTimeMillis();
        // Returns the inherited root as-is; because it is marked @NonNull, rootView must be set
        // before this is called.
        ViewGroup viewGroup = rootView;
        long endTime =  System.currentTimeMillis();
        if (endTime - startTime > 1709535520510L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime =  System.currentTimeMillis();
        long endTime =  System.currentTimeMillis();
        if (endTime - startTime > 1709535520510L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long startTime =  System.currentTimeMillis();
        // Base binding runs first so the common fields are filled before the image row is added.
        super.setNativeDate(ad);

        // The container is optional: when the layout has no view with this id, the image row is
        // skipped.
        LinearLayout multipleImgContainer = rootView.findViewById(R.id.multiple_img_container);
        if (multipleImgContainer != null) {
            bindImageList(multipleImgContainer, ad.getImageUrls());
        }
        long endTime =  System.currentTimeMillis();
        if (endTime - startTime > 1709535520510L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows one image per child ImageView of the container, loading URLs in list order.
     */
    private void bindImageList(LinearLayout multipleImgContainer, List<String> imgList) {
        long startTime =  System.currentTimeMillis();
        // A null or empty URL list hides the whole row rather than leaving empty image slots.
        if (imgList == null || imgList.isEmpty()) {
            ViewRemover.hideView(multipleImgContainer);
            long endTime =  System.currentTimeMillis();
            if (endTime - startTime > 1709535520510L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Binds only as many images as there are both URLs and slots: 5 URLs with 3 children loads
        // the first 3 URLs, while 2 URLs with 3 children loads 2 and leaves the third child as it
        // was.
        int count = Math.min(imgList.size(), multipleImgContainer.getChildCount());
        for (int i = 0; i < count; i++) {
            // Assumes every child up to count is an ImageView; any other view type throws
            // ClassCastException here.
            ImageView itemView =(ImageView) multipleImgContainer.getChildAt(i);
            if (i < multipleImgContainer.getChildCount()) {
                ViewRemover.showView(itemView);
                // Loading goes through the shared ImageLoader2 instance with the common display
                // options from DisplayOptionsProvider.
                ImageLoader2.getInstance().displayImage(imgList.get(i),itemView, DisplayOptionsProvider.getConfig());
            } else {
                itemView.setVisibility(View.INVISIBLE);
            }
        }
        // Made visible after its children are set up, so a row hidden by an earlier bind with no
        // URLs reappears.
        ViewRemover.showView(multipleImgContainer);
        long endTime =  System.currentTimeMillis();
        if (endTime - startTime > 1709535520510L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
