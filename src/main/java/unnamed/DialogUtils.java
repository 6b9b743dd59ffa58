/*
 * Shows and dismisses dialogs while swallowing the exceptions a dialog window can throw once its
 * activity is gone.
 */
package unnamed;

import android.app.Dialog;

/**
 * 弹窗工具
 */
public class DialogUtils {
    /** 显示弹窗，宿主已结束时不显示 */
    public static void showSafely(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        // A dialog with no owner activity skips this check and relies on the catch below.
        if (dialog.getOwnerActivity() != null && dialog.getOwnerActivity().isFinishing()) {
            return;
        }
        try {
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /** 关闭弹窗，宿主已销毁时忽略异常 */
    public static void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
}
