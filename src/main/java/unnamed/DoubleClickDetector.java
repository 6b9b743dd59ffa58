/*
 * Counts touch-down events on a view and calls the listener when two downs arrive less than
 * doubleClickInterval milliseconds apart. clickCount and lastClickTime carry state between
 * touches, and every event is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class DoubleClickDetector implements View.OnTouchListener {
    private int clickCount = 0;
    private long lastClickTime = 0;
    private long clickEndTime = 0;
    private OnDoubleClickListener listener;
    private final int doubleClickInterval = 1000; // 双击时间间隔（毫秒）

    public DoubleClickDetector(OnDoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN advances the counter, so a move or lift between taps leaves the
            // count as it is.
            clickCount++;
            if (1 == clickCount) {
                lastClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                clickEndTime = System.currentTimeMillis();
                // With the first down at 0 ms and the second at 600 ms, 600 < 1000 fires the
                // listener and resets. A second down at 1500 ms instead becomes the new first
                // click, with the count back at 1.
                if (clickEndTime - lastClickTime < doubleClickInterval) {
                    if (listener != null) {
                        listener.onDoubleClick();
                    }
                    clickCount = 0;
                    lastClickTime = 0;
                } else {
                    lastClickTime = clickEndTime;
                    clickCount = 1;
                }
                clickEndTime = 0;
            }
        }
        // Returning true for every action consumes the whole gesture, so the view's own click
        // handling never sees it.
        return true;
    }

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }
}
