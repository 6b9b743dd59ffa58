package unnamed;

import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

/**
 * FileDownloader's service in the app's own process with {@link DownloadServiceBinder} as its handler: started by
 * {@link FileDownloaderImpl}, it tells the facade it is connected and runs the tasks on {@link DownloadTaskManager2}.
 */
public class SharedDownloadService extends FileDownloadService {

    private DownloadServiceBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler needs the service, so it is built in onCreate and holds the service only
        // weakly.
        binder = new DownloadServiceBinder(new WeakReference<FileDownloadService>(this), new DownloadTaskManager2());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        binder.onStartCommand(intent, flags, startId);
        // Not sticky: a killed process does not get the service restarted by the system on its
        // own.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder.onBind(intent);
    }

    @Override
    public void onDestroy() {
        // The handler shuts down before the base class tears the service down.
        binder.onDestroy();
        super.onDestroy();
    }
}
