/*
 * Declares the ad position config request and response on a runtime PbSchema and wraps them in
 * typed PbMessage classes. The request side has only setters: its Builder writes position,
 * session, bidding and cache fields plus the maxBidEcpmMap entries. The response side has only
 * getters: AdConfigResp returns strategy and position metadata, two lists of AdRuleConfig (configs
 * and bidConfigs) and the predictEcpmMap. Every setter and getter names its field by a string that
 * must match the declaration in SCHEMA.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

/**
 * 广告位配置接口的 protobuf 消息：请求（广告位、会话、实时竞价参数）与响应（瀑布流/竞价配置、策略信息）。
 */
public final class AdConfigProto {
    /**
     * Three messages are declared and looked up by name through SCHEMA.type. realTimeBidType
     * appears in both request and response as separate fields, and each side has its own
     * string-to-double map: maxBidEcpmMap goes out, predictEcpmMap comes back. AdRuleConfig is
     * declared at the top level of the schema even though its Java wrapper sits inside
     * AdConfigResp.
     */
    private static final PbSchema SCHEMA = PbSchema.file("adconfigproto.proto", "com.talratra.guang.adcore.ad.data.pb")
            .message("AdConfigRequest", "string position", "string sessionId", "bool realtimeBid", "string networkType", "int32 operationCount", "int32 realTimeBidType", "string preStgId", "bool bidSupport", "int32 stgType", "double cachePrice", "map<string,double> maxBidEcpmMap")
            .message("AdConfigResp", "repeated AdRuleConfig configs", "repeated AdRuleConfig bidConfigs", "int32 adPositionType", "string adPositionTypeName", "string adPosName", "string crowdId", "bool cacheAfterShow", "bool priceRatioStatus", "string cpAdPosId", "bool supportCacheStatus", "bool highStatus", "int64 intervalTime", "repeated string limitAdId", "repeated string limitPlatform", "string limitStg", "int32 moduleId", "string moduleName", "bool muted", "string stgId", "string stgName", "bool usePreStg", "string vrAdPosId", "string vrAdPosName", "int32 algStrategy", "map<string,double> predictEcpmMap", "string predictId", "int32 fillAdTargetNum", "double bidShowTargetEcpm", "int32 strategyAudienceType", "string autoStrategyId", "string ip", "int32 realTimeBidType")
            .message("AdRuleConfig", "string adId", "string adName", "string adPlatform", "int32 adStyle", "int32 adType", "string adTypeName", "bool openShare", "int32 outSort", "int32 property", "double revealEcpm", "int32 shakeStatus", "double ecpm", "bool useIcon", "int32 inSort");

    private AdConfigProto() {
    }

    /**
     * Request sent for one ad position; its values are only written through the Builder and this
     * class adds no getters.
     */
    public static final class AdConfigRequest extends PbMessage<AdConfigRequest> {
        /**
         * Shared empty instance; newBuilder takes its descriptor from it.
         */
        private static final AdConfigRequest DEFAULT = new AdConfigRequest(DynamicMessage.getDefaultInstance(SCHEMA.type("AdConfigRequest")));

        private AdConfigRequest(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdConfigRequest wrap(DynamicMessage content) {
            return new AdConfigRequest(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdConfigRequest getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            // Starts an empty DynamicMessage builder with DEFAULT's descriptor and wraps it
            // through builder(...).
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<AdConfigRequest, Builder> {
            private Builder(DynamicMessage.Builder content) {
                // The constructor reference gives the base Builder a way to create AdConfigRequest
                // values from DynamicMessage content.
                super(content, AdConfigRequest::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            /**
             * Each setter returns the Builder that set produces, so calls chain, as in
             * newBuilder().setPosition(id).setSessionId(sid).setRealtimeBid(true).
             */
            public Builder setPosition(String value) {
                return set("position", value);
            }

            public Builder setSessionId(String value) {
                return set("sessionId", value);
            }

            /**
             * realtimeBid (bool) and realTimeBidType (int) are separate fields; setting one leaves
             * the other unchanged.
             */
            public Builder setRealtimeBid(boolean value) {
                return set("realtimeBid", value);
            }

            public Builder setNetworkType(String value) {
                return set("networkType", value);
            }

            public Builder setOperationCount(int value) {
                return set("operationCount", value);
            }

            public Builder setRealTimeBidType(int value) {
                return set("realTimeBidType", value);
            }

            /**
             * preStgId is a string field, separate from the int stgType set below.
             */
            public Builder setPreStgId(String value) {
                return set("preStgId", value);
            }

            public Builder setBidSupport(boolean value) {
                return set("bidSupport", value);
            }

            public Builder setStgType(int value) {
                return set("stgType", value);
            }

            /**
             * The value is stored as a double, as declared in the schema, with no rounding or
             * range check here.
             */
            public Builder setCachePrice(double value) {
                return set("cachePrice", value);
            }

            /**
             * Adds the entries of values to the map<string,double> field; keys must be String and
             * values Double to match that declaration, and how existing keys are treated is left
             * to putAll.
             */
            public Builder putAllMaxBidEcpmMap(java.util.Map<String, Double> values) {
                return putAll("maxBidEcpmMap", values);
            }
        }
    }

    /**
     * Response for one ad position. It defines no newBuilder and its Builder has no setters, so
     * Java code here only reads it.
     */
    public static final class AdConfigResp extends PbMessage<AdConfigResp> {
        /**
         * Shared empty instance returned by getDefaultInstance.
         */
        private static final AdConfigResp DEFAULT = new AdConfigResp(DynamicMessage.getDefaultInstance(SCHEMA.type("AdConfigResp")));

        private AdConfigResp(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdConfigResp wrap(DynamicMessage content) {
            return new AdConfigResp(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdConfigResp getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Each entry is wrapped as AdRuleConfig through the constructor reference, in the stored
         * order.
         */
        public java.util.List<AdConfigResp.AdRuleConfig> getConfigsList() {
            return getList("configs", AdConfigResp.AdRuleConfig::new);
        }

        /**
         * Same element type as getConfigsList but a separate field; the two lists are neither
         * merged nor cross-checked here.
         */
        public java.util.List<AdConfigResp.AdRuleConfig> getBidConfigsList() {
            return getList("bidConfigs", AdConfigResp.AdRuleConfig::new);
        }

        public int getAdPositionType() {
            return getInt("adPositionType");
        }

        public String getAdPositionTypeName() {
            return getString("adPositionTypeName");
        }

        public String getAdPosName() {
            return getString("adPosName");
        }

        public String getCrowdId() {
            return getString("crowdId");
        }

        public boolean getCacheAfterShow() {
            return getBool("cacheAfterShow");
        }

        public boolean getPriceRatioStatus() {
            return getBool("priceRatioStatus");
        }

        public String getCpAdPosId() {
            return getString("cpAdPosId");
        }

        public boolean getSupportCacheStatus() {
            return getBool("supportCacheStatus");
        }

        public boolean getHighStatus() {
            return getBool("highStatus");
        }

        /**
         * Declared int64, so it is read as a long; no unit is stated or converted here.
         */
        public long getIntervalTime() {
            return getLong("intervalTime");
        }

        /**
         * Items are plain strings, so getList is called without a wrapper function.
         */
        public java.util.List<String> getLimitAdIdList_2() {
            return getList("limitAdId");
        }

        public java.util.List<String> getLimitPlatformList_2() {
            return getList("limitPlatform");
        }

        public String getLimitStg() {
            return getString("limitStg");
        }

        public int getModuleId() {
            return getInt("moduleId");
        }

        public String getModuleName() {
            return getString("moduleName");
        }

        public boolean getMuted() {
            return getBool("muted");
        }

        public String getStgId() {
            return getString("stgId");
        }

        public String getStgName() {
            return getString("stgName");
        }

        public boolean getUsePreStg() {
            return getBool("usePreStg");
        }

        public String getVrAdPosId() {
            return getString("vrAdPosId");
        }

        public String getVrAdPosName() {
            return getString("vrAdPosName");
        }

        public int getAlgStrategy() {
            return getInt("algStrategy");
        }

        /**
         * Keys are strings and values doubles, as declared for predictEcpmMap.
         */
        public java.util.Map<String, Double> getPredictEcpmMapMap() {
            return getMap("predictEcpmMap");
        }

        /**
         * Entry count of the same field that getPredictEcpmMapMap returns, read through getCount.
         */
        public int getPredictEcpmMapCount() {
            return getCount("predictEcpmMap");
        }

        public String getPredictId() {
            return getString("predictId");
        }

        public int getFillAdTargetNum() {
            return getInt("fillAdTargetNum");
        }

        public double getBidShowTargetEcpm() {
            return getDouble("bidShowTargetEcpm");
        }

        public int getStrategyAudienceType() {
            return getInt("strategyAudienceType");
        }

        /**
         * Returned as stored; nothing here looks up a matching AdAutoStrategy.
         */
        public String getAutoStrategyId() {
            return getString("autoStrategyId");
        }

        public String getIp() {
            return getString("ip");
        }

        /**
         * Response copy of the field that setRealTimeBidType writes on the request; the two
         * messages do not share it.
         */
        public int getRealTimeBidType() {
            return getInt("realTimeBidType");
        }

        public static final class Builder extends PbMessage.Builder<AdConfigResp, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, AdConfigResp::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }
        }

        /**
         * One ad entry in a config list: ids and names, a platform string, int codes for style,
         * type, property and shake status, two sort keys (outSort and inSort), two eCPM doubles
         * (revealEcpm and ecpm) and two bool flags.
         */
        public static final class AdRuleConfig extends PbMessage<AdRuleConfig> {
            /**
             * Resolved by the top-level schema name "AdRuleConfig", not by its Java nesting.
             */
            private static final AdRuleConfig DEFAULT = new AdRuleConfig(DynamicMessage.getDefaultInstance(SCHEMA.type("AdRuleConfig")));

            private AdRuleConfig(DynamicMessage content) {
                super(content);
            }

            @Override
            protected AdRuleConfig wrap(DynamicMessage content) {
                return new AdRuleConfig(content);
            }

            @Override
            protected Builder builder(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public static AdRuleConfig getDefaultInstance() {
                return DEFAULT;
            }

            public String getAdId() {
                return getString("adId");
            }

            public String getAdName() {
                return getString("adName");
            }

            public String getAdPlatform() {
                return getString("adPlatform");
            }

            public int getAdStyle() {
                return getInt("adStyle");
            }

            public int getAdType() {
                return getInt("adType");
            }

            public String getAdTypeName() {
                return getString("adTypeName");
            }

            public boolean getOpenShare() {
                return getBool("openShare");
            }

            /**
             * outSort and inSort are separate int fields; these getters only read them and no list
             * is reordered here.
             */
            public int getOutSort() {
                return getInt("outSort");
            }

            public int getProperty() {
                return getInt("property");
            }

            public double getRevealEcpm() {
                return getDouble("revealEcpm");
            }

            /**
             * Declared int32, unlike openShare and useIcon, which are bools.
             */
            public int getShakeStatus() {
                return getInt("shakeStatus");
            }

            /**
             * ecpm and revealEcpm are distinct double fields; neither is derived from the other
             * here.
             */
            public double getEcpm() {
                return getDouble("ecpm");
            }

            public boolean getUseIcon() {
                return getBool("useIcon");
            }

            public int getInSort() {
                return getInt("inSort");
            }

            public static final class Builder extends PbMessage.Builder<AdRuleConfig, Builder> {
                private Builder(DynamicMessage.Builder content) {
                    // The constructor reference gives the base Builder a way to create
                    // AdRuleConfig values from DynamicMessage content.
                    super(content, AdRuleConfig::new);
                }

                @Override
                protected Builder self(DynamicMessage.Builder content) {
                    return new Builder(content);
                }
            }
        }
    }
}
