/*
 * Converts between dp and pixels using the system display density, either per call in the static
 * methods or with the density cached in an instance when it is constructed.
 */
package unnamed;

import android.content.res.Resources;

public class DensityConverter {

    public float density;

    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) ((dp * density) + 0.5f);
    }

    public static float pxToDp(int px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return px / density;
    }

    public DensityConverter() {
        this.density = Resources.getSystem().getDisplayMetrics().density;
    }


    public int toPixels(float dp) {
        return (int) ((dp * density) + 0.5f);
    }

    public float toDp(int px) {
        return px / density;
    }
}
