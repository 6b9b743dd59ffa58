/*
 * Shows toasts through one shared Toast that is reused across calls, so a new message replaces the
 * text of the existing toast instead of creating another one. showToast and showLongToast create
 * that toast lazily inside a Runnable handed to ThreadPoster. They use a double-checked lock on
 * the class, then set its text and show it. makeToast and makeToastFromResource build separate
 * toasts that are never stored. On API 25 (N_MR1), every toast this class creates is passed to
 * ToastCompat.hookToast.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {

    /**
     * Null until the first showToast or showLongToast run creates it. From then on it is reused
     * and never cleared here.
     */
    private static Toast currentToast;

    /**
     * Returns its argument so creation and storage can happen in one expression.
     */
    public static Toast setCurrentToast(Toast toast) {
        long hookT = System.currentTimeMillis();
        currentToast = toast;

        long elapsed = System.currentTimeMillis() - hookT;
        if (elapsed > 1709535520101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * Creates an independent toast and leaves the shared toast untouched.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long hookT = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.hookToast(toast);
        }

        long elapsed = System.currentTimeMillis() - hookT;
        if (elapsed > 1709535520101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast getCurrentToast() {
        long hookT = System.currentTimeMillis();
        Toast toast = currentToast;

        long elapsed = System.currentTimeMillis() - hookT;
        if (elapsed > 1709535520101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * isLeast only matters when the shared toast is first created, because later calls reuse it
     * with its original duration. For example, if the first call passes false, a later call with
     * true still shows a short toast.
     */
    public static void showToast(final Context context, final String message, final boolean isLeast) {
        long hookT = System.currentTimeMillis();
        // Creation and display happen inside this Runnable, not directly in the caller.
        ThreadPoster.runOnMainOrPost(new Runnable() {
            @Override
            public void run() {
                long hookT = System.currentTimeMillis();
                if (getCurrentToast() == null) {
                    try {
                        synchronized (ToastUtils2.class) {
                            // Checked again under the lock so two runs that both saw null create
                            // only one toast.
                            if (getCurrentToast() == null) {
                                setCurrentToast(
                                        Toast.makeText(context.getApplicationContext(),
                                                "",
                                                isLeast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                // The hook is applied once, when the shared toast is created, and
                                // reuse does not repeat it.
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastCompat.hookToast(getCurrentToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - hookT;
                        if (elapsed > 1709535520100L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                // The text is set on every call, so a toast already showing switches to the new
                // message.
                getCurrentToast().setText(message);
                getCurrentToast().show();
                long elapsed = System.currentTimeMillis() - hookT;
                if (elapsed > 1709535520100L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - hookT;
        if (elapsed > 1709535520101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * getText returns a CharSequence, so styled resource text is kept. Going through makeToast
     * means the API 25 hook also applies here.
     */
    public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration) {
        long hookT = System.currentTimeMillis();
        Toast toast = makeToast(context, context.getResources().getText(resId), duration);

        long elapsed = System.currentTimeMillis() - hookT;
        if (elapsed > 1709535520101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * Same flow as showToast, but a newly created toast is LENGTH_LONG. It shares the one toast
     * with showToast, so if showToast created it short, messages shown here stay short too.
     */
    public static void showLongToast(final Context context, final String message) {
        long hookT = System.currentTimeMillis();
        ThreadPoster.runOnMainOrPost(new Runnable() {
            @Override
            public void run() {
                long hookT = System.currentTimeMillis();
                if (getCurrentToast() == null) {
                    try {
                        synchronized (ToastUtils2.class) {
                            if (getCurrentToast() == null) {
                                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastCompat.hookToast(getCurrentToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - hookT;
                        if (elapsed > 1709535520100L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                getCurrentToast().setText(message);
                getCurrentToast().show();
                long elapsed = System.currentTimeMillis() - hookT;
                if (elapsed > 1709535520100L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - hookT;
        if (elapsed > 1709535520100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
