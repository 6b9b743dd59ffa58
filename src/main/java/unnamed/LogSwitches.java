/*
 * Every switch returns the same value, which is captured from FeatureFlags.isDebugEnabled when the
 * object is built. apply() writes that value to FeatureFlags.setLogEnabled, so logging follows the
 * debug setting that was in effect at construction.
 */
package unnamed;

/**
 * 各类日志的开关: 调试开关打开时全部输出; apply() 让本进程按这组开关输出日志
 */
public class LogSwitches {
    /**
     * Read once per instance; later changes to the debug flag affect only instances created
     * afterwards.
     */
    private final boolean enabled = FeatureFlags.isDebugEnabled();

    public void apply() {
        FeatureFlags.setLogEnabled(enabled);
    }

    public boolean isUserTagEnabled() {
        return enabled;
    }

    public boolean isAdStatUploadTagEnabled() {
        return enabled;
    }

    public boolean isAdStatistLogEnabled() {
        return enabled;
    }

    public boolean isRecordAdShowCountEnabled() {
        return enabled;
    }

    public boolean isAdLoadEnabled() {
        return enabled;
    }

    public boolean isHighEcpmEnabled() {
        return enabled;
    }

    public boolean isNetRequestEnabled() {
        return enabled;
    }

    public boolean isInnerSensorsDataEnabled() {
        return enabled;
    }

    public boolean isWindControlEnabled() {
        return enabled;
    }

    public boolean isBehaviorEnabled() {
        return enabled;
    }

    public boolean isAdSourceEnabled() {
        return enabled;
    }

    public boolean isPushEnabled() {
        return enabled;
    }

    public boolean isAdLoaderInterceptEnabled() {
        return enabled;
    }
}
