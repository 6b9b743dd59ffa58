/*
 * Static helpers that build or start Android view animations: some return an unstarted
 * AnimationSet for the caller to run, others start animators on the view they are given right
 * away, and one builds a shared-element transition Bundle. The only state they share is the two
 * static interpolator instances that animateSpinReveal reuses.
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

public class ViewAnimations {

    //Only static helper methods, we don't want this ever get instantiated
    public ViewAnimations(){
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    /**
     * Reused across calls of animateSpinReveal instead of creating a new interpolator each time.
     */
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the scale pass its end value further before settling than the default
     * OvershootInterpolator does.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator( 4 );

    /**
     * When from is null the pairs array is empty, so the returned options carry a scene transition
     * with no shared elements.
     */
    public static Bundle makeSharedElementBundle(Activity context, View from, String key){
        List<Pair> pairs = new ArrayList<>();

        if(from != null){
            Pair pair = Pair.create(from, key);
            pairs.add( pair );
        }

        return ActivityOptionsCompat.makeSceneTransitionAnimation(context, pairs.toArray(new Pair[pairs.size()])).toBundle();
    }

    public static void shakeView(View v){
        // Moves 5 pixels left on the x axis and none on y. One forward run plus 3 repeats in
        // REVERSE mode is 4 runs of 100 ms, about 400 ms in all, and it ends back at the start.
        TranslateAnimation animation = new TranslateAnimation(0, -5, 0, 0);
        animation.setInterpolator( new OvershootInterpolator() );
        animation.setDuration( 100 );
        animation.setRepeatCount( 3 );
        animation.setRepeatMode( ScaleAnimation.REVERSE );

        v.startAnimation( animation );
    }

    /**
     * Drives the height through layout params rather than scaling, so the layout around the view
     * reflows on each frame. The start height is read once, when the call is made.
     */
    public static void animateHeight(final View view, final int to, long duration, Animator.AnimatorListener listener){
        final int from = view.getHeight();
        // Runs from 1 to 100, so the first fraction is 0.01, not 0. With from 200 and to 400, a
        // value of 50 gives a fraction of 0.5 and a height of 300.
        ValueAnimator va = ValueAnimator.ofInt(1, 100);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Compute some "evaluated" between start and end values
                int currValue = (Integer) animation.getAnimatedValue();
                float fraction = currValue / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();

                view.getLayoutParams().height = intEvaluator.evaluate(fraction, from, to);
                // Apply the "evaluated" height
                view.requestLayout();
            }
        });
        // The listener is optional; the animation still runs without it.
        if(listener != null){
            va.addListener(listener);
        }
        va.setDuration(duration).start();
    }


    public static AnimationSet createSlideUpAnimation(Context context){
        AnimationSet set = new AnimationSet(context, null);
        // Starts one full own height below its place (y 1.0) and moves up to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );
        translateAnimation.setDuration( 250 );
        set.addAnimation( translateAnimation );
        return set;
    }

    public static AnimationSet createBounceScaleAnimation(Context context) {
        AnimationSet bounceAnision = new AnimationSet(context, null);
        AlphaAnimation revealAlpha = new AlphaAnimation(0,1);
        // Scales from half size to full size around the view's center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f ,0.5f, 1f, AlphaAnimation.RELATIVE_TO_SELF, 0.5f, AlphaAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        // Keeps the full-size end state after the 3000 ms run instead of snapping back.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        bounceAnision.addAnimation(scaleAnimation);
        return bounceAnision;
    }


    /**
     * Starts at once on the given view and needs no further call.
     */
    public static void animateSpinReveal(TextView mTextView, final AnimatorListenerAdapter animatorListenerAdapter){
        AnimatorSet animatorSet = new AnimatorSet();
        // The target property names come from decoded strings, so these animators work on whatever
        // properties those names resolve to.
        ObjectAnimator rotateAnimator1 = ObjectAnimator.ofFloat(mTextView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360f );
        rotateAnimator1.setDuration(250);
        rotateAnimator1.setInterpolator(accelerateInterpolator);
        ObjectAnimator scaleAnimator1 = ObjectAnimator.ofFloat(mTextView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f );
        scaleAnimator1.setDuration(250);
        scaleAnimator1.setInterpolator(overshootInterpolator);
        ObjectAnimator scaleAnimator2 = ObjectAnimator.ofFloat(mTextView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f );
        scaleAnimator2.setDuration(250);
        scaleAnimator2.setInterpolator(overshootInterpolator);
        // The listener is attached only to this animator, so its callbacks follow the second scale
        // step, not the whole set.
        scaleAnimator2.addListener(animatorListenerAdapter);
        // The 250 ms first animator runs alone, then both scale animators run together, about 500
        // ms in all.
        animatorSet.play(scaleAnimator1).with(scaleAnimator2).after(rotateAnimator1);
        animatorSet.start();
    }


    public static AnimationSet createFadeOutShrinkAnimation(Context context){
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // Alpha ends at 100 ms, so the view is already invisible while the scale keeps going to
        // 0.8 until 150 ms.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }


    public static AnimationSet createSlideDownAnimation(Context context){
        AnimationSet set = new AnimationSet(context, null);
        // The reverse of createSlideUpAnimation: it moves from its place down by one full own
        // height.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f
        );
        translateAnimation.setDuration( 250 );
        set.addAnimation( translateAnimation );
        return set;
    }

    public static AnimationSet createFadeInScaleBounceAnimation(Context context){
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // The view is fully visible after 100 ms, while the scale from 0.8 to 1.0 keeps running
        // until 150 ms.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new BounceInterpolator());
        return set;
    }

}
