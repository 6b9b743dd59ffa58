/*
 * Describes one HTTP exchange through methods that set the request method and headers, run the
 * request with execute, read the response code, headers and body stream, and disconnect.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * http请求连接接口
 */
public interface HttpConnection {
    int FLAG_ENABLED = 0x1;
    int FLAG_DISABLED = 0x0;

    /**
     * 设置请求方法
     *
     * @param method 方法名称，例如"GET"
     */
    boolean setRequestMethod(String method) throws ProtocolException;

    /**
     * 获取请求参数
     *
     * @return 请求参数
     */
    Map<String, List<String>> getRequestProperties();

    void addHeader(String key, String value);

    boolean setDateHeader(String name, long value);

    /**
     * 返回http请求返回码。
     *
     * @return http请求返回码
     */
    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;

    void disconnect();

    void execute() throws IOException;

    Map<String, List<String>> getResponseHeaders();

    /**
     * Looks up a single response header by name, whereas getResponseHeaders returns every value
     * list keyed by name.
     */
    String getResponseHeaderField(String field);
}
