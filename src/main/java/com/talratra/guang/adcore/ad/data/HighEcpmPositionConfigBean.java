package com.talratra.guang.adcore.ad.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The high-eCPM ad pools config (parsed from JSON by fastjson): per ad position type the pool id, the ad sources
 * (adConfig / bidConfigs), how many ads to keep cached and the refresh steps between minDuration and maxDuration;
 * positions whose config failed carry an errorMsg. It also carries the bottom pools.
 */
public class HighEcpmPositionConfigBean {

    /**
     * All four lists stay null until the parser or a caller fills them.
     */
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int stepCount;
        public int minDuration;
        public int maxDuration;
        public double bidLimitEcpm;
        public String errorMsg;





        /** A pool whose config came back without an error. */
        public boolean isSuccess() {
            return TextUtils.isEmpty(errorMsg);
        }
    }

    /**
     * The subclasses only type the lists; isSuccess still reads errorMsg.
     */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
