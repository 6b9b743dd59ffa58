/*
 * Lets Volley send its requests through OkHttp by implementing HttpStack. performRequest copies
 * the request timeout into a per-call client, copies the headers, maps the Volley method and body
 * onto an OkHttp builder and runs the call synchronously. It then rebuilds the reply as an Apache
 * HttpResponse with a status line, an entity and headers, using one static helper for each
 * conversion.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {

    /**
     * Base client; performRequest derives a new client from it with newBuilder for each request,
     * so this instance keeps its own settings.
     */
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Returns null when Volley supplies no body, and getBody may throw AuthFailureError. The
     * content type string is parsed into an OkHttp MediaType.
     */
    private static RequestBody toRequestBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    /**
     * Maps OkHttp's Protocol to an Apache ProtocolVersion by major and minor number: for example,
     * HTTP_2 becomes 2.0 and SPDY_3 becomes 3.1. Any constant not listed falls through to the
     * throw below.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
        }

        // IllegalAccessError is an Error, not an Exception, so callers that catch only IOException
        // do not catch it.
        throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps the OkHttp body stream without reading it, so the entity stays backed by the open
     * response. contentLength can be -1 when the length is unknown, and the encoding comes from a
     * response header named by a decoded string.
     */
    private static HttpEntity toHttpEntity(Response okHttpResponse) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = okHttpResponse.body();
        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(okHttpResponse.header(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // contentType() is null when the server sends no Content-Type. Only the top-level type is
        // kept, for example "text" from "text/html", without the subtype or charset.
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }

        return entity;
    }

    @SuppressWarnings("deprecation")
    private static void applyBody(okhttp3.Request.Builder okhttpRequestBuilder, Request<?> request)
            throws IOException, AuthFailureError {
        // Volley's method constant picks the OkHttp verb; only POST, PUT and PATCH take their body
        // from toRequestBody.
        switch (request.getMethod()) {
            case Request.Method.GET:
                okhttpRequestBuilder.get();
                break;

            case Request.Method.POST:
                okhttpRequestBuilder.post(toRequestBody(request));
                break;

            case Request.Method.PUT:
                okhttpRequestBuilder.put(toRequestBody(request));
                break;

            case Request.Method.DELETE:
                okhttpRequestBuilder.delete();
                break;

            case Request.Method.HEAD:
                okhttpRequestBuilder.head();
                break;

            case Request.Method.OPTIONS:
                // OPTIONS and TRACE go through method() with a null body, and the verb names come
                // from decoded strings.
                okhttpRequestBuilder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;

            case Request.Method.TRACE:
                okhttpRequestBuilder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;

            case Request.Method.PATCH:
                okhttpRequestBuilder.patch(toRequestBody(request));
                break;

            // Sends a POST when getPostBody returns a body. Otherwise no verb is set, and the
            // builder keeps OkHttp's default GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] body = request.getPostBody();
                if (body != null) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse(request.getPostBodyContentType()), body);
                    okhttpRequestBuilder.post(requestBody);
                }
                break;

            // Any method code not matched above throws IllegalStateException before a request is
            // built.
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // The single Volley timeout limits read, connect and write separately. For example, 2500
        // ms gives each of the three phases its own 2500 ms.
        OkHttpClient client = this.client.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder okhttpRequestBuilder = new okhttp3.Request.Builder();

        // Request headers are added first and the extra ones after. addHeader appends rather than
        // replaces, so a name found in both maps is sent twice.
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            okhttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            okhttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        applyBody(okhttpRequestBuilder, request);

        // The URL is set last, just before build, after the verb and body are fixed.
        okhttp3.Request okhttpRequest = okhttpRequestBuilder
                .url(request.getUrl())
                .build();

        Call okhttpCall = client.newCall(okhttpRequest);


        // execute blocks the calling thread until the response headers arrive, and network
        // failures reach Volley as IOException.
        Response okHttpResponse = okhttpCall.execute();

        // The status line combines the mapped protocol version, the numeric code and the reason
        // message.
        BasicStatusLine status = new BasicStatusLine(toProtocolVersion(okHttpResponse.protocol()),
                okHttpResponse.code(), okHttpResponse.message());
        
        BasicHttpResponse response = new BasicHttpResponse(status);

        response.setEntity(toHttpEntity(okHttpResponse));

        Headers responseHeaders = okHttpResponse.headers();
        // Reads headers by index, so a repeated header name becomes a separate BasicHeader each
        // time.
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            String name = responseHeaders.name(i), value = responseHeaders.value(i);

            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }

        return response;
    }
}
