/*
 * Builder that collects shared settings for a group of file-download tasks, then applies them to
 * each task before enqueueing it. Setters store values in nullable fields, so applyToTasks only
 * overrides task settings that were actually set. The serial flag chosen by the last task setter
 * goes to AdManager.startQueue together with the listener target. start() calls reuse() on every
 * task first, so the same set can be run again. A task setter must be called before start or
 * applyToTasks, because both iterate the task array.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueueSet {
    private String path;
    private Object tag;
    /**
     * Set as the listener on every task and passed to startQueue. The constructor rejects null, so
     * it is never null.
     */
    private TaskEventListener queueTarget;
    /**
     * The boxed fields stay null until their setter runs, which tells applyToTasks to leave that
     * task setting untouched.
     */
    private Integer priority;
    private Integer bufferSize;
    private Integer maxRetries;
    private Boolean overwrite;
    private Boolean autoStart;
    private Boolean wifiRequired;
    /**
     * True after a serial setter and false after a parallel one; whichever task setter was called
     * last decides.
     */
    private boolean serial;
    private BaseDownloadTask[] tasks;
    private List<BaseDownloadTask.FinishListener> listeners;

    public DownloadQueueSet(TaskEventListener queueTarget) {
        if (queueTarget == null) {
            throw new IllegalArgumentException(
                    "create FileDownloadQueueSet must with valid target!");
        } else {
            this.queueTarget = queueTarget;
        }
    }

    public DownloadQueueSet setSerialTasks(BaseDownloadTask... tasks) {
        this.serial = true;
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSet setSerialTaskList(List<BaseDownloadTask> list) {
        this.serial = true;
        // The list is copied into a new array, so later changes to the list don't affect the set.
        // The varargs setters keep the caller's array itself.
        this.tasks = new BaseDownloadTask[list.size()];
        list.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet setParallelTasks(BaseDownloadTask... tasks) {
        this.serial = false;
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSet setParallelTaskList(List<BaseDownloadTask> list) {
        this.serial = false;
        this.tasks = new BaseDownloadTask[list.size()];
        list.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet setTag(Object data) {
        this.tag = data;
        return this;
    }

    public DownloadQueueSet setBufferSize(int size) {
        this.bufferSize = size;
        return this;
    }

    public DownloadQueueSet setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadQueueSet setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
        return this;
    }

    public DownloadQueueSet setWifiRequired(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
        return this;
    }

    public DownloadQueueSet setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public DownloadQueueSet setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadQueueSet setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public DownloadQueueSet setLowPriority() {
        return this.setPriority(-1);
    }

    public DownloadQueueSet setNormalPriority() {
        return this.setPriority(0);
    }

    /**
     * Listeners accumulate across calls, and every one of them is attached to every task on each
     * applyToTasks call.
     */
    public DownloadQueueSet addListener(BaseDownloadTask.FinishListener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }

        this.listeners.add(listener);
        return this;
    }

    // Resets every task before applying the settings and starting again
    public void start() {
        // If no task setter was called, tasks is null and this loop throws NullPointerException.
        for (BaseDownloadTask task : this.tasks) {
            task.reuse();
        }

        this.applyToTasks();
    }

    public void applyToTasks() {
        for (BaseDownloadTask task : this.tasks) {
            task.setListener(this.queueTarget);
            if (this.bufferSize != null) {
                // The value stored by setBufferSize is applied as the task's auto-retry count.
                task.setAutoRetryTimes(this.bufferSize);
            }

            if (this.autoStart != null) {
                // The value stored by setAutoStart decides whether the task's callbacks are
                // synchronous.
                task.setSyncCallback(this.autoStart);
            }

            if (this.overwrite != null) {
                task.setForceReDownload(this.overwrite);
            }

            if (this.priority != null) {
                // The priority value, including -1 from setLowPriority and 0 from
                // setNormalPriority, becomes the task's callback progress count.
                task.setCallbackProgressTimes(this.priority);
            }

            if (this.maxRetries != null) {
                // The value stored by setMaxRetries becomes the minimum interval between progress
                // callbacks.
                task.setCallbackProgressMinInterval(this.maxRetries);
            }

            if (this.tag != null) {
                task.setTag(this.tag);
            }

            if (this.listeners != null) {
                for (BaseDownloadTask.FinishListener listener : this.listeners) {
                    task.addFinishListener(listener);
                }
            }

            if (this.path != null) {
                // Passing true makes FileDownloader treat the path as a directory rather than a
                // file path.
                task.setPath(this.path, true);
            }

            if (this.wifiRequired != null) {
                task.setWifiRequired(this.wifiRequired);
            }

            // Every task is enqueued first, and startQueue below is then called once for the whole
            // set.
            task.asInQueueTask().enqueue();
        }

        AdManager.getInstance().startQueue(this.queueTarget, this.serial);
    }
}
