/*
 * Sends server-to-server bid requests as protobuf through ProtoRequest and hands a
 * CSJS2SBiddingBean.Resp to the caller's LoadCallback. requestBid posts a Req and passes on the
 * parsed Resp as it is. requestCustomBid posts a custom BidRequest and maps the first ad's price,
 * markup and notice URLs into the same Resp shape, so callers handle both paths alike. On either
 * path, errors reach callback.onError carrying the Volley error message. Both requests use the
 * context the constructor hands to BaseRequestHelper.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class CsjBiddingClient extends BaseRequestHelper {

    // ------------------单例------------------
    public static class InstanceHolder {
        /**
         * Holder idiom: the shared instance is created only when InstanceHolder is first accessed,
         * though the public constructor still allows other instances.
         */
        public static final CsjBiddingClient instance = new CsjBiddingClient();
    }

    public CsjBiddingClient() {
        super(AppBootstrap.getApp());
    }

    /**
     * The single ad-slot string joins the product id, csjAppId and ttSecState with decoded
     * separators, and a null token is sent as empty. The URL comes from
     * DeviceInfoBuilder.buildSignature, built from the network type tag and two decoded values.
     * method(1) is the request method index passed to ProtoRequest.
     */
    public final void requestBid(String ttSdkToken, String csjAppId, String ttSecState, LoadCallback<CSJS2SBiddingBean.Resp> callback) {
        ((ProtoRequest) ProtoRequest.createBuilder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setDefaultMessage(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(NullSafeStrings.nullToEmpty(ttSdkToken))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getProductId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAppId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ttSecState)
                        .build())
                .url(DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getNetworkTypeTag(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .method(1)
                .successCallback(resp -> onLoadSuccess((CSJS2SBiddingBean.Resp) resp, callback))
                .errorListener(error -> onLoadError(error, callback))
                .build()).execute();
    }

    private void onLoadSuccess(CSJS2SBiddingBean.Resp resp, LoadCallback<CSJS2SBiddingBean.Resp> callback) {
        // The JSON dump is built only when logging is enabled, which avoids formatting the whole
        // response otherwise.
        if (LogUtil.isEnabled()) {
            String json = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp);
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
        callback.onSuccess(resp);
    }

    private void onLoadError(VolleyError error, LoadCallback<CSJS2SBiddingBean.Resp> callback) {
        // Only the message is forwarded, and it may be null if the VolleyError carries none.
        callback.onError(error.getMessage());
    }

    // 自定义协议竞价，响应转换为 Resp 后回调
    public final void requestCustomBid(String ttSdkToken, String csjAppId, String appKey, String ttSecState, LoadCallback<CSJS2SBiddingBean.Resp> callback) {
            ((ProtoRequest) ProtoRequest.createBuilder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                    .enableRawBytes()
                    .setDefaultMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                            .setRequestId(NullSafeStrings.nullToEmpty(EventReporter2.getIdentity()))
                            .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setIp(NullSafeStrings.nullToEmpty(ttSecState))
                            .addAdslots(
                                    CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                            .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getProductId()
                                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAppId
                                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey)
                                            .build())
                            .setSdkToken(NullSafeStrings.nullToEmpty(ttSdkToken))
                            .build())
                    .url(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .method(1)
                    .successCallback(r -> {
                        // The success callback receives the generic parsed message, so it is cast
                        // to the BidResponse type whose default instance was given to
                        // createBuilder.
                        CSJS2SBiddingCustomBean.BidResponse response = (CSJS2SBiddingCustomBean.BidResponse) r;
                        // Logged on every response, without the LogUtil.isEnabled check that
                        // onLoadSuccess uses.
                        String json = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response);
                        LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
                        // Status code, reason and desc are copied even when no ad is returned, so
                        // an empty bid still yields a Resp.
                        CSJS2SBiddingBean.Resp.Builder b = CSJS2SBiddingBean.Resp.newBuilder()
                                .setStatusCode(response.getStatusCode())
                                .setReason(response.getReason())
                                .setDesc(response.getDesc());
                        if (response.getAdsCount() > 0) {
                            // Price is divided by 100.0, so 1250 becomes 12.5. Only the first ad
                            // is read and any others are ignored.
                            b.setPrice(response.getAds(0).getPrice() / 100.0);
                            CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                            // Markup and notice URLs are copied only when the creative has at
                            // least one win or loss URL; otherwise the Resp carries just the
                            // price.
                            if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                                b.setAdm(creative.getAdm());
                                for (String url : creative.getWinNoticeUrlList()) {
                                    b.addWinNoticeUrl(url);
                                }
                                for (String url : creative.getLossNoticeUrlList()) {
                                    b.addLossNoticeUrl(url);
                                }
                            }
                        }
                        callback.onSuccess(b.build());
                    })
                    .errorListener(e -> callback.onError(e.getMessage()))
                    .build())
                    .execute();
    }

    /**
     * Supplies null as the secret key to BaseRequestHelper.
     */
    @Override
    public String getSecretKey() {
        return null;
    }
}
