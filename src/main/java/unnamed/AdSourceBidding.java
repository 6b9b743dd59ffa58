/*
 * Builds a server-to-server bid request for one video ad slot, sends it by POST and hands the
 * answer to a LoadCallback as a GDTS2SBiddingBean.Resp. requestBidding chooses the path from
 * AdConfigManager2.isAutoLoad(). One path fills BidRequest objects, turns them into JSON with
 * fastjson and sends them through Volley, then copies the JSON answer field by field into protobuf
 * builders. The other path builds the protobuf Req directly and sends it with ProtoRequest, which
 * returns a Resp itself. Both paths read the same screen, network, app and device-identifier
 * values, and both report back only through the callback's onSuccess or onError.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 竞价请求
 */
public final class AdSourceBidding extends BaseRequestHelper {
    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first initialized, which happens
     * on the first getInstance call, and class initialization runs only once even when several
     * threads race, so a single AdSourceBidding is made lazily.
     */
    public static class InstanceHolder {
        private static final AdSourceBidding INSTANCE = new AdSourceBidding();

        private InstanceHolder() {}

        public static AdSourceBidding getInstance() {
            long startTime = System.currentTimeMillis();
            AdSourceBidding adSourceBidding = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceBidding;
        }
    }

    /**
     * Entry point for callers; it forwards to the holder, so the first call is what triggers
     * construction.
     */
    public static AdSourceBidding getInstance() {
        long startTime = System.currentTimeMillis();
        AdSourceBidding adSourceBidding = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceBidding;
    }

    /**
     * Private, so the holder is the only place that creates an instance; AppBootstrap.getApp()
     * must already return the application when getInstance is first called, because the base class
     * receives it here.
     */
    private AdSourceBidding() {
        super(AppBootstrap.getApp());
    }

    /**
     * Always returns null for this helper.
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 广点通竞价请求
     */
    public void requestBidding(String appId, String adId, String buyerId, String publicIp, final LoadCallback<GDTS2SBiddingBean.Resp> loadCallback) {
        // The result is never returned here; it arrives later through loadCallback, on either
        // path.
        long startTime = System.currentTimeMillis();
        // The JSON path also sends publicIp as the device IP; the protobuf path takes no IP at
        // all.
        if (AdConfigManager2.getInstance().isAutoLoad()) {
            requestBidViaJson(appId, adId, buyerId, publicIp, loadCallback);
        } else {
            requestBidViaProtobuf(appId, adId, buyerId, loadCallback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a BidRequest, serializes it, queues it on Volley's default queue and maps the JSON
     * reply into a Resp. Failures before the request is queued call onError right away, on the
     * caller's thread; network and parse failures call it later, from the Volley listeners.
     */
    private void requestBidViaJson(String appId, String adId, String buyerId, String publicIp, final LoadCallback<GDTS2SBiddingBean.Resp> dataCallback) {
        long startTime = System.currentTimeMillis();

        // Request and impression ids both come from EventReporter2.getIdentity(); the protobuf
        // path sets neither.
        BidRequest request = new BidRequest();
        request.requestId = EventReporter2.getIdentity();

        // Exactly one impression, a video slot sized to the app's screen area and tagged with the
        // caller's ad id.
        BidRequest.Imp imp = new BidRequest.Imp();
        imp.impId = EventReporter2.getIdentity();
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Imp.Video video = new BidRequest.Imp.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = adId;
        List<BidRequest.Imp> imps = new ArrayList<>();
        imps.add(imp);
        request.imps = imps;

        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        request.app = app;

        // Device height comes from the full screen height and width from the app screen width, the
        // same pairing the protobuf path uses.
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfoHelper.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Maps the network type to an integer code: Ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6; any
        // other type, including no network or unknown, falls to 0. The protobuf path repeats this
        // table, so a change to one must be made in both.
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        if (type == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (type == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (type == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (type == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // The value from DeviceInfoHelper.getImei is stored as the advertising id, and its MD5
        // digest is sent alongside it as the hashed device id.
        device.advertisingId = DeviceInfoHelper.getImei(AppBootstrap.getApp());
        device.deviceIdMd5 = Md5Utils.stringMd5(device.advertisingId);
        device.ip = publicIp;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Extra identifiers, the OAID from the tag store and the id from DeviceInfoBuilder, travel
        // in the device ext object.
        BidRequest.Device.DeviceExt devExt = new BidRequest.Device.DeviceExt();
        devExt.oaid = AppBootstrap.getTagStore().getOaid();
        devExt.androidId = DeviceInfoBuilder.getDeviceId(AppBootstrap.getApp());
        device.ext = devExt;

        request.device = device;

        // The buyer id is the only field of the bid-level ext.
        BidRequest.BidExt bidExt = new BidRequest.BidExt();
        bidExt.buyerId = buyerId;
        request.ext = bidExt;

        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // fastjson writes the POJO to a string, which is then parsed into an org.json object
            // because BaseJsonRequest takes that type; a JSONException here goes to the outer
            // catch and no request is sent.
            org.json.JSONObject jsonObject = new org.json.JSONObject(JSON.toJSONString(request));
            // Logs the target URL and the request body before sending.
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The first lambda handles a successful HTTP reply and the second handles a
            // VolleyError; Volley runs whichever applies after the network call ends.
            VolleyManager.getDefaultRequestQueue(AppBootstrap.getApp()).add(new BaseJsonRequest(Request.Method.POST, url, jsonObject, (org.json.JSONObject biddingResp) -> {
                long callbackStart = System.currentTimeMillis();
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingResp.toString());
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Every top-level string is read with optString and an empty default, so a
                    // missing key becomes "" rather than null, since protobuf setters reject null.
                    GDTS2SBiddingBean.Resp.Builder rspBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                            .setId(biddingResp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setBidid(biddingResp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCur(biddingResp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setToken(biddingResp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setNbr(biddingResp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    // A missing or non-array seat-bid key yields null and an empty array yields no
                    // entries; either way the Resp has no seat bids but still goes to onSuccess.
                    JSONArray seatBidArr = biddingResp.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (seatBidArr != null && seatBidArr.length() > 0) {
                        for (int i = 0; i < seatBidArr.length(); i++) {
                            // optJSONObject returns null for entries that are not objects, so
                            // those entries are skipped rather than failing the whole reply.
                            org.json.JSONObject seatBid = seatBidArr.optJSONObject(i);
                            if (seatBid != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                        .setSeat(seatBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                // A seat whose bid list is missing or empty is still added, with
                                // zero bids.
                                JSONArray bidArr = seatBid.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (bidArr != null && bidArr.length() > 0) {
                                    for (int j = 0; j < bidArr.length(); j++) {
                                        org.json.JSONObject bid = bidArr.optJSONObject(j);
                                        if (bid != null) {
                                            // Price is read as a string and parsed with
                                            // Double.parseDouble; a value that is not numeric
                                            // throws NumberFormatException, which the catch below
                                            // turns into onError, dropping all bids already
                                            // parsed. Height and width fall back to the sizes sent
                                            // in the request when the reply omits them.
                                            GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                    .setLurl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setNurl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setId(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setImpid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCrid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setBundle(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setH(bid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.device.height))
                                                    .setW(bid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.device.width));
                                            // Bids are added in the reply's order, so index j in
                                            // the JSON matches index j in the seat.
                                            seatBuilder.addBid(bidBuilder.build());
                                        }
                                    }
                                }
                                // Seats likewise keep the order of the JSON array.
                                rspBuilder.addSeatbid(seatBuilder.build());
                            }
                        }
                    }
                    // Reached only if every field parsed; onSuccess and onError are never both
                    // called for one reply.
                    dataCallback.onSuccess(rspBuilder.build());
                } catch (Exception e) {
                    // Any parse failure reports the exception message, which may itself be null.
                    dataCallback.onError(e.getMessage());
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709535520594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, (VolleyError volleyError) -> {
                long callbackStart = System.currentTimeMillis();
                // A fixed fallback message is used when Volley passes no error object; when it
                // does, the error's own message replaces it, and that message may be null.
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (volleyError != null) {
                    errorMsg = volleyError.getMessage();
                }
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Errors are logged first and then handed to the same callback as parse failures,
                // so callers cannot tell a network failure from a bad reply except by the message.
                dataCallback.onError(errorMsg);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709535520594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // Reached when building or queuing the request throws; the callback then gets the
            // exception message synchronously.
            dataCallback.onError(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same bid request as protobuf messages and sends it with ProtoRequest. Unlike the
     * JSON path it sets no request id, impression id or device IP.
     */
    private void requestBidViaProtobuf(String appId, String adId, String buyerId, final LoadCallback<GDTS2SBiddingBean.Resp> msgCallBack) {
        long startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        // Starts at 0 so any network type not matched below keeps code 0, as in the JSON path.
        int connectionType = 0;
        if (type == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (type == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (type == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (type == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        // Each string from outside is passed through nullToEmpty, because protobuf builders throw
        // on null and a missing package name, user agent or identifier would otherwise abort the
        // request.
        GDTS2SBiddingBean.Ext bExt = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(NullSafeStrings.nullToEmpty(buyerId)).build();
        GDTS2SBiddingBean.App bApp = GDTS2SBiddingBean.App.newBuilder()
                .setId(NullSafeStrings.nullToEmpty(appId))
                .setBundle(NullSafeStrings.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(NullSafeStrings.nullToEmpty(AppUtils.getAppName()))
                .build();
        // A single video impression sized to the app screen and tagged with the ad id, mirroring
        // the JSON path.
        GDTS2SBiddingBean.Imp bImp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(NullSafeStrings.nullToEmpty(adId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth()).build())
                .build();
        // Device fields match the JSON path, except that no hashed device id and no IP are sent.
        GDTS2SBiddingBean.Device bDevice = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(NullSafeStrings.nullToEmpty(DeviceInfoHelper.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(NullSafeStrings.nullToEmpty(DeviceInfoHelper.getImei(AppBootstrap.getApp())))
                .setMake(NullSafeStrings.nullToEmpty(Build.MANUFACTURER))
                .setModel(NullSafeStrings.nullToEmpty(Build.MODEL))
                .setOsv(NullSafeStrings.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(NullSafeStrings.nullToEmpty(AppBootstrap.getTagStore().getOaid()))
                        .setAndroidId(NullSafeStrings.nullToEmpty(DeviceInfoBuilder.getDeviceId(AppBootstrap.getApp()))).build())
                .build();
        // The Resp default instance given to the builder tells ProtoRequest which message type to
        // parse, which is why the callbacks can cast their argument to Resp. The URL is produced
        // by DeviceInfoBuilder.buildSignature from the network type tag and two fixed strings.
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(bExt)
                .setApp(bApp)
                .addImp(bImp)
                .setDevice(bDevice)
                .build();
        ((ProtoRequest) ProtoRequest.createBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setDefaultMessage(req)
                .url(DeviceInfoBuilder.buildSignature(
                        DeviceInfoBuilder.getNetworkTypeTag(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ))
                .method(Request.Method.POST)
                .successCallback((rsp) -> {
                    long callbackStart = System.currentTimeMillis();
                    // The reply is turned into text only when logging is on, so this conversion
                    // costs nothing when logs are off.
                    if (LogUtil.isEnabled()) {
                        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString((GDTS2SBiddingBean.Resp) rsp));
                    }
                    // The parsed Resp goes straight to the caller without the field mapping the
                    // JSON path needs.
                    msgCallBack.onSuccess((GDTS2SBiddingBean.Resp) rsp);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709535520594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .errorListener((err) -> {
                    long callbackStart = System.currentTimeMillis();
                    // Only the error's message reaches the caller; the error object itself is not
                    // passed on.
                    msgCallBack.onError(err.getMessage());
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709535520594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
