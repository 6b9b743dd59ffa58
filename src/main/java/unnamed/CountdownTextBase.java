/*
 * Abstract AdViewBinder3 base that keeps its TextView only through a WeakReference. getView
 * returns null when no view was given or the view has been collected, and it prints its elapsed
 * time when that exceeds a fixed threshold.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class CountdownTextBase implements AdViewBinder3 {

    /**
     * Left null when the constructor gets a null view.
     */
    private WeakReference<TextView> viewRef;

    public CountdownTextBase(TextView v) {
        if (v != null) {
            viewRef = new WeakReference<>(v);
        }
    }

    public TextView getView() {
        long enterTime = System.currentTimeMillis();
        try {
            return viewRef == null ? null : viewRef.get();
        } finally {
            long threshold = 1709535520496L;
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > threshold) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }
}
