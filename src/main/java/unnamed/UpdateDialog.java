/*
 * Builds the update prompt as a non-cancelable AlertDialog whose message comes from the inherited
 * item, and maps its buttons onto inherited actions. The positive button calls register(), the
 * neutral button calls destroy() and the negative button calls pause(), the last two through the
 * static helpers below. Each click handler runs its action first, then dismisses the dialog
 * through DialogUtils, then reports the click to SensorsData tracking. A forced update shows only
 * the positive button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends DialogBase {

    /**
     * Negative-button action, which delegates to the inherited pause() of the given dialog.
     */
    public static void runNegativeAction(UpdateDialog dialog) {
        dialog.pause();
    }

    /**
     * Neutral-button action, which delegates to the inherited destroy() of the given dialog.
     */
    public static void runNeutralAction(UpdateDialog dialog) {
        dialog.destroy();
    }

    @Override
    public Dialog createDialog(final Activity activity) {
        // Headline and details are joined by three line breaks, so headline "A" and details "B"
        // give "A\n\n\nB", which leaves two blank lines between them.
        String dialogContent = "" + item.getUpdateHeadline() + "\n\n\n" +  item.getUpdateDetails();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(dialogContent)
                .setTitle("你有新版本需要更新")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The action runs before the dismiss, so register() still sees the dialog
                        // open.
                        UpdateDialog.this.register();
                        DialogUtils.dismissSafely((Dialog) dialog);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        // The neutral button is added only when item enables it and the update is not forced.
        if (item.isNeutralEnabled() && !item.isForceUpdate()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    UpdateDialog.runNeutralAction(UpdateDialog.this);
                    DialogUtils.dismissSafely((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        // A forced update gets no negative button, so it cannot be postponed from here.
        if (!item.isForceUpdate()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    UpdateDialog.runNegativeAction(UpdateDialog.this);
                    DialogUtils.dismissSafely((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        // The back key and outside touches cannot close the dialog, so the user must press a
        // button; under a forced update only the positive one exists.
        builder.setCancelable(false);
        return builder.create();
    }
}
