package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom (fallback) ad pools: for each ad position type the pool to keep filled and the ad sources that fill it;
 * pools of positions whose config came back with an error are listed apart. Parsed from JSON (fastjson) or taken
 * from the high-eCPM config.
 */
public class BottomAdPoolConfig {

    /**
     * Both lists stay null after the no-argument constructor until they are parsed or set.
     */
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int minCacheAdCount;
        public String errorMsg;

        /** A pool whose config came back without an error. */
        public boolean isSuccess() {
            // A null errorMsg and an empty one both count as success.
            return android.text.TextUtils.isEmpty(errorMsg);
        }



    }

    /**
     * The subclasses only type the two lists. Success is still read from errorMsg, not from the
     * class.
     */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
