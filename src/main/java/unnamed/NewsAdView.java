/*
 * Supplies BaseAdView with a news-style ad layout and the views inside it. getLayoutRes names the
 * layout, and each view getter looks up its child by id in rootView, so a getter only finds a view
 * once rootView holds that layout. The source, subtitle and banner-image getters return null, so
 * this layout fills no such slots. The action container is the action button itself.
 * initShakeListener reads the banner container and hands an image loader built on it to
 * setListener.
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
 * 新闻类广告view
 */
public class NewsAdView extends BaseAdView {

    /**
     * Both arguments go to BaseAdView unchanged; nothing else is set up here.
     */
    public NewsAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }


    /**
     * The ids looked up by every getter below must exist in the layout returned here, or
     * findViewById returns null for them.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_interction_style_14 = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yg_sdk_interction_style_14;
    }

    @Override
    public ImageView getIcon() {
        long startTime = System.currentTimeMillis();
        // findViewById searches rootView and its descendants and returns null when no view has
        // that id.
        ImageView iconView = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iconView;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // getActionContainer returns this same view, so the button and the action container are
        // one view.
        TextView defaultButton = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultButton;
    }

    /**
     * Returns null, so this layout provides no source view to the base class.
     */
    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView title = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    /**
     * Returns null, so this layout provides no subtitle view.
     */
    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container is a ViewGroup, not an ImageView; initShakeListener passes it to
        // the image loader as the target.
        ViewGroup viewById = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewById;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView viewById = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewById;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // A fresh findViewById lookup runs on each call rather than using a cached view.
        TextView defaultButton = getActionButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultButton;
    }

    /**
     * Returns null, so this layout exposes no banner ImageView; banner content goes through the
     * container from getBannerContainer instead.
     */
    @Override
    public ImageView getBannerImage() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the dimension resource into whole pixels for the current
        // screen density.
        int cornerPx = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // cornerPx is passed as the first two corner arguments and 0 as the last two, so only
        // those first two arguments get a non-zero value.
        BannerImageLoader imageLoader = new BannerImageLoader(getBannerContainer(), cornerPx, cornerPx, 0, 0);
        imageLoader.setImageStyle(1);
        // setListener is inherited from BaseAdView and takes the configured loader.
        setListener(imageLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
