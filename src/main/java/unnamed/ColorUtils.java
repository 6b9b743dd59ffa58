/*
 * Static helpers for ARGB color ints: linear blending of two colors, formatting through a decoded
 * format string, and replacing the alpha byte.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {
    public static int blendColors(@ColorInt int src, @ColorInt int dst, float ratio) {
        // Clamping keeps each channel between src and dst. For example, a ratio of 0.5 with red
        // values 0 and 200 gives 100.
        float ratio2 = CommonUtils.clampFloat(ratio, 0.0f, 1.0f);
        return Color.argb((int) (ratio2 * (Color.alpha(dst) - Color.alpha(src))) + Color.alpha(src), (int) (ratio2 * (Color.red(dst) - Color.red(src))) + Color.red(src), (int) (ratio2 * (Color.green(dst) - Color.green(src))) + Color.green(src), (int) (ratio2 * (Color.blue(dst) - Color.blue(src))) + Color.blue(src));
    }

    public static String formatColor(@ColorInt int color) {

        String colorString = StringDecoder.decode(new byte[]{},new byte[]{});
        return String.format(colorString, Integer.valueOf(color));
    }

    public static int multiplyAlpha(@ColorInt int color, float alpha) {
        return applyAlpha(color, alpha, true);
    }

    public static int applyAlpha(@ColorInt int color, float alphaToApply, boolean ignoreExistingAlpha) {
        int sourceAlpha = 255;
        if (!ignoreExistingAlpha) {
            sourceAlpha = (color >> 24) & 255;
        }
        // Keeps the low 24 RGB bits and writes alphaToApply times sourceAlpha into the top byte.
        // multiplyAlpha passes true, so an alpha of 0.5 gives 127 whatever the color's own alpha
        // is.
        return (((int) (alphaToApply * ((float) sourceAlpha))) << 24) | (16777215 & color);
    }
}
