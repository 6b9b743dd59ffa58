package unnamed;

import android.app.Notification;

/**
 * 通知发送
 */
public class NotificationHelper {
    /**
     * 发送通知；能立即发送时返回 true，否则延后发送并返回 false
     */
    public boolean sendNotification(final int id, final Notification notification) {
        // 可以立即发送
        if (NotificationController.getInstance().isReady()) {
            NotificationController.getInstance().showNotification(id, notification);
            return true;
        }

        // 延后发送
        NotificationController.getInstance().post(new Runnable() {
            @Override
            public void run() {
                NotificationController.getInstance().showNotification(id, notification);
            }
        });
        return false;
    }

}
