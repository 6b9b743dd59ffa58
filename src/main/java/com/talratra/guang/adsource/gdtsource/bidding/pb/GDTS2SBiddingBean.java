/*
 * Defines the request and response of a server-side bid as runtime-defined protobuf types whose
 * field names follow OpenRTB (imp, tagid, seatbid, nurl, lurl). A request is assembled bottom-up:
 * Ext, App, Imp with its Video size, and Device with its Geo and DeviceExt are each built through
 * their own newBuilder, then set or added on Req.Builder. A response is read top-down: Resp gives
 * ids, currency, token, nbr and a list of SeatBid, and each SeatBid gives a list of Bid with
 * price, notice URLs, ids and size. Every class builds its default from SCHEMA.type and reaches
 * fields by the names declared in SCHEMA.
 */
package com.talratra.guang.adsource.gdtsource.bidding.pb;

import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

/**
 * 广点通服务端竞价的 protobuf 消息：请求（应用、广告位、设备、买方 id）与响应（token、nbr、各席位出价与通知地址）。
 */
public final class GDTS2SBiddingBean {
    /**
     * The eleven declarations form two trees. Req holds Ext, App, repeated Imp and Device; Imp
     * holds Video; Device holds Geo and DeviceExt. Resp holds repeated SeatBid, which holds
     * repeated Bid. Req and Device both have a field named ext, but of the different types Ext and
     * DeviceExt.
     */
    private static final PbSchema SCHEMA = PbSchema.file("gdts2sbiddingbean.proto", "com.talratra.guang.adsource.gdtsource.bidding.pb")
            .message("Req", "Ext ext", "App app", "repeated Imp imp", "Device device")
            .message("Ext", "string buyerId")
            .message("App", "string id", "string bundle", "string name")
            .message("Imp", "string bidfloorcur", "string tagid", "Video video")
            .message("Video", "int32 h", "int32 w")
            .message("Device", "string ua", "int32 h", "int32 w", "int32 connectiontype", "string ifa", "string make", "string model", "string osv", "string os", "string devicetype", "string language", "Geo geo", "DeviceExt ext")
            .message("Geo", "string country")
            .message("DeviceExt", "string oaid", "string androidId")
            .message("Resp", "string id", "string bidid", "string cur", "string token", "string nbr", "repeated SeatBid seatbid")
            .message("SeatBid", "string seat", "repeated Bid bid")
            .message("Bid", "double price", "string lurl", "string nurl", "string id", "string impid", "string cid", "string crid", "string bundle", "int32 h", "int32 w");

    /**
     * The outer class is never instantiated; it only groups the message types around SCHEMA.
     */
    private GDTS2SBiddingBean() {
    }

    /**
     * The root of the request, holding the buyer extension, the app, one or more impressions and
     * the device.
     */
    public static final class Req extends PbMessage<Req> {
        /**
         * Created on the first use of Req, with no field set; reading the outer SCHEMA makes sure
         * the schema exists first.
         */
        private static final Req DEFAULT = new Req(DynamicMessage.getDefaultInstance(SCHEMA.type("Req")));

        private Req(DynamicMessage content) {
            super(content);
        }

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
            // Wraps an empty DynamicMessage builder of Req's type as the typed Builder.
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<Req, Builder> {
            private Builder(DynamicMessage.Builder content) {
                // Req::new is the factory the base builder uses for turning finished content into
                // a Req.
                super(content, Req::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            /**
             * Takes the request-level Ext carrying the buyer id, not the DeviceExt that
             * Device.Builder.setExt expects.
             */
            public Builder setExt(Ext value) {
                return set("ext", value);
            }

            public Builder setApp(App value) {
                return set("app", value);
            }

            /**
             * imp is repeated, so each call appends one impression. A request for two slots calls
             * addImp twice, once with each Imp and its own tagid.
             */
            public Builder addImp(Imp value) {
                return add("imp", value);
            }

            /**
             * The Device must be fully built, with its Geo and DeviceExt already set, before it is
             * passed here.
             */
            public Builder setDevice(Device value) {
                return set("device", value);
            }
        }
    }

    /**
     * Request-level extension whose only field is buyerId.
     */
    public static final class Ext extends PbMessage<Ext> {
        private static final Ext DEFAULT = new Ext(DynamicMessage.getDefaultInstance(SCHEMA.type("Ext")));

        private Ext(DynamicMessage content) {
            super(content);
        }

        @Override
        protected Ext wrap(DynamicMessage content) {
            return new Ext(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static Ext getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Returns a typed Ext builder over an empty DynamicMessage builder of the Ext type.
         */
        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<Ext, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, Ext::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setBuyerId(String value) {
                return set("buyerId", value);
            }
        }
    }

    /**
     * Identifies the requesting app by id, bundle and name, all string fields.
     */
    public static final class App extends PbMessage<App> {
        private static final App DEFAULT = new App(DynamicMessage.getDefaultInstance(SCHEMA.type("App")));

        private App(DynamicMessage content) {
            super(content);
        }

        @Override
        protected App wrap(DynamicMessage content) {
            return new App(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static App getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            // Returns a typed App builder over an empty DynamicMessage builder of the App type.
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<App, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, App::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setId(String value) {
                return set("id", value);
            }

            public Builder setBundle(String value) {
                return set("bundle", value);
            }

            public Builder setName(String value) {
                return set("name", value);
            }
        }
    }

    /**
     * A single impression, holding the slot's tagid, the bid floor currency string and a Video
     * size.
     */
    public static final class Imp extends PbMessage<Imp> {
        private static final Imp DEFAULT = new Imp(DynamicMessage.getDefaultInstance(SCHEMA.type("Imp")));

        private Imp(DynamicMessage content) {
            super(content);
        }

        @Override
        protected Imp wrap(DynamicMessage content) {
            return new Imp(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static Imp getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            // Returns a typed Imp builder over an empty DynamicMessage builder of the Imp type.
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<Imp, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, Imp::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            /**
             * bidfloorcur is declared as a string and is passed through as given.
             */
            public Builder setBidfloorcur(String value) {
                return set("bidfloorcur", value);
            }

            public Builder setTagid(String value) {
                return set("tagid", value);
            }

            /**
             * Takes a built Video; its h and w are separate from the h and w declared on Device.
             */
            public Builder setVideo(Video value) {
                return set("video", value);
            }
        }
    }

    /**
     * Holds only a height and a width, both int32.
     */
    public static final class Video extends PbMessage<Video> {
        private static final Video DEFAULT = new Video(DynamicMessage.getDefaultInstance(SCHEMA.type("Video")));

        private Video(DynamicMessage content) {
            super(content);
        }

        @Override
        protected Video wrap(DynamicMessage content) {
            return new Video(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static Video getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            // Returns a typed Video builder over an empty DynamicMessage builder of the Video
            // type.
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<Video, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, Video::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            /**
             * Sets the video height; the width is set separately through setW.
             */
            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }
        }
    }

    /**
     * Describes the device with its user agent, screen size, connection type, ad id, make, model,
     * OS and version, device type and language, plus the nested Geo and DeviceExt messages.
     */
    public static final class Device extends PbMessage<Device> {
        private static final Device DEFAULT = new Device(DynamicMessage.getDefaultInstance(SCHEMA.type("Device")));

        private Device(DynamicMessage content) {
            super(content);
        }

        @Override
        protected Device wrap(DynamicMessage content) {
            return new Device(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static Device getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            // Returns a typed Device builder over an empty DynamicMessage builder of the Device
            // type.
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<Device, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, Device::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            /**
             * Each setter writes one field by its SCHEMA name and returns a Builder, so the calls
             * can be chained in any order.
             */
            public Builder setUa(String value) {
                return set("ua", value);
            }

            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }

            /**
             * connectiontype is an int32 field and takes the int the caller passes.
             */
            public Builder setConnectiontype(int value) {
                return set("connectiontype", value);
            }

            public Builder setIfa(String value) {
                return set("ifa", value);
            }

            public Builder setMake(String value) {
                return set("make", value);
            }

            public Builder setModel(String value) {
                return set("model", value);
            }

            public Builder setOsv(String value) {
                return set("osv", value);
            }

            public Builder setOs(String value) {
                return set("os", value);
            }

            /**
             * devicetype is declared as a string rather than an int, so callers pass its text
             * form.
             */
            public Builder setDevicetype(String value) {
                return set("devicetype", value);
            }

            public Builder setLanguage(String value) {
                return set("language", value);
            }

            /**
             * Takes a Geo built on its own, which holds only a country.
             */
            public Builder setGeo(Geo value) {
                return set("geo", value);
            }

            /**
             * Takes a DeviceExt with oaid and androidId, a different type from the request-level
             * Ext even though the field name is the same.
             */
            public Builder setExt(DeviceExt value) {
                return set("ext", value);
            }
        }
    }

    /**
     * Location data whose only field is a country string.
     */
    public static final class Geo extends PbMessage<Geo> {
        private static final Geo DEFAULT = new Geo(DynamicMessage.getDefaultInstance(SCHEMA.type("Geo")));

        private Geo(DynamicMessage content) {
            super(content);
        }

        @Override
        protected Geo wrap(DynamicMessage content) {
            return new Geo(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static Geo getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            // Returns a typed Geo builder over an empty DynamicMessage builder of the Geo type.
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<Geo, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, Geo::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setCountry(String value) {
                return set("country", value);
            }
        }
    }

    /**
     * Holds the device identifiers oaid and androidId.
     */
    public static final class DeviceExt extends PbMessage<DeviceExt> {
        private static final DeviceExt DEFAULT = new DeviceExt(DynamicMessage.getDefaultInstance(SCHEMA.type("DeviceExt")));

        private DeviceExt(DynamicMessage content) {
            super(content);
        }

        @Override
        protected DeviceExt wrap(DynamicMessage content) {
            return new DeviceExt(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static DeviceExt getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            // Returns a typed DeviceExt builder over an empty DynamicMessage builder of the
            // DeviceExt type.
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<DeviceExt, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, DeviceExt::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setOaid(String value) {
                return set("oaid", value);
            }

            public Builder setAndroidId(String value) {
                return set("androidId", value);
            }
        }
    }

    /**
     * The root of the response, holding the response and bid ids, the currency, a token, nbr, and
     * the repeated seatbid entries.
     */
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

        /**
         * DEFAULT has no field set, like every other default in this file.
         */
        public static Resp getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public String getId() {
            return getString("id");
        }

        public String getBidid() {
            return getString("bidid");
        }

        public String getCur() {
            return getString("cur");
        }

        /**
         * The token is a string field, read by the same name that Resp.Builder.setToken writes.
         */
        public String getToken() {
            return getString("token");
        }

        /**
         * nbr is declared as a string in SCHEMA, so it is read as text rather than as a number.
         */
        public String getNbr() {
            return getString("nbr");
        }

        /**
         * Wraps each seatbid element as a SeatBid. To reach the prices, walk getSeatbidList, then
         * getBidList on each SeatBid, then getPrice on each Bid; two SeatBid entries with one Bid
         * each yield two prices.
         */
        public java.util.List<SeatBid> getSeatbidList() {
            return getList("seatbid", SeatBid::new);
        }

        public static final class Builder extends PbMessage.Builder<Resp, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, Resp::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setId(String value) {
                return set("id", value);
            }

            public Builder setBidid(String value) {
                return set("bidid", value);
            }

            public Builder setCur(String value) {
                return set("cur", value);
            }

            public Builder setToken(String value) {
                return set("token", value);
            }

            public Builder setNbr(String value) {
                return set("nbr", value);
            }

            /**
             * seatbid is repeated, so each call appends one SeatBid to the response being built.
             */
            public Builder addSeatbid(SeatBid value) {
                return add("seatbid", value);
            }
        }
    }

    /**
     * The bids of one seat: a seat name and a repeated list of Bid.
     */
    public static final class SeatBid extends PbMessage<SeatBid> {
        private static final SeatBid DEFAULT = new SeatBid(DynamicMessage.getDefaultInstance(SCHEMA.type("SeatBid")));

        private SeatBid(DynamicMessage content) {
            super(content);
        }

        @Override
        protected SeatBid wrap(DynamicMessage content) {
            return new SeatBid(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static SeatBid getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public String getSeat() {
            return getString("seat");
        }

        /**
         * Wraps each bid element as a Bid through Bid::new; each call goes through getList again.
         */
        public java.util.List<Bid> getBidList() {
            return getList("bid", Bid::new);
        }

        public static final class Builder extends PbMessage.Builder<SeatBid, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, SeatBid::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            public Builder setSeat(String value) {
                return set("seat", value);
            }

            /**
             * bid is repeated, so each call appends one Bid to this seat.
             */
            public Builder addBid(Bid value) {
                return add("bid", value);
            }
        }
    }

    /**
     * A single bid, holding its price as a double, the lurl and nurl notice URLs, the ids id,
     * impid, cid and crid, a bundle, and an int32 size.
     */
    public static final class Bid extends PbMessage<Bid> {
        private static final Bid DEFAULT = new Bid(DynamicMessage.getDefaultInstance(SCHEMA.type("Bid")));

        private Bid(DynamicMessage content) {
            super(content);
        }

        @Override
        protected Bid wrap(DynamicMessage content) {
            return new Bid(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static Bid getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        /**
         * The price is a double here, as in CSJS2SBiddingBean.Resp and unlike the int64 price of
         * CSJS2SBiddingCustomBean.
         */
        public double getPrice() {
            return getDouble("price");
        }

        /**
         * In OpenRTB, lurl is the loss notice URL; it is returned as stored in the message.
         */
        public String getLurl() {
            return getString("lurl");
        }

        /**
         * In OpenRTB, nurl is the win notice URL; it is returned as stored in the message.
         */
        public String getNurl() {
            return getString("nurl");
        }

        public String getId() {
            return getString("id");
        }

        /**
         * In OpenRTB, impid names the impression that this bid answers.
         */
        public String getImpid() {
            return getString("impid");
        }

        public String getCid() {
            return getString("cid");
        }

        public String getCrid() {
            return getString("crid");
        }

        public String getBundle() {
            return getString("bundle");
        }

        /**
         * h and w are int32 fields of the Bid, separate from the Video and Device sizes sent in
         * the request.
         */
        public int getH() {
            return getInt("h");
        }

        public int getW() {
            return getInt("w");
        }

        public static final class Builder extends PbMessage.Builder<Bid, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, Bid::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

            /**
             * The setters mirror the getters field by field, so a Bid can also be assembled
             * locally through newBuilder.
             */
            public Builder setPrice(double value) {
                return set("price", value);
            }

            public Builder setLurl(String value) {
                return set("lurl", value);
            }

            public Builder setNurl(String value) {
                return set("nurl", value);
            }

            public Builder setId(String value) {
                return set("id", value);
            }

            public Builder setImpid(String value) {
                return set("impid", value);
            }

            public Builder setCid(String value) {
                return set("cid", value);
            }

            public Builder setCrid(String value) {
                return set("crid", value);
            }

            public Builder setBundle(String value) {
                return set("bundle", value);
            }

            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }
        }
    }
}
