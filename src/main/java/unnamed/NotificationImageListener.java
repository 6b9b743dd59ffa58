/*
 * Finishes a NotificationImageTask once Glide reports back. On success it puts the bitmap into the
 * chosen image view of the custom layout and then posts the notification. On failure it posts the
 * notification without an image. Both paths report the post to PushAutoTrackHelper and skip
 * posting when the task has no manager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NotificationImageListener implements RequestListener<Bitmap> {
    public final NotificationImageTask task;

    public NotificationImageListener(NotificationImageTask task) {
        this.task = task;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object obj, Target<Bitmap> target, DataSource dataSource, boolean z) {
        NotificationImageTask notificationImageTask = this.task;
        // imageViewId is the left or right slot that showCustomNotification picked, so the bitmap
        // lands in the visible one.
        notificationImageTask.views.setImageViewBitmap(notificationImageTask.imageViewId, bitmap);
        NotificationImageTask notificationImageTask2 = this.task;
        if (notificationImageTask2.manager != null) {
            int i = notificationImageTask2.notifyId;
            Notification notification = notificationImageTask2.notification;
            notificationImageTask2.manager.notify(i, notification);
            PushAutoTrackHelper.onNotify(notificationImageTask2.manager, i, notification);
        }
        // Returning true tells Glide the resource has been handled, so no target is also handed
        // the bitmap.
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object obj, Target<Bitmap> target, boolean z) {
        NotificationImageTask notificationImageTask = this.task;
        if (notificationImageTask.manager != null) {
            int i = notificationImageTask.notifyId;
            Notification notification = notificationImageTask.notification;
            notificationImageTask.manager.notify(i, notification);
            PushAutoTrackHelper.onNotify(notificationImageTask.manager, i, notification);
        }
        // Returning false lets Glide carry on with its normal failure handling; the notification
        // has already been posted without the image.
        return false;
    }
}
