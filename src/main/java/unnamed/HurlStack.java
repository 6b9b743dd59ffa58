package unnamed;

/**
 * 基于 HttpURLConnection 的 HTTP 栈，即 Volley 的 HurlStack。
 */
public class HurlStack extends com.android.volley.toolbox.HurlStack implements HttpStack {
}
