package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * The privacy-policy consent dialog: it cannot be dismissed without an answer; runs the agree or the disagree action.
 */
public class PrivacyPolicyDialog {

    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Runnable onAgree, Runnable onDisagree) {
        // Not cancelable: back and outside touches do nothing, so it closes only through Agree or
        // Disagree and one of the two actions runs. Both must be non-null.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.p89_privacy_title)
                .setMessage(R.string.p89_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.p89_agree, (dialog, which) -> onAgree.run())
                .setNegativeButton(R.string.p89_disagree, (dialog, which) -> onDisagree.run())
                .show();
    }
}
