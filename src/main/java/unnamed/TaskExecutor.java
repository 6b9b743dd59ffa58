/*
 * Returns the shared executor held by ThreadPoolHelper's singleton on each call.
 */
package unnamed;

/**
 * 后台任务线程池: 即 {@link ThreadPoolHelper#getExecutor()}
 */
public class TaskExecutor {

    public static ThreadPoolHelper.TaskExecutor getInstance() {
        return ThreadPoolHelper.getInstance().getExecutor();
    }
}
