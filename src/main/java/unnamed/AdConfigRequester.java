/*
 * Sends the ad-related network calls: four JSON posts (two with an empty body, one carrying the
 * operation count, one carrying event fields) and one protobuf request that returns per-position
 * ad configuration. Every method first picks one of two endpoint strings based on whether the app
 * config reports itself initialized, then passes it through decryptWithSecret to form the request
 * URL. The protobuf and event requests also read shared state: the cached strategy id per position
 * from AdConfigCache, the count from SyncStateStore, and a registry entry whose version decides
 * bid support. Results and failures reach the caller only through the callbacks passed in; nothing
 * is returned.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 广告变现请求相关
 */
public class AdConfigRequester extends BaseRequestHelper {

    private final static String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigRequester(Context context) {
        super(context);
    }

    @Override
    public String getSecretKey() {
        // Supplies the key that decryptWithSecret feeds into the signature, so every URL built by
        // this class depends on it.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String decryptWithSecret(String method) {
        // Despite the name, nothing is decrypted here: it returns the result of buildSignature
        // over the network type tag, the secret key and the given endpoint string, and every
        // method in this class uses that result directly as the request URL.
        return DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getNetworkTypeTag(), getSecretKey(), method);
    }

    public void postRequest(RequestCallbacks.SuccessCallback<JSONObject> callback,
                               RequestCallbacks.ErrorListener errorListener) {
        // requireInitialized() chooses between two endpoint strings; either way the choice is
        // signed by decryptWithSecret, so the URL always carries the current network tag and key.
        String api = AppBootstrap.getAppConfig().requireInitialized() ? decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{})) :
                decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The body is an empty JSON object; postRequestCommon below builds the same request and
        // differs only in which endpoint strings it chooses between.
        JSONObject params = new JSONObject();
        JsonApiCall jsonApi = JsonApiCall.newBuilder(AppBootstrap.getApp())
                .url(api)
                .params(params)
                .successCallback(callback)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new BackoffRetryPolicy(15000, 3, 1.0F))
                .build();
        // Fire-and-forget: the outcome arrives only through callback or errorListener.
        jsonApi.execute();
    }

    public void postRequestCommon(RequestCallbacks.SuccessCallback<JSONObject> callback,
                            RequestCallbacks.ErrorListener errorListener) {
        String api = AppBootstrap.getAppConfig().requireInitialized() ? decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{})) :
                decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        JsonApiCall jsonApi = JsonApiCall.newBuilder(AppBootstrap.getApp())
                .url(api)
                .params(params)
                .successCallback(callback)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new BackoffRetryPolicy(15000, 3, 1.0F))
                .build();
        jsonApi.execute();
    }
    /**
     * 获取广告信息
     *
     * @param nextArticle 请求参数
     * @param listener    成功回调
     * @param errorListener 失败回调
     */
    public void fetchAdConfig(final Article nextArticle, final RequestCallbacks.SuccessCallback<PositionConfigBean> listener,
                                 final RequestCallbacks.ErrorListener errorListener) {
        // Same endpoint selection pattern as the JSON posts, but this request is sent as protobuf
        // and sets no retry policy of its own.
        String api = AppBootstrap.getAppConfig().requireInitialized() ? decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{})) :
                decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Article fields are mapped onto the request: label becomes the position and title the
        // session id, with nulls turned into empty strings. The SyncStateStore count is cast to
        // int.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(NullSafeStrings.nullToEmpty(nextArticle.getLabel()))
                .setSessionId(NullSafeStrings.nullToEmpty(nextArticle.getTitle()))
                .setRealtimeBid(true)
                .setNetworkType(NullSafeStrings.nullToEmpty(NetworkTypeProvider.getNetworkName(AppBootstrap.getApp())))
                .setOperationCount((int) SyncStateStore.getInstance().getCount())
                .setRealTimeBidType(nextArticle.getState());

        // The previous strategy id is attached only for a position already recorded in
        // AdConfigCache; for a new position the request goes out without it and only a debug log
        // is written.
        if (AdConfigCache.isPositionUsed(nextArticle.getLabel())) {
            builder.setPreStgId(NullSafeStrings.nullToEmpty(AdConfigCache.getStrategyId(nextArticle.getLabel())));
        } else {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextArticle.getLabel(), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    nextArticle.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdRegistry.RegistryEntry adRequestStruct = AdRegistry.getCurrentEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bid support is declared only when a registry entry exists and its version is at least
        // 220, e.g. version 219 leaves the flag unset while 220 sets it; a null entry also leaves
        // it unset.
        if (adRequestStruct != null && adRequestStruct.version >= 220) {
            builder.setBidSupport(true);
        }
        // A count of zero or below leaves the strategy type unset, so the protobuf default is
        // sent.
        if (nextArticle.getCount() > 0) {
            builder.setStgType(nextArticle.getCount());
        }
        if (nextArticle.getRating() != null) {
            // Rating and scores are optional; when null their fields are simply left out.
            // putAllMaxBidEcpmMap merges the whole scores map into the request.
            builder.setCachePrice(nextArticle.getRating());
        }

        if (nextArticle.getScores() != null) {
            builder.putAllMaxBidEcpmMap(nextArticle.getScores());
        }

        ProtoRequest protoRequest = (ProtoRequest) ProtoRequest.createBuilder(AppBootstrap.getApp(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setDefaultMessage(builder.build())
                .url(api)
                .method(Request.Method.POST)
                .successCallback(resp -> {
                    if (listener != null) {
                        // The response is converted to a PositionConfigBean before delivery; with
                        // a null listener the response is dropped without notice.
                        listener.onSuccess(GlobalConfigConverter.toPositionConfigBean((AdConfigProto.AdConfigResp) resp));
                    }

                })
                .errorListener(errorListener)
                .build();
        protoRequest.execute();
    }


    public void postOperationCount(RequestCallbacks.SuccessCallback<JSONObject> callback,
                            RequestCallbacks.ErrorListener errorListener) {
        String api = AppBootstrap.getAppConfig().requireInitialized() ? decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{})) :
                decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        // Any exception while filling params or building the call is wrapped in a VolleyError and
        // sent to errorListener, so callers see a single failure path.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SyncStateStore.getInstance().getCount());
            JsonApiCall jsonApi = JsonApiCall.newBuilder(AppBootstrap.getApp())
                    .url(api)
                    .params(params)
                    .successCallback(callback)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new BackoffRetryPolicy(15000, 3, 1.0F))
                    .build();
            jsonApi.execute();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
    }
    public void postEvent(String slotId, String performanceId, RequestCallbacks.SuccessCallback<JSONObject> listener,
                                 RequestCallbacks.ErrorListener errorListener) {
        String api = AppBootstrap.getAppConfig().requireInitialized() ? decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{})) :
                decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null slotId, performanceId
            // or network name is omitted from the body rather than sent as null.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), performanceId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    NetworkTypeProvider.getNetworkName(AppBootstrap.getApp()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SyncStateStore.getInstance().getCount());

            // 取缓存的策略id
            if (AdConfigCache.isPositionUsed(slotId)) {
                // Mirrors fetchAdConfig: the cached strategy id is added only for a position
                // already used, otherwise a debug line is logged and the key is absent.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigCache.getStrategyId(slotId));
            } else {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 版本不低于220时声明支持竞价
            AdRegistry.RegistryEntry adRequestStruct = AdRegistry.getCurrentEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Same version gate as fetchAdConfig, e.g. version 220 or higher adds the bid flag,
            // and a missing entry or a lower version leaves it out.
            if (adRequestStruct != null && adRequestStruct.version >= 220) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            JsonApiCall jsonApi = JsonApiCall.newBuilder(AppBootstrap.getApp())
                    .url(api)
                    .params(params)
                    .successCallback(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new BackoffRetryPolicy(15000, 3, 1.0F))
                    .build();
            jsonApi.execute();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
    }
}
