/*
 * Supplies the views of one native ad layout, R.layout.yg_sdk_native_ad_style_12, to the
 * BaseNativeAdView base class. Title, subtitle, action button and banner container are found by id
 * inside the inherited contentView, while root view, icon and ad tag come back as null. The action
 * button doubles as the action container, and initShakeListener attaches a BannerImageLoader built
 * on the banner container. Each method times itself and prints only when elapsed milliseconds
 * exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyle12AdView extends BaseNativeAdView {

    public NewsStyle12AdView(
            Context context,
            ViewGroup container) {
        super(context, container);
    }

    /**
     * Null here, as in getIcon and getAdTag, means this layout offers none of these views; any
     * code using them must accept null.
     */
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520505L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIcon() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520505L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        TextView view = getActionButton();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520505L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Names the layout that the finder methods search; a replacement layout must keep news_title,
     * news_info, tv_btn and news_single_img, or those lookups return null.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_12;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520505L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Each finder looks up contentView afresh on every call without caching, so contentView must
     * already be set, and the view under the id must match the cast type, or a ClassCastException
     * is thrown.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) contentView.findViewById(R.id.news_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520505L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * initShakeListener hands this same container to BannerImageLoader, so changing this id
     * changes what that loader receives.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) contentView.findViewById(R.id.news_single_img);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520505L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) contentView.findViewById(R.id.news_info);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520505L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) contentView.findViewById(R.id.tv_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520505L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520505L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Depends on getBannerContainer and therefore on contentView being set; every call builds a
     * new BannerImageLoader and passes it to the inherited setListener.
     */
    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        BannerImageLoader bannerImageLoader = new BannerImageLoader(getBannerContainer(), true);
        setListener(bannerImageLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520505L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
