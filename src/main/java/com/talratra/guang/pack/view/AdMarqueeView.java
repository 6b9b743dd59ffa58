/*
 * Draws a rounded-rectangle outline whose stroke colors flow. While the view is attached to a
 * window, an endless 1.5-second linear animator moves a phase from 0 to 1 and redraws on every
 * frame. Each draw shifts a mirrored linear gradient by width times phase. When a second color set
 * is given, that set is used for the second half of every cycle. A single color paints a plain
 * stroke with no shader.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 广告卡片外圈的跑马灯描边：固定颜色或两组渐变色交替流动
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int style;
    /**
     * The default is two equal colors, so the gradient looks like one solid color until colors are
     * set.
     */
    private int[] colors = {0xFFFFCC00, 0xFFFFCC00};
    private int[] secondColors;
    /**
     * Fraction of the current animation cycle, from 0 to 1, written by the animator and read in
     * onDraw.
     */
    private float phase;
    private ValueAnimator animator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp; on a density-3 screen that is 9 pixels.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public int getAdMarqueeViewStyle() {
        return style;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.secondColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on every attach, because detaching cancels and drops the old
        // one.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Nothing is drawn before layout gives a size, or when there are no colors.
        if (w == 0 || h == 0 || colors == null || colors.length == 0) {
            return;
        }
        // For example, phase 0.3 uses colors and phase 0.7 uses secondColors, which makes the two
        // sets alternate each half cycle.
        int[] use = (secondColors != null && phase >= 0.5f) ? secondColors : colors;
        // With width 200 and phase 0.25, the gradient runs from x = 50 to 250, and MIRROR repeats
        // it outside that span.
        float offset = w * phase;
        paint.setShader(use.length > 1
                ? new LinearGradient(offset, 0, offset + w, h, use, null, Shader.TileMode.MIRROR)
                : null);
        // Used alone when the shader is cleared for a one-color set.
        paint.setColor(use[0]);
        float half = paint.getStrokeWidth() / 2;
        // Insets by half the stroke so the whole line stays inside the view.
        rect.set(half, half, w - half, h - half);
        float r = 8 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
