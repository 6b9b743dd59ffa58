/*
 * Loads Kuaishou ads through a server-to-server bidding step. startBidding gets a bid token from
 * the Kuaishou SDK and sends it, with the position id, through KuaiShouBidRequester. On a usable
 * first bid it rewrites that bid's eCPM and win-notice URL, keeps the serialized response in
 * bidResponse, and passes the price in yuan plus both notice URLs to setBidInfo. Bid failures go
 * through postLoadFailure, which moves to the main thread and ends the load. buildSceneBuilder
 * serves both token fetching and later scene building, and the win and loss callbacks fill
 * placeholders in the stored notice URLs and send them through TextRequest2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手竞价广告加载器的基类。
 */
public abstract class KsBiddingAdLoader extends BiddingAdLoader {
    /**
     * Values written into the win-notice URL as winRankNum; the choice depends on the winning
     * source's type.
     */
    private static final int TYPE_BIDDING = 1;
    private static final int TYPE_WATERFALL = 2;

    //如果是bidding流程接入，requester返回的ks的SDK需要使用到的数据域
    public String bidResponse;;

    public KsBiddingAdLoader(Context context, PausableTask task, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 loadCallback,
                             LayoutState layoutState, String adTypeText) {
        super(context, task, positionConfigItem, loadCallback, layoutState, adTypeText);
    }

    @Override
    public void startBidding() {
        // When bidding is disabled no token is fetched and onFinish is called instead.
        if (isBiddingEnabled()) {
            String token = fetchBidToken();
            // A null token (SDK not initialized, see fetchBidToken) or an empty one fails the load
            // with code 504 without contacting the requester.
            if (TextUtils.isEmpty(token)) {
                postLoadFailure(
                        String.valueOf(504),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                return;
            }
            KuaiShouBidRequester.getInstance().requestBid(
                    token,
                    positionId,
                    super.extraInfo,
                    new LoadCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // The cast assumes the requester always delivers a
                            // KuaiShouS2SBiddingBean.Resp on success.
                            handleBidResponse((KuaiShouS2SBiddingBean.Resp) o);
                        }

                        @Override
                        public void onError(String s) {
                            // Transport or requester errors are reported with code 510 and the
                            // requester's message.
                            notifyLoadFailed(KsBiddingAdLoader.this, String.valueOf(510), s);
                        }

                        public void handleBidResponse(KuaiShouS2SBiddingBean.Resp response) {
                            KuaiShouS2SBiddingBean.KsOriginResponse originResponse = response.getKsOriginResponse();
                            // The server result code and message are kept so that a rejected bid
                            // reports them unchanged.
                            String errorCode = String.valueOf(originResponse.getResult());
                            String errorMsg = originResponse.getErrorMsg();
                            List<KuaiShouS2SBiddingBean.AdBids> adBids = originResponse.getAdBidsList();
                            // Only a result of 1 with at least one bid counts as a win, and only
                            // the first bid is used; any other result falls through to the failure
                            // report below.
                            if (originResponse.getResult() == 1 && !adBids.isEmpty()) {
                                KuaiShouS2SBiddingBean.AdBids adBidsItem = adBids.get(0);
                                if (!TextUtils.isEmpty(String.valueOf(adBidsItem.getBidEcpm()))) {
                                    String winNoticeUrl = adBidsItem.getWinNoticeUrl();
                                    long ecpm = adBidsItem.getEcpm();
                                    if (!TextUtils.isEmpty(winNoticeUrl)) {
                                        // Fills a placeholder in the win URL with the eCPM, so the
                                        // URL stored and the one embedded in bidResponse carry the
                                        // real price.
                                        winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                                    }
                                    KuaiShouS2SBiddingBean.KsOriginResponse newOriginResponse = null;
                                    try {
                                        // Rebuilds the protobuf response with bid 0 replaced, so
                                        // the JSON handed to the SDK has bidEcpm equal to ecpm and
                                        // the rewritten win URL.
                                        newOriginResponse = originResponse.toBuilder().setAdBids(0, originResponse.getAdBids(0).toBuilder()
                                                .setBidEcpm(ecpm)
                                                .setWinNoticeUrl(winNoticeUrl)
                                                .build()).build();
                                        //kssdk 真正需要的字段
                                        bidResponse = JsonFormat.printToString(newOriginResponse);
                                        // 转换为元
                                        Double price = adBidsItem.getEcpm() / 100.00;
                                        // The price is eCPM in cents divided by 100, e.g. 1234
                                        // becomes 12.34 yuan; the win URL is passed before the
                                        // loss URL.
                                        notifyBidResult(KsBiddingAdLoader.this, bidResponse, price, winNoticeUrl, adBidsItem.getLossNoticeUrl());
                                        return;
                                    } catch (Exception e) {
                                        // Serialization or builder errors turn into code 512 and
                                        // fall through to the shared failure report.
                                        errorCode = String.valueOf(512);
                                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                }
                            }
                            errorCode = TextUtils.isEmpty(errorCode) ?
                                    String.valueOf(512) : errorCode;
                            // Fills in a default message when the server sent none, then reports
                            // the failure.
                            errorMsg = TextUtils.isEmpty(errorMsg) ?
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : errorMsg;
                            notifyLoadFailed(KsBiddingAdLoader.this, errorCode, errorMsg);
                        }
                    });
        } else {
            onFinish();
        }
    }

    @Override
    public void onLossNotified() {
        // With no loss URL stored, nothing is reported.
        if (lossNoticeUrl != null) {
            LogUtil.logDebug(
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getNoticeValue()
            );
            // Replaces two placeholders, one with getNoticeValue() and one with this loader's own
            // bidPrice.
            String report = lossNoticeUrl
                    .replace(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.valueOf(getNoticeValue())
                    )
                    .replace(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.valueOf(bidPrice)
                    );

            LogUtil.logDebug(
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + report
            );
            // Fire-and-forget request; both the success and error callbacks only log.
            TextRequest2.builder(AppBootstrap.getApp())
                    .url(report)
                    .successCallback(this::reportLoadSuccess)
                    .errorListener(this::onTokenRequestError)
                    .build().execute();
        }
    }

    @Override
    public void onWinNotified() {
        if (winNoticeUrl != null) {
            // The winner field is read here under the local name loser; with no winner the source
            // name is empty and the rank falls back to TYPE_WATERFALL.
            AdLoader loser = winner;
            String loSourceName = loser != null ? loser.getAdSource().getSourceType() : "";
            int winRankNum = loSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? TYPE_BIDDING : TYPE_WATERFALL;
            String loserBidFloor = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Only waterfall winners pick a per-source floor value; bidding winners keep the
            // default set just above.
            if (winRankNum == TYPE_WATERFALL) {
                // 按来源名称取对应的上报值
                if (loSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    loserBidFloor = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (loSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    loserBidFloor = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (loSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    loserBidFloor = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    loserBidFloor = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // Substitutes three placeholders in order: winPrice, the rank number, and the chosen
            // floor value.
            String report = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winRankNum))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), loserBidFloor);
            LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winNoticeUrl);
            LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report);
            TextRequest2.builder(AppBootstrap.getApp())
                    .url(report)
                    .successCallback(this::reportBidStatus)
                    .errorListener(this::onBidRequestError)
                    .build().execute();
        }
    }

    /**
     * Logs only; the response body is ignored.
     */
    private void reportLoadSuccess(String response) {
        LogUtil.logDebug(
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    private void reportBidStatus(String response) {
        LogUtil.logDebug(
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Logs only; the VolleyError is not inspected.
     */
    private void onTokenRequestError(VolleyError error) {
        LogUtil.logDebug(
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    private void onBidRequestError(VolleyError error) {
        LogUtil.logDebug(
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * 通知竞价结果
     *
     * @param tokenJson 竞价响应
     */
    public static void notifyBidResult(KsBiddingAdLoader loader, String tokenJson, Double price, String lurl, String nurl) {
        // Forwards the bid JSON, price and both URLs to setBidInfo unchanged.
        loader.setBidInfo(tokenJson, price, lurl, nurl);
    }

    /**
     * 通知加载失败
     */
    public static void notifyLoadFailed(KsBiddingAdLoader loader, String adStrategyType, String errorMsg) {
        // Static entry used by the requester callbacks so failures reach the same main-thread path
        // as token failures.
        loader.postLoadFailure(
                adStrategyType,
                errorMsg
        );
    }

    private void postLoadFailure(String adStrategyType, String errorMsg) {
        // Posts to the main thread so load-state fields and listeners are only touched there.
        ThreadPoster.runOnMain(() -> startLoad(adStrategyType, errorMsg));
    }

    private void startLoad(String adStrategyType, String errorMsg) {
        // A failure arriving after loadCompleted is set is dropped, so the load is not ended
        // twice.
        if (loadCompleted) {
            return;
        }
        // 通知外部
        finishLoading();
        // The failure text is the code, a fixed separator and the message joined together.
        loadFailed(adStrategyType + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        onWinNotified();
    }

    /**
     * Ignores a null map or a missing key; otherwise records the value's toString().
     */
    public void handleCallbackData(Map<String, Object> reportData) {
        if (reportData != null) {
            Object extraData = reportData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extraData != null) {
                AdInfoLogger.recordCallbackExtra(extraData.toString());
            }
        }
    }

    public KsScene.Builder buildSceneBuilder() {
        // positionId must parse as a long; a non-numeric id throws NumberFormatException here.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> rewardCallbackExtraData = new HashMap<>();
        // Reward callback data carries the user id and the secondary reward extra under two fixed
        // keys.
        rewardCallbackExtraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        rewardCallbackExtraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRewardExtraSecondary());
        builder.rewardCallbackExtraData(rewardCallbackExtraData);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    @Override
    public boolean isAvailable() {
        // Availability follows the bidding switch, while isEnabled below always returns true.
        return isBiddingEnabled();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * 快手SDK已初始化时执行runnable，否则直接按加载失败处理
     */
    public void runWhenSdkReady(Runnable runnable) {
        // Without a load manager the SDK is treated as uninitialized: the load is ended as failed
        // and the runnable never runs.
        if (KsAdSDK.getLoadManager() == null) {
            finishLoading();
            loadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        runnable.run();
    }

    /**
     * 获取竞价请求token
     *
     * @return SDK未初始化时返回null
     */
    private String fetchBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        // The token is built from the same scene as a later ad request, so it reflects the current
        // positionId and reward data.
        return KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
    }

    @Override
    public void prepareLoad() {
        AdInfo info;
        // getAdData may throw or return a non-AdInfo value; any Throwable is logged and
        // prepareLoad returns without recording anything.
        try {
            info = (AdInfo) getAdData();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (info != null) {
            AdInfo.AdBaseInfo baseInfo = info.adBaseInfo;
            if (baseInfo != null) {
                // App ads record app, corporation and package names; otherwise only productName is
                // recorded. The description is recorded whenever baseInfo exists.
                if (!TextUtils.isEmpty(info.adBaseInfo.appName)) {
                    AdInfoLogger.recordAppName(info.adBaseInfo.appName);
                    AdInfoLogger.recordCorporationName(info.adBaseInfo.corporationName);
                    AdInfoLogger.recordPackageName(info.adBaseInfo.appPackageName);
                } else {
                    AdInfoLogger.recordAppName(info.adBaseInfo.productName);
                }
                AdInfoLogger.recordDescription(info.adBaseInfo.adDescription);
            }
        }
    }

}
