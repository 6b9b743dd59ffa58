/*
 * Shows an alert on the given activity with the app name as title, the package and version name on
 * two lines, and an OK button that just dismisses it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;

/**
 * 调试面板: SDK 信息弹窗
 */
public class SdkInformationDisplay {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(AppUtils.getAppName())
                .setMessage(AppUtils.getAppPackageName() + "\n" + AppUtils.getAppVersionName())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
