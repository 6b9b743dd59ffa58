/*
 * Loads a GDT reward video ad and, when the configured bid type is 1, first asks a server-side
 * bidding service for a price. In BID_WON state, startBidding takes a buyer id from the GDT SDK
 * and the app id from getBidToken, then sends the request. The callback moves to the main thread,
 * reads the first bid of the first seat and stores token, price and win/loss URLs through
 * applyBidResult; when there is no usable bid it finishes the load with an error token and fires a
 * tracking request. Win and loss notifications fill placeholders in the inherited trackingUrl and
 * requestUrl and send them. Subclasses build the SDK ad with createRewardVideoAD and get
 * onBidSuccess/onBidFailed only when bidding is enabled but self-run bidding is off.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通激励视频广告基类，支持自营竞价
 */
public abstract class AbstractRewardVideoAd extends BiddingAdLoader {

    // 竞价模式，1 表示自营竞价
    public final int biddingMode = AdConfigManager2.getInstance().getBidType();

    // 占位替换字符串
    private static final String indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Along with indexPlaceholder, these mark the spots that sendTrackingRequest fills with the
     * bid token and the size; onLossNotified fills only the index spot in requestUrl.
     */
    private static final String valuePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sizePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 广告状态接口 */
    public interface AdState {
        /**
         * Of these states, only STATE_BID_WON is compared with adStatus in this class. It gates
         * startBidding, sendTrackingRequest, onLossNotified and the choice of price source in
         * reportPrice.
         */
        int STATE_NONE = -1;
        int STATE_READY = 1;
        int STATE_LOADING = 2;
        int STATE_BIDDING = 3;
        int STATE_FAILED = 4;
        int STATE_BID_WON = 5;
    }

    /**
     * Held weakly so the loader does not keep a finished Activity alive; getActivity rebuilds it
     * once the referent is cleared.
     */
    public WeakReference<Activity> activityRef;

    public AbstractRewardVideoAd(Context context, PausableTask parent,
                                  PositionConfigBean.PositionConfigItem config,
                                  AdListener2 listener, LayoutState callback,
                                  String sourceLabel) {
        super(context, parent, config, listener, callback, sourceLabel);
        // Fills activityRef at construction, from the passed context or else the top activity, so
        // hasActivity can answer before any load starts.
        getActivity();
    }

    /**
     * Only logs; the response body is not read. onLossReportError below likewise only logs.
     */
    private void onLossReportSuccess(String response) {
        long methodStart = System.currentTimeMillis();
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static so the anonymous bidding callback in startBidding can call finishLoad on the outer
     * instance; applyToken and applyBidResult do the same for setToken and setBiddingResult.
     */
    public static void notifyLoadFinished(AbstractRewardVideoAd ad) {
        long methodStart = System.currentTimeMillis();
        ad.finishLoad();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Result handlers for the request sent by sendTrackingRequest; both only log, so a failed
     * tracking call changes no state.
     */
    private void onTrackingError(VolleyError error) {
        long methodStart = System.currentTimeMillis();
        LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onTrackingSuccess(String response) {
        long methodStart = System.currentTimeMillis();
        LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onLossReportError(VolleyError error) {
        long methodStart = System.currentTimeMillis();
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void applyToken(AbstractRewardVideoAd ad, String token) {
        long methodStart = System.currentTimeMillis();
        ad.setToken(token);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * bidPrice arrives already divided by 100 in handleBidResponse, so callers must not scale it
     * again.
     */
    public static void applyBidResult(AbstractRewardVideoAd ad, String token, Double bidPrice, String winUrl, String lossUrl) {
        long methodStart = System.currentTimeMillis();
        ad.setBiddingResult(token, bidPrice, winUrl, lossUrl);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdSourceType getAdSourceType() {
        long methodStart = System.currentTimeMillis();
        // The source type is not fixed here; AdSourceResolver works it out from this loader.
        AdSourceType type = AdSourceResolver.resolveSourceType(this);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }

    /** 是否支持竞价 — 自营竞价返回 true */
    @Override
    public boolean isSupportBidding() {
        long methodStart = System.currentTimeMillis();
        // biddingMode is read from AdConfigManager2 once, when the instance is created, so a later
        // change to the bid type does not affect an existing loader.
        boolean result = biddingMode == 1;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /** 始终返回 true */
    @Override
    public boolean supportsBidding() {
        // Unlike isSupportBidding, this returns true whatever the bid type, so this loader always
        // takes part in bidding.
        long methodStart = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void startBidding() {
        long methodStart = System.currentTimeMillis();
        // The server-side request runs only in BID_WON state with bid type 1. Every other case
        // clears slotId and price and releases bidding resources without making a network call.
        if (adStatus == AdState.STATE_BID_WON) {
            if (biddingMode == 1) {
                // 自营竞价模式
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                // Without a buyer id the request cannot be built. The load ends at once with a
                // fixed token, and no tracking request is sent.
                if (TextUtils.isEmpty(buyerId)) {
                    setToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishLoad();
                    long methodDuration = System.currentTimeMillis() - methodStart;
                    if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                String bidToken = getBidToken();
                // The request carries the GDT app id as token, together with appKey and secretKey
                // from the parent class and the SDK buyer id. The anonymous callback below handles
                // both outcomes.
                AdSourceBidding.getInstance().requestBidding(bidToken, appKey, buyerId, secretKey, new LoadCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        long methodStart = System.currentTimeMillis();
                        // data is cast to the bidding response type, so any other payload throws
                        // here before parsing starts.
                        onBidResponse((GDTS2SBiddingBean.Resp) data);
                        long duration = System.currentTimeMillis() - methodStart;
                        if (duration > 1709535520597L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onError(String message) {
                        long methodStart = System.currentTimeMillis();
                        // A transport-level failure is reported with code 510 and the service's
                        // message, through the same main-thread path as a response with no usable
                        // bid.
                        postBidResult(String.valueOf(510), message);
                        long duration = System.currentTimeMillis() - methodStart;
                        if (duration > 1709535520597L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    private void postBidResult(String reason, String detail) {
                        long methodStart = System.currentTimeMillis();
                        // Posting to the main thread makes finishLoad, setToken and the tracking
                        // request run there, whatever thread the bidding callback arrived on.
                        ThreadPoster.runOnMain(() -> notifyBidFailed(reason, detail));
                        long methodDuration = System.currentTimeMillis() - methodStart;
                        if (methodDuration > 1709535520597L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    private void notifyBidFailed(String reason, String detail) {
                        long innerStart = System.currentTimeMillis();
                        // The load is finished first, and then the token is set to the code and
                        // the detail joined by a fixed separator. The tracking call passes an
                        // empty bid token, index 0 (which empties the index placeholder) and size
                        // 4. It sends only if trackingUrl is set.
                        notifyLoadFinished(AbstractRewardVideoAd.this);
                        applyToken(AbstractRewardVideoAd.this, reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
                        AbstractRewardVideoAd.this.sendTrackingRequest("", 0, 4);
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1709535520597L) System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    private void handleBidResponse(final GDTS2SBiddingBean.Resp response) {
                        long methodStart = System.currentTimeMillis();

                        String bidToken = response.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = response.getSeatbidList();

                        // Only the first seat and its first bid are used; an empty seat list or an
                        // empty bid list falls through to the failure path with code 512.
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    try {
                                        // The bid price is divided by 100, so a bid of 1250 is
                                        // stored as 12.5.
                                        Double bidPrice = bid.getPrice() / 100.0;
                                        // On success the method returns here. If applyBidResult
                                        // throws, the exception is swallowed and the code goes on
                                        // to the failure path below.
                                        applyBidResult(AbstractRewardVideoAd.this, bidToken, bidPrice, bid.getNurl(), bid.getLurl());
                                        long methodDuration = System.currentTimeMillis() - methodStart;
                                        if (methodDuration > 1709535520597L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        return;
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }

                        // 无有效出价时按 nbr 组装失败原因
                        String errorCode = String.valueOf(512);
                        // With no usable bid and no nbr value in the response, the failure is
                        // reported as code 512 with this default message.
                        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

                        // A non-empty nbr replaces the code 512. When nbr matches one of the known
                        // values, a matching explanation is appended to the message; any other
                        // value keeps the default message.
                        if (!TextUtils.isEmpty(response.getNbr())) {
                            errorCode = response.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }

                        // Both failure paths in this handler end here, and the report then runs
                        // through the main thread into notifyBidFailed.
                        postBidResult(errorCode, errorMessage);
                        long methodDuration = System.currentTimeMillis() - methodStart;
                        if (methodDuration > 1709535520597L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    public void onBidResponse(GDTS2SBiddingBean.Resp response) {
                        long methodStart = System.currentTimeMillis();
                        // The response is parsed on the main thread and not inside the network
                        // callback.
                        ThreadPoster.runOnMain(() -> handleBidResponse(response));
                        long duration = System.currentTimeMillis() - methodStart;
                        if (duration > 1709535520597L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                // Bid type other than 1: clearing slotId and price here makes reportPrice fall
                // back to its other branches.
                slotId = null;
                price = null;
                releaseBiddingResources();
            }
        } else {
            slotId = null;
            price = null;
            releaseBiddingResources();
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 广点通竞价 token = appId */
    public String getBidToken() {
        long methodStart = System.currentTimeMillis();
        // The ad source must be a GdtInitHelper, or this cast throws. Its app id serves as the
        // bidding token.
        String token = ((GdtInitHelper) getAdSource()).getAppId();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    /** 发送阶段跟踪上报 */
    public void sendTrackingRequest(String bidToken, int index, int size) {
        long methodStart = System.currentTimeMillis();
        // Sends only when a tracking URL exists, the loader is in BID_WON state and the bid type
        // is 1; in every other case the call does nothing.
        if (trackingUrl != null && adStatus == AdState.STATE_BID_WON && biddingMode == 1) {
            // The field itself is overwritten, so the placeholders are used up by the first call
            // that sends. For example, index 3 and size 1 write "3" and "1" into the URL, while
            // index 0 writes an empty string.
            trackingUrl = trackingUrl.replace(indexPlaceholder, index == 0 ? "" : String.valueOf(index)).replace(valuePlaceholder, bidToken).replace(sizePlaceholder, String.valueOf(size));
            LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingUrl);
            TextRequest2 request = TextRequest2.builder(AppBootstrap.getApp())
                    .url(trackingUrl)
                    .successCallback(response -> onTrackingSuccess(response))
                    .errorListener(error -> onTrackingError(error))
                    .build();
            // The request is asynchronous; its result only reaches the logging handlers and does
            // not change the ad state.
            request.execute();
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called from onBidWon only when bidding is enabled and self-run bidding is off; priceCents
     * receives winPrice.
     */
    public abstract void onBidSuccess(String bidToken, int priceCents);

    /**
     * Called from onBidLost under the same conditions as onBidSuccess.
     */
    public abstract void onBidFailed();

    @Override
    public void onWinNotified() {
        long methodStart = System.currentTimeMillis();
        // On a win, the tracking URL gets the MD5 of the app session token as bid token, winPrice
        // as index and 1 as size. It sends only under sendTrackingRequest's conditions.
        sendTrackingRequest(Md5Utils.stringMd5(AppBootstrap.getAppConfig().getSessionToken()), winPrice, 1);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLossNotified() {
        long methodStart = System.currentTimeMillis();
        // The loss report has the same gate as tracking, but uses requestUrl and fills only the
        // index placeholder, with count; a count of 0 leaves it empty.
        if (requestUrl != null && adStatus == AdState.STATE_BID_WON && biddingMode == 1) {
            requestUrl = requestUrl.replace(indexPlaceholder, count == 0 ? "" : String.valueOf(count));
            TextRequest2 request = TextRequest2.builder(AppBootstrap.getApp())
                    .url(requestUrl)
                    .successCallback(response -> onLossReportSuccess(response))
                    .errorListener(error -> onLossReportError(error))
                    .build();
            request.execute();
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public NativeAdLayout3 wrapCallback(NativeAdLayout3 callback) {
        long methodStart = System.currentTimeMillis();
        // The callback is returned wrapped in an AdContainerWrapper.
        AdContainerWrapper wrapper = new AdContainerWrapper(callback);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return wrapper;
    }

    public Activity getActivity() {
        long methodStart = System.currentTimeMillis();
        Activity cached;
        // The cached Activity is reused while it is still alive. Otherwise it is looked up from
        // the context, then from the top activity. If both lookups give null, a reference to null
        // is stored and null is returned, so the next call tries the lookup again.
        if (activityRef == null || (cached = activityRef.get()) == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
            cached = activityRef.get();
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cached;
    }

    @Override
    public boolean hasActivity() {
        long methodStart = System.currentTimeMillis();
        // True only when getActivity can find a live Activity at the moment of the call.
        boolean result = getActivity() != null;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /** 非自营竞价时通知子类竞价胜出 */
    @Override
    public void onBidWon(AdLoader winner) {
        long methodStart = System.currentTimeMillis();
        // The parent class's handling runs first; the subclass hook follows only when bidding is
        // enabled and self-run bidding is off.
        super.onBidWon(winner);
        if (isBiddingEnabled()) {
            if (!isSupportBidding()) {
                // The token given to the subclass depends only on whether the winning loader's
                // source name equals a fixed name; two fixed strings are possible.
                String bidToken = winner.getAdSource().getSourceName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                onBidSuccess(bidToken, winPrice);
            }
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 非自营竞价时通知子类竞价失败 */
    @Override
    public void onBidLost(AdLoader winner) {
        long methodStart = System.currentTimeMillis();
        super.onBidLost(winner);
        if (isBiddingEnabled()) {
            if (!isSupportBidding()) {
                onBidFailed();
            }
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public RewardVideoAD createRewardVideoAD(Context context, String posId, RewardVideoADListener listener, String token) {
        long methodStart = System.currentTimeMillis();
        // muteMode 0 leaves sound unspecified (null), 1 gives volumeOn false, and any other value
        // gives true; for example, mode 2 turns sound on.
        int mode = muteMode;
        // 0 表示不指定声音设置
        Boolean volumeOn;
        if (mode != 0) {
            volumeOn = !(mode == 1);
        } else {
            volumeOn = null;
        }
        RewardVideoAD ad;
        // With no bid token the SDK ad is built without one. With a token but no sound setting,
        // volume is passed as true, because the token constructor needs a boolean.
        if (TextUtils.isEmpty(token)) {
            if (volumeOn == null) {
                ad = new RewardVideoAD(context, posId, listener);
            } else {
                ad = new RewardVideoAD(context, posId, listener, volumeOn.booleanValue());
            }
        } else if (volumeOn != null) {
            ad = new RewardVideoAD(context, posId, listener, volumeOn.booleanValue(), token);
        } else {
            ad = new RewardVideoAD(context, posId, listener, true, token);
        }
        // Every ad built here carries server-side verification options, filled with the user id
        // and custom data from the parent class.
        ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId())
                .setCustomData(getCustomData()).build());
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    @Override
    public void saveBidResult() {
        long methodStart = System.currentTimeMillis();
        JSONObject result = null;
        try {
            // The stored bid response must be a JSONObject; any other type throws, is caught below
            // and leaves result null.
            JSONObject bidJson = (JSONObject) getBidResponse();
            if (bidJson != null) {
                result = new JSONObject();
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The nested object is parsed from a string field, with a fixed default when the
                // field is missing. If parsing fails, result already holds the first three fields,
                // and the finally block still copies them.
                JSONObject extObj = new JSONObject(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            if (AppBootstrap.isDebug()) {
                String tag = logTag;
                StringBuilder sb = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(result != null ? result.toString() : StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfoQuiet(tag, sb.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // This block runs after success and after a caught error alike. The five fields are
            // copied into adInfoLogger whenever result was created, and fields that were not found
            // become null.
            if (result != null) {
                adInfoLogger.setPayload(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfoLogger.setHost2(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfoLogger.setModel(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfoLogger.setLabel3(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfoLogger.setPrefix(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void storeExtraConfig(Map<String, Object> extras) {
        long methodStart = System.currentTimeMillis();
        if (extras != null) {
            // Only a String value under the fixed key is kept as the logger tag; a missing key, a
            // value of any other type or a null map changes nothing.
            Object configObj = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (configObj instanceof String) {
                adInfoLogger.setTag((String) configObj);
            }
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportFailure(int code, String message) {
        long methodStart = System.currentTimeMillis();
        if (adListener != null) {
            // A listener of type AdListener receives a StatusInfo with code and message; any other
            // listener receives only the message. With no listener, nothing is reported.
            if (adListener instanceof AdListener) {
                ((AdListener) adListener).onError(new StatusInfo(code, message));
            } else {
                adListener.onAdFailed(message);
            }
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportPrice(int priceCents, String priceStr) {
        long methodStart = System.currentTimeMillis();
        // Outside BID_WON, the price comes from priceStr, and a null or non-numeric string is
        // ignored. In BID_WON with a bid type other than 1, priceCents is divided by 100 (850
        // gives 8.5) unless it is -1. With bid type 1, the stored bid price is used if it has been
        // set.
        if (adStatus != AdState.STATE_BID_WON) {
            try {
                applyPrice(Double.valueOf(priceStr));
            } catch (Exception ignored) {
            }
        } else if (biddingMode != 1) {
            if (priceCents != -1) {
                applyPrice(priceCents / 100.0);
            }
        } else if (price != null) {
            applyPrice(price);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextHolder wrapListener(TextHolder callback) {
        long methodStart = System.currentTimeMillis();
        // The callback is returned wrapped in a TimedTextViewHolder.
        TimedTextViewHolder wrapper = new TimedTextViewHolder(callback);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520598L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return wrapper;
    }
}
