/*
 * Helpers that show, hide or test the soft keyboard through the InputMethodManager system service.
 * hideSoftInputIfActive joins the other two: it asks isSoftInputActive first and hides only on a
 * true result. Each call looks the service up again from the given Context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘常用操作
 */
public class KeyboardUtils {


    /**
     * 键盘处于活跃态时将其隐藏
     *
     * @param context 上下文
     * @param view (编辑窗head)
     */
    public static void hideSoftInputIfActive(Context context, View view) {
        // Skips the hide call when the input method reports no active view.
        if (isSoftInputActive(context)) {
            //键盘还开着
            hideSoftInput(context, view);
        }
    }

    /**
     * 强行弹出键盘.
     *
     * @param context 上下文
     * @param view （编辑窗head）
     */
    public static void showSoftInput2(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Flag 0 asks for a plain show request with no forcing flags.
        inputMethodManager.showSoftInput(view, 0);
    }

    /**
     * 强行隐藏键盘
     *
     * @param context 上下文
     * @param view （编辑窗head）
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The view is used only for its window token, so it must be attached to a window for the
        // hide to reach the right window.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
    }

    /**
     * 判断系统层面,键盘是否是活跃态(弹出或者隐藏)
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isSoftInputActive(Context context) {
        boolean softInputActive;
        InputMethodManager manager = (InputMethodManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Gives false when the service lookup returns null. The no-argument isActive reports
        // whether any view is currently active in the input method.
        softInputActive = manager != null && manager.isActive();
        return softInputActive;
    }

}
