package unnamed;

/**
 * 用户不可用时刷新广告 SDK 配置：重新发起启动配置加载。
 */
public final class ConfigRefresher {
    private final AdConfig4 config;

    private ConfigRefresher(AdConfig4 config) {
        this.config = config;
    }

    public static ConfigRefresher from(AdConfig4 config) {
        return new ConfigRefresher(config);
    }

    public void refresh() {
        Callbacks loadHelper = config.getLoadHelper();
        if (loadHelper != null) {
            loadHelper.load(new LoadParams(), loading -> { });
        }
    }
}
