package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Drawable that paints its shape with one anti-aliased {@link #paint}; subclasses draw the shape.
 */
public abstract class PaintedDrawable extends Drawable {

    /**
     * Subclasses draw with this paint, so alpha and filter set here reach their shape.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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
        // Always translucent, since anti-aliased edges and setAlpha leave partly transparent
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
