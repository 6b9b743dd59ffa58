/*
 * Ad view for one interaction layout that maps the base class's view getters onto views found by
 * id in rootView. Two of those views get endless animations: a spinning light background and a
 * pulsing action button. The logo, title and tip getters return null. Countdown text comes from
 * the nested updater, which rewrites the countdown view on each tick and removes it once the count
 * goes negative.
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

public class InteractionAdView extends BaseAdView {

    private TextView adButtonView;

    /**
     * Runs after super, which must already have set rootView. Each animation starts only if its
     * view is found in the layout.
     */
    public InteractionAdView(Context context, ViewGroup parent) {
        super(context, parent);
        View light_bg = rootView.findViewById(R.id.light_bg);
        if (light_bg != null) {
            // Makes a full turn about the view's centre every 3000 ms at constant speed, which is
            // 120 degrees a second, repeating without end.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            light_bg.startAnimation(rotateAnimation);
        }
        adButtonView = rootView.findViewById(R.id.ad_btn);
        if (adButtonView != null) {
            // Scales the button about its centre from 70% to 105% in 200 ms and then back, so one
            // full pulse takes 400 ms. setAnimation followed by start() schedules it for the
            // button's next draw.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7F, 1.05F, 0.7F, 1.05F, Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButtonView.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }
    @Override
    public View getCloseButton() {
        long tLocal=System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520503L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null, as getTitleView and getTipView also do for their views.
     */
    @Override
    public ImageView getAdLogoView() {
        long tLocal=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520503L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Hands back the button captured in the constructor instead of searching rootView again.
     */
    @NonNull
    @Override
    public View getActionContainer() {
        long tLocal=System.currentTimeMillis();
        TextView textView = adButtonView;
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520503L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    /**
     * Layout resource for this style; the other getters look up their ids in it.
     */
    @Override
    public int getLayoutRes() {
        long tLocal=System.currentTimeMillis();
        int yg_sdk_interction_style_7 = R.layout.yg_sdk_interction_style_7;
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520503L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return yg_sdk_interction_style_7;
    }

    @Override
    public TextView getSubTitle() {
        long tLocal=System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.ad_des);
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520503L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long tLocal=System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.banner_container);
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520503L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long tLocal=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520503L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long tLocal=System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.countdown_tv);
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520503L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    /**
     * Wraps the current countdown view in an updater and passes it to the inherited startTicker.
     */
    @Override
    public void startCountdown() {
        long tLocal=System.currentTimeMillis();
        startTicker(new CountdownTextUpdater(getCountdownView()));
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520503L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Fixed style code 1.
     */
    @Override
    public int getStyleType() {
        long tLocal=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520503L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getTipView() {
        long tLocal=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520503L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTag() {
        long tLocal=System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520503L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    /**
     * Countdown renderer tied to one TextView, which it reads back through the base class's
     * getView().
     */
    public static class CountdownTextUpdater extends CountdownTextBase {

        public CountdownTextUpdater(TextView view) {
            super(view);
        }

        @Override
        public void onTick(int remainingSeconds) {
            long tLocal=System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // The text is a decoded format template filled with the remaining seconds and
                // parsed as HTML, so any markup in the template styles the number.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), remainingSeconds)));
            }
            // Only a negative count removes the view: at 0 the text still shows, and at -1 it is
            // set once more and then removed.
            if (remainingSeconds< 0) {
                ViewRemover.remove(textView);
            }
            long elapsed=System.currentTimeMillis()-tLocal;
            if(elapsed>1709535520503L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

    }

}
