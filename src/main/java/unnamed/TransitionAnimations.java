/*
 * Builds Android view animations and scene-transition options through static helpers. Some helpers
 * return an AnimationSet for the caller to apply to a view, and others start an animation on the
 * view passed in. The static interpolator fields are shared by the animator-based spin-and-pop
 * sequence. Each helper measures its own running time with System.currentTimeMillis and prints it
 * only when it passes a fixed threshold.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class TransitionAnimations {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Its tension of 4 overshoots further past the end value than the no-argument
     * OvershootInterpolator used elsewhere here, and the same instance is reused on every call.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * The constructor always throws, so the class is used only through its static methods.
     */
    public TransitionAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    /**
     * When view is null the pair list stays empty, and the bundle then carries a scene transition
     * with no shared element; otherwise transitionName is the name the started activity must use
     * to match this view.
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String transitionName) {
        long start = System.currentTimeMillis();
        List<Pair> pairs = new ArrayList<>();
        if (view != null) {
            pairs.add(Pair.create(view, transitionName));
        }
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
        long taken = System.currentTimeMillis() - start;
        // Elapsed milliseconds are compared with a fixed threshold, and a line is printed only
        // when it is exceeded; every method below repeats this check.
        if (taken > 1709535520046L) {
            System.out.println(taken + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return bundle;
    }

    /**
     * Moves the view from 0 to -5 pixels horizontally and back: 100 ms per pass, with a repeat
     * count of 3 giving 4 passes (left, back, left, back), so it lasts 400 ms and ends at the
     * original position.
     */
    public static void shakeView(View v) {
        long start = System.currentTimeMillis();
        TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);
        v.startAnimation(shake);
        long taken = System.currentTimeMillis() - start;
        if (taken > 1709535520046L) {
            System.out.println(taken + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public static void animateViewHeight(final View view, final int height, long duration, Animator.AnimatorListener listener) {
        long start = System.currentTimeMillis();
        // The height is read once, when the call is made; a view that has not been laid out yet
        // reports 0, so the animation would then grow from 0.
        int h = view.getHeight();
        final int initialHeight = h;
        final int finalHeight = height;
        // The animator counts 1 to 100 rather than 0 to 100, so the first fraction is 0.01; for
        // example, going from 200 to 400 a value of 1 gives 202 and a value of 50 gives 300.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                long start = System.currentTimeMillis();
                float fractionAnim = ((float) (Integer) animator.getAnimatedValue()) / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                // The view must already have layout params; the new height is written straight
                // into them, and requestLayout is needed so that the changed height is measured
                // and drawn.
                view.getLayoutParams().height = evaluator.evaluate(fractionAnim, initialHeight, finalHeight);
                view.requestLayout();
                long taken = System.currentTimeMillis() - start;
                if (taken > 1709535520046L) {
                    System.out.println(taken + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
        });
        // The listener is added before start, so it also receives the start callback.
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();
        long taken = System.currentTimeMillis() - start;
        if (taken > 1709535520046L) {
            System.out.println(taken + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Relative deltas of 1 to 0 mean the view starts one of its own heights below its place and
     * slides up to it in 250 ms; the set is returned without being started.
     */
    public static AnimationSet slideUpIn(Context context) {
        long start = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation
                .RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translate.setDuration(250);
        set.addAnimation(translate);
        long taken = System.currentTimeMillis() - start;
        if (taken > 1709535520046L) {
            System.out.println(taken + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return set;
    }

    /**
     * Scales from half size to full size about the view's centre over 3000 ms with a bounce;
     * fill-after keeps the final scale once it ends, and the returned set holds only the scale
     * animation.
     */
    public static AnimationSet scaleBounceIn(Context context) {
        long start = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        ScaleAnimation scale = new ScaleAnimation(.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        set.addAnimation(scale);
        long taken = System.currentTimeMillis() - start;
        if (taken > 1709535520046L) {
            System.out.println(taken + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return set;
    }

    public static void playSpinAndPop(TextView numPad, AnimatorListenerAdapter animatorListenerAdapter) {
        long start = System.currentTimeMillis();
        AnimatorSet animation = new AnimatorSet();
        // The animated property names come from decoded strings; this first animator runs from 0
        // to 360 in 250 ms and speeds up as it goes.
        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(numPad, StringDecoder.decode(
                new byte[]{},
                new byte[]{}), new float[]{0, 360});
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator popAnimator = ObjectAnimator.ofFloat(numPad, StringDecoder.decode(new byte[]{},
                new byte[]{}), new float[]{.2f, 1});
        popAnimator.setDuration(250);
        popAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator secondPopAnimator = ObjectAnimator.ofFloat(numPad, StringDecoder.decode(new byte[]{},
                new byte[]{}), new float[]{.2f, 1});
        secondPopAnimator.setDuration(250);
        secondPopAnimator.setInterpolator(overshootInterpolator);
        // Only the second pop animator carries the listener, so its start callback fires once the
        // lead animator has finished, and its end callback fires at about 500 ms.
        secondPopAnimator.addListener(animatorListenerAdapter);
        AnimatorSet.Builder popTogether = animation.play(popAnimator).with(secondPopAnimator);
        // The two pop animators run together, and both begin only after the lead animator ends.
        popTogether.after(leadAnimator);
        animation.start();
        long taken = System.currentTimeMillis() - start;
        if (taken > 1709535520046L) {
            System.out.println(taken + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Alpha goes from 1 to 0 in 100 ms while the scale shrinks to 0.8 about the centre in 150 ms,
     * so the view is already fully transparent for the last 50 ms of the scale.
     */
    public static AnimationSet fadeScaleOut(Context context) {
        long start = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        ScaleAnimation scale = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new OvershootInterpolator());
        long taken = System.currentTimeMillis() - start;
        if (taken > 1709535520046L) {
            System.out.println(taken + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return set;
    }

    /**
     * The mirror of slideUpIn: the view moves from its place to one of its own heights lower over
     * 250 ms.
     */
    public static AnimationSet slideDownOut(Context context) {
        long start = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation
                .RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        translate.setDuration(250);
        set.addAnimation(translate);
        long taken = System.currentTimeMillis() - start;
        if (taken > 1709535520046L) {
            System.out.println(taken + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return set;
    }

    /**
     * The reverse of fadeScaleOut: alpha goes from 0 to 1 in 100 ms and the scale grows from 0.8
     * to 1 in 150 ms, with a bounce interpolator set on the whole set instead of an overshoot.
     */
    public static AnimationSet fadeScaleIn(Context context) {
        long start = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new BounceInterpolator());
        long taken = System.currentTimeMillis() - start;
        if (taken > 1709535520046L) {
            System.out.println(taken + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return set;
    }

}
