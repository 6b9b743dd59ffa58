/*
 * Splash-style native ad view that supplies the layout and child views the base class asks for.
 * setNativeDate looks up the close ring, close button and background image, sizes the ring, and
 * builds a 3-second animator that fills the ring and then clicks the close button. showSplashAd
 * waits for layout, keeps or removes the background depending on the screen shape, and starts that
 * countdown. initShakeListener installs an image loader that also paints a blurred, tinted copy of
 * each banner bitmap into the background. The view fields stay null until setNativeDate runs, and
 * cancelAnimation stops the automatic close.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

/**
 * 自定义开屏视图
 */
public class SplashAdView extends BaseNativeAdView {

    /**
     * Set in setNativeDate and null before it.
     */
    private CircleProgressView2 closeProgress;
    private View closeButton;
    private ImageView backgroundImage;
    /**
     * Null before setNativeDate and after cancelAnimation.
     */
    private ValueAnimator progressAnimator;

    public SplashAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_splash_style_layout_1;
    }

    @Override
    @NonNull
    public View getOtherLayout() {
        return rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    @Override
    public ImageView getLogoImage() {
        // This style has no logo view.
        return null;
    }

    @Override
    public View getCloseButton() {
        return closeButton;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getSubTitle() {
        return rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getIcon() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getAdTag() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public void initShakeListener() {
        // After the base loader displays the banner, the same bitmap is blurred for the
        // full-screen background.
        BannerImageLoader imageLoader = new BannerImageLoader(getBannerContainer()) {
            @Override
            public void displayBitmap(Bitmap bitmap, ImageView imageView) {
                super.displayBitmap(bitmap, imageView);
                Bitmap blurredBitmap = blurBitmap(imageView.getContext(), bitmap);
                // When blurring fails, the background view goes to ViewRemover.remove instead of
                // receiving a bitmap.
                if (null != blurredBitmap) {
                    getBackgroundImageOf(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundImageOf(SplashAdView.this).setImageBitmap(blurredBitmap);
                } else {
                    ViewRemover.remove(getBackgroundImageOf(SplashAdView.this));
                }
            }
        };
        imageLoader.setImageStyle(1);
        setListener(imageLoader);
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the source and leaves the source untouched. Any
     * exception gives null. The RenderScript context is destroyed in both cases.
     */
    public Bitmap blurBitmap(Context context, Bitmap source) {
        // 高斯模糊处理的半径
        final float BLUR_RADIUS = 5F;
        RenderScript renderScript = null;
        try {
            // 创建 Bitmap
            Bitmap outputBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            // 创建 RenderScript 对象
            renderScript = RenderScript.create(context.getApplicationContext());
            // 创建 Allocation 对象
            Allocation input = Allocation.createFromBitmap(renderScript, source);
            // The output allocation is backed by outputBitmap, so copyTo writes the blurred pixels
            // back into it.
            Allocation output = Allocation.createFromBitmap(renderScript, outputBitmap);
            // 创建高斯模糊脚本
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // 设置模糊半径
            blurScript.setRadius(BLUR_RADIUS);
            // 设置输入和输出
            blurScript.setInput(input);
            // 执行模糊操作
            blurScript.forEach(output);
            // 将输出复制到输出位图
            output.copyTo(outputBitmap);

            // 增加蒙层
            Canvas canvas = new Canvas(outputBitmap);
            // A tint is drawn over the blurred pixels. A colour string that fails to parse throws
            // and makes the method return null.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outputBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (null != renderScript) {
                // 释放 RenderScript 资源
                renderScript.destroy();
            }
        }
    }

    public void applyBackgroundScale() {
        if (null != rootView) {
            // Height over width is compared with 16/9. For example, 2340/1080 ≈ 2.17 goes to
            // detach, and 1920/1080 equals 16/9 exactly, so it goes to remove. A zero width with a
            // non-zero height gives Infinity and goes to detach, while 0/0 is NaN and goes to
            // remove.
            if (rootView.getMeasuredHeight() * 1.0f / rootView.getMeasuredWidth() > 16f / 9) {
                ViewRemover.detach(backgroundImage);
            } else {
                ViewRemover.remove(backgroundImage);
            }
        }
        // The countdown starts only here, after layout. Once cancelAnimation has run the field is
        // null and nothing starts.
        if (null != progressAnimator) {
            progressAnimator.start();
        }
    }


    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> native2) {
        closeProgress = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context context = closeProgress.getContext();
        int processWidthPx = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        closeProgress.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgress.setProcessWidth(processWidthPx);
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // The button is inset by half the ring's stroke width. A 6 px stroke gives 3 px
            // margins, and a 5 px stroke truncates to 2 px.
            int margin = (int) (processWidthPx / 2f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(layoutParams);
        }
        progressAnimator = ValueAnimator.ofFloat(0, 1);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Object value = valueAnimator.getAnimatedValue();
                // The animated value is a boxed Float from 0 to 1, and it drives the ring's fill.
                getCloseProgressOf(SplashAdView.this).updateProcess(((float) value));
            }
        });
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                // When the countdown finishes, the close button is clicked, which runs whatever
                // click listener is attached to it.
                getCloseButtonOf(SplashAdView.this).performClick();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {
            }
        });
        // 3 seconds is 3000 ms.
        progressAnimator.setDuration(TimeUnit.SECONDS.toMillis(3L));
        // The views are found and the animator is built before the base class binds the ad. The
        // animator is handed to the ring afterwards.
        super.setNativeDate(native2);
        closeProgress.setAnimator(progressAnimator);
        showSplashAd();
    }

    public void showSplashAd() {
        final ViewGroup container = getBannerContainer();
        View otherLayout = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        otherLayout.setVisibility(View.VISIBLE);
        // Posting delays the scale check until after the pending layout pass, so the measured
        // sizes it reads are filled in.
        container.post(new Runnable() {
            @Override
            public void run() {
                applyBackgroundScale();
            }
        });
    }

    /**
     * These static accessors give the anonymous listeners access to the fields.
     */
    public static View getCloseButtonOf(SplashAdView view) {
        return view.closeButton;
    }

    public static ImageView getBackgroundImageOf(SplashAdView view) {
        return view.backgroundImage;
    }

    public static CircleProgressView2 getCloseProgressOf(SplashAdView view) {
        return view.closeProgress;
    }

    /**
     * Calling this again is a no-op because the field is nulled.
     */
    public void cancelAnimation() {
        if (null != progressAnimator) {
            progressAnimator.removeAllUpdateListeners();
            // Listeners are removed before cancel, because cancel also triggers onAnimationEnd,
            // which would otherwise click the close button.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }
}
