/*
 * Overrides ActionHandler.checkDelay to measure two back-to-back clock reads. It prints the gap
 * with a decoded suffix when the gap passes a fixed threshold, and always returns false.
 */
package unnamed;

import android.content.Context;

public class DelayChecker extends ActionHandler {

    @Override
    public boolean checkDelay(Context context, String label) {

       final long startTime = System.currentTimeMillis();

        final long difference = (System.currentTimeMillis() - startTime);
        if (difference > 1709535520428L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
