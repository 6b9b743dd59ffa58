package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONObject;

/**
 * The global ad configuration request of ConfigRepository: the protobuf answer (converted by GlobalConfigConverter)
 * or the JSON answer, both POSTed to the config path (hidden, so "").
 */
public class ConfigRequest extends BaseRequestHelper {

    public ConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private String configUrl() {
        return encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestConfigPb(RequestCallbacks.SuccessCallback<AdConfig3> listener, RequestCallbacks.ErrorListener errorListener) {
        ProtoRequest.Builder<GlobalConfigBeanPb.Resp> builder = ProtoRequest.createBuilder(context, GlobalConfigBeanPb.Resp.getDefaultInstance());
        builder.url(configUrl())
                .params(new JSONObject())
                .method(Request.Method.POST)
                .successCallback(resp -> listener.onSuccess(GlobalConfigConverter.toGlobalAdConfig((GlobalConfigBeanPb.Resp) resp)))
                .errorListener(errorListener);
        builder.build().execute();
    }

    public void requestConfigJson(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        JsonApiCall.newBuilder(context)
                .url(configUrl())
                .params(new JSONObject())
                .method(Request.Method.POST)
                .successCallback(listener)
                .errorListener(errorListener)
                .build()
                .execute();
    }
}
