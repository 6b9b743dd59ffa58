package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.talratra.guang.R;

import java.io.File;

/**
 * Screen that tells the user the account has been logged out (cancelled); {@link #logoutOperating(Activity)} removes the
 * account's local cached files when the user logs out.
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // Same flags as the unusable notice: it can start from any context and leaves no earlier
        // screen behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Deletes the app's cached files (the logged-out account's local data) */
    public static void logoutOperating(Activity activity) {
        // Only the contents of the cache directory are removed; the directory itself stays.
        deleteChildren(activity.getCacheDir());
    }

    /**
     * Empties dir recursively. A null or unlistable directory does nothing, and failed deletes are
     * ignored.
     */
    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A directory is emptied first, since File.delete fails on a non-empty directory.
                deleteChildren(file);
            }
            file.delete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.p89_logout_tip);
        setContentView(text);
    }
}
