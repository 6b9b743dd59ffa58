/*
 * Draws a twelve-spoke loading spinner turned by an infinite ValueAnimator. start registers this
 * drawable as update listener, and each update snaps the animated value to a multiple of 30
 * degrees and invalidates. draw then rotates the canvas by that amount before painting the spokes
 * with rising alpha, rebuilding the spoke path only when the bounds change size.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends PaintedDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int cachedHeight = 0;
    public int cachedWidth = 0;
    public int rotation = 0;
    public ValueAnimator animator;
    // Working path
    public Path spokePath;
    
    public SpinnerDrawable() {
        spokePath = new Path();
        // Counts from 30 to 3600 linearly over 10 s, nearly ten turns, and snapped to 30-degree
        // steps that is about 12 jumps per second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }
    
    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        // Spoke thickness scales with width, at least 1 px. Example: width 200 gives radius 10, a
        // bar from x 150 to 190 with round caps reaching 140 and 200.
        final int radius = Math.max(1, width / 20);
        // The path is cached per size; cachedWidth and cachedHeight start at 0, so the first draw
        // with non-empty bounds builds it.
        if (cachedWidth != width || cachedHeight != height) {
            // Recompute the path
            spokePath.reset();
            // Circle end
            spokePath.addCircle(width - radius, height / 2, radius, Path.Direction.CW);
            // Body of spoke
            spokePath.addRect(width - (radius * 5), (height / 2) - radius, width - radius, (height / 2) + radius, Path.Direction.CW);
            // Circle start
            spokePath.addCircle(width - (radius * 5), height / 2, radius, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.save();
        // The snapped angle turns the whole spinner, and save/restore undoes it together with the
        // 12 per-spoke rotations.
        canvas.rotate(rotation, width / 2, height / 2);
        for (int i = 0; i < 12; i++) {
            // Alpha grows with the spoke index starting at 85, so the spokes fade around the
            // circle.
            paint.setAlpha((i + 5) * 17);
            // Rotations accumulate, so each spoke sits 30 degrees past the previous one.
            canvas.rotate(360f / 12f, width / 2, height / 2);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }
    
    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int rawRot = (int) animation.getAnimatedValue();
        // Integer division then multiplication floors to a multiple of 30, so 97 becomes 90 and
        // the spinner jumps spoke by spoke instead of turning smoothly.
        rawRot /= 30;
        rawRot = rawRot * 30;
        rotation = rawRot;
        invalidateSelf();
    }
    
    @Override
    public void start() {
        // The listener is added on each start because stop removes all listeners, and the running
        // check keeps it from being added twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }
    
    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
