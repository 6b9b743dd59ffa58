/*
 * Swaps the internal Handler of a Toast's inner object for a SafeHandler that wraps the original,
 * using reflection. The static block looks up both private fields once. If that lookup fails, the
 * fields stay null and hookToast catches and prints the resulting exception.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHookCompat extends Toast {
    private static Field tnField;
    private static Field handlerField;

    static {
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            // The handler field is looked up on the inner field's declared type, so it depends on
            // the first lookup succeeding.
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastHookCompat(Context context) {
        super(context);
    }

    public static void hookToast(Toast toast) {
        try {
            Object obj = tnField.get(toast);
            Handler handler = (Handler) handlerField.get(obj);
            // The original handler is passed in, so SafeHandler can hand it the messages.
            handlerField.set(obj, new SafeHandler(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
