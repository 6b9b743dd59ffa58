/*
 * One process-wide instance does all the work. onPageStarted, sendEvent and addHeader store the
 * page url, user agent and extra headers, and later intercepted requests reuse them as Referer,
 * User-Agent and headers. intercept first tries the bundled assets, then a network call through
 * the caching OkHttp client. If that call throws, it repeats the call forced from the disk cache.
 * A null result means the request is not handled here. release and onDestroy drop the page state
 * but keep the client and its disk cache.
 */
package com.syvetor.web.webviewcache;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.CacheWebViewLog;
import unnamed.GZCacheInterceptor;
import unnamed.WebHolder;
import unnamed.WebResourceDelegate;

/**
 * The offline web cache behind {@link unnamed.WebClientBase}: a page's GET requests are answered from the app's web assets
 * ({@link WebHolder}), else through an OkHttp client with a disk cache ({@link GZCacheInterceptor} on the network side);
 * when the server cannot be reached the cached copy is served.
 */
public class WebCacheDelegate implements WebResourceDelegate {

    /**
     * Subdirectory of the app cache directory that OkHttp's disk cache owns.
     */
    private static final String CACHE_DIR = "web_cache";
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes, the most the disk cache holds before OkHttp evicts
     * entries.
     */
    private static final long CACHE_SIZE = 50L * 1024 * 1024;

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile WebCacheDelegate instance;

    private final File cacheDir;
    private final OkHttpClient client;
    /**
     * Concurrent because page callbacks write it while intercept reads it, and the WebView calls
     * shouldInterceptRequest off the main thread.
     */
    private final Map<String, String> headers = new ConcurrentHashMap<>();
    private volatile String pageUrl;
    private volatile String userAgent;
    private volatile boolean debug;

    /**
     * Only the first call's context is used, and only its application context, so no activity is
     * held; later contexts are ignored.
     */
    public static WebCacheDelegate getInstance(Context context) {
        if (instance == null) {
            synchronized (WebCacheDelegate.class) {
                if (instance == null) {
                    instance = new WebCacheDelegate(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * WebHolder is initialised first because intercept asks it for assets before any network work.
     */
    private WebCacheDelegate(Context context) {
        WebHolder.getInstance().init(context);
        cacheDir = new File(context.getCacheDir(), CACHE_DIR);
        // Being a network interceptor, GZCacheInterceptor runs only on responses that really come
        // from the server, before they are stored in the cache, and never on cache hits.
        client = new OkHttpClient.Builder()
                .cache(new Cache(cacheDir, CACHE_SIZE))
                .addNetworkInterceptor(new GZCacheInterceptor())
                .build();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        // Only GET requests are served here; a null request or any other method returns null at
        // once.
        if (request == null || !"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return intercept(request.getUrl().toString(), request.getRequestHeaders());
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        return intercept(url, Collections.<String, String>emptyMap());
    }

    private WebResourceResponse intercept(String url, Map<String, String> requestHeaders) {
        // Schemes other than http and https, such as data: or file:, are not handled.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        // Bundled assets win over network and cache; their MIME type comes only from the URL's
        // extension, and no charset is given.
        InputStream asset = WebHolder.getInstance().open2(url);
        if (asset != null) {
            CacheWebViewLog.logIf("from assets: " + url, debug);
            return new WebResourceResponse(mimeOf(url, null), null, asset);
        }
        Request.Builder builder = new Request.Builder().url(url);
        // Order matters because header() replaces an earlier value of the same name. Stored
        // headers override the request's own, and the Referer and User-Agent below override both.
        addHeaders(builder, requestHeaders);
        addHeaders(builder, headers);
        // A request for pageUrl itself goes out without a Referer.
        if (!TextUtils.isEmpty(pageUrl) && !url.equals(pageUrl)) {
            builder.header("Referer", pageUrl);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent);
        }
        Response response;
        try {
            // execute() blocks the calling thread until a response or an error arrives.
            response = client.newCall(builder.build()).execute();
        } catch (IOException e) {
            CacheWebViewLog.logIf("offline, from cache: " + url, debug);
            try {
                // FORCE_CACHE never touches the network; for an uncached URL OkHttp answers 504,
                // which the isSuccessful check below turns into null.
                response = client.newCall(builder.cacheControl(CacheControl.FORCE_CACHE).build()).execute();
            } catch (IOException e2) {
                return null;
            }
        }
        // Closing frees the connection; a 404, or the forced-cache 504, ends here with null.
        if (!response.isSuccessful() || response.body() == null) {
            response.close();
            return null;
        }
        ResponseBody body = response.body();
        MediaType type = body.contentType();
        Map<String, String> responseHeaders = new HashMap<>();
        // For a repeated header such as Set-Cookie, only the value header(name) returns, the last
        // one, is passed on.
        for (String name : response.headers().names()) {
            responseHeaders.put(name, response.header(name));
        }
        // WebResourceResponse rejects an empty reason phrase, and responses can carry none, for
        // example over HTTP/2.
        String reason = TextUtils.isEmpty(response.message()) ? "OK" : response.message();
        // For Content-Type text/html; charset=utf-8 this gives UTF-8; without a charset parameter
        // it stays null.
        String charset = type != null && type.charset() != null ? type.charset().name() : null;
        // The open body stream goes to the WebView, which reads and closes it, so the response is
        // not closed here.
        return new WebResourceResponse(mimeOf(url, type), charset, response.code(), reason, responseHeaders, body.byteStream());
    }

    /**
     * Null maps, empty names and null values are skipped, and a later entry with the same name
     * replaces an earlier one.
     */
    private static void addHeaders(Request.Builder builder, Map<String, String> values) {
        if (values == null) {
            return;
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * text/html; charset=utf-8 gives text/html without the parameters. With no type, a.png maps by
     * extension to image/png, and an unknown extension gives application/octet-stream.
     */
    private static String mimeOf(String url, MediaType type) {
        if (type != null) {
            return type.type() + "/" + type.subtype();
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        return mime != null ? mime : "application/octet-stream";
    }

    @Override
    public void onPageStarted(WebView webView, String url, Map<String, String> pageHeaders) {
        // Headers only accumulate across pages; nothing here removes earlier ones, only release
        // clears them.
        pageUrl = url;
        if (webView != null && webView.getSettings() != null) {
            userAgent = webView.getSettings().getUserAgentString();
        }
        if (pageHeaders != null) {
            headers.putAll(pageHeaders);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        CacheWebViewLog.logIf("page finished: " + url, debug);
    }

    @Override
    public File getCacheDirectory() {
        return cacheDir;
    }

    /** The cached copy of {@code url}, without asking the server; null when it is not cached. */
    @Override
    public InputStream openStream(String url) {
        // Request.Builder.url throws IllegalArgumentException for a malformed URL, caught below
        // like I/O errors. The caller owns a returned stream and must close it.
        Request request = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_CACHE).build();
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                return response.body().byteStream();
            }
            // The 504 that an uncached URL gets lands here and is closed before null is returned.
            response.close();
        } catch (IOException | IllegalArgumentException ignored) {
        }
        return null;
    }

    @Override
    public void addHeader(String name, String value) {
        // Same filter as addHeaders: empty names and null values are dropped.
        if (!TextUtils.isEmpty(name) && value != null) {
            headers.put(name, value);
        }
    }

    @Override
    public void setDebugEnabled(boolean enabled) {
        // Only switches the CacheWebViewLog output; caching works the same either way.
        debug = enabled;
    }

    /** A page is loaded with these headers and user agent (the cache's own requests then send them too). */
    @Override
    public void sendEvent(String url, Map<String, String> pageHeaders, String agent) {
        // Unlike onPageStarted, the user agent comes from the argument, and an empty one keeps the
        // previous value.
        pageUrl = url;
        if (pageHeaders != null) {
            headers.putAll(pageHeaders);
        }
        if (!TextUtils.isEmpty(agent)) {
            userAgent = agent;
        }
    }

    /** Forgets the page (its url, headers and user agent); the disk cache stays. */
    @Override
    public void release() {
        pageUrl = null;
        userAgent = null;
        headers.clear();
    }

    @Override
    public void onDestroy() {
        // The singleton and its OkHttp client survive, so the next page reuses them.
        release();
    }
}
