package unnamed;

import android.content.res.Resources;

/**
 * Screen size conversions that need no Context (the system display metrics).
 */
public class ScreenUtils {
    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, giving 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
