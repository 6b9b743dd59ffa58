/*
 * Builds a native ad view on a fixed layout and starts two looping animations in the constructor:
 * a rotating light background and a pulsing action button. The button found in the constructor is
 * kept in descView and serves as both the action container and the action button. The other
 * getters look views up by id in rootView from the superclass, and the banner image and title
 * getters return null. setNativeDate lets the superclass bind the ad first and then overwrites the
 * button text with the brand string. bindCountdown drives a countdown label through the nested
 * CountdownUpdater.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionNativeAdView extends BaseAdView {
    public InteractionNativeAdView(Context context, ViewGroup nativeAdLayoutContainer) {
        super(context, nativeAdLayoutContainer);

        /* 光背景旋转 */
        View imgLightBg = rootView.findViewById(R.id.light_bg);
        // The layout may omit the light background. When it is present, it turns a full 360
        // degrees around its centre every 3000 ms, at constant speed and without end.
        if (imgLightBg != null) {
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); rotate.setDuration(3000); rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            imgLightBg.startAnimation(rotate);
        }

        /* 按钮缩放 */
        descView = rootView.findViewById(R.id.ad_btn);
        // The same null guard applies to the button. It scales from 70% to 105% about its centre
        // over 200 ms and then reverses, so one grow-and-shrink cycle takes 400 ms and repeats
        // forever.
        if (descView != null) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            );
            scaleAnimation.setRepeatMode(Animation.REVERSE); // 设置反转效果
            scaleAnimation.setRepeatCount(Animation.INFINITE); // 设置无限次数重复
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
            scaleAnimation.setDuration(200); // 动画持续时间
            // setAnimation only attaches the animation to the view; the start() call below is what
            // sets it running.
            descView.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    /**
     * Action button taken from R.id.ad_btn in the constructor. If the layout lacks that id it
     * stays null, and getActionContainer and getActionButton then return null.
     */
    private TextView descView;

    @Override
    public View getCloseButton() {
        long s0 = System.currentTimeMillis();
        View obj = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    /**
     * This layout has no banner image, so null is returned.
     */
    @Override
    public ImageView getBannerImage() {
        long s0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * The pulsing button doubles as the click area; it is the same view getActionButton returns.
     */
    @NonNull
    @Override
    public View getActionContainer() {
        long s0 = System.currentTimeMillis();
        View obj = descView;
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public int getLayoutRes() {
        long s0 = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    @Override
    public TextView getSubTitle() {
        long s0 = System.currentTimeMillis();
        TextView obj = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s0 = System.currentTimeMillis();
        ViewGroup obj = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    /**
     * This layout has no title view, so null is returned.
     */
    @Override
    public TextView getTitleView() {
        long s0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long s0 = System.currentTimeMillis();
        TextView obj = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    /**
     * Wraps the countdown label in a CountdownUpdater and passes it to startTicker from the
     * superclass.
     */
    @Override
    public void bindCountdown() {
        long s0 = System.currentTimeMillis();
        startTicker(new CountdownUpdater(getCountdownView()));
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fixed style code 1 for this layout.
     */
    @Override
    public int getStyleType() {
        long s0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    @Override
    public TextView getActionButton() {
        long s0 = System.currentTimeMillis();
        TextView obj = descView;
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public ImageView getAdTag() {
        long s0 = System.currentTimeMillis();
        ImageView obj = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    /**
     * The superclass binding runs first, so the brand text set below replaces whatever it wrote to
     * the button. Only a brand longer than two characters is used; a null or shorter brand leaves
     * the button text as the superclass set it.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> data) {
        long s0 = System.currentTimeMillis();
        super.setNativeDate(data);
        String brand = data.getBrand();
        if (descView != null && brand != null && brand.length() > 2) {
            brand = data.getBrand().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Strips one trailing newline, so "Shop now\n" becomes "Shop now"; a string ending in
            // two newlines keeps one.
            if (brand.lastIndexOf("\n") == brand.length() - 1)
                brand = brand.substring(0, brand.length() - 1);
            descView.setText(brand);
        }
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Renders each countdown value into the label through an HTML format template, and removes the
     * label once the value drops below zero.
     */
    public static class CountdownUpdater extends CountdownTextBase {
        public CountdownUpdater(TextView view) {
            super(view);
        }

        @Override
        public void updateCountdown(int countdown) {
            long s0 = System.currentTimeMillis();
            TextView layout = getView();
            if (layout != null) {
                // The integer is formatted into the template first; Html.fromHtml then turns the
                // resulting markup into styled text.
                layout.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown)));
            }
            // Checked outside the null guard. Zero is still displayed, and the first negative
            // value triggers removal.
            if (countdown < 0) ViewRemover.remove(layout);
            long elapsed = System.currentTimeMillis() - s0;
            if (elapsed > 1709535520502L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
