/*
 * Declares a custom bid protocol as a message tree built at runtime from SCHEMA. A BidRequest
 * carries a request id, an adx name, an ip, an SDK token and a list of AdSlot entries. A
 * BidResponse carries a status and a list of Ad entries, each holding a price and a MaterialMeta
 * creative with adm and win and loss notice URLs. Each wrapper builds its DynamicMessage default
 * from SCHEMA.type and reaches fields by the names declared there; requests are assembled with
 * builders, and responses are read by walking from BidResponse to Ad to MaterialMeta.
 */
package com.talratra.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

/**
 * 穿山甲自定义协议竞价的 protobuf 消息：BidRequest（请求 id、adx、ip、广告位、SDK token）与 BidResponse（状态与广告：价格、素材 adm、通知地址）。
 */
public final class CSJS2SBiddingCustomBean {
    /**
     * A field type may name another message declared in this schema (AdSlot, Ad, MaterialMeta).
     * Those parts are declared as separate messages of the file even though the Java classes nest
     * them, so each nested class looks up its own type by the plain name.
     */
    private static final PbSchema SCHEMA = PbSchema.file("csjs2sbiddingcustombean.proto", "com.talratra.guang.adsource.csjsource.bidding.pb")
            .message("BidRequest", "string requestId", "string adxName", "string ip", "repeated AdSlot adslots", "string sdkToken")
            .message("AdSlot", "string id")
            .message("BidResponse", "int32 statusCode", "string reason", "string desc", "repeated Ad ads")
            .message("Ad", "int64 price", "MaterialMeta creative")
            .message("MaterialMeta", "string adm", "repeated string winNoticeUrl", "repeated string lossNoticeUrl");

    /**
     * The outer class is never instantiated; it only groups the message types and their shared
     * SCHEMA.
     */
    private CSJS2SBiddingCustomBean() {
    }

    public static final class BidRequest extends PbMessage<BidRequest> {
        /**
         * DEFAULT is created on the first use of BidRequest; it reads the outer SCHEMA, so the
         * schema is initialised before any default is built.
         */
        private static final BidRequest DEFAULT = new BidRequest(DynamicMessage.getDefaultInstance(SCHEMA.type("BidRequest")));

        private BidRequest(DynamicMessage content) {
            super(content);
        }

        @Override
        protected BidRequest wrap(DynamicMessage content) {
            return new BidRequest(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static BidRequest getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            // Wraps an empty DynamicMessage builder of BidRequest's type as the typed Builder, so
            // callers get named setters instead of string keys.
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<BidRequest, Builder> {
            private Builder(DynamicMessage.Builder content) {
                // BidRequest::new is the factory the base builder uses for turning finished
                // content into a BidRequest.
                super(content, BidRequest::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setRequestId(String value) {
                return set("requestId", value);
            }

            public Builder setAdxName(String value) {
                return set("adxName", value);
            }

            public Builder setIp(String value) {
                return set("ip", value);
            }

            /**
             * adslots is repeated, so each call appends one AdSlot. Two calls, with slots whose
             * ids are "x" and "y", send a request with two slots.
             */
            public Builder addAdslots(BidRequest.AdSlot value) {
                return add("adslots", value);
            }

            /**
             * Takes the SDK token, which is declared after the slot list in SCHEMA; each setter
             * addresses its field by name, so setters can be called in any order.
             */
            public Builder setSdkToken(String value) {
                return set("sdkToken", value);
            }
        }

        /**
         * A single slot entry of a request, holding only its id. Build it with
         * AdSlot.newBuilder().setId(...) and pass the result to addAdslots.
         */
        public static final class AdSlot extends PbMessage<AdSlot> {
            private static final AdSlot DEFAULT = new AdSlot(DynamicMessage.getDefaultInstance(SCHEMA.type("AdSlot")));

            private AdSlot(DynamicMessage content) {
                super(content);
            }

            @Override
            protected AdSlot wrap(DynamicMessage content) {
                return new AdSlot(content);
            }

            @Override
            protected Builder builder(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public static AdSlot getDefaultInstance() {
                return DEFAULT;
            }

            public static Builder newBuilder() {
                // Returns a typed AdSlot builder over an empty DynamicMessage builder of the
                // AdSlot type.
                return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
            }

            public static final class Builder extends PbMessage.Builder<AdSlot, Builder> {
                private Builder(DynamicMessage.Builder content) {
                    super(content, AdSlot::new);
                }

                @Override
                protected Builder self(DynamicMessage.Builder content) {
                    return new Builder(content);
                }

                public Builder setId(String value) {
                    return set("id", value);
                }
            }
        }
    }

    /**
     * The top of the response tree holds a status code with reason and desc, plus the repeated
     * ads, each read as an Ad.
     */
    public static final class BidResponse extends PbMessage<BidResponse> {
        private static final BidResponse DEFAULT = new BidResponse(DynamicMessage.getDefaultInstance(SCHEMA.type("BidResponse")));

        private BidResponse(DynamicMessage content) {
            super(content);
        }

        @Override
        protected BidResponse wrap(DynamicMessage content) {
            return new BidResponse(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static BidResponse getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Read-side accessor; the name must match the BidResponse declaration in SCHEMA.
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
         * Each element of the repeated ads field is wrapped as an Ad through Ad::new, and every
         * call goes through getList again.
         */
        public java.util.List<BidResponse.Ad> getAdsList() {
            return getList("ads", BidResponse.Ad::new);
        }

        /**
         * Counts the ads without wrapping any of them, which is cheaper than getAdsList().size()
         * for size checks.
         */
        public int getAdsCount() {
            return getCount("ads");
        }

        /**
         * Builds the whole list again and indexes into it, so a loop calling getAds(i) rebuilds
         * the list on every step. With 3 ads, index 3 is out of range for List.get.
         */
        public BidResponse.Ad getAds(int index) {
            return getAdsList().get(index);
        }

        public static final class Builder extends PbMessage.Builder<BidResponse, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, BidResponse::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }
        }

        /**
         * One bid in the response, holding its price and its creative material.
         */
        public static final class Ad extends PbMessage<Ad> {
            private static final Ad DEFAULT = new Ad(DynamicMessage.getDefaultInstance(SCHEMA.type("Ad")));

            private Ad(DynamicMessage content) {
                super(content);
            }

            @Override
            protected Ad wrap(DynamicMessage content) {
                return new Ad(content);
            }

            @Override
            protected Builder builder(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public static Ad getDefaultInstance() {
                return DEFAULT;
            }

            /**
             * The price is int64 here and comes back as a long, unlike the double price of
             * CSJS2SBiddingBean.Resp, so callers comparing the two must convert.
             */
            public long getPrice() {
                return getLong("price");
            }

            /**
             * Wraps the creative sub-message as a MaterialMeta through MaterialMeta::new.
             */
            public BidResponse.Ad.MaterialMeta getCreative() {
                return getMessage("creative", BidResponse.Ad.MaterialMeta::new);
            }

            public static final class Builder extends PbMessage.Builder<Ad, Builder> {
                private Builder(DynamicMessage.Builder content) {
                    super(content, Ad::new);
                }

                @Override
                protected Builder self(DynamicMessage.Builder content) {
                    return new Builder(content);
                }
            }

            /**
             * The creative of an Ad, holding the adm markup string and the repeated win and loss
             * notice URLs.
             */
            public static final class MaterialMeta extends PbMessage<MaterialMeta> {
                private static final MaterialMeta DEFAULT = new MaterialMeta(DynamicMessage.getDefaultInstance(SCHEMA.type("MaterialMeta")));

                private MaterialMeta(DynamicMessage content) {
                    super(content);
                }

                @Override
                protected MaterialMeta wrap(DynamicMessage content) {
                    return new MaterialMeta(content);
                }

                @Override
                protected Builder builder(DynamicMessage.Builder content) {
                    return new Builder(content);
                }

                public static MaterialMeta getDefaultInstance() {
                    return DEFAULT;
                }

                /**
                 * Read-side accessor for adm; the key must match the MaterialMeta declaration in
                 * SCHEMA.
                 */
                public String getAdm() {
                    return getString("adm");
                }

                /**
                 * Returns the repeated values as getList gives them, without the
                 * ProtocolStringList copy made in CSJS2SBiddingBean.Resp.
                 */
                public java.util.List<String> getWinNoticeUrlList() {
                    return getList("winNoticeUrl");
                }

                /**
                 * Counts the win notice URLs without fetching the list.
                 */
                public int getWinNoticeUrlCount() {
                    return getCount("winNoticeUrl");
                }

                public java.util.List<String> getLossNoticeUrlList() {
                    return getList("lossNoticeUrl");
                }

                /**
                 * Counts the loss notice URLs without fetching the list.
                 */
                public int getLossNoticeUrlCount() {
                    return getCount("lossNoticeUrl");
                }

                public static final class Builder extends PbMessage.Builder<MaterialMeta, Builder> {
                    private Builder(DynamicMessage.Builder content) {
                        super(content, MaterialMeta::new);
                    }

                    @Override
                    protected Builder self(DynamicMessage.Builder content) {
                        return new Builder(content);
                    }
                }
            }
        }
    }
}
