/*
 * Shows an alert whose OK button only closes it; a View button is added only when a policy link is
 * given, and pressing it starts a view intent for that link.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talratra.guang.R;

/**
 * Tells that the privacy policy changed; "View" opens the new policy's page when there is one.
 */
public final class PrivacyPolicyVChangeDialog {

    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String policyUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.p89_privacy_title)
                .setMessage(R.string.p89_privacy_changed_message)
                .setPositiveButton(R.string.p89_ok, null);
        // A null or empty link leaves out the View button, so the dialog has only OK.
        if (!TextUtils.isEmpty(policyUrl)) {
            builder.setNeutralButton(R.string.p89_view, (dialog, which) -> {
                // Any failure to start the intent, such as no app being able to open the link, is
                // swallowed and the dialog just closes.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl)));
                } catch (Exception ignored) {
                }
            });
        }
        builder.show();
    }
}
