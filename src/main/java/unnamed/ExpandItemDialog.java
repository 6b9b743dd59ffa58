/*
 * A Dialog that keeps an OnExpandItemListener for reporting a chosen ExpandItem; the constructor
 * hands only the context to the Dialog superclass.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {

    private OnExpandItemListener listener;

    public ExpandItemDialog(Context context, String productKey, List<ExpandItem> expandList) {
        super(context);
    }

    /**
     * Replaces any earlier listener. Passing null clears it.
     */
    public void setListener(OnExpandItemListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535521172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback with a single method that takes one ExpandItem.
     */
    public interface OnExpandItemListener {
        void onItemSelected(ExpandItem item);
    }
}
