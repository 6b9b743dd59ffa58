/*
 * Shows a loaded bitmap with rounded corners by wrapping it in a custom Drawable and setting that
 * on the target. The callback accepts only ImageViewAware targets. RoundedDrawable paints a
 * rounded rectangle filled by a clamped BitmapShader. Each bounds change recomputes the inset
 * drawing rectangle and a shader matrix that stretches the bitmap's inset area onto it, so draw
 * only has to paint the rectangle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class RoundedBitmapDisplayer implements BitmapLoadCallback {

    public final int cornerRadius;
    public final int margin;

    /**
     * Margin defaults to 0.
     */
    public RoundedBitmapDisplayer(int cornerRadius) {
        this(cornerRadius, 0);
    }

    public RoundedBitmapDisplayer(int cornerRadius, int margin) {
        this.cornerRadius = cornerRadius;
        this.margin = margin;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any other target type is rejected with IllegalArgumentException before a drawable is
        // created.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, margin));
    }


    public static class RoundedDrawable extends Drawable {

        public final RectF bitmapRect;
        /**
         * Stays empty until onBoundsChange runs, so drawing before bounds are set paints nothing.
         */
        public final RectF drawRect = new RectF();

        public final float cornerRadius;
        public final int margin;

        public final Paint paint;
        public final BitmapShader shader;

        public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.cornerRadius = cornerRadius;
            this.margin = margin;

            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Source area of the bitmap, inset by margin on every side; a 100x80 bitmap with
            // margin 5 gives (5, 5, 95, 75).
            bitmapRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Uses only the bounds' width and height, so the rectangle starts at the origin. For
            // example, bounds of 200x160 with margin 5 give (5, 5, 195, 155).
            drawRect.set(margin, margin, bounds.width() - margin, bounds.height() - margin);

            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis on its own, so the aspect ratio can change: a 90x70 source
            // onto 190x150 scales by about 2.11 horizontally and 2.14 vertically.
            shaderMatrix.setRectToRect(bitmapRect, drawRect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because pixels outside the rounded rectangle stay
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
