/*
 * Builds the non-cancelable install confirmation dialog, whose buttons depend on the callback
 * inherited from DialogDelegate. A forced update gets only the positive button. Otherwise a
 * negative button is added, plus a neutral one when isNeutralEnabled is true. Each click runs its
 * own action first and then records the click with SensorsDataAutoTrackHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

/**
 * 下载安装确认框
 */
public class ConfirmDialog extends DialogDelegate {
    @Override
    public Dialog createDialog(Activity activity) {
        String message = String.format("", callback.getVersion(),
                callback.getAppName());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f")
                .setMessage(message)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // A forced update keeps the dialog on screen through forceHideDialog, so
                        // the user stays on the prompt. Otherwise the dialog is dismissed before
                        // the download starts.
                        if (callback.isForceUpdate()) {
                            dismissAndClose(ConfirmDialog.this, dialog);
                        } else {
                            DialogUtils.dismissSafely((Dialog) dialog);
                        }
                        download();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        if (!callback.isForceUpdate() && callback.isNeutralEnabled()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    show();
                    DialogUtils.dismissSafely((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        if (!callback.isForceUpdate()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    hide();
                    DialogUtils.dismissSafely((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        AlertDialog ret = builder.create();
        // Back presses and touches outside the dialog do nothing, so the buttons are the only way
        // to close it.
        ret.setCancelable(false);
        ret.setCanceledOnTouchOutside(false);
        return ret;
    }

    /**
     * Clears the private mShowing flag declared on the dialog's superclass. The framework's own
     * dismiss after a button click then finds the dialog not showing and leaves it up. Reflection
     * errors are swallowed, and in that case the dialog closes as usual.
     */
    private void forceHideDialog(DialogInterface dialog) {
        try {
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, false);
        } catch (Exception ignored) {
            // 屏蔽异常
        }
    }

    /**
     * Static accessor that exposes the callback of the given dialog.
     */
    public static DownloadRequest getHelper(ConfirmDialog outer) {
	return outer.callback;
    }

    /**
     * Static entry point the positive button's listener uses to reach forceHideDialog.
     */
    public static void dismissAndClose(ConfirmDialog outer, DialogInterface dialog) {
	outer.forceHideDialog(dialog);
    }
}
