/*
 * Declares the global ad config response on a runtime PbSchema and wraps each of its messages in a
 * typed PbMessage class with a shared DEFAULT and getters. Resp is the root: it mixes scalars and
 * string lists with repeated sub-messages (PositionAdTypeConfig, ImpressionLimitVO and two
 * PoolConfig lists) and three singular sub-messages (AdReqFreqConfigDto, RiskShowVo,
 * WaterfallParallel). ImpressionLimitVO and AdReqFreqConfigDto nest one level further, into
 * PlatformLimitVO and HighPriceUnShowRecycleField. Every getter reads its field by the string
 * declared in SCHEMA, and no class here defines newBuilder or field setters, so instances are only
 * read.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

/**
 * 全局广告配置接口的 protobuf 消息：曝光/平台限制、缓存池、瀑布流并行数、风控 eCPM 等。
 */
public final class GlobalConfigBeanPb {
    /**
     * Nine messages are declared here and each wrapper finds its type through SCHEMA.type by the
     * exact name. The same field name can have different types in different messages: adType is a
     * string in PositionAdTypeConfig but an int32 in PoolConfig. riskShowEcpm and
     * waterfallParallelNum are messages, not numbers, despite their names.
     */
    private static final PbSchema SCHEMA = PbSchema.file("globalconfigbeanpb.proto", "com.talratra.guang.adcore.ad.data.pb")
            .message("Resp", "string appSourceConfig", "int32 userMustang", "string projectId", "double wiPrice", "double faPrice", "int32 uploadRate", "repeated string uploadMissPosition", "repeated string closePositionList", "repeated string filterEventList", "int64 bidCacheTime", "repeated PositionAdTypeConfig positionAdTypeConfigs", "repeated ImpressionLimitVO impressionLimits", "AdReqFreqConfigDto adReqFreqConfigDto", "repeated PoolConfig basePoolConfigList", "repeated PoolConfig highPoolConfigList", "string ip", "string ksMediaId", "RiskShowVo riskShowEcpm", "int32 waterfallDropNum", "WaterfallParallel waterfallParallelNum", "int32 bidCacheLimit")
            .message("PositionAdTypeConfig", "string adType", "int64 expireTime", "int64 overTime")
            .message("ImpressionLimitVO", "int32 adPositionType", "repeated PlatformLimitVO platformLimits")
            .message("PlatformLimitVO", "int32 limitedBidding", "string limitedPlatform", "int32 limitedTime")
            .message("AdReqFreqConfigDto", "int32 fillSkipRate", "repeated string fillAudience", "int32 freqTime", "int32 freqAdIdCeil", "double shareEcpm", "int32 shareStatus", "int32 mergeStatus", "int32 firstUnshowRecycleStatus", "repeated HighPriceUnShowRecycleField highPriceUnShowRecycleFields", "int32 highPriceCacheTime", "int32 highPriceBackendNotify", "int32 highPriceUnshowRecycleStatus", "int32 bidCacheStatus", "repeated string unusedSharePoolPositionList", "int32 clientBid")
            .message("HighPriceUnShowRecycleField", "double ecpm", "int32 positionType")
            .message("PoolConfig", "int32 adType", "int32 poolId", "repeated string positionId")
            .message("RiskShowVo", "double riskEcpm")
            .message("WaterfallParallel", "int32 csjParallelNum", "int32 gdtParallelNum", "int32 baiduParallelNum", "int32 ksParallelNum", "int32 elsePlatformParallelNum");

    private GlobalConfigBeanPb() {
    }

    /**
     * Root of the global config; every other class in this file is reached through one of its
     * getters.
     */
    public static final class Resp extends PbMessage<Resp> {
        /**
         * Shared empty instance; getDefaultInstance returns this same object each time.
         */
        private static final Resp DEFAULT = new Resp(DynamicMessage.getDefaultInstance(SCHEMA.type("Resp")));

        private Resp(DynamicMessage content) {
            super(content);
        }

        /**
         * wrap and builder give the generic PbMessage base a way to produce this concrete type and
         * its Builder from raw DynamicMessage content.
         */
        @Override
        protected Resp wrap(DynamicMessage content) {
            return new Resp(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static Resp getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * A plain string field; no parsing of its contents happens here.
         */
        public String getAppSourceConfig() {
            return getString("appSourceConfig");
        }

        /**
         * int32 field read through getInt, returned without interpretation.
         */
        public int getUserMustang() {
            return getInt("userMustang");
        }

        public String getProjectId() {
            return getString("projectId");
        }

        /**
         * wiPrice and faPrice are separate double fields, returned as stored with no range check.
         */
        public double getWiPrice() {
            return getDouble("wiPrice");
        }

        public double getFaPrice() {
            return getDouble("faPrice");
        }

        /**
         * Returned as stored; nothing here keeps it within any range.
         */
        public int getUploadRate() {
            return getInt("uploadRate");
        }

        /**
         * Repeated string fields come back through getList without a wrapper function, in the
         * stored order.
         */
        public java.util.List<String> getUploadMissPositionList_2() {
            return getList("uploadMissPosition");
        }

        /**
         * Items are not de-duplicated here, so a position id listed twice appears twice.
         */
        public java.util.List<String> getClosePositionListList_2() {
            return getList("closePositionList");
        }

        public java.util.List<String> getFilterEventListList_2() {
            return getList("filterEventList");
        }

        /**
         * Declared int64 and read as a long; no unit is stated or converted here, and it is
         * independent of the int bidCacheLimit.
         */
        public long getBidCacheTime() {
            return getLong("bidCacheTime");
        }

        /**
         * Each element is wrapped as PositionAdTypeConfig through the constructor reference.
         */
        public java.util.List<PositionAdTypeConfig> getPositionAdTypeConfigsList() {
            return getList("positionAdTypeConfigs", PositionAdTypeConfig::new);
        }

        /**
         * Each element is wrapped as ImpressionLimitVO; several entries may carry the same
         * adPositionType, and none are merged here.
         */
        public java.util.List<ImpressionLimitVO> getImpressionLimitsList() {
            return getList("impressionLimits", ImpressionLimitVO::new);
        }

        /**
         * Singular sub-message read through getMessage; whether an unset field yields null or an
         * empty message is decided there, so callers should not assume either.
         */
        public AdReqFreqConfigDto getAdReqFreqConfigDto() {
            return getMessage("adReqFreqConfigDto", AdReqFreqConfigDto::new);
        }

        /**
         * basePoolConfigList and highPoolConfigList are separate fields of the same PoolConfig
         * type; nothing here checks overlap between them.
         */
        public java.util.List<PoolConfig> getBasePoolConfigListList() {
            return getList("basePoolConfigList", PoolConfig::new);
        }

        public java.util.List<PoolConfig> getHighPoolConfigListList() {
            return getList("highPoolConfigList", PoolConfig::new);
        }

        public String getIp() {
            return getString("ip");
        }

        /**
         * A plain string field, returned as stored.
         */
        public String getKsMediaId() {
            return getString("ksMediaId");
        }

        /**
         * Wraps a RiskShowVo, whose only field is riskEcpm; reading the number takes a second
         * call.
         */
        public RiskShowVo getRiskShowEcpm() {
            return getMessage("riskShowEcpm", RiskShowVo::new);
        }

        /**
         * int32 field, separate from the WaterfallParallel message returned by
         * getWaterfallParallelNum.
         */
        public int getWaterfallDropNum() {
            return getInt("waterfallDropNum");
        }

        /**
         * Returns a message with one int per platform name, not a single count.
         */
        public WaterfallParallel getWaterfallParallelNum() {
            return getMessage("waterfallParallelNum", WaterfallParallel::new);
        }

        /**
         * int32 field, independent of the int64 bidCacheTime above.
         */
        public int getBidCacheLimit() {
            return getInt("bidCacheLimit");
        }

        public static final class Builder extends PbMessage.Builder<Resp, Builder> {
            private Builder(DynamicMessage.Builder content) {
                // The Builder adds no setters; the constructor reference only lets the base create
                // Resp values from DynamicMessage content.
                super(content, Resp::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }
        }
    }

    /**
     * Pairs a string adType with two int64 values, expireTime and overTime, read as longs with no
     * unit stated.
     */
    public static final class PositionAdTypeConfig extends PbMessage<PositionAdTypeConfig> {
        /**
         * Shared empty instance, found by the schema name "PositionAdTypeConfig".
         */
        private static final PositionAdTypeConfig DEFAULT = new PositionAdTypeConfig(DynamicMessage.getDefaultInstance(SCHEMA.type("PositionAdTypeConfig")));

        private PositionAdTypeConfig(DynamicMessage content) {
            super(content);
        }

        @Override
        protected PositionAdTypeConfig wrap(DynamicMessage content) {
            return new PositionAdTypeConfig(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static PositionAdTypeConfig getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * A string here, unlike PoolConfig.getAdType, which is an int; the two are not compared or
         * converted here.
         */
        public String getAdType() {
            return getString("adType");
        }

        public long getExpireTime() {
            return getLong("expireTime");
        }

        public long getOverTime() {
            return getLong("overTime");
        }

        public static final class Builder extends PbMessage.Builder<PositionAdTypeConfig, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, PositionAdTypeConfig::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }
        }
    }

    /**
     * Groups the platform limits for one ad position type; the limits are a list nested inside.
     */
    public static final class ImpressionLimitVO extends PbMessage<ImpressionLimitVO> {
        private static final ImpressionLimitVO DEFAULT = new ImpressionLimitVO(DynamicMessage.getDefaultInstance(SCHEMA.type("ImpressionLimitVO")));

        private ImpressionLimitVO(DynamicMessage content) {
            super(content);
        }

        @Override
        protected ImpressionLimitVO wrap(DynamicMessage content) {
            return new ImpressionLimitVO(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static ImpressionLimitVO getDefaultInstance() {
            return DEFAULT;
        }

        public int getAdPositionType() {
            return getInt("adPositionType");
        }

        /**
         * Each element is wrapped as PlatformLimitVO, in the stored order.
         */
        public java.util.List<PlatformLimitVO> getPlatformLimitsList() {
            return getList("platformLimits", PlatformLimitVO::new);
        }

        public static final class Builder extends PbMessage.Builder<ImpressionLimitVO, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, ImpressionLimitVO::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }
        }
    }

    /**
     * One limit entry: an int limitedBidding, a limitedPlatform string and an int limitedTime.
     */
    public static final class PlatformLimitVO extends PbMessage<PlatformLimitVO> {
        private static final PlatformLimitVO DEFAULT = new PlatformLimitVO(DynamicMessage.getDefaultInstance(SCHEMA.type("PlatformLimitVO")));

        private PlatformLimitVO(DynamicMessage content) {
            super(content);
        }

        @Override
        protected PlatformLimitVO wrap(DynamicMessage content) {
            return new PlatformLimitVO(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static PlatformLimitVO getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Declared int32, not bool, so it may hold values other than 0 and 1.
         */
        public int getLimitedBidding() {
            return getInt("limitedBidding");
        }

        public String getLimitedPlatform() {
            return getString("limitedPlatform");
        }

        /**
         * Read as an int with no unit stated or converted here.
         */
        public int getLimitedTime() {
            return getInt("limitedTime");
        }

        public static final class Builder extends PbMessage.Builder<PlatformLimitVO, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, PlatformLimitVO::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }
        }
    }

    /**
     * Request frequency and sharing settings: int rates, times, ceilings and status codes, a
     * shareEcpm double, two string lists and a list of HighPriceUnShowRecycleField.
     */
    public static final class AdReqFreqConfigDto extends PbMessage<AdReqFreqConfigDto> {
        /**
         * Shared empty instance, found by the schema name "AdReqFreqConfigDto".
         */
        private static final AdReqFreqConfigDto DEFAULT = new AdReqFreqConfigDto(DynamicMessage.getDefaultInstance(SCHEMA.type("AdReqFreqConfigDto")));

        private AdReqFreqConfigDto(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdReqFreqConfigDto wrap(DynamicMessage content) {
            return new AdReqFreqConfigDto(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdReqFreqConfigDto getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Returned as stored; nothing here keeps it within a percentage range.
         */
        public int getFillSkipRate() {
            return getInt("fillSkipRate");
        }

        /**
         * Repeated string field read through getList without a wrapper function.
         */
        public java.util.List<String> getFillAudienceList_2() {
            return getList("fillAudience");
        }

        public int getFreqTime() {
            return getInt("freqTime");
        }

        /**
         * int32 field read through getInt, returned without a range check.
         */
        public int getFreqAdIdCeil() {
            return getInt("freqAdIdCeil");
        }

        /**
         * Double read as stored; it is separate from the ecpm in each HighPriceUnShowRecycleField.
         */
        public double getShareEcpm() {
            return getDouble("shareEcpm");
        }

        /**
         * The status fields in this message are int32, not bool, so they may hold more than two
         * values.
         */
        public int getShareStatus() {
            return getInt("shareStatus");
        }

        public int getMergeStatus() {
            return getInt("mergeStatus");
        }

        public int getFirstUnshowRecycleStatus() {
            return getInt("firstUnshowRecycleStatus");
        }

        /**
         * Each element is wrapped as HighPriceUnShowRecycleField through the constructor
         * reference.
         */
        public java.util.List<HighPriceUnShowRecycleField> getHighPriceUnShowRecycleFieldsList() {
            return getList("highPriceUnShowRecycleFields", HighPriceUnShowRecycleField::new);
        }

        /**
         * int32 with no unit stated; it is unrelated to Resp.getBidCacheTime, which is a long.
         */
        public int getHighPriceCacheTime() {
            return getInt("highPriceCacheTime");
        }

        public int getHighPriceBackendNotify() {
            return getInt("highPriceBackendNotify");
        }

        public int getHighPriceUnshowRecycleStatus() {
            return getInt("highPriceUnshowRecycleStatus");
        }

        public int getBidCacheStatus() {
            return getInt("bidCacheStatus");
        }

        /**
         * Entry count of the same field that getUnusedSharePoolPositionListList_2 returns, read
         * through getCount.
         */
        public int getUnusedSharePoolPositionListCount() {
            return getCount("unusedSharePoolPositionList");
        }

        public java.util.List<String> getUnusedSharePoolPositionListList_2() {
            return getList("unusedSharePoolPositionList");
        }

        /**
         * Declared int32, not bool.
         */
        public int getClientBid() {
            return getInt("clientBid");
        }

        public static final class Builder extends PbMessage.Builder<AdReqFreqConfigDto, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, AdReqFreqConfigDto::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }
        }
    }

    /**
     * Pairs an ecpm double with an int positionType; several entries may share a positionType and
     * nothing here merges them.
     */
    public static final class HighPriceUnShowRecycleField extends PbMessage<HighPriceUnShowRecycleField> {
        /**
         * Shared empty instance, found by the schema name "HighPriceUnShowRecycleField".
         */
        private static final HighPriceUnShowRecycleField DEFAULT = new HighPriceUnShowRecycleField(DynamicMessage.getDefaultInstance(SCHEMA.type("HighPriceUnShowRecycleField")));

        private HighPriceUnShowRecycleField(DynamicMessage content) {
            super(content);
        }

        @Override
        protected HighPriceUnShowRecycleField wrap(DynamicMessage content) {
            return new HighPriceUnShowRecycleField(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static HighPriceUnShowRecycleField getDefaultInstance() {
            return DEFAULT;
        }

        public double getEcpm() {
            return getDouble("ecpm");
        }

        public int getPositionType() {
            return getInt("positionType");
        }

        public static final class Builder extends PbMessage.Builder<HighPriceUnShowRecycleField, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, HighPriceUnShowRecycleField::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }
        }
    }

    /**
     * One pool: an int adType, an int poolId and the position ids assigned to it. Nothing here
     * checks that a position id appears in only one pool.
     */
    public static final class PoolConfig extends PbMessage<PoolConfig> {
        /**
         * Shared empty instance, found by the schema name "PoolConfig".
         */
        private static final PoolConfig DEFAULT = new PoolConfig(DynamicMessage.getDefaultInstance(SCHEMA.type("PoolConfig")));

        private PoolConfig(DynamicMessage content) {
            super(content);
        }

        @Override
        protected PoolConfig wrap(DynamicMessage content) {
            return new PoolConfig(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static PoolConfig getDefaultInstance() {
            return DEFAULT;
        }

        public int getAdType() {
            return getInt("adType");
        }

        public int getPoolId() {
            return getInt("poolId");
        }

        /**
         * Repeated string field read through getList without a wrapper, in the stored order.
         */
        public java.util.List<String> getPositionIdList_2() {
            return getList("positionId");
        }

        public static final class Builder extends PbMessage.Builder<PoolConfig, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, PoolConfig::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }
        }
    }

    /**
     * Single-field message holding riskEcpm.
     */
    public static final class RiskShowVo extends PbMessage<RiskShowVo> {
        private static final RiskShowVo DEFAULT = new RiskShowVo(DynamicMessage.getDefaultInstance(SCHEMA.type("RiskShowVo")));

        private RiskShowVo(DynamicMessage content) {
            super(content);
        }

        @Override
        protected RiskShowVo wrap(DynamicMessage content) {
            return new RiskShowVo(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static RiskShowVo getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Double returned as stored, with no range check.
         */
        public double getRiskEcpm() {
            return getDouble("riskEcpm");
        }

        public static final class Builder extends PbMessage.Builder<RiskShowVo, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, RiskShowVo::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }
        }
    }

    /**
     * Five int fields: four named after specific platforms and elsePlatformParallelNum for the
     * rest.
     */
    public static final class WaterfallParallel extends PbMessage<WaterfallParallel> {
        /**
         * Shared empty instance, found by the schema name "WaterfallParallel".
         */
        private static final WaterfallParallel DEFAULT = new WaterfallParallel(DynamicMessage.getDefaultInstance(SCHEMA.type("WaterfallParallel")));

        private WaterfallParallel(DynamicMessage content) {
            super(content);
        }

        @Override
        protected WaterfallParallel wrap(DynamicMessage content) {
            return new WaterfallParallel(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static WaterfallParallel getDefaultInstance() {
            return DEFAULT;
        }

        public int getCsjParallelNum() {
            return getInt("csjParallelNum");
        }

        public int getGdtParallelNum() {
            return getInt("gdtParallelNum");
        }

        public int getBaiduParallelNum() {
            return getInt("baiduParallelNum");
        }

        public int getKsParallelNum() {
            return getInt("ksParallelNum");
        }

        /**
         * The value for any platform without its own field here; nothing in this file chooses
         * between the fields.
         */
        public int getElsePlatformParallelNum() {
            return getInt("elsePlatformParallelNum");
        }

        public static final class Builder extends PbMessage.Builder<WaterfallParallel, Builder> {
            private Builder(DynamicMessage.Builder content) {
                // The constructor reference gives the base Builder a way to create
                // WaterfallParallel values from DynamicMessage content.
                super(content, WaterfallParallel::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }
        }
    }
}
