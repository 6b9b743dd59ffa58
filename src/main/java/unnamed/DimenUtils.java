/*
 * Reads dimension resources through the application's Resources, returning either a rounded pixel
 * size or the raw floating-point dimension.
 */
package unnamed;

import androidx.annotation.DimenRes;

/**
 * Dimen(尺寸)相关的工具类
 *
 */
public class DimenUtils {
    /**
     * 获取像素大小
     *
     * @param id 尺寸资源ID
     * @return 像素大小
     */
    public static int getPixelSize(@DimenRes int id) {
        return AppHelper.getApplication().getResources().getDimensionPixelSize(id);
    }

    /**
     * Unlike getPixelSize, keeps the fractional pixel value unrounded.
     */
    public static float getFloat(@DimenRes int id) {
        return AppHelper.getApplication().getResources().getDimension(id);
    }
}
