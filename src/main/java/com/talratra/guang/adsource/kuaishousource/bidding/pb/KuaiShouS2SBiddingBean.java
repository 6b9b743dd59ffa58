/*
 * Defines the Kuaishou server-to-server bidding messages on top of PbMessage. SCHEMA declares five
 * message types by name and field strings, and each nested class wraps the DynamicMessage of one
 * of them. A caller fills a Req through its Builder: one token plus one AdImpInfo per slot, in
 * call order. It then reads a Resp whose KsOriginResponse carries the result fields and a list of
 * AdBids. Every getter and setter addresses its field by the name written in SCHEMA, so a name
 * changed on only one side fails at runtime with IllegalArgumentException from PbMessage.field,
 * not at compile time.
 */
package com.talratra.guang.adsource.kuaishousource.bidding.pb;

import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

/**
 * 快手服务端竞价的 protobuf 消息：请求（SDK token、广告位）与响应（快手原始应答：结果、llsid、各广告出价与通知地址）。
 */
public final class KuaiShouS2SBiddingBean {
    /**
     * Types refer to each other by simple name: Req repeats AdImpInfo, Resp holds
     * KsOriginResponse, and KsOriginResponse repeats AdBids. Each class below looks its type up
     * with SCHEMA.type using the same string, so these names and those lookups must stay in step.
     */
    private static final PbSchema SCHEMA = PbSchema.file("kuaishous2sbiddingbean.proto", "com.talratra.guang.adsource.kuaishousource.bidding.pb")
            .message("Req", "string sdkToken", "repeated AdImpInfo adImpInfo")
            .message("AdImpInfo", "int64 posId")
            .message("Resp", "string requestId", "KsOriginResponse ksOriginResponse")
            .message("KsOriginResponse", "int64 result", "string errorMsg", "int64 llsid", "string egid", "string cookie", "string impAdInfo", "string extra", "repeated AdBids adBids")
            .message("AdBids", "int64 creativeId", "int64 ecpm", "int64 bidEcpm", "string winNoticeUrl", "string lossNoticeUrl");

    /**
     * Only a holder for the nested message classes; it has no instances.
     */
    private KuaiShouS2SBiddingBean() {
    }

    public static final class Req extends PbMessage<Req> {
        /**
         * Built when Req is first used. Reading SCHEMA here runs the outer class initialiser
         * first, so the schema exists before this default is made. getDefaultInstance and
         * newBuilder share this one instance.
         */
        private static final Req DEFAULT = new Req(DynamicMessage.getDefaultInstance(SCHEMA.type("Req")));

        private Req(DynamicMessage content) {
            super(content);
        }

        /**
         * Lets PbMessage produce a Req from parsed or default content, for example in
         * getParserForType and getDefaultInstanceForType.
         */
        @Override
        protected Req wrap(DynamicMessage content) {
            return new Req(content);
        }

        /**
         * Used by PbMessage.newBuilderForType and toBuilder to hand out a Req-typed builder.
         */
        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static Req getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            // Starts from an empty DynamicMessage builder of DEFAULT's descriptor, so building
            // never touches DEFAULT itself.
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<Req, Builder> {
            private Builder(DynamicMessage.Builder content) {
                // Req::new is the wrapper that build() and buildPartial() apply, which is why they
                // return Req and not a bare DynamicMessage.
                super(content, Req::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setSdkToken(String value) {
                return set("sdkToken", value);
            }

            /**
             * Appends one entry; PbMessage.Builder.unwrap stores the AdImpInfo's DynamicMessage,
             * and repeated calls keep their call order in the encoded request.
             */
            public Builder addAdImpInfo(AdImpInfo value) {
                return add("adImpInfo", value);
            }
        }
    }

    public static final class AdImpInfo extends PbMessage<AdImpInfo> {
        /**
         * Same pattern as Req.DEFAULT, resolved from the AdImpInfo type in SCHEMA.
         */
        private static final AdImpInfo DEFAULT = new AdImpInfo(DynamicMessage.getDefaultInstance(SCHEMA.type("AdImpInfo")));

        private AdImpInfo(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdImpInfo wrap(DynamicMessage content) {
            return new AdImpInfo(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdImpInfo getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<AdImpInfo, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, AdImpInfo::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setPosId(long value) {
                return set("posId", value);
            }
        }
    }

    public static final class Resp extends PbMessage<Resp> {
        /**
         * Default Resp from the Resp type in SCHEMA; its parser, reached through getParserForType,
         * decodes response bytes into Resp.
         */
        private static final Resp DEFAULT = new Resp(DynamicMessage.getDefaultInstance(SCHEMA.type("Resp")));

        private Resp(DynamicMessage content) {
            super(content);
        }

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

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public String getRequestId() {
            // An unset field reads as the DynamicMessage default, an empty string, not null.
            return getString("requestId");
        }

        public KsOriginResponse getKsOriginResponse() {
            // Wraps the nested DynamicMessage as a KsOriginResponse. When the field is absent this
            // gives an empty KsOriginResponse, where getResult is 0 and getAdBidsCount is 0, so
            // callers never see null here.
            return getMessage("ksOriginResponse", KsOriginResponse::new);
        }

        public static final class Builder extends PbMessage.Builder<Resp, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, Resp::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setRequestId(String value) {
                return set("requestId", value);
            }

            public Builder setKsOriginResponse(KsOriginResponse value) {
                return set("ksOriginResponse", value);
            }
        }
    }

    public static final class KsOriginResponse extends PbMessage<KsOriginResponse> {
        /**
         * Default instance of the nested response type, looked up under the name KsOriginResponse.
         */
        private static final KsOriginResponse DEFAULT = new KsOriginResponse(DynamicMessage.getDefaultInstance(SCHEMA.type("KsOriginResponse")));

        private KsOriginResponse(DynamicMessage content) {
            super(content);
        }

        @Override
        protected KsOriginResponse wrap(DynamicMessage content) {
            return new KsOriginResponse(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static KsOriginResponse getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Narrows the return type to this class's Builder. The cast holds because builder(...)
         * here always creates KsOriginResponse.Builder. The builder starts from a copy of the
         * current fields, so edits leave this message unchanged.
         */
        @Override
        public Builder toBuilder() {
            return (Builder) super.toBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public long getResult() {
            // Read through Number.longValue, so the int64 value comes back unchanged; 0 when
            // unset.
            return getLong("result");
        }

        public String getErrorMsg() {
            return getString("errorMsg");
        }

        public long getLlsid() {
            return getLong("llsid");
        }

        public String getEgid() {
            return getString("egid");
        }

        public String getCookie() {
            return getString("cookie");
        }

        public String getImpAdInfo() {
            return getString("impAdInfo");
        }

        public String getExtra() {
            return getString("extra");
        }

        public java.util.List<AdBids> getAdBidsList() {
            // Wraps every entry in a new unmodifiable list on each call, so callers that loop
            // should take the list once.
            return getList("adBids", AdBids::new);
        }

        public AdBids getAdBids(int index) {
            // Builds the full wrapped list and then indexes it. An index outside 0 to
            // getAdBidsCount() minus 1 throws IndexOutOfBoundsException.
            return getAdBidsList().get(index);
        }

        public int getAdBidsCount() {
            // Counts the repeated entries directly, without wrapping them.
            return getCount("adBids");
        }

        public static final class Builder extends PbMessage.Builder<KsOriginResponse, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, KsOriginResponse::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setResult(long value) {
                return set("result", value);
            }

            public Builder setErrorMsg(String value) {
                return set("errorMsg", value);
            }

            public Builder setLlsid(long value) {
                return set("llsid", value);
            }

            public Builder setEgid(String value) {
                return set("egid", value);
            }

            public Builder setCookie(String value) {
                return set("cookie", value);
            }

            public Builder setImpAdInfo(String value) {
                return set("impAdInfo", value);
            }

            public Builder setExtra(String value) {
                return set("extra", value);
            }

            public Builder addAdBids(AdBids value) {
                return add("adBids", value);
            }

            public Builder setAdBids(int index, AdBids value) {
                // Copies the given AdBids into a fresh DynamicMessage of the same type, then
                // replaces the element at index. The index must point at an entry already added
                // with addAdBids.
                return setRepeatedField(field("adBids"), index, DynamicMessage.newBuilder(value.getDescriptorForType()).mergeFrom(value).build());
            }
        }
    }

    public static final class AdBids extends PbMessage<AdBids> {
        /**
         * Default bid entry, resolved from the AdBids type in SCHEMA.
         */
        private static final AdBids DEFAULT = new AdBids(DynamicMessage.getDefaultInstance(SCHEMA.type("AdBids")));

        private AdBids(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdBids wrap(DynamicMessage content) {
            return new AdBids(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdBids getDefaultInstance() {
            return DEFAULT;
        }

        @Override
        public Builder toBuilder() {
            // Same narrowing cast as KsOriginResponse.toBuilder, valid because builder(...) here
            // returns AdBids.Builder.
            return (Builder) super.toBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public long getCreativeId() {
            return getLong("creativeId");
        }

        public long getEcpm() {
            // ecpm and bidEcpm are separate int64 fields, each returned exactly as stored with no
            // conversion between them.
            return getLong("ecpm");
        }

        public long getBidEcpm() {
            return getLong("bidEcpm");
        }

        public String getWinNoticeUrl() {
            // Empty string when the response carried no win notice address.
            return getString("winNoticeUrl");
        }

        public String getLossNoticeUrl() {
            return getString("lossNoticeUrl");
        }

        public static final class Builder extends PbMessage.Builder<AdBids, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, AdBids::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setCreativeId(long value) {
                return set("creativeId", value);
            }

            public Builder setEcpm(long value) {
                return set("ecpm", value);
            }

            public Builder setBidEcpm(long value) {
                return set("bidEcpm", value);
            }

            public Builder setWinNoticeUrl(String value) {
                return set("winNoticeUrl", value);
            }

            public Builder setLossNoticeUrl(String value) {
                return set("lossNoticeUrl", value);
            }
        }
    }
}
