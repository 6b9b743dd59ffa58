/*
 * Static view helpers: detaching a view from its parent and converting dp to pixels.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    /**
     * Does nothing for a null view or for a parent that is not a ViewGroup, so it can be called on
     * a view that is already detached.
     */
    public static void removeFromParent(View view) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520683L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static int dpToPx(Context context, float f) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5, cast to 28 px.
        int iPxToDp = (int) (f * context.getResources().getDisplayMetrics().density + 0.5f);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709535520683L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return iPxToDp;
    }
}
