package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Shows the result of the standard checks (which checks failed) to the developer.
 */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String description) {
        // Shows the text as given; OK only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(description)
                .setPositiveButton(R.string.p89_ok, null)
                .show();
    }
}
