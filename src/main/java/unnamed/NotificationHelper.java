/*
 * Shows a notification as a foreground notification through the FileDownloader service, either at
 * once when connected or after binding finishes.
 */
package unnamed;

import android.app.Notification;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * 通知发送
 */
public class NotificationHelper {
    /**
     * 发送通知；能立即发送时返回 true，否则延后发送并返回 false
     */
    public boolean sendNotification(final int id, final Notification notification) {
        // 可以立即发送
        if (FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().startForeground(id, notification);
            return true;
        }

        // 延后发送
        FileDownloader.getImpl().bindService(new Runnable() {
            @Override
            public void run() {
                // Runs once bindService connects, with the same id and notification, after the
                // caller has already received false.
                FileDownloader.getImpl().startForeground(id, notification);
            }
        });
        return false;
    }

}
