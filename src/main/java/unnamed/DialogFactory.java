package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

/**
 * 进度弹窗工厂工具类
 * <p>
 * 封装进度弹出框构建逻辑，
 * 创建不可取消的进度对话框。
 */
public class DialogFactory {

    /**
     * 创建不可取消的进度对话框
     *
     * @param context 上下文，用于构建对话框
     * @return 已配置好的进度弹出框
     */
    public static AlertDialog createProgressDialog(Context context) {
        AlertDialog dialog = new ProgressDialog(context);
        // 不可取消
        dialog.setCancelable(false);
        return dialog;
    }
}
