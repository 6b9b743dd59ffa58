/*
 * Routes FileDownloader task callbacks into an ItemCache2, so each task's record follows its
 * lifecycle. Complete, block-complete and error events go through dispatchTask, which records the
 * final status and removes the record. It then cancels the record's notification unless a
 * subclass's handleCustomCompletion claims it. Progress events update byte counts, and pause, warn
 * and retry refresh the status; retry first re-adds a record built by resolveTaskInfo. Every path
 * checks shouldIgnore first, so a subclass can filter tasks out.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;

/**
 * 任务事件分发器
 * <p>
 * 继承 {@link TaskEventListener}，统一分发任务生命周期事件到 {@link ItemCache2}。
 * 分离已完成/出错事件与进度更新事件，分别更新 helper 中的记录。
 * 支持子类通过 {@link #resolveTaskInfo(BaseDownloadTask)} 自定义提取任务信息。
 */
public abstract class DownloadEventDispatcher extends TaskEventListener {

    /**
     * 任务数据辅助器，不可为 null
     */
    private final ItemCache2 helper;

    /**
     * A null helper is rejected here, so every later method can use helper without a null check.
     */
    public DownloadEventDispatcher(ItemCache2 helper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    // ========== TaskEventListener 回调实现 ==========

    @Override
    public void onStarted(BaseDownloadTask task) {
    }

    /**
     * Start and pending events add nothing; records enter the cache only through removeTaskRecord,
     * reached from onRetry or removeTaskById.
     */
    @Override
    public void onPending(BaseDownloadTask task) {
    }

    @Override
    public void onPaused(BaseDownloadTask task) {
        super.onPaused(task);
        updateTaskStatus(task);
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
        dispatchTask(task);
    }

    @Override
    public void onBlockComplete(BaseDownloadTask task, int index, int total) {
        dispatchTask(task);
    }

    @Override
    public void onError(BaseDownloadTask task, Throwable throwable) {
        dispatchTask(task);
    }

    @Override
    public void onWarn(BaseDownloadTask task, Throwable throwable, int index, int total) {
        super.onWarn(task, throwable, index, total);
        updateTaskStatus(task);
    }

    @Override
    public void onProgress(BaseDownloadTask task, int index, int total) {
        updateProgress(task, index, total);
    }

    /**
     * On retry a fresh record is added through resolveTaskInfo, and then the task's current status
     * is written to the cache.
     */
    @Override
    public void onRetry(BaseDownloadTask task, int index, int total) {
        removeTaskRecord(task);
        updateTaskStatus(task);
    }

    // ========== 事件分发入口 ==========

    /**
     * 处理任务终止事件：完成或出错时调用
     * <p>
     * 流程：更新 helper 状态 → 移除通知句柄 → 子类处理 → 无子类处理则取消通知
     */
    public void dispatchTask(BaseDownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }

        // The final status is written before the record is removed. removeItem may return null
        // when no record exists for this ID.
        helper.finishItem(task.getId(), task.getStatus());
        NotificationController controller = helper.removeItem(task.getId());

        // The hook gets the possibly null controller. If the hook returns false and a controller
        // exists, its notification is cancelled here.
        boolean handledByChild = handleCustomCompletion(task, controller);
        if (!handledByChild && controller != null) {
            controller.cancelNotification();
        }
    }

    // ========== 子类钩子 ==========

    /**
     * 子类钩子：处理任务完成/出错事件
     *
     * @param task           任务实例
     * @param notificationId 关联的通知句柄（可能为 null）
     * @return true 表示子类已处理完成，false 表示正常取消通知
     */
    public boolean handleCustomCompletion(BaseDownloadTask task, NotificationController notificationId) {
        return false;
    }

    /**
     * 子类钩子：从任务中提取展示信息
     *
     * @param task 任务实例
     * @return 展示信息，null 表示该任务无需展示
     */
    public abstract NotificationController resolveTaskInfo(BaseDownloadTask task);

    /**
     * 子类过滤钩子：判断是否应忽略当前任务的事件
     *
     * @param task 待判断的任务
     * @return true=跳过不处理，false=正常处理
     */
    public boolean shouldIgnore(BaseDownloadTask task) {
        return false;
    }

    // ========== 任务信息记录／更新 ==========

    /**
     * 将任务信息添加到 helper
     */
    public void removeTaskRecord(BaseDownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }
        // resolveTaskInfo returning null means the task is not shown, so no record is added.
        NotificationController controller = resolveTaskInfo(task);
        if (controller != null) {
            helper.addItem(controller);
        }
    }

    /**
     * 添加任务进度记录到 helper
     */
    public void updateProgress(BaseDownloadTask task, int index, int total) {
        if (shouldIgnore(task)) {
            return;
        }
        // The byte counts come from the task's small-file getters; index and total are not passed
        // to the cache.
        helper.updateItem(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    /**
     * 将任务状态变更通知到 helper
     */
    public void updateTaskStatus(BaseDownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }
        helper.finishItem(task.getId(), task.getStatus());
    }

    /**
     * 根据任务 ID 查找运行中的任务，并将其信息添加到 helper
     */
    public void removeTaskById(int id) {
        // An ID of 0 is treated as no task.
        if (id == 0) {
            return;
        }
        // FileDownloadList holds only running tasks, so a finished or unknown ID returns null and
        // nothing is added.
        BaseDownloadTask.IRunningTask holder = FileDownloadList.getImpl().get(id);
        if (holder != null) {
            removeTaskRecord(holder.getOrigin());
        }
    }

    public ItemCache2 getHelper() {
        return helper;
    }
}
