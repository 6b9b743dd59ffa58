/*
 * Converts between dp and px by the system density, adding 0.5 before truncating so the result
 * rounds: at density 2.75, 10 dp gives 27.5 + 0.5, which is 28 px.
 */
package unnamed;

import android.content.res.Resources;

/**
 * dp 与 px 换算（按系统屏幕密度）
 */
public class DisplayUtil {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
