package unnamed;

/**
 * 执行 HTTP 请求的栈，即 Volley 的 HttpStack。
 */
public interface HttpStack extends com.android.volley.toolbox.HttpStack {
}
