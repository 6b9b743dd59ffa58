/*
 * Converts between pixels and density-independent pixels. It uses the system display density, read
 * once when the class loads, and falls back to 1.0 if no Resources are available.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {
    private static float density = 1.0f;

    static {
        Resources r = Resources.getSystem();
        if (r != null) {
            density = r.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(float value) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest whole number.
        // For example, 50px at density 3.0 gives 16.67 + 0.5, which truncates to 17.
        return (int) (value / density + 0.5f);
    }

    public static int dpToPx(float value) {
        return (int) (value * density + 0.5f);
    }
}
