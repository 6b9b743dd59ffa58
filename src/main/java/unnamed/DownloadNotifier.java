/*
 * Shows the progress of a download as a system notification. createView builds a
 * ProgressNotification, and its constructor posts the notification at once. onProgress re-posts it
 * only when the whole-number percentage rises. onComplete and onError both cancel it, and
 * onComplete also hands the file path and the request to the context's downloader, passing the
 * current top activity. createParams pairs the channel id and name constants.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;

import java.io.File;
import java.util.UUID;

/**
 * 通知样式
 */
public class DownloadNotifier extends AdShowAction {
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each instance owns one notification under its own id and keeps the builder, so later updates
     * reuse the same title, icon and channel.
     */
    public class ProgressNotification implements AdPresenter {

        public int notificationId;
        public int lastProgress;
        public NotificationManager notificationManager;
        public Notification.Builder builder;

        public ProgressNotification(Activity context) {

            notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int icon;
            if (DeviceUtils.isRootedOrEmulator()) {
                icon = R.drawable.business_app_icon_small;
            } else {
                icon = R.drawable.business_app_icon_small_white;
            }
            builder = new Notification.Builder(context).setDefaults(8).setContentTitle(AppUtils2.getAppName(context, context.getPackageName())).setContentText(StringDecoder.decode(new byte[]{}, new byte[]{})).setSmallIcon(icon).setWhen(System.currentTimeMillis()).setShowWhen(true).setVibrate(new long[]{0}).setLights(Color.TRANSPARENT, 0, 0).setSound(null).setAutoCancel(false);
            // On Android O and later, notifications need a channel, so one is created with high
            // importance, no sound and no vibration, and the builder is bound to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
            if (DeviceUtils.getDeviceType() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A random id keeps separate instances from replacing each other's notification,
            // barring a hash collision.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onProgress(long progress, long total) {
            // Computes the percentage in float math; for example, progress 512 of total 2048 gives
            // 0.25 × 100 = 25.
            int plan = (int) (progress * 1.0f / total * 100);
            // lastProgress starts at 0, so nothing is re-posted until 1% is reached, and equal or
            // lower values are skipped, which limits notify calls.
            if (lastProgress < plan) {
                lastProgress = plan;
                builder.setProgress(100, plan, false);
                int id = notificationId;
                Notification build = builder.build();
                notificationManager.notify(id, build);
                com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNotify(notificationManager, id, build);
            }

        }

        @Override
        public void onComplete(File file) {
            // The progress notification is removed before the finished file is handed on.
            notificationManager.cancel(notificationId);
            getHelper(DownloadNotifier.this).getDownloader().download(ActivityUtils.getTopActivity(), file.getAbsolutePath(), request);
        }

        @Override
        public void onError(Throwable e) {
            notificationManager.cancel(notificationId);
        }

        @Override
        public void refresh() {
            int id = notificationId;
            Notification build = builder.build();
            notificationManager.notify(id, build);
            com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNotify(notificationManager, id, build);
        }


    }


    /**
     * Static accessor that the inner class uses to reach the notifier's context field.
     */
    public static AdContext getHelper(DownloadNotifier notifier) {
        return notifier.context;
    }

    public static Params createParams() {
        return new Params(CHANNEL_ID, CHANNEL_NAME);
    }

    @Override
    public AdPresenter createView(DownloadRequest action, Activity activity) {
        return new ProgressNotification(activity);
    }
}
