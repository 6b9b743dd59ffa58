package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * JSON 请求的基类：请求体为 JSON 对象，响应按响应头的字符集解析成 JSONObject（即 Volley 的 JsonObjectRequest）。
 */
public class BaseJsonRequest extends JsonRequest<JSONObject> {

    public BaseJsonRequest(int method, String url, @Nullable JSONObject jsonRequest,
                           Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    /** 无请求体时用 GET，否则用 POST。 */
    public BaseJsonRequest(String url, @Nullable JSONObject jsonRequest,
                           Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener, errorListener);
    }

    /** 构造时给出的地址（子类的 getUrl 在它前面加前缀）。 */
    public String getBaseUrl() {
        return super.getUrl();
    }

    /** 调试日志用：请求的描述（地址、优先级、序号）。 */
    public String getResponseMessage() {
        return toString();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    Charset.forName(HeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET)));
            return Response.success(new JSONObject(json), HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
