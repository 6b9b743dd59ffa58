/*
 * Converts a pixel size to dp using the system display density.
 */
package unnamed;

import android.content.res.Resources;

/**
 * 模板广告的期望尺寸：像素换算为 dp
 */
public class AdSizeConverter {
    public static float toExpressSize(int px) {
        // For example, 720 px at density 2.0 gives 360.0.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
