/*
 * Sends form-encoded POST requests and writes each line of the response to the debug log.
 * openTrustedConnection prepares the connection: for HTTPS it attaches a freshly built TLS socket
 * factory, and for every connection it applies the same connect and read timeouts. postForm then
 * encodes the map, writes the body and drains the reply.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtils {

    /**
     * Applied separately to connecting and to each blocking read, so one request can take longer
     * than this in total.
     */
    private static final int TIMEOUT_MS = 3000;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
        new byte[]{});

    private static URLConnection openTrustedConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection conn = url.openConnection();

        if (conn instanceof HttpsURLConnection) {
            // A new SSLContext is built for every connection, so nothing is cached between
            // requests.
            SSLContext context = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // null trust managers: the platform's default certificate validation is used
            context.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory socketFactory = context.getSocketFactory();

            HttpsURLConnection connHttps = (HttpsURLConnection) conn;
            connHttps.setSSLSocketFactory(socketFactory);
        }

        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        return conn;
    }

    public static void postForm(Map<?, ?> params, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection conn = openTrustedConnection(url);

        StringBuilder bodyBuilder = new StringBuilder();
        // Pairs are joined as key=value with '&' between them. Keys and values must be Strings or
        // the casts throw ClassCastException. An empty map sends an empty body.
        for (Iterator<?> it = params.keySet().iterator(); it.hasNext();) {
            if (bodyBuilder.length() != 0)
                bodyBuilder.append('&');
            String key = (String) it.next();
            bodyBuilder.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
            bodyBuilder.append('=');
            bodyBuilder.append(URLEncoder.encode((String) params.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        // Send the request to the server
        conn.setDoOutput(true);
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(conn.getOutputStream());
        AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        outputStreamWriter.write(bodyBuilder.toString());
        outputStreamWriter.flush();
        outputStreamWriter.close();

        // Log the response
        AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reading the input stream is what waits for the server's reply; an error status surfaces
        // here as an IOException.
        BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String line;
        while ((line = rd.readLine()) != null) {
            AppLog.debug(LOG_TAG, line);
        }
        rd.close();
    }
}
