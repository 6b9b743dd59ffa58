/*
 * Posts an install notification for the delegate's downloaded file instead of building a dialog.
 * createDialog reads the inherited file and builds a notification titled with the file's name. A
 * tap on it launches the install intent from PackageUtils. It then posts the notification and
 * returns null on every path.
 */
package com.syvetor.basis.net.download.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.syvetor.jieya.R;

import unnamed.DialogDelegate;
import unnamed.DownloadNotifier;
import unnamed.PackageUtils;

/**
 * Install prompt of a finished download as a notification instead of a dialog: tapping it opens the installer
 * for the downloaded file. No dialog is shown.
 */
public class NotificationInstallCreator extends DialogDelegate {

    @Override
    public Dialog createDialog(Activity activity) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no notification service or no file, nothing is posted.
        if (manager == null || file == null) {
            return null;
        }
        Notification.Builder builder = new Notification.Builder(activity)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setContentTitle(file.getName())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(activity, 0,
                        PackageUtils.createInstallIntent(activity, file), PendingIntent.FLAG_IMMUTABLE));
        // From Android 8.0, a notification without a channel is not shown. So the shared download
        // channel is created here, where creating it again is harmless, and then attached to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(DownloadNotifier.CHANNEL_ID,
                    DownloadNotifier.CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
            builder.setChannelId(DownloadNotifier.CHANNEL_ID);
        }
        // The id is the hash of the file's absolute path, so posting again for the same file
        // replaces the earlier notification instead of adding another.
        manager.notify(file.getAbsolutePath().hashCode(), builder.build());
        return null;
    }
}
