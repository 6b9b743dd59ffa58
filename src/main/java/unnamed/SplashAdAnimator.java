/*
 * Lazily created singleton that shrinks a splash ad view into a small floating window inside a
 * top-level ViewGroup. moveToTarget detaches the view, re-adds it to that group at its current
 * size and animates its scale and position toward a corner slot of targetWidth by targetHeight.
 * When the animation ends, it resets the view's transforms and moves the view into a placeholder
 * FrameLayout translated to the same spot. The size and margin fields are public and are read when
 * moveToTarget runs, so callers set the target size before calling it.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdAnimator {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile SplashAdAnimator instance;
    public SoftReference<CSJSplashAd> splashAdRef;
    public View adView;

    public int[] screenLocation = new int[2];
    /**
     * Fallback size used when the top group has not been laid out yet and reports 0.
     */
    public int defaultWidth;
    public int defaultHeight;
    /**
     * Pixel size of the shrunk window; if it is left at 0, both scale factors become 0.
     */
    public int targetWidth;
    public int targetHeight;
    public int marginX;
    public int bottomMargin;
    /**
     * 0 docks the window to the left margin and any other value to the right; the constructor
     * picks 1.
     */
    public int alignment;
    /**
     * Milliseconds, also passed to the listener's onStart.
     */
    public int animDuration;
    public boolean animating = false;

    public SplashAdAnimator() {
        Application appContext = AppBootstrap.getApp();
        marginX = ViewUtils.dpToPx(appContext, 16.0F);
        bottomMargin = ViewUtils.dpToPx(appContext, 100.0F);
        alignment = 1;
        animDuration = 300;
    }

    public static SplashAdAnimator getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SplashAdAnimator.class) {
                if (instance == null) {
                    instance = new SplashAdAnimator();
                }
            }
        }
        SplashAdAnimator ret = instance;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * Clears references only; views already moved and any running animation are left as they are.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        splashAdRef = null;
        adView = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns null when either argument is null. Otherwise it returns the placeholder right away,
     * before the animation ends and before the placeholder has a parent.
     */
    public ViewGroup moveToTarget(View adView, ViewGroup topGroup, AnimationListener listener) {
        long startTime = System.currentTimeMillis();
        if (adView == null || topGroup == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        int[] splashViewSize = new int[2];
        // The on-screen position is read before reparenting because the end handler offsets by it.
        adView.getLocationOnScreen(splashViewSize);
        Context context = topGroup.getContext();
        int currentWidth = adView.getWidth();
        int currentHeight = adView.getHeight();
        int width = topGroup.getWidth();
        int height = topGroup.getHeight();
        if (width == 0) {
            width = defaultWidth;
        }
        if (height == 0) {
            height = defaultHeight;
        }
        // Example: a 1080 by 1920 view with a 360 by 640 target scales by 1/3 on both axes; a view
        // whose width or height is 0 gives an infinite or NaN factor.
        float newScaleX = (float) targetWidth / currentWidth;
        float newScaleY = (float) targetHeight / currentHeight;
        // Example: group width 1080, marginX 48 and target width 360 give x 672 when
        // right-aligned; height 1920, bottomMargin 300 and target height 640 give y 980.
        float targetX = alignment == 0 ? marginX : width - marginX - targetWidth;
        float targetY = height - bottomMargin - targetHeight;

        // 将 view 从原来的布局中移除并添加到顶层
        // 第一步移除 view
        ViewUtils.removeFromParent(adView);
        // 第二步添加 view
        topGroup.addView(adView, new FrameLayout.LayoutParams(currentWidth, currentHeight));
        // 将 adView 包一个 faker，faker用来占位
        FrameLayout faker = new FrameLayout(context);
        // A top-left pivot keeps that corner fixed while scaling, so x and y set where the shrunk
        // window's top-left corner lands.
        adView.setPivotX(0.0F);
        adView.setPivotY(0.0F);
        // A tension of 0 turns the overshoot curve into a plain cubic ease-out with no overshoot.
        adView.animate().scaleX(newScaleX).scaleY(newScaleY).x(targetX).y(targetY).setInterpolator(new OvershootInterpolator(0.0F)).setDuration(animDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long callbackStartTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onStart(animDuration);
                }
                long callbackEndTime = System.currentTimeMillis();
                long callbackDuration = callbackEndTime - callbackStartTime;
                if (callbackDuration > 1709535520662L) {
                    System.out.println(callbackDuration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long callbackStartTime = System.currentTimeMillis();
                // Resetting scale and position lets the view fill the placeholder at natural size
                // (-1 is MATCH_PARENT) instead of keeping the animated transform.
                ViewUtils.removeFromParent(adView);
                adView.setScaleX(1.0F);
                adView.setScaleY(1.0F);
                adView.setX(0.0F);
                adView.setY(0.0F);
                int[] parentLocation = new int[2];
                topGroup.getLocationOnScreen(parentLocation);
                // Converts the target into the group's coordinates and adds the view's original
                // screen offset; with the group at screen x 0 and the view starting at 0, currentX
                // stays 672.
                float currentX = targetX - parentLocation[0] + splashViewSize[0];
                float currentY = targetY - parentLocation[1] + splashViewSize[1];
                faker.addView(adView, -1, -1);
                FrameLayout.LayoutParams fakerLp = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                topGroup.addView(faker, fakerLp);
                faker.setTranslationX(currentX);
                faker.setTranslationY(currentY);
                // onEnd is called only after the placeholder is attached and positioned.
                if (listener != null) {
                    listener.onEnd();
                }
                long callbackEndTime = System.currentTimeMillis();
                long callbackDuration = callbackEndTime - callbackStartTime;
                if (callbackDuration > 1709535520662L) {
                    System.out.println(callbackDuration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long callbackStartTime = System.currentTimeMillis();
                long callbackEndTime = System.currentTimeMillis();
                long callbackDuration = callbackEndTime - callbackStartTime;
                if (callbackDuration > 1709535520662L) {
                    System.out.println(callbackDuration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long callbackStartTime = System.currentTimeMillis();
                long callbackEndTime = System.currentTimeMillis();
                long callbackDuration = callbackEndTime - callbackStartTime;
                if (callbackDuration > 1709535520662L) {
                    System.out.println(callbackDuration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return faker;
    }

    /**
     * Callback for moveToTarget: onStart receives the animation length in milliseconds, and onEnd
     * runs after the placeholder has been placed.
     */
    public interface AnimationListener {

        void onStart(int duration);

        void onEnd();
    }
}
