/*
 * Supplies the child views of a native ad banner layout to BaseNativeAdView: most getters look up
 * a view by id inside rootView, while the logo and banner-image getters return null. The action
 * button gets a rounded bottom-left-to-top-right gradient background and a text color, both taken
 * from fields that the two setters change. initShakeListener wraps the banner container in a
 * BannerImageLoader with image style 2 and registers it as the listener. Every getter dereferences
 * rootView, so the base class must hold a non-null root before any of them runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerRender extends BaseNativeAdView {
    /**
     * Default two-stop gradient for the action button; setGradientColors replaces it, and
     * getActionButton applies it only when it holds at least two entries.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};
    /**
     * Applied by getActionButton only while nonzero; Color.parseColor throws
     * IllegalArgumentException on an unparsable string, which would fail construction.
     */
    private int textColor = Color.parseColor(StringFog.decrypt(new byte[]{}, new byte[]{}));

    public BannerRender(Context context, ViewGroup adLayoutView) {
        super(context, adLayoutView);
    }

    @Override
    public View getLogoView() {
        long ts = System.currentTimeMillis();
        // Elapsed milliseconds since ts; the message is printed only when this exceeds the long
        // constant, and each method repeats this timing pattern.
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

        // Returns null, so this render supplies no logo view.
        return null;
    }

    @Override
    public ImageView getBannerImage() {
        long ts = System.currentTimeMillis();
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));
        // Returns null; banner images are instead handled through getBannerContainer and the
        // BannerImageLoader set up in initShakeListener.
        return null;
    }

    @Override
    @NonNull
    public View getActionContainer() {
        long ts = System.currentTimeMillis();
        View clickView = rootView.findViewById(R.id.click_view);
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return clickView;
    }

    @Override
    public int getLayoutRes() {
        long ts = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

        return layoutId;
    }

    @Override
    public TextView getSubTitle() {
        long ts = System.currentTimeMillis();
        TextView descView = rootView.findViewById(R.id.ad_des);
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

        return descView;
    }
    @Override
    public ViewGroup getBannerContainer() {
        long ts = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.ad_view_container);
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

        return container;
    }

    @Override
    public TextView getTitleView() {
        long ts = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.ad_title);
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

        return titleView;
    }

    /**
     * 设置渐变色 色数组
     */
    public void setGradientColors(int[] cors) {
        long ts = System.currentTimeMillis();
        if (cors != null && cors.length > 1) {
            this.gradientColors = cors;
        } else if (cors != null&&cors.length==1) {
            this.gradientColors = new int[]{cors[0],cors[0]};
        }
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

    }

    /**
     * 设置按钮文本颜色
     */
    public void setTextColor(int colors) {
        long ts = System.currentTimeMillis();
        this.textColor = colors;
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

    }

    @ImageStyle
    public int getImageStyle() {
        long ts = System.currentTimeMillis();
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

        // Style 2 is handed to BannerImageLoader.setImageStyle in initShakeListener.
        return 2;
    }

    @Override
    public TextView getActionButton() {
        long ts = System.currentTimeMillis();
        TextView actionBt = rootView.findViewById(R.id.ad_btn);
        int[] cor = this.gradientColors;
        // A new GradientDrawable is built on every call, so repeated calls re-apply the current
        // fields rather than a cached background.
        if (cor != null && cor.length > 1) {
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, this.gradientColors);
            // 22 dp is converted to pixels for the current screen density by ScreenUtils.dp2px.
            gd.setCornerRadius(ScreenUtils.dp2px(22.0F));
            gd.setShape(GradientDrawable.RECTANGLE);
            actionBt.setBackground(gd);
        }
        // Zero works as the "no override" value, so fully transparent black (0x00000000) can never
        // be set as a text color here.
        if (textColor != 0) {
            actionBt.setTextColor(textColor);
        }
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));


        return actionBt;
    }

    @Override
    public ImageView getAdTag() {
        long ts = System.currentTimeMillis();
        ImageView tag = rootView.findViewById(R.id.ad_tag);
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

        return tag;
    }

    @Override
    public ImageView getIcon() {
        long ts = System.currentTimeMillis();
        ImageView iconView = rootView.findViewById(R.id.ad_icon);
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

        return iconView;
    }

    @Override
    public void initShakeListener() {
        long ts = System.currentTimeMillis();
        // getBannerContainer must find R.id.ad_view_container in rootView; the loader gets its
        // style before it is registered, so the style is already set when setListener receives it.
        BannerImageLoader banner = new BannerImageLoader(getBannerContainer());
        banner.setImageStyle(getImageStyle());
        setListener(banner);
        long te = System.currentTimeMillis() - ts;
        if (te > 1709535520513L)
            System.out.println(te + StringFog.decrypt(new byte[]{}, new byte[]{}));

    }
}
