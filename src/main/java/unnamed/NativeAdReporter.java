/*
 * One shared instance becomes the process-wide default uncaught-exception handler between start
 * and stop. A crash first goes through writeReport, which needs a context set beforehand. Then,
 * only in NOTIFICATION mode and only when a file was written, it goes through notifyUser. Finally
 * the handler that was installed before start is called. The setters can be used at any time;
 * their values are read when a crash happens.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The crash reporter that CrashReportConfig starts: while started it catches uncaught exceptions, writes each as a
 * report file (report URI, extras, thread, stack trace) under files/crash-reports, tells the user as the interaction
 * mode says, and hands the crash on to the handler that was there before.
 */
public final class NativeAdReporter implements Thread.UncaughtExceptionHandler {
    private static final NativeAdReporter INSTANCE = new NativeAdReporter();
    private static final String DIR = "crash-reports";
    private static final String CHANNEL = "crash_report";

    private Uri reportUri;
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    private Bundle extras = new Bundle();
    private Context context;
    private Thread.UncaughtExceptionHandler previous;
    /**
     * Guards start: installing twice would record this object as its own previous handler and make
     * it call itself without end.
     */
    private boolean started;

    private NativeAdReporter() {
    }

    public static NativeAdReporter getInstance() {
        return INSTANCE;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        started = true;
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        // Restores the earlier handler only if this object is still the default, so a handler
        // installed later stays in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        previous = null;
        started = false;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Catches every Throwable so that a failure while reporting never stops the crash from
        // reaching the previous handler.
        try {
            File report = writeReport(thread, throwable);
            if (report != null && interactionMode == ReportingInteractionMode.NOTIFICATION) {
                notifyUser(report);
            }
        } catch (Throwable ignored) {
        }
        Thread.UncaughtExceptionHandler next = previous;
        // With no previous handler, nothing else is called after the report.
        if (next != null) {
            next.uncaughtException(thread, throwable);
        }
    }

    File writeReport(Thread thread, Throwable throwable) throws Exception {
        // Returns null, and writes no file, when no context was set or the folder cannot be
        // created.
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        // Named after the current time in milliseconds, for example crash-<millis>.txt.
        File file = new File(dir, "crash-" + System.currentTimeMillis() + ".txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("uri=" + reportUri + "\n");
            // One key=value line per extra, placed between the uri line and the thread line.
            for (String key : extras.keySet()) {
                writer.write(key + "=" + extras.get(key) + "\n");
            }
            writer.write("thread=" + thread.getName() + "\n");
            writer.write(trace.toString());
        }
        return file;
    }

    private void notifyUser(File report) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        // Notification channels exist from API 26; creating a channel that already exists just
        // updates it.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(report.getName())
                .setAutoCancel(true);
        // The notification id comes from the file name's hash, so each report normally gets its
        // own notification.
        manager.notify(report.getName().hashCode(), builder.build());
    }
}
