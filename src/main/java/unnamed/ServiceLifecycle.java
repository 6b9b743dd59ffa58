package unnamed;

import android.content.Intent;
import android.os.IBinder;

/**
 * What a download service hands on to its handler ({@link DownloadServiceBinder}): FileDownloader's
 * IFileDownloadServiceHandler under another name.
 */
public interface ServiceLifecycle {

    /**
     * Called from the service's onStartCommand; the service picks its own return value.
     */
    void onStartCommand(Intent intent, int flags, int startId);

    IBinder onBind(Intent intent);

    void onDestroy();
}
