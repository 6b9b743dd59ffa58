/*
 * Describes one download task: its id and target path, byte counts, status code, error, running
 * and pending checks, and start, pause, reset and free controls, plus the speed callback it
 * extends. The nested DownloadCallback handles MessageSnapshot events and returns handled flags.
 * DownloadStarter attaches to a TaskEventListener and starts.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadTask2 extends Callbacks.SpeedCallback {
    int getId();

    String getPath();

    void free();

    long getTotalBytes();

    long getDownloadedBytes();

    byte getStatus();

    Throwable getThrowable();

    boolean isRunning();

    boolean isPending();

    boolean isLargeFile();

    void startTask();

    boolean pause();

    void reset();

    interface DownloadCallback {
        boolean handleProgress(MessageSnapshot snapshot);

        boolean handleCompleted(MessageSnapshot snapshot);

        MessageSnapshot toErrorSnapshot(Throwable e);

        boolean handleRetry(MessageSnapshot snapshot);

        boolean handleBlockComplete(MessageSnapshot snapshot);

        DownloadListener2 getCallbackQueue();
    }

    interface DownloadStarter {
        boolean attachTo(TaskEventListener taskEventListener);

        void start();
    }
}
