/*
 * Models an ad bid request as public fields that fastjson maps to short JSON keys through
 * @JSONField names. A request holds impressions, the app, the device and a request extension; the
 * device nests geo data and an extension with Android identifiers. Fields marked @Nullable are
 * optional and may stay null, while primitive int fields always carry a number, 0 when never set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 广告请求体
 *
 */
public class BidRequest {

    /**
     * Identifier of the whole request, written under the key id; each Imp carries its own id
     * separately.
     */
    @JSONField(name = "id")
    public String requestId;

    /**
     * One entry per ad slot offered in this request.
     */
    @JSONField(name = "imp")
    public List<Imp> imps;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    @JSONField(name = "ext")
    public BidExt ext;


    public static class Imp {

        @JSONField(name = "id")
        public String impId;

        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        /**
         * Set only when the slot is a video slot; null otherwise.
         */
        @JSONField(name = "video")
        @Nullable
        public Video video;

        public static class Video {

            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            /**
             * Integer wrappers so a duration bound can be absent (null) rather than 0.
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }

    public static class App {

        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "bundle")
        public String bundle;

        @JSONField(name = "name")
        @Nullable
        public String appName;
    }

    public static class Device {

        @JSONField(name = "ua")
        public String userAgent;

        /**
         * Primitive size fields, so an unset width or height is sent as 0.
         */
        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "ifa")
        public String advertisingId;

        @JSONField(name = "didmd5")
        public String deviceIdMd5;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "language")
        @Nullable
        public String language;

        @JSONField(name = "make")
        @Nullable
        public String make;

        @JSONField(name = "model")
        @Nullable
        public String model;

        /**
         * Starts with the result of a StringDecoder.decode call rather than null, so a Device
         * carries that value unless the caller overwrites it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{},
                     new byte[]{});

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "ext")
        public DeviceExt ext;


        public static class Geo {

            @JSONField(name = "lat")
            public String lat;

            /**
             * Named lon in Java because long is a reserved word; the JSON key stays long.
             */
            @JSONField(name = "long")
            public String lon;

            @JSONField(name = "country")
            public String country;
        }


        /**
         * Android-specific identifiers are nested under the device's ext key instead of being
         * top-level Device fields.
         */
        public static class DeviceExt {
            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }

    }

    /**
     * Extension information related to a bid request.
     */
    public static class BidExt {
        @JSONField(name = "buyer_id")
        public String buyerId;

        @Nullable
        @JSONField(name = "opensdk_ver")
        public String openSdkVersion;

        /**
         * Boolean wrappers here and below keep three states: true, false, or null when the
         * capability is unknown.
         */
        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportH265;

        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomOut;

        /**
         * 表示用户手机是否安装微信APP
         */
        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;

    }
}
