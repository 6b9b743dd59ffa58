/*
 * Dialog subclass that tracks whether it has been stopped and manages a second, separate progress
 * dialog that DialogFactory builds for the host activity. showDialog creates that dialog on first
 * use and shows it, unless this dialog has been stopped or the progress dialog is already showing;
 * dismissDialog hides it. This dialog's own content is inflated in onCreate from an optional
 * layout id. Its show and dismiss log exceptions instead of throwing them.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Set by onStop and cleared by onStart; while it is true, showDialog does nothing.
     */
    private boolean stopped;
    /**
     * The progress dialog is a separate window from this Dialog. It is created on the first
     * showDialog call and reused afterwards.
     */
    public Dialog dialog;
    public View contentView;
    public Activity hostActivity;
    private int layoutResId;

    public LoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int resId) {
        this(context, R.style.SSdkCustomDialog, resId);
    }

    public LoadingDialog(Context context, int style, int layoutId) {
        super(context, style);
        // The context must be an Activity; any other Context fails here with ClassCastException.
        this.hostActivity = (Activity) context;
        this.layoutResId = layoutId;
    }

    public Dialog createDialog() {
        AlertDialog progressDialog = DialogFactory.createProgressDialog(this.hostActivity);
        return progressDialog;
    }

    public View getContentView() {
        return this.contentView;
    }

    public boolean isStopped() {
        return this.stopped;
    }

    public void showDialog() {
        if (this.stopped) {
            return;
        }
        if (this.dialog == null) {
            this.dialog = this.createDialog();
        }
        if (!this.isDialogShowing()) {
            this.dialog.show();
        }
    }

    public void dismissDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0, which the one-argument constructor passes, leaves the content view
        // unset.
        if (this.layoutResId > 0) {
            this.contentView = LayoutInflater.from(this.getContext()).inflate(this.layoutResId, null);
            this.setContentView(this.contentView);
        }
    }

    @Override
    public void onStart() {
        this.stopped = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        this.stopped = true;
        super.onStop();
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // Updating contentView here makes getContentView also return views set by callers, not
        // only the inflated layout.
        this.contentView = view;
    }

    @Override
    public void show() {
        try {
            // A failure to show is logged at debug level with only its message, and the caller
            // never sees it.
            super.show();
        } catch (Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
        }
    }

    @Override
    public void dismiss() {
        try {
            // A failure to dismiss is logged with the full exception and not rethrown.
            super.dismiss();
        } catch (Exception e) {
            LogUtil.logException(logTag, e);
        }
    }
}
