/*
 * Holds the two messages of one server-side bid as runtime-defined protobuf types rather than
 * generated classes. SCHEMA declares Req and Resp from "type name" field strings. Each wrapper
 * class builds its DynamicMessage default from SCHEMA.type, and every getter and builder setter
 * reaches its field by the same name string. A caller fills Req through newBuilder with a token
 * and one or more slot ids, then reads status, price, adm and the notice URL lists from Resp.
 */
package com.talratra.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

/**
 * 穿山甲服务端竞价的 protobuf 消息：请求（SDK token、广告位）与响应（状态、价格、adm、胜出/竞败通知地址）。
 */
public final class CSJS2SBiddingBean {
    /**
     * These field names are the keys that every getter and setter below passes as a string, so
     * renaming a field means changing it here and in its accessor; winNoticeUrl and lossNoticeUrl
     * are the repeated fields, read back as lists.
     */
    private static final PbSchema SCHEMA = PbSchema.file("csjs2sbiddingbean.proto", "com.talratra.guang.adsource.csjsource.bidding.pb")
            .message("Req", "string token", "repeated string adsLots")
            .message("Resp", "int32 statusCode", "string reason", "string desc", "double price", "string adm", "repeated string winNoticeUrl", "repeated string lossNoticeUrl");

    /**
     * The outer class is never instantiated; it only groups the message types around the shared
     * SCHEMA.
     */
    private CSJS2SBiddingBean() {
    }

    public static final class Req extends PbMessage<Req> {
        /**
         * DynamicMessage.getDefaultInstance gives a Req with no field set; it is created when Req
         * is first used, and reading the outer SCHEMA makes sure SCHEMA is initialised before it.
         */
        private static final Req DEFAULT = new Req(DynamicMessage.getDefaultInstance(SCHEMA.type("Req")));

        private Req(DynamicMessage content) {
            super(content);
        }

        /**
         * Turns raw DynamicMessage content into a Req; this is the hook the generic base is given
         * for producing this concrete type.
         */
        @Override
        protected Req wrap(DynamicMessage content) {
            return new Req(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static Req getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            // Starts from an empty DynamicMessage builder of Req's own message type and wraps it
            // through builder, so the caller gets the typed Builder with its named setters.
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<Req, Builder> {
            private Builder(DynamicMessage.Builder content) {
                // Req::new is the factory the base builder is handed for turning finished content
                // into a Req.
                super(content, Req::new);
            }

            /**
             * Wraps builder content as this concrete Builder, so the base can hand back the
             * Builder type that set and add return.
             */
            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setToken(String value) {
                return set("token", value);
            }

            /**
             * adsLots is repeated, so each call adds one slot id; calling it with "a" and then "b"
             * gives a request with two slot ids.
             */
            public Builder addAdsLots(String value) {
                return add("adsLots", value);
            }
        }
    }

    public static final class Resp extends PbMessage<Resp> {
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

        /**
         * Read-side accessor; the name passed must match the Resp declaration in SCHEMA.
         */
        public int getStatusCode() {
            return getInt("statusCode");
        }

        public String getReason() {
            return getString("reason");
        }

        public String getDesc() {
            return getString("desc");
        }

        /**
         * The price is declared as a double in this message.
         */
        public double getPrice() {
            return getDouble("price");
        }

        public String getAdm() {
            return getString("adm");
        }

        /**
         * Each call builds a new LazyStringArrayList from the repeated winNoticeUrl values, so the
         * caller gets a ProtocolStringList of its own.
         */
        public com.google.protobuf.ProtocolStringList getWinNoticeUrlList_2() {
            return new com.google.protobuf.LazyStringArrayList(this.<String>getList("winNoticeUrl"));
        }

        /**
         * Built the same way as the win list, but from the lossNoticeUrl values.
         */
        public com.google.protobuf.ProtocolStringList getLossNoticeUrlList_2() {
            return new com.google.protobuf.LazyStringArrayList(this.<String>getList("lossNoticeUrl"));
        }

        public static final class Builder extends PbMessage.Builder<Resp, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, Resp::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setStatusCode(int value) {
                return set("statusCode", value);
            }

            public Builder setReason(String value) {
                return set("reason", value);
            }

            public Builder setDesc(String value) {
                return set("desc", value);
            }

            public Builder setPrice(double value) {
                return set("price", value);
            }

            public Builder setAdm(String value) {
                return set("adm", value);
            }

            /**
             * Repeated field: each call appends one win notice URL.
             */
            public Builder addWinNoticeUrl(String value) {
                return add("winNoticeUrl", value);
            }

            public Builder addLossNoticeUrl(String value) {
                return add("lossNoticeUrl", value);
            }
        }
    }
}
