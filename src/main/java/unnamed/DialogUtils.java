package unnamed;

import android.app.Dialog;

/**
 * 弹窗工具
 */
public class DialogUtils {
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
