/*
 * Builds a Kuaishou server-to-server bid request for one ad position and reports the parsed
 * response to a LoadCallback. requestBid is the entry point. It reads AdConfigManager2 to choose
 * between two paths. sendBidRequest hand-builds a JSON body, posts it through Volley's default
 * queue and converts the JSON reply into a KuaiShouS2SBiddingBean.Resp. requestBidViaNetwork sends
 * a protobuf Req through ProtoRequest and passes the decoded Resp straight on. Results arrive
 * through the listener's onSuccess or onError, and the whole class is shared as one instance
 * created by SingletonHolder.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快手S2S竞价请求器
 * 负责执行快手S2S竞价流程
 */
public class KuaiShouBidRequester extends BaseRequestHelper {

    /**
     * Hands the application context to BaseRequestHelper, so AppBootstrap.getApp() must already be
     * usable when the singleton is first created; requestBidViaNetwork later reads the inherited
     * context field.
     */
    public KuaiShouBidRequester() {
        super(AppBootstrap.getApp());
    }

    /**
     * 获取单例实例
     *
     * @return KuaiShouBidRequester实例
     */
    public static KuaiShouBidRequester getInstance() {
        // Delegates to SingletonHolder, whose class is initialised by the JVM on first use, so the
        // instance is built lazily and only once even with concurrent callers.
        long startTime = System.currentTimeMillis();
        KuaiShouBidRequester instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519996L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 真实请求快手竞价
     *
     * @param sdkToken    SDK token
     * @param positionId  广告位ID
     * @param tags        标签
     * @param extS2S      外部S2S数据
     * @param listener    结果监听器
     */
    private final void sendBidRequest(String sdkToken,
                                      String positionId,
                                      String tags,
                                      String extS2S,
                                      LoadCallback<KuaiShouS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // requestId is a fixed decoded string that is only logged and passed as BaseJsonRequest's
        // second argument. The Resp built from the reply takes its request id from llsid instead.
        String requestId = StringCipher.decode(new byte[]{}, new byte[]{});
        try {
            // The top-level body carries three fields: the request tag, the caller's extS2S data
            // and the SDK token, each under a decoded key.
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put(StringCipher.decode(new byte[]{}, new byte[]{}), tags);
            jsonRequest.put(StringCipher.decode(new byte[]{}, new byte[]{}), extS2S);
            jsonRequest.put(StringCipher.decode(new byte[]{}, new byte[]{}), sdkToken);

            // A single impression entry holds the position id and the constant 1. Here positionId
            // stays a string, whereas requestBidViaNetwork parses it as a long.
            JSONArray adImpInfoArray = new JSONArray();
            JSONObject adImpInfo = new JSONObject();
            adImpInfo.put(StringCipher.decode(new byte[]{}, new byte[]{}), positionId);
            adImpInfo.put(StringCipher.decode(new byte[]{}, new byte[]{}), 1);
            // put(0, ...) fills the first slot of the empty array, giving exactly one impression.
            adImpInfoArray.put(0, adImpInfo);
            jsonRequest.put(StringCipher.decode(new byte[]{}, new byte[]{}), adImpInfoArray);

            // 打印请求参数
            LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            // Logs the request id and the full JSON body, which includes the SDK token.
            LogUtil.logInfoQuiet(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + requestId);
            LogUtil.logInfoQuiet(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + jsonRequest.toString());
            LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));

            // The first lambda handles a parsed JSONObject reply and the second handles a Volley
            // failure; neither runs until the request is queued below.
            BaseJsonRequest jsonRequest1 = new BaseJsonRequest(Request.Method.POST, requestId, jsonRequest, response -> {
                long responseStartTime = System.currentTimeMillis();
                LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfoQuiet(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + requestId);
                LogUtil.logInfoQuiet(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + response.toString());
                LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));

                try {
                    // The opt* reads never throw on missing fields. Numbers fall back to -1 and
                    // strings to "", so a reply of {} yields result -1, an empty error message and
                    // llsid -1.
                    long result = response.optLong(StringCipher.decode(new byte[]{}, new byte[]{}), -1L);
                    String errorMsg = response.optString(StringCipher.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = response.optLong(StringCipher.decode(new byte[]{}, new byte[]{}), -1L);

                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                            .setResult(result)
                            .setErrorMsg(errorMsg)
                            .setLlsid(llsid)
                            .setEgid(response.optString(StringCipher.decode(new byte[]{}, new byte[]{}), ""))
                            .setCookie(response.optString(StringCipher.decode(new byte[]{}, new byte[]{}), ""))
                            .setImpAdInfo(response.optString(StringCipher.decode(new byte[]{}, new byte[]{}), ""))
                            .setExtra(response.optString(StringCipher.decode(new byte[]{}, new byte[]{}), ""));

                    // Entries that are not JSON objects are skipped. For each bid, creativeId
                    // defaults to -1, while ecpm and bidEcpm default to 0. For example, [{...},
                    // "x", null] produces one AdBids.
                    JSONArray adBidsArray = response.optJSONArray(StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (adBidsArray != null && adBidsArray.length() > 0) {
                        for (int i = 0; i < adBidsArray.length(); i++) {
                            JSONObject adBidObj = adBidsArray.optJSONObject(i);
                            if (adBidObj != null) {
                                KuaiShouS2SBiddingBean.AdBids adBids = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                        .setCreativeId(adBidObj.optLong(StringCipher.decode(new byte[]{}, new byte[]{}), -1L))
                                        .setEcpm(adBidObj.optLong(StringCipher.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setBidEcpm(adBidObj.optLong(StringCipher.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setWinNoticeUrl(adBidObj.optString(StringCipher.decode(new byte[]{}, new byte[]{}), ""))
                                        .setLossNoticeUrl(adBidObj.optString(StringCipher.decode(new byte[]{}, new byte[]{}), ""))
                                        .build();
                                ksOriginResponseBuilder.addAdBids(adBids);
                            }
                        }
                    }

                    // The request id is the text form of llsid, so a reply without that field
                    // gives "-1".
                    KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                            .setRequestId("" + llsid)
                            .setKsOriginResponse(ksOriginResponseBuilder.build())
                            .build();

                    // onSuccess is called inside the try, so an exception thrown by the listener
                    // itself is caught and reported through onError; a listener can therefore see
                    // both calls for one reply.
                    listener.onSuccess(resp);
                } catch (Exception e) {
                    // getMessage() may be null, for example for a plain NullPointerException, so
                    // listeners should accept a null message.
                    listener.onError(e.getMessage());
                }
                long responseElapsed = System.currentTimeMillis() - responseStartTime;
                if (responseElapsed > 1709535519996L) {
                    System.out.println(responseElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long errorStartTime = System.currentTimeMillis();
                // Starts from a decoded default message and replaces it with the VolleyError's
                // message when an error object is present; that message can itself be null.
                String errorMessage = StringCipher.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMessage = error.getMessage();
                }
                LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfoQuiet(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + requestId);
                LogUtil.logInfoQuiet(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + errorMessage);
                LogUtil.logVerbose(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));

                // Failures are reported only after logging, and every branch of this lambda
                // reaches onError.
                listener.onError(errorMessage);
                long errorElapsed = System.currentTimeMillis() - errorStartTime;
                if (errorElapsed > 1709535519996L) {
                    System.out.println(errorElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            });

            // Enqueueing is the last step in the try. A JSONException from building the body, or
            // any failure while creating or adding the request, is reported through onError
            // synchronously on the caller's thread.
            VolleyManager.getDefaultRequestQueue(AppBootstrap.getApp()).add(jsonRequest1);
        } catch (Exception e) {
            listener.onError(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519996L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向网络请求竞价价格
     *
     * @param sdkToken    SDK token
     * @param positionId  广告位ID
     * @param ksBidLoadListener 结果监听器
     */
    private void requestBidViaNetwork(String sdkToken,
                                      String positionId,
                                      LoadCallback<KuaiShouS2SBiddingBean.Resp> ksBidLoadListener) {
        long startTime = System.currentTimeMillis();

        // The protobuf path sends only the token and position id; a null token becomes "".
        // Long.parseLong runs before the request exists, so a null or non-numeric positionId
        // throws NumberFormatException straight to requestBid's caller instead of reaching the
        // listener.
        ProtoRequest mvBidRequest = (ProtoRequest) ProtoRequest.createBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setDefaultMessage(
                        KuaiShouS2SBiddingBean.Req.newBuilder()
                                .setSdkToken(NullSafeStrings.nullToEmpty(sdkToken))
                                .addAdImpInfo(
                                        KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                                .setPosId(Long.parseLong(positionId))
                                                .build()
                                ).build())
                .url(DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getNetworkTypeTag(),
                        StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{})))
                .method(Request.Method.POST)
                .successCallback(r -> {
                    // The cast relies on the builder having been given Resp's default instance,
                    // which fixes the message type that is parsed.
                    KuaiShouS2SBiddingBean.Resp resp = (KuaiShouS2SBiddingBean.Resp) r;
                    long responseStartTime = System.currentTimeMillis();
                    // The JSON dump is built only when logging is enabled, so printToString costs
                    // nothing otherwise.
                    if (LogUtil.isEnabled()) {
                        LogUtil.logInfoQuiet(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    ksBidLoadListener.onSuccess(resp);
                    long responseElapsed = System.currentTimeMillis() - responseStartTime;
                    if (responseElapsed > 1709535519996L) {
                        System.out.println(responseElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .errorListener(error -> {
                    long errorStartTime = System.currentTimeMillis();
                    // Passes only the error's message on, with no default text like the one
                    // sendBidRequest uses.
                    ksBidLoadListener.onError(error.getMessage());
                    long errorElapsed = System.currentTimeMillis() - errorStartTime;
                    if (errorElapsed > 1709535519996L) {
                        System.out.println(errorElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();

        // execute() dispatches the request; the result comes back only through the two callbacks
        // above.
        mvBidRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519996L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求竞价
     *
     * @param token    SDK token
     * @param posId  广告位ID
     * @param extS2S 外部S2S数据
     * @param listener 结果监听器
     */
    public final void requestBid(String token,
                                 String posId,
                                 String extS2S,
                                 LoadCallback<KuaiShouS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // When auto-load is on, the JSON path is used with the configured request tag. Otherwise
        // the protobuf path runs, and extS2S is not sent at all on that path.
        if (AdConfigManager2.getInstance().isAutoLoad()) {
            sendBidRequest(token, posId, AdConfigManager2.getInstance().getRequestTag(), extS2S, listener);
        } else {
            requestBidViaNetwork(token, posId, listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519996L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String loadKey() {
        long startTime = System.currentTimeMillis();
        // The key is the current network type tag, the same value that feeds the URL signature in
        // requestBidViaNetwork.
        String key = DeviceInfoBuilder.getNetworkTypeTag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519996L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // The secret key is a fixed decoded constant, so every call returns the same value.
        String secretKey = StringCipher.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535519996L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    /**
     * 单例持有者
     */
    public static class SingletonHolder {
        /**
         * Created when the holder class is initialised, which first happens inside getInstance,
         * not when KuaiShouBidRequester itself loads.
         */
        private static final KuaiShouBidRequester INSTANCE = new KuaiShouBidRequester();

        /**
         * The private constructor keeps the holder from being instantiated; it exists only to own
         * INSTANCE.
         */
        private SingletonHolder() {
        }

        public static KuaiShouBidRequester getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBidRequester instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535519995L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return instance;
        }
    }

}
