/*
 * Shows a confirmation alert whose cancel and revoke buttons each run the matching action the
 * caller passes in; the class exists only for this static method.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Asks to confirm revoking the privacy consent; runs the cancel or the revoke action.
 */
public final class RevokePrivacyPolicyDialog {

    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, Runnable onCancel, Runnable onRevoke) {
        // The dialog stays cancelable, so closing it with back runs neither action.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.p89_privacy_title)
                .setMessage(R.string.p89_privacy_revoke_message)
                .setNegativeButton(R.string.p89_cancel, (dialog, which) -> onCancel.run())
                .setPositiveButton(R.string.p89_revoke, (dialog, which) -> onRevoke.run())
                .show();
    }
}
