package unnamed;

/** EventBus 事件: 广告全局配置(AdConfig3)已载入 */
public class ConfigLoadedEvent {
    private final AdConfig3 config;

    public ConfigLoadedEvent(AdConfig3 config) {
        this.config = config;
    }

    public AdConfig3 getConfig() {
        return config;
    }
}
