/*
 * Dialog that holds a result callback; the prompt passed to the constructor is neither stored nor
 * used here.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class AdDialog extends Dialog {
    private Callback2 listener;

    public AdDialog(Context context, String prompt){
        super(context);
    }

    public void setListener(Callback2 listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535521172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback that hands a password string to onResult; this class only stores the listener and
     * never calls it.
     */
    public interface Callback2 {
        void onResult(String password);
    }

}
