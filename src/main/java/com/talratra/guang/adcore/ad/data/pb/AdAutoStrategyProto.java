/*
 * Declares the auto strategy messages on a runtime PbSchema and wraps each in a typed PbMessage
 * class with a shared DEFAULT, a newBuilder and name-based getters. Data nests three levels: the
 * response holds two lists of AdAutoStrategy, each strategy holds AdAutoStrategyTable rows, and
 * each row holds AdAutoStrategyDetail entries plus a list of platform strings. Only AdAutoStrategy
 * has parseFrom, and AdAutoStrategyFileProto depends on it to convert its own copies of strategies
 * into this type. None of the Builders here add setters, so these classes are used to read data.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

/**
 * 广告自动策略接口的 protobuf 消息: 请求(空), 响应(策略列表 + V2 策略列表), 策略 -> 表 -> 明细;
 * 单个策略(AdAutoStrategy)也以同样的编码存成策略文件(AdAutoStrategyManager.parseStrategy)。
 */
public final class AdAutoStrategyProto {
    /**
     * Types and fields are found by these exact names from DEFAULT and the getters.
     * AdAutoStrategy, AdAutoStrategyTable and AdAutoStrategyDetail must stay identical to their
     * counterparts in AdAutoStrategyFileProto, since bytes encoded there are parsed here.
     */
    private static final PbSchema SCHEMA = PbSchema.file("adautostrategyproto.proto", "com.talratra.guang.adcore.ad.data.pb")
            .message("AdAutoStrategyRequest")
            .message("AdAutoStrategyResponse", "repeated AdAutoStrategy autoStrategies", "repeated AdAutoStrategy autoV2Strategies")
            .message("AdAutoStrategy", "string autoStrategyId", "int32 adPositionType", "repeated AdAutoStrategyTable adAutoStrategyTables")
            .message("AdAutoStrategyTable", "int32 abscissa", "double bidPriceHigh", "double bidPriceLow", "repeated AdAutoStrategyDetail autoStrategyDetails", "repeated string adPlatforms")
            .message("AdAutoStrategyDetail", "double ecpmGapHigh", "double ecpmGapLow", "int32 ordinate", "double probability");

    /**
     * Holds only the schema and nested types; the private constructor keeps the class itself from
     * being created.
     */
    private AdAutoStrategyProto() {
    }

    /**
     * The request declares no fields, so the Builder has nothing to set.
     */
    public static final class AdAutoStrategyRequest extends PbMessage<AdAutoStrategyRequest> {
        /**
         * Shared empty instance; getDefaultInstance returns this same object and newBuilder takes
         * its descriptor from it.
         */
        private static final AdAutoStrategyRequest DEFAULT = new AdAutoStrategyRequest(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyRequest")));

        private AdAutoStrategyRequest(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdAutoStrategyRequest wrap(DynamicMessage content) {
            return new AdAutoStrategyRequest(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdAutoStrategyRequest getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            // Creates an empty DynamicMessage builder with DEFAULT's descriptor and wraps it
            // through builder(...).
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyRequest, Builder> {
            private Builder(DynamicMessage.Builder content) {
                // The constructor reference gives the base Builder a way to create
                // AdAutoStrategyRequest values from DynamicMessage content.
                super(content, AdAutoStrategyRequest::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

        }
    }

    /**
     * Carries two lists of the same AdAutoStrategy type; a caller tells them apart only by which
     * getter it used.
     */
    public static final class AdAutoStrategyResponse extends PbMessage<AdAutoStrategyResponse> {
        private static final AdAutoStrategyResponse DEFAULT = new AdAutoStrategyResponse(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyResponse")));

        private AdAutoStrategyResponse(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdAutoStrategyResponse wrap(DynamicMessage content) {
            return new AdAutoStrategyResponse(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdAutoStrategyResponse getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        /**
         * Each element is wrapped as AdAutoStrategy through the constructor reference; an absent
         * field gives whatever getList returns for no items.
         */
        public java.util.List<AdAutoStrategy> getAutoStrategiesList() {
            return getList("autoStrategies", AdAutoStrategy::new);
        }


        /**
         * Same element type as getAutoStrategiesList but a separate field; entries are not merged
         * with or checked against the other list.
         */
        public java.util.List<AdAutoStrategy> getAutoV2StrategiesList() {
            return getList("autoV2Strategies", AdAutoStrategy::new);
        }


        public static final class Builder extends PbMessage.Builder<AdAutoStrategyResponse, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, AdAutoStrategyResponse::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

        }
    }

    /**
     * One strategy: an id, a position type and its ordered list of tables.
     */
    public static final class AdAutoStrategy extends PbMessage<AdAutoStrategy> {
        private static final AdAutoStrategy DEFAULT = new AdAutoStrategy(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategy")));

        private AdAutoStrategy(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdAutoStrategy wrap(DynamicMessage content) {
            return new AdAutoStrategy(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdAutoStrategy getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        /**
         * Uses DEFAULT's parser, so the result has this class's type. Any read or decode failure
         * reaches the caller as the declared IOException; AdAutoStrategyFileResponse turns that
         * into IllegalStateException.
         */
        public static AdAutoStrategy parseFrom(java.io.InputStream input) throws java.io.IOException {
            return DEFAULT.getParserForType().parseFrom(input);
        }

        /**
         * Returned as stored; nothing here checks that ids are unique across the strategies in a
         * response.
         */
        public String getAutoStrategyId() {
            return getString("autoStrategyId");
        }


        public int getAdPositionType() {
            return getInt("adPositionType");
        }


        /**
         * Tables come back in the order stored in the message; no sorting by abscissa happens
         * here.
         */
        public java.util.List<AdAutoStrategyTable> getAdAutoStrategyTablesList() {
            return getList("adAutoStrategyTables", AdAutoStrategyTable::new);
        }


        public static final class Builder extends PbMessage.Builder<AdAutoStrategy, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, AdAutoStrategy::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

        }
    }

    /**
     * One row of a strategy: an abscissa value, a bidPriceHigh and bidPriceLow pair, the platform
     * strings it applies to, and its details. Nothing here checks that bidPriceLow is below
     * bidPriceHigh.
     */
    public static final class AdAutoStrategyTable extends PbMessage<AdAutoStrategyTable> {
        private static final AdAutoStrategyTable DEFAULT = new AdAutoStrategyTable(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyTable")));

        private AdAutoStrategyTable(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdAutoStrategyTable wrap(DynamicMessage content) {
            return new AdAutoStrategyTable(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdAutoStrategyTable getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        /**
         * int32 field read through getInt; the value is returned without any range check.
         */
        public int getAbscissa() {
            return getInt("abscissa");
        }


        public double getBidPriceHigh() {
            return getDouble("bidPriceHigh");
        }


        public double getBidPriceLow() {
            return getDouble("bidPriceLow");
        }


        /**
         * Each detail is wrapped through the constructor reference, in the stored order.
         */
        public java.util.List<AdAutoStrategyDetail> getAutoStrategyDetailsList() {
            return getList("autoStrategyDetails", AdAutoStrategyDetail::new);
        }


        /**
         * Items are plain strings, so getList is called without a wrapper function.
         */
        public java.util.List<String> getAdPlatformsList_2() {
            return getList("adPlatforms");
        }


        public static final class Builder extends PbMessage.Builder<AdAutoStrategyTable, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, AdAutoStrategyTable::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

        }
    }

    /**
     * One detail entry: an ecpmGapHigh and ecpmGapLow pair, an ordinate value and a probability.
     */
    public static final class AdAutoStrategyDetail extends PbMessage<AdAutoStrategyDetail> {
        private static final AdAutoStrategyDetail DEFAULT = new AdAutoStrategyDetail(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyDetail")));

        private AdAutoStrategyDetail(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdAutoStrategyDetail wrap(DynamicMessage content) {
            return new AdAutoStrategyDetail(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdAutoStrategyDetail getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        /**
         * Read as stored; no ordering between ecpmGapHigh and ecpmGapLow is enforced here.
         */
        public double getEcpmGapHigh() {
            return getDouble("ecpmGapHigh");
        }


        public double getEcpmGapLow() {
            return getDouble("ecpmGapLow");
        }


        public int getOrdinate() {
            return getInt("ordinate");
        }


        /**
         * Read as stored; nothing here keeps it between 0 and 1 or makes the details of one table
         * sum to any total.
         */
        public double getProbability() {
            return getDouble("probability");
        }


        public static final class Builder extends PbMessage.Builder<AdAutoStrategyDetail, Builder> {
            private Builder(DynamicMessage.Builder content) {
                // The constructor reference gives the base Builder a way to create
                // AdAutoStrategyDetail values from DynamicMessage content.
                super(content, AdAutoStrategyDetail::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

        }
    }
}
