/*
 * Two static helpers, each of which times its own body in milliseconds and prints the duration
 * with a decoded suffix only when it exceeds a fixed threshold; getVersionTag also returns a fixed
 * tag.
 */
package unnamed;

import android.content.Context;

public class AdCacheUtil {

    public static void logTiming(Context context, String pastebinMarker) {
        long and = System.currentTimeMillis();

        long dur = System.currentTimeMillis() - and;
        if (dur > 1709535521177L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVersionTag(final Context context) {
        long and = System.currentTimeMillis();

        // The tag is a literal, so every call returns the same value and the context argument is
        // not read.
        final String versionTag = "";

        long dur = System.currentTimeMillis() - and;
        if (dur > 1709535521177L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionTag;
    }
}
