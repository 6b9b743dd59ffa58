/*
 * Declares the calls for issuing requests through the WeChat open SDK and handling the replies:
 * typed requests with a LoginListener, URL requests with a ServiceCallback2, and each BaseResp
 * delivered by request type.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxResponseHandler extends AppProvider {

    void requestWithCallback(Context context, String url, ServiceCallback2 payCallback);

    void onWxResult(int resultCode, ServerSettings request);

    void handleRequest(LoginListener respListener);

    /**
     * 微信请求返回处理
     *
     * @param type 请求类型
     * @param resp 请求返回结果
     */
    void onWxResponse(int type, BaseResp resp);

    void startRequest(Context context, int requestType, LoginListener resultCB);

}
