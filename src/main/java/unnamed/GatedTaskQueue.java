/*
 * Singleton queue that holds back runnables while tags are active. beginTask adds a tag. runTask
 * runs a runnable at once if no tag is active or its own tag is active, and stores it otherwise.
 * finishTask removes a tag; once no tag remains, it runs the stored runnables in insertion order
 * and clears them. All three pass their work to MainThreadExecutor.execute, so tag changes and
 * gating happen in the order they are posted there. A separate paused flag is set by setPaused and
 * pushed to registered AdCallback2 listeners; gating never reads it.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 任务队列
 * 当有带标识的任务正在执行的时候，其他标识的请求全部堆积，直到所有标识被移除
 */
public class GatedTaskQueue {

    /**
     * Runnables held back because another tag was active when they were submitted.
     */
    private final List<Runnable> pendingRunnables = new CopyOnWriteArrayList<>();
    /**
     * Holds each tag at most once because addTag skips duplicates, so one finishTask releases a
     * tag however many times beginTask was called. Example: beginTask("a") twice, then
     * finishTask("a"), leaves the list empty.
     */
    private final List<String> activeTags = new CopyOnWriteArrayList<>();
    private final List<AdCallback2<Boolean>> listeners = new CopyOnWriteArrayList<>();
    /**
     * Read only by isPaused.
     */
    private boolean paused;

    /**
     * 添加任务标识，表示有正在执行的任务
     *
     * @param tag 任务标识
     */
    private void addTag(String tag) {
        // A null tag is ignored, so beginTask(null) never gates anything.
        if (tag != null) {
            if (activeTags.contains(tag)) {
                return;
            }
            activeTags.add(tag);
        }
    }

    /**
     * 实例
     */
    private GatedTaskQueue() {
    }

    /**
     * 获取单例
     *
     * @return 任务队列单例
     */
    public static GatedTaskQueue getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 执行任务
     * 该方法并非真实执行任务，而是先判断当前是否有正在执行的任务，有则挂起任务、没有则执行任务
     *
     * @param tag      任务标识
     * @param runnable 任务
     */
    private void runGated(String tag, Runnable runnable) {
        // A runnable whose own tag is active passes through. Example: with ["a"] active,
        // runTask("a", r) runs r now, while runTask("b", r2) stores r2.
        if (activeTags.isEmpty() || activeTags.contains(tag)) {
            runnable.run();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            pendingRunnables.add(runnable);
        }
    }

    /**
     * 移除任务标识
     *
     * @param tag 任务标识
     */
    private void removeTag(String tag) {
        activeTags.remove(tag);
        // Stored runnables are released only when the last tag goes; removing one of two tags runs
        // nothing.
        if (activeTags.isEmpty()) {
            // Iterates over a snapshot taken when the loop starts. The clear() that follows
            // empties whatever the list holds at that point.
            for (Runnable runnable : pendingRunnables) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                runnable.run();
            }
            pendingRunnables.clear();
        }
    }

    /**
     * 结束任务
     *
     * @param tag 任务标识
     */
    public void finishTask(final String tag) {
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                removeTag(tag);
            }
        }, false);
    }

    /**
     * 设置暂停/继续，默认 false
     *
     * @param paused 暂停/继续
     */
    public void setPaused(boolean paused) {
        this.paused = paused;

        for (AdCallback2<Boolean> listener : listeners) {
            // Each listener is called synchronously on the caller's thread with the new value.
            listener.onResult(this.paused);
        }
    }

    /**
     * 开始任务
     *
     * @param tag 任务标识
     */
    public void beginTask(final String tag) {
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                addTag(tag);
            }
        }, false);
    }

    /**
     * 添加监听器
     *
     * @param listener 监听器
     */
    public void addListener(AdCallback2<Boolean> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * 是否挂起中
     *
     * @return true：正在挂起中；false：没有挂起；
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * 移除监听器
     *
     * @param listener 监听器
     */
    public void removeListener(AdCallback2<Boolean> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 执行任务
     * 该方法并非真实执行任务，而是先判断当前是否有正在执行的任务，有则挂起任务、没有则执行任务
     *
     * @param tag      任务标识
     * @param runnable 任务
     */
    public void runTask(final String tag, final Runnable runnable) {
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                runGated(tag, runnable);
            }
        }, false);
    }


    /**
     * Holder class; the instance is created when this class is first initialised, on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        private static final GatedTaskQueue instance = new GatedTaskQueue();

        private SingletonHolder() {
        }

        public static GatedTaskQueue getInstance() {
            return instance;
        }
    }
}
