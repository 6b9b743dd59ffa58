/*
 * Draws a clockwise arc from the top of the view whose sweep is the stored progress times 360
 * degrees. Callers push progress through updateProcess. They may also register the animator that
 * drives it, so that it is cancelled when the view leaves the window. Color and stroke width can
 * be changed at any time and take effect on the next draw.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度（开屏关闭按钮外圈）：进度 0~1 画一段圆弧
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFF5A5A);
        // The default stroke is 2 dp; setProcessWidth instead takes raw pixels.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float process) {
        // Clamped to 0..1: 1.4 becomes 1, a full circle, and -0.2 becomes 0, so nothing is drawn.
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    public float getProcess() {
        return process;
    }

    /** 绑定驱动进度的动画，视图移出窗口时取消 */
    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Only cancels the animator; the reference is kept and is not restarted on reattach.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // Starts at -90 degrees, the 12 o'clock point; progress 0.25 sweeps 90 degrees to 3
        // o'clock.
        canvas.drawArc(rect, -90, 360 * process, false, paint);
    }
}
