/*
 * Measures the soft keyboard height by comparing the bottom of the window's visible display frame
 * with the largest bottom recorded, and reports height changes through a global layout listener.
 * The static fields maxBottom and keyboardHeight are shared by every window that uses these
 * methods, and maxBottom is fixed on the first measurement. addSoftInputListener stores its
 * listener as a tag on the content view, and removeSoftInputListener finds it there to unregister
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class SoftKeyboardHelper {
    //保持最大高度
    private static int maxBottom;
    //键盘收起时的高度差
    private static int keyboardHeight;
    /**
     * View tag key under which addSoftInputListener stores the layout listener for
     * removeSoftInputListener to find.
     */
    private static final int LISTENER_TAG_KEY = -8;

    private SoftKeyboardHelper() {
        // Throws even when called through reflection, so the class is never instantiated.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 输入法改变监听
     */
    public interface OnSoftInputChangedListener {
        /**
         * Receives 0 when the keyboard is hidden, otherwise the height computed by
         * getKeyboardHeight.
         */
        void onSoftInputChanged(int height);
    }

    /**
     * 获取系统尺寸，找不到时返回 0
     */
    private static int getOptionalDimension() {
        // Resolves a named dimension resource; a lookup that finds nothing gives identifier 0, and
        // the method returns 0.
        Resources res = Utils.getApp().getResources();
        int identifier = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (identifier != 0) {
            return res.getDimensionPixelSize(identifier);
        } else {
            return 0;
        }
    }


    /**
     * 获取系统尺寸
     */
    private static int getDimension() {
        Resources res = Utils.getApp().getResources();
        // Unlike getOptionalDimension, the identifier is not checked, so the named resource has to
        // exist.
        int identifier = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res.getDimensionPixelSize(identifier);
    }


    /**
     * Register soft input changed listener.
     *
     * @param activity The activity.
     * @param listener The soft input changed listener.
     */
    public static void addActivitySoftInputListener(@NonNull final Activity activity, @NonNull final OnSoftInputChangedListener listener) {
        addSoftInputListener(activity.getWindow(), listener);
    }


    /**
     * Remove soft input changed listener.
     *
     * @param window The window.
     */
    public static void removeSoftInputListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        Object listener = contentView.getTag(LISTENER_TAG_KEY);
        // Only a listener stored by addSoftInputListener is removed, and only on API 16 and above.
        if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
            }
        }
    }


    /**
     * Return whether soft input is visible.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isKeyboardShowing(@NonNull final Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * Return the height of soft input.
     *
     * @param window The window.
     * @return the height of soft input, 0 if it is hidden
     */
    public static int getKeyboardHeight(@NonNull final Window window) {
        View contentView = window.getDecorView();
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // The first measurement sets maxBottom for every later call, taking the larger of the
        // decor bottom and the visible frame bottom.
        if (maxBottom == 0) {
            maxBottom = Math.max(contentView.getBottom(), rect.bottom);
        }
        final int softInputHeight = maxBottom - rect.bottom;
        // A gap no larger than the two dimensions together counts as "hidden", and that gap
        // becomes the baseline that is subtracted later. Example: maxBottom 2400 and rect.bottom
        // 2280 give 120; with a sum of 200 the baseline becomes 120 and 0 is returned. Later,
        // rect.bottom 1400 gives 1000, and 1000 − 120 = 880 is returned.
        if (softInputHeight <= getOptionalDimension() + getDimension()) {
            keyboardHeight = softInputHeight;
            return 0;
        }
        return softInputHeight - keyboardHeight;
    }


    /**
     * @param window   The window.
     * @param listener The soft input changed listener.
     */
    public static void addSoftInputListener(@NonNull final Window window, @NonNull final OnSoftInputChangedListener listener) {
        // Changes the window's flags as a side effect of registering, before the first height is
        // measured below.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the last height; starting from
        // the current height keeps an unchanged first layout from firing.
        final int[] lastHeight = {getKeyboardHeight(window)};
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int keyboardHeight = getKeyboardHeight(window);
                // Fires only on a change, for example 0 to 880 when the keyboard opens and 880 to
                // 0 when it closes.
                if (lastHeight[0] != keyboardHeight) {
                    listener.onSoftInputChanged(keyboardHeight);
                    lastHeight[0] = keyboardHeight;
                }
            }
        };
        contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
        // A second registration on the same window overwrites this tag, so removeSoftInputListener
        // can remove only the latest listener.
        contentView.setTag(LISTENER_TAG_KEY, layoutListener);
    }
}
