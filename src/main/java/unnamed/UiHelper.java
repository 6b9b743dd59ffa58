/*
 * Two small helpers: one appends a fixed suffix to a string under certain conditions, and the
 * other loads a drawable sized to its intrinsic bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class UiHelper {
    public static String ensureSuffix(String str) {
        // The suffix is added only when the string contains the first marker and neither of the
        // other two; a null string throws.
        if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return str + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return str;
    }


    public static Drawable loadDrawableWithBounds(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Bounds set to the intrinsic size let the drawable be drawn without further sizing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight());
        return drawable;
    }
}
