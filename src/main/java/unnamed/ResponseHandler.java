/*
 * On success the parsed config is marked SUCCESS and stored in the SyncManager at once, then
 * passed through the app's load helper when one is configured. The final apply runs on the main
 * thread with the helper's flag, or on the calling thread with null when there is no helper.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 设备信息上报（旧接口）的成功回调：解析出用户状态配置，经启动配置加载后交回 SyncManager。
 */
public class ResponseHandler implements RequestCallbacks.SuccessCallback<JSONObject> {
    private final SyncManager manager;

    public ResponseHandler(SyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(JSONObject response) {
        final AdConfigBean config = ConfigParser.parseConfig(response);
        config.statusCode = LoadParams.ResultCode.SUCCESS;
        SyncManager.setData(manager, config);
        Callbacks loadHelper = AppBootstrap.getAppConfig() == null ? null : AppBootstrap.getAppConfig().getLoadHelper();
        if (loadHelper != null) {
            loadHelper.load(config, flag -> {
                config.reported = flag;
                ThreadPoster.runOnMain(() -> SyncManager.applyLegacyResult(manager, config, flag));
            });
        } else {
            SyncManager.applyLegacyResult(manager, config, null);
        }
    }
}
