/*
 * Gets the system Vibrator through a decoded service name and starts a vibration, either as a
 * pattern or for a single duration.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {

    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        // A repeat index of -1 plays the pattern once. Any other value is the index in the pattern
        // where looping restarts; for example, 0 loops the whole pattern.
        vibrator.vibrate(pattern, isRepeat ? repeat : -1);
    }

    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        vibrator.vibrate(milliseconds);
    }
}
