/*
 * Carries everything needed to finish a custom notification after its image loads. When run, it
 * starts a Glide bitmap load of imageUrl whose listener posts the notification.
 * NotificationImageListener reads the public fields directly.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

public class NotificationImageTask implements Runnable {
    public final NotificationHelper3 helper;
    public final Context context;
    public final String imageUrl;
    public final NotificationManager manager;
    public final int notifyId;
    public final Notification notification;
    public final RemoteViews views;
    public final int imageViewId;

    public NotificationImageTask(NotificationHelper3 helper, Context context, String imageUrl, NotificationManager manager,
                                 int notifyId, Notification notification, RemoteViews views, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.notifyId = notifyId;
        this.notification = notification;
        this.views = views;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        // Loading through the application context ties the request to the app's lifetime rather
        // than a screen's. submit() loads without a view target, and the future it returns is not
        // kept, so the listener is the only consumer of the result.
        Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).listener(new NotificationImageListener(this)).submit();
    }
}
