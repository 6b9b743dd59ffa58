/*
 * Universal Image Loader displayer that draws a loaded bitmap with rounded corners and a dark
 * elliptical vignette. onBitmapLoaded accepts only ImageViewAware targets and sets a
 * ShadowBitmapDrawable on them. The drawable builds on RoundedDrawable and adds a radial gradient
 * over the bitmap shader each time its bounds change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class ShadowDisplayer extends RoundedBitmapDisplayer {

    public ShadowDisplayer(int cornerRadius, int margin) {
        super(cornerRadius, margin);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any other ImageAware type fails fast with IllegalArgumentException before a drawable is
        // made.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new ShadowBitmapDrawable(bitmap, cornerRadius, margin));

    }

    public static class ShadowBitmapDrawable extends RoundedDrawable {

        public ShadowBitmapDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            super(bitmap, cornerRadius, margin);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            // Must run first, because drawRect and the bitmap shader it uses come from the
            // superclass.
            super.onBoundsChange(bounds);
            // For example, a drawRect of 200 by 100 at the origin gives a center of (100, 71.4)
            // and a radius of 130. The colors stay clear out to 70% of the radius, then darken to
            // half-alpha black at the edge.
            RadialGradient rg = new RadialGradient(drawRect.centerX(), drawRect.centerY() * 1.0f / 0.7f, drawRect.centerX() * 1.3f,
                    new int[] {0, 0, 0x7f000000}, new float[] {0f, 0.7f, 1}, Shader.TileMode.CLAMP);

            Matrix shaderMatrix = new Matrix();
            // Scaling y by 0.7 maps the center's y back to 50 and squashes the circle into an
            // ellipse 130 wide and 91 tall.
            shaderMatrix.setScale(1f, 0.7f);
            rg.setLocalMatrix(shaderMatrix);
            // SRC_OVER draws the gradient on top of the bitmap shader. A new gradient replaces the
            // old one on every bounds change.
            paint.setShader(new ComposeShader(shader, rg, PorterDuff.Mode.SRC_OVER));
        }
    }
}
