/*
 * Hands a toggle result to SyncManager.deliverResult, together with the manager and params given
 * at construction, posting the call to the main thread through ThreadPoster.
 */
package unnamed;

/**
 * 启动配置加载结束后（主线程）把规则结果连同加载得到的开关交回 SyncManager。
 */
public class LateToggleListener implements Callbacks2.ToggleCallback {
    private final SyncManager manager;
    private final LoadParams params;

    public LateToggleListener(SyncManager manager, LoadParams params) {
        this.manager = manager;
        this.params = params;
    }

    @Override
    public void onResult(boolean loading) {
        ThreadPoster.runOnMain(() -> SyncManager.deliverResult(manager, params, loading));
    }
}
