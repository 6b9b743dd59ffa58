/*
 * Runs a server-to-server ad bid and then builds the ad request from its result. startBidding
 * sends the subclass's bid token through CsjBiddingClient. Its callback moves to the main thread,
 * stores the returned markup, and hands the price and both notice URL lists to setBidInfo. Any
 * failure goes through postBidError and ends in loadFailed. buildAdSlot later combines the stored
 * markup, codeId and screen or splash-container size into an AdSlot for TTAdNative. After the
 * auction, onWinNotified, onLossNotified and loadFallbackUrls fire the stored notice URLs with
 * TextRequest2, and reportAndFinish writes the converted price into the markup before the base
 * class finishes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class CsjBiddingLoader extends BiddingAdLoader {

    /**
     * Overwritten by handleResponse with the response's adm whether or not the bid succeeds.
     * buildAdSlot adds it through withBid only when non-empty. reportAndFinish calls replace on it
     * unless force load is on, so it must be non-null by the time that runs.
     */
    public String adMarkup;

    /**
     * Sent with the bid only on the requestCustomBid path, which startBidding takes when
     * AdConfigManager2 reports auto load; it is read once when the request is started.
     */
    public String customParam;

    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder; false leaves the
     * builder unchanged.
     */
    public boolean renderControlEnabled;

    public CsjBiddingLoader(Context context, PausableTask pausableTask, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, LayoutState layoutState, String tag) {
        super(context, pausableTask, item, adListener, layoutState, tag);
    }

    /**
     * Runs on the main thread, posted there by postBidError. When debugFlag is set the failure is
     * dropped: nothing is logged and loadFailed is not called. Otherwise prepareLogs runs before
     * appendLog, and the same code and message, joined by a fixed separator, are passed to
     * loadFailed.
     */
    private void dispatchAdData(String code, String message) {
        long startTime = System.currentTimeMillis();
        if (debugFlag) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520685L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        prepareLogs();
        appendLog(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        loadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the requests sent by loadFallbackUrls; it writes one fixed debug line and
     * does not read the error.
     */
    private void reportNetworkError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from handleResponse with CsjBiddingLoader.this as the loader. It forwards the markup,
     * the parsed price and the two URL lists to setBidInfo unchanged; the lists arrive as JSON
     * array text built with JSON.toJSONString.
     */
    public static void reportBidResult(CsjBiddingLoader loader, String adm, Double price, String winUrls, String lossUrls) {
        long startTime = System.currentTimeMillis();
        loader.setBidInfo(adm, price, winUrls, lossUrls);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the requests sent by loadFallbackUrls; the response text is not read,
     * only a fixed debug line is logged.
     */
    private void reportStringError(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for loss notice requests; it logs one fixed line and ignores the error.
     */
    private void reportVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the success callback for loss notice requests despite its name; the response body is
     * not examined.
     */
    private void reportBidCallbackError(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for win notice requests; it logs a fixed line and ignores the body.
     */
    private void onAdResponse(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for win notice requests; the failure is only logged, and no retry is made.
     */
    private void onAdRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Fills the price and winner source into each win notice URL and fires it.
    @Override
    public void onWinNotified() {
        long startTime = System.currentTimeMillis();
        // Nothing is sent when no win URL list is stored or isBidAvailable returns false.
        if (winNoticeUrl != null && isBidAvailable()) {
            // reason stays empty when there is no winner or when the winner's source type matches
            // none of the five recognised values.
            String reason = "";
            if (winner != null) {
                String sourceType = winner.getAdSource().getSourceType();
                // 65535 marks "no match". The hashCode switch only narrows the choice and equals
                // confirms it, so a different string with a colliding hash keeps the marker and
                // leaves reason empty.
                char sourceIndex = 65535;
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 0;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 1;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 2;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 3;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 4;
                        }
                        break;
                }
                // Each recognised source type maps to its own fixed reason text, which becomes the
                // third substitution in every URL below.
                if (sourceIndex == 0) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceIndex == 1) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceIndex == 2) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceIndex == 3) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceIndex == 4) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // winNoticeUrl is parsed as a JSON array of strings; a null result skips sending
            // entirely.
            List<String> urls = JSON.parseArray(winNoticeUrl, String.class);
            if (urls != null) {
                for (String url : urls) {
                    // Three replacements are applied in order: a fixed token becomes fixed text, a
                    // second token becomes String.valueOf(winPrice), and a third becomes reason,
                    // which may be empty.
                    String final_url = url
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
                    LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(winPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    // One request is built and executed per URL inside the loop. Responses and
                    // errors reach only the logging helpers, so a failed notice is not retried
                    // here.
                    TextRequest2 request = TextRequest2.builder(AppBootstrap.getApp())
                            .url(final_url)
                            .successCallback((String resp) -> {
                                onAdResponse(resp);
                            })
                            .errorListener((VolleyError e) -> {
                                onAdRequestError(e);
                            })
                            .build();
                    request.execute();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLossNotified() {
        long startTime = System.currentTimeMillis();
        // Loss URLs are sent exactly as stored, with no price or reason substitution, under the
        // same guard as win notices.
        if (lossNoticeUrl != null && isBidAvailable()) {
            List<String> urls = JSON.parseArray(lossNoticeUrl, String.class);
            if (urls != null) {
                for (String url : urls) {
                    TextRequest2 request = TextRequest2.builder(AppBootstrap.getApp())
                            .url(url)
                            .successCallback((String resp) -> {
                                reportBidCallbackError(resp);
                            })
                            .errorListener((VolleyError e) -> {
                                reportVolleyError(e);
                            })
                            .build();
                    request.execute();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the slot used for loading. Image and express sizes start from the app screen, in
     * pixels for images and in dp for express views. Bid parameters, render control and the markup
     * are then added. For splash ads the sizes switch to the container's once it has been laid
     * out.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int screenWidthPx = ScreenUtils.getAppScreenWidth();
        int screenHeightPx = ScreenUtils.getAppScreenHeight();
        // px2dp divides by display density; for example, 1080 px at density 3 gives 360 dp.
        float widthDp = SizeUtils.px2dp((float) screenWidthPx);
        float heightDp = SizeUtils.px2dp((float) screenHeightPx);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidthPx, screenHeightPx)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // applyBidParams adds preload fields to the same builder before the optional render
        // control and markup are applied.
        applyBidParams(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // withBid is added only when startBidding's response left non-empty markup; otherwise the
        // slot carries codeId alone.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Splash only. With no holder or no container, the screen sizes set above stay in place.
        if (getAdSourceType() == AdSourceType.SPLASH && containerHolder != null) {
            ViewGroup container = containerHolder.getContainer();
            if (container != null) {
                int containerWidthPx = container.getWidth();
                int containerHeightPx = container.getHeight();
                // A zero width or height, as before layout, falls back to the screen size in px
                // and dp, which matches what the chain already set.
                if (containerWidthPx > 0 && containerHeightPx > 0) {
                    builder.setImageAcceptedSize(containerWidthPx, containerHeightPx);
                    float containerWidthDp = SizeUtils.px2dp((float) containerWidthPx);
                    float containerHeightDp = SizeUtils.px2dp((float) containerHeightPx);
                    builder.setExpressViewAcceptedSize(containerWidthDp, containerHeightDp);
                } else {
                    builder.setImageAcceptedSize(screenWidthPx, screenHeightPx);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) screenWidthPx), SizeUtils.px2dp((float) screenHeightPx));
                }
            }
        }
        AdSlot result = builder.build();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        // When bidding is unavailable the loader finishes without any request.
        if (!isBidAvailable()) {
            onFinish();
        } else if (TextUtils.isEmpty(getBidToken())) {
            postBidError(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520685L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Token, slot ID, codeId and customParam are read into locals once, before the
            // callback is created and the request sent.
            CsjBiddingClient client = CsjBiddingClient.InstanceHolder.instance;
            String biddingToken = getBidToken();
            String slotId = bidSlotId;
            String tagId = codeId;
            String customParam = this.customParam;
            LoadCallback callback = new LoadCallback() {

                @Override
                public void onSuccess(Object data) {
                    long startTime = System.currentTimeMillis();
                    // The cast requires the client to deliver a CSJS2SBiddingBean.Resp; any other
                    // type throws ClassCastException here.
                    dispatchResponse((CSJS2SBiddingBean.Resp) data);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709535520660L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String error) {
                    long startTime = System.currentTimeMillis();
                    // Client or network errors are reported with code 510; an empty message is
                    // replaced by a fixed default text.
                    String msg = TextUtils.isEmpty(error) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error;
                    postBidError(String.valueOf(510), msg);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709535520660L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void dispatchResponse(CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    // Handling moves to the main thread because handleResponse writes adMarkup and
                    // the bid info and may post an error.
                    ThreadPoster.runOnMain(() -> handleResponse(resp));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709535520660L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleResponse(CSJS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    String statusCode = String.valueOf(response.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    // adMarkup is set before the status is checked, so a failed response still
                    // replaces any earlier markup.
                    adMarkup = response.getAdm();
                    boolean success = false;
                    // Success requires the status to equal one fixed code and the markup to be
                    // non-empty; anything else falls through to the error path.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode) && !TextUtils.isEmpty(adMarkup)) {
                        try {
                            // The price is parsed from its string form into a Double. A parse
                            // failure, or any exception from reading the URL lists or from
                            // reportBidResult, sets the status to 512 and marks the bid as failed.
                            Double bPrice = Double.parseDouble(String.valueOf(response.getPrice()));
                            ProtocolStringList aWinUrl = response.getWinNoticeUrlList_2();
                            ProtocolStringList aLossUrl = response.getLossNoticeUrlList_2();
                            CsjBiddingLoader.reportBidResult(CsjBiddingLoader.this, adMarkup, bPrice, JSON.toJSONString(aWinUrl), JSON.toJSONString(aLossUrl));
                            success = true;
                        } catch (Exception e) {
                            statusCode = String.valueOf(512);
                        }
                    }
                    // On failure the response's desc is reported, or a fixed default when desc is
                    // empty. The status code is either the original one or 512 after an exception.
                    if (!success) {
                        String msg = response.getDesc();
                        if (TextUtils.isEmpty(msg)) {
                            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        postBidError(statusCode, msg);
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709535520660L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // Auto-load mode sends customParam with the bid; otherwise the plain request omits it.
            if (AdConfigManager2.getInstance().isAutoLoad()) {
                client.requestCustomBid(biddingToken, slotId, tagId, customParam, callback);
            } else {
                client.requestBid(biddingToken, slotId, tagId, callback);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads two entries from the map by fixed keys and logs both. Each is passed to AdInfoLogger
     * only when it is a String; a null map, missing keys or non-string values are ignored.
     */
    public void trackAdParams(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        if (map != null) {
            Object winObj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object lossObj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winObj);
            LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossObj);
            if (winObj instanceof String) {
                AdInfoLogger.setWinInfo((String) winObj);
            }
            if (lossObj instanceof String) {
                AdInfoLogger.setLossInfo((String) lossObj);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadFallbackUrls() {
        long startTime = System.currentTimeMillis();
        // The base behaviour runs first; afterwards every stored win URL is sent with a single
        // fixed token replaced, and no price or reason is filled in.
        super.loadFallbackUrls();
        // Unlike onWinNotified, this path does not check isBidAvailable before sending.
        List<String> urls = JSON.parseArray(winNoticeUrl, String.class);
        if (urls != null) {
            for (String url : urls) {
                String final_url = url
                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + final_url);
                TextRequest2 request = TextRequest2.builder(AppBootstrap.getApp())
                        .url(final_url)
                        .successCallback((String resp) -> {
                            reportStringError(resp);
                        })
                        .errorListener((VolleyError e) -> {
                            reportNetworkError(e);
                        })
                        .build();
                request.execute();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final, so subclasses keep this routing. The work is posted through ThreadPoster.runOnMain,
     * so dispatchAdData, and with it loadFailed, runs on the main thread whichever thread reported
     * the error.
     */
    public final void postBidError(String statusCode, String message) {
        long startTime = System.currentTimeMillis();
        ThreadPoster.runOnMain(() -> {
            dispatchAdData(statusCode, message);
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplied by each subclass; an empty value makes startBidding fail with code 504 without
     * sending a request.
     */
    public abstract String getBidToken();

    // Copies selected fields of the ad's extra info into AdInfoLogger.
    @Override
    public void reportTrackingEvents() {
        long startTime = System.currentTimeMillis();
        JSONObject json = null;
        try {
            // If getAdExtraInfo returns something other than a JSONObject, the cast throws and the
            // catch below absorbs it.
            JSONObject extra = (JSONObject) getAdExtraInfo();
            // Only when extra holds the nested key is that key's string parsed as a child JSON
            // object. Two fields from extra are then copied into it, as null when absent.
            if (extra != null && extra.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String childJsonStr = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A malformed child string throws here, leaving json null, so the finally block
                // skips every logger call.
                json = new JSONObject(childJsonStr);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
            }
        } catch (Throwable e) {
            // On any failure an error is logged quietly and the current activity's class name is
            // recorded. getCurrentActivity in this class returns null, so that step has effect
            // only when a subclass overrides it.
            LogUtil.logErrorQuiet((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getCurrentActivity() != null)
                AdInfoLogger.setAdClassName(getCurrentActivity().getClass().getName());
        } finally {
            // Runs whether or not an exception occurred, but only if json was built. Each of the
            // five fields is passed as null when it is missing.
            if (json != null) {
                AdInfoLogger.setAppName(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                AdInfoLogger.setDeveloperName(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                AdInfoLogger.setAppVersion(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                AdInfoLogger.setPrivacyUrl(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                AdInfoLogger.setPermissionUrl(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520685L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called from buildAdSlot. In preload mode primeRit and adloadSeq are set on the builder and
     * logged with codeId; otherwise only codeId is logged and the builder is left unchanged.
     */
    public void applyBidParams(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isPreload()) {
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            builder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        } else {
            LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAndFinish() {
        long startTime = System.currentTimeMillis();
        // rawPrice is divided by 1000 and then by 100; for example, a rawPrice of 150000 gives
        // 1.5.
        double price = rawPrice / 1000.0 / 100.0;
        // Unless force load is on, a fixed token in adMarkup is replaced with that price before
        // super.reportAndFinish runs. In both branches the loader tag and request ID are logged
        // first.
        if (!AdConfigManager2.getInstance().shouldForceLoad()) {
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.reportAndFinish();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call asks the SDK's ad manager for a new TTAdNative bound to appContext; nothing is
     * cached here.
     */
    public TTAdNative createTTAdNative() {
        long startTime = System.currentTimeMillis();
        TTAdNative t = TTAdSdk.getAdManager().createAdNative(appContext);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * Returns null in this class; reportTrackingEvents records an activity class name only when an
     * override returns an object.
     */
    public Object getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean isSupportBidding() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
