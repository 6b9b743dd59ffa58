/*
 * Singleton that sends JSON posts carrying device details. sendRequest reads a device-info object
 * from DeviceInfoHelper2 and copies the caller's JSON fields into it. It then wraps the object
 * with a flag from FeatureFlags and hands it to HttpRequestSender, returning that call.
 */
package unnamed;

import com.android.volley.RequestQueue;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * JSON请求发送器 - 单例，负责发送包含设备信息的JSON请求
 * 为每个请求自动添加设备信息
 */
public class JsonRequestSender {
  private static final JsonRequestSender instance = new JsonRequestSender();
  /**
   * Created once, when the class is first loaded, from the application context.
   */
  public RequestQueue requestQueue = VolleyManager.newRequestQueue(AppHelper.getApplication());

  /**
   * 获取单例实例
   */
  public static JsonRequestSender getInstance() {
    return instance;
  }

  /**
   * 发送JSON请求 - 自动添加设备信息
   * @param url 请求URL
   * @param jsonContent JSON内容字符串
   * @param successListener 成功回调监听器
   * @param errorListener 错误回调监听器
   * @return OkHttp Call对象
   */
  public Call sendRequest(String url, String jsonContent,
                          RequestCallbacks.SuccessCallback<JSONObject> successListener,
                          RequestCallbacks.ErrorListener errorListener) throws Exception {
    // 获取设备信息对象
    JSONObject deviceInfo = DeviceInfoHelper2.getInfoWrapped(AppHelper.getApplication());

    // 解析传入的JSON内容并合并到设备信息中
    try {
      // Caller keys overwrite device-info keys of the same name. Malformed jsonContent is ignored,
      // and the request then carries only the device fields.
      JSONObject jsonObject = new JSONObject(jsonContent);
      Iterator<String> keys = jsonObject.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        deviceInfo.put(key, jsonObject.get(key));
      }
    } catch (Exception e) {
      // JSON解析失败时不阻止请求发送
    }

    // 包装最终的请求数据
    JSONObject requestData = DeviceInfoHelper2.wrapPayload(deviceInfo, FeatureFlags.isSkipEnabled());

    // 发送HTTP请求
    return HttpRequestSender.postJsonAsync(url, requestData, successListener, errorListener);
  }
}
