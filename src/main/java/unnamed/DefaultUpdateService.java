/*
 * Performs the update check as a GET to the entity's URL with 10-second timeouts and returns the
 * whole response body as a string. A non-2xx status throws instead of returning a body, and the
 * connection is disconnected on every path.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 默认的检查更新请求: GET 检查地址
 */
public class DefaultUpdateService extends UpdateService {
    @Override
    public String check(RequestBuilder3 entity) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IllegalStateException("check update failed, response code " + code);
            }
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                // The body is buffered in memory in full and always decoded as UTF-8, whatever
                // charset the response declares.
                return output.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
