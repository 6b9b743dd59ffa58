/*
 * Runs one file download on a worker thread and reports its stages to an optional AdDisplayManager
 * on the main thread. run asks the configured provider for the target file, skips the download
 * when the file checker finds the file already present, and otherwise registers the file in a
 * static map, creates parent directories and hands off to the subclass's doDownload. The notify
 * methods post callback invocations to the main handler, and the success and error runnables also
 * drop the task from the shared map. setConfig and setRequest must be called before run;
 * setCallback is optional.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask3 implements Runnable {

    /**
     * Shared by every task and keyed by task, with the target file as value; entries leave only
     * inside the posted error and success runnables.
     */
    private static Map<DownloadTask3, File> tasks = new HashMap<>();
    public DownloadRequest request;
    public AdContext config;
    private AdDisplayManager callback;

    public static Map getTasks() {
        return tasks;
    }

    public static AdDisplayManager getCallback(DownloadTask3 task) {
        return task.callback;
    }

    private void register(File targetFile) {
        // containsValue compares with File.equals, which matches pathnames, so two tasks naming
        // the same path collide while a relative and an absolute path to one file do not.
        if (tasks.containsValue(targetFile)) {
            throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously，the file path is %s", targetFile.getAbsolutePath()));
        }

        tasks.put(this, targetFile);
    }

    public final void setConfig(AdContext config) {
        this.config = config;
    }

    public abstract void doDownload(String requestURL, File targetFile) throws Exception;

    public final void setRequest(DownloadRequest request) {
        this.request = request;
    }

    public final void setCallback(AdDisplayManager callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {

        final File targetFile;

        try {
            // A missing config or request throws here, and the catch below turns that into
            // notifyError.
            targetFile = config.getTargetFileProvider().getFile(request);
            config.getFileChecker().setCallbackAndFile(request, targetFile);

            // the file was already downloaded before
            boolean isFileDownloaded = config.getFileChecker().executeIfFileExists();
            // The already-present case calls saveAndShow directly on this thread, without
            // registering or sending onLoad.
            if (isFileDownloaded) {
                callback.saveAndShow(targetFile);
                return;
            }

            // Registering before notifyStart means a duplicate target throws into the catch and
            // the callback gets onError without ever getting onLoad.
            register(targetFile);

            notifyStart();

            String requestURL = request.getUrl();
            // The mkdirs result is ignored; a path with no parent makes getParentFile return null,
            // and that failure lands in the catch.
            targetFile.getParentFile().mkdirs();
            doDownload(requestURL, targetFile);

        } catch (final Throwable e) {
            notifyError(e);
        }
    }

    public final void notifyStart() {
        if (callback == null) {
            return;
        }

        // The callback is checked again inside the runnable because setCallback(null) can clear it
        // between posting and running.
        ThreadUtils2.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getCallback(DownloadTask3.this) == null) {
                    return;
                }

                getCallback(DownloadTask3.this).onLoad();

            }
        });
    }

    public final void notifyProgress(final long total, final long finished) {
        if (callback == null) {
            return;
        }

        ThreadUtils2.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getCallback(DownloadTask3.this) == null) {
                    return;
                }

                getCallback(DownloadTask3.this).onProgress(total, finished);

            }
        });
    }

    public final void notifyError(final Throwable error) {
        if (callback == null) {
            return;
        }

        ThreadUtils2.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getCallback(DownloadTask3.this) == null) {
                    return;
                }

                getCallback(DownloadTask3.this).onError(error);
                getTasks().remove(DownloadTask3.this);

            }
        });
    }

    public final void notifySuccess(final File file) {

        try {
            // The checker runs on the calling thread before the callback check, so a failure
            // becomes an error even with no callback attached.
            config.getFileChecker().performWork();
        } catch (Exception e) {
            notifyError(e);
            return;
        }

        if (callback == null) {
            return;
        }

        ThreadUtils2.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getCallback(DownloadTask3.this) == null) {
                    return;
                }

                getCallback(DownloadTask3.this).onFileSaved(file);
                // onFileSaved always precedes saveAndShow for the same file.
                getCallback(DownloadTask3.this).saveAndShow(file);
                getTasks().remove(DownloadTask3.this);

            }
        });
    }
}
