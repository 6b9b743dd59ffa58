package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

/**
 * 响应头解析（字符集、缓存头），即 Volley 的 HttpHeaderParser。
 */
public class HeaderParser extends HttpHeaderParser {
}
