/*
 * Holds the global ad configuration as public fields, with nested value types for per-type timing,
 * impression limits, request frequency and recycling, pool lists, risk eCPM and waterfall
 * parallelism. No field is computed here: readers get what the converter wrote, and the only logic
 * is the default timing of a position type.
 */
package unnamed;

import java.util.List;

/**
 * 广告全局配置(服务端 GlobalConfigBeanPb.Resp 经 GlobalConfigConverter 转换而来)
 */
public class AdConfig3 {

    /**
     * Fields left unset keep Java defaults: numbers read 0, and lists, strings and nested objects
     * read null. Readers should not assume a list or nested object is present.
     */
    public String appSourceConfig;
    public int userMustang;
    public String projectId;
    public String wiPrice;
    public String faPrice;
    public int uploadRate;
    public List<String> uploadMissPositionList;
    public List<String> closePositionList;
    public List<String> filterEventList;
    public long bidCacheTime;
    public List<PositionAdTypeConfig> positionAdTypeConfigs;
    public List<ConfigGroup> impressionLimits;
    public AdSettings adReqFreqConfig;
    public List<PositionRule> basePoolConfigs;
    public List<PositionRule> highPoolConfigs;
    public String ip;
    public String ksMediaId;
    public RiskEcpmConfig riskShowEcpm;
    public int waterfallDropNum;
    public WaterfallParallelConfig waterfallParallel;
    public int bidCacheLimit;
    // read by AdConfigManager2 (getVersion/getConfigName); the converter does not set them
    public String version;
    public String configName;

    /** 某类广告位的过期/超时设置 */
    public static class PositionAdTypeConfig {
        /** 未下发时的缺省过期时间(毫秒) */
        public static final long DEFAULT_EXPIRE_TIME = 30 * 60 * 1000L;
        /** 未下发时的缺省超时时间(毫秒) */
        public static final long DEFAULT_OVER_TIME = 5 * 1000L;

        public int adType;
        /**
         * expireTime and overTime start at the defaults, so a config that never writes them still
         * reads 1,800,000 ms (30 × 60 × 1000) and 5,000 ms.
         */
        public long expireTime = DEFAULT_EXPIRE_TIME;
        public long overTime = DEFAULT_OVER_TIME;
        /** read by AdLoadController3 (how many times a position of this type is requested again) */
        public int repeat;

        /**
         * Each call returns a fresh object with the default timing, adType 0 and repeat 0, so a
         * caller may change it without affecting other instances.
         */
        public static PositionAdTypeConfig newInstance() {
            return new PositionAdTypeConfig();
        }

        /** 没有该类型的配置时使用的缺省配置 */
        public static PositionAdTypeConfig findDefault() {
            // Builds the same fresh default object as newInstance. The result is never shared, so
            // changing it does not alter the defaults another lookup gets.
            return new PositionAdTypeConfig();
        }
    }

    /** 某平台的展示限制 */
    public static class ConfigItem {
        /**
         * Field defaults apply here as well, so a limit with no values has 0 bidding, a null
         * platform and 0 time.
         */
        public int limitedBidding;
        public String limitedPlatform;
        public int limitedTime;
    }

    /** 某类广告位的各平台展示限制 */
    public static class ConfigGroup {
        public int adPositionType;
        public List<ConfigItem> platformLimits;
    }

    /** 请求频率与缓存回收设置 */
    public static class AdSettings {
        public int fillSkipRate;
        public List<String> fillAudienceList;
        public int freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public int shareStatus;
        public int mergeStatus;
        public int firstUnshowRecycleStatus;
        /**
         * Null when no high-price thresholds were delivered; each entry pairs an eCPM floor with a
         * position type.
         */
        public List<FloorRule> highPriceUnShowRecycleFields;
        public int highPriceCacheTime;
        public int highPriceBackendNotify;
        public int highPriceUnshowRecycleStatus;
        public int bidCacheStatus;
        public List<String> unusedSharePoolPositionList;
        public int clientBid;
        // read by AdConfigManager2 (isPreload/shouldForceLoad, and the ids whose cached records a new config drops)
        public boolean preload;
        public boolean forceLoad;
        public String firstId;
        public String secondId;
        public String thirdId;
        public List<String> itemIds;
    }

    /** 高价未展示回收的 ecpm 门槛 */
    public static class FloorRule {
        public double ecpm;
        public int positionType;
    }

    /** 广告池配置 */
    public static class PositionRule {
        public int adType;
        public int poolId;
        public List<String> positionIdList;
    }

    /** 风险展示 ecpm */
    public static class RiskEcpmConfig {
        public double riskEcpm;
    }

    /** 瀑布流各平台并行数 */
    public static class WaterfallParallelConfig {
        /**
         * Each platform's count reads 0 when the server leaves it out.
         */
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int elsePlatformParallelNum;
    }
}
