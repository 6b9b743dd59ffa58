/*
 * Builds and sends the requests that fetch ad auto-strategy configuration, either as protobuf
 * messages or as JSON. Each public request method picks a decoded path from buildStrategyPath or
 * buildStrategyFilePath and turns it into a URL with decryptWithSecret. decryptWithSecret combines
 * that path with loadKey() and getSecretKey() through DeviceInfoBuilder.buildSignature. The method
 * then hands an empty request body and the caller's callbacks to a request builder and executes
 * it. Results reach the caller only through the success and error callbacks, since every request
 * method returns void.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 策略相关的网络接口
 */
public class AdStrategyApi extends BaseRequestHelper {

    /**
     * The context goes only to BaseRequestHelper; the request methods below build their requests
     * with AppBootstrap.getApp() instead.
     */
    public AdStrategyApi(Context context) {
        super(context);
    }

    /**
     * Returns a fixed decoded value that decryptWithSecret passes as the second key to
     * buildSignature.
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the measured milliseconds exceed this constant, and it never
        // changes the returned key.
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Picks one of two decoded keys by consent state: state 0 gets the first key, and any other
     * value gets the second. It assumes ModuleRegistry yields a DeviceInfo instance, because the
     * result is used without a check.
     */
    @Override
    public String loadKey() {
        long startTime = System.currentTimeMillis();
        DeviceInfo deviceInfo = ModuleRegistry.getModule(DeviceInfo.class);
        if (deviceInfo.getConsentState() == 0) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public String decryptWithSecret(String input) {
        long startTime = System.currentTimeMillis();
        // Both keys are read again on every call, so a change in consent state takes effect on the
        // next request URL.
        String result = DeviceInfoBuilder.buildSignature(loadKey(), getSecretKey(), input);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns one of two decoded paths chosen by the flag; requestStrategy passes true.
     */
    private String buildStrategyPath(boolean useAlternate) {
        long startTime = System.currentTimeMillis();
        if (useAlternate) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * The flag picks the endpoint: requestStrategyFile passes true and requestStrategyJson passes
     * false, so the two calls reach different URLs.
     */
    private String buildStrategyFilePath(boolean useAlternate) {
        long startTime = System.currentTimeMillis();
        if (useAlternate) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * 请求策略配置
     *
     * @param successCallback 成功监听
     * @param errorListener   失败监听
     */
    public void requestStrategy(RequestCallbacks.SuccessCallback<AdAutoStrategyProto.AdAutoStrategyResponse> successCallback,
                                RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The URL must be built first, because the request builder below takes it as a finished
        // string.
        String url = decryptWithSecret(buildStrategyPath(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder requestBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        // Sends an empty AdAutoStrategyRequest as the body. The response default instance tells
        // the builder which message type to parse, and the parsed AdAutoStrategyResponse is passed
        // to successCallback.
        ProtoRequest.createBuilder(AppBootstrap.getApp(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setDefaultMessage(requestBuilder.build())
                .url(url)
                .method(1)
                .successCallback(successCallback)
                .errorListener(errorListener)
                .build().execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as requestStrategy, but sends to the strategy-file path and parses an
     * AdAutoStrategyFileResponse.
     */
    public void requestStrategyFile(RequestCallbacks.SuccessCallback<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successCallback,
                                    RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = decryptWithSecret(buildStrategyFilePath(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder requestBuilder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtoRequest.createBuilder(AppBootstrap.getApp(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setDefaultMessage(requestBuilder.build())
                .url(url)
                .method(1)
                .successCallback(successCallback)
                .errorListener(errorListener)
                .build().execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求策略配置
     *
     * @param successCallback 成功监听
     * @param errorListener   失败监听
     */
    public void requestStrategyJson(RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                    RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Uses the non-alternate file path, so this JSON request reaches a different URL than
        // requestStrategyFile.
        String url = decryptWithSecret(buildStrategyFilePath(false));
        JSONObject jsonObject = new JSONObject();
        // Posts an empty JSONObject as params. Unlike the two protobuf requests, this one sets an
        // explicit retry policy, so transient failures are retried before errorListener is called.
        JsonApiCall.newBuilder(AppBootstrap.getApp())
                .url(url)
                .params(jsonObject)
                .successCallback(successCallback)
                .errorListener(errorListener)
                .method(1)
                .retryPolicy(new BackoffRetryPolicy(30000, 3, 1.0f))
                .build().execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
