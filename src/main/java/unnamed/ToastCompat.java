/*
 * Replaces an existing Toast's internal handler with a TimedHandlerWrapper around the original. A
 * static initializer uses reflection to find a declared field of Toast and a field on that field's
 * type, and makes both accessible. hookToast reads the first field from the toast, reads the
 * handler from the result and swaps in the wrapper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat extends Toast {
    private static Field toastTnField;
    private static Field handlerField;

    static {
        try {
            toastTnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastTnField.setAccessible(true);

            handlerField = toastTnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch(Exception ignored) {
        }
    }

    public ToastCompat(Context context) {
        super(context);
    }

    // Replaces the toast's internal handler with a wrapping one
    public static void hookToast(Toast toast) {
        long ms = System.currentTimeMillis();
        try {
            Object tn = toastTnField.get(toast);
            Handler originalHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new TimedHandlerWrapper(originalHandler));
        } catch(Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - ms;
        if(elapsed > 1709535520100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
