/*
 * Eagerly created singleton. The volatile field lets a config set on one thread be seen by other
 * threads.
 */
package unnamed;

/**
 * 最近一次同步得到的用户状态配置。
 */
public final class AdConfigHolder {
    private static final AdConfigHolder INSTANCE = new AdConfigHolder();
    private volatile AdConfigBean config;

    private AdConfigHolder() {
    }

    public static AdConfigHolder getInstance() {
        return INSTANCE;
    }

    public void setConfig(AdConfigBean config) {
        this.config = config;
    }
}
