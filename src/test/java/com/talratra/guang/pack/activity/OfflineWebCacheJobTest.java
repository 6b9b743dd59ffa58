/*
 * Checks that YGSdkWebActivity's web view answers subresource requests through an offline cache,
 * and that WebHolder's preload serves bundled assets. The first test starts a local HttpServer on
 * a free port and opens the activity on a page of that server. It then feeds the view's
 * WebViewClient a hand-made GET request twice, and a hit counter proves the second answer came
 * without the server. The second test builds a zip of assets entries, mounts it as an AssetManager
 * and points WebHolder at it before matching URLs against asset paths.
 */
package com.talratra.guang.pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.web.view.BaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.StringDecoder;
import unnamed.WebHolder;

/** The web screen answers a page's requests through the offline web cache, also once the server is gone. */
@RunWith(RobolectricTestRunner.class)
public class OfflineWebCacheJobTest {

    @Test
    public void pageRequestIsCachedAndServedOffline() throws Exception {
        // Counts server hits, so a network answer can be told apart from a cached one.
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system pick a free port; the real one is read back when base is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.js", exchange -> {
            hits.incrementAndGet();
            byte[] body = "var v = 1;".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/javascript; charset=utf-8");
            // The header carries a charset parameter, yet the response asserted below reports only
            // application/javascript as its MIME type.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        // The page URL goes under the key StringDecoder yields, the extra the activity loads its
        // page from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), base + "/index.html");
        YGSdkWebActivity activity = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup().get();
        // The web view is taken as the first child of the content frame, so the activity must set
        // it as its root view.
        BaseWebView webView = (BaseWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow exposes the client the activity installed, so requests can be fed to it
        // directly with no real engine.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        WebResourceRequest script = get(base + "/app.js");

        // First request: fetched from the server, making one hit, and returned with the body.
        WebResourceResponse online = client.shouldInterceptRequest(webView, script);
        assertNotNull(online);
        assertEquals("application/javascript", online.getMimeType());
        assertEquals("var v = 1;", read(online.getData()));
        assertEquals(1, hits.get());

        // Stopping the server makes any further fetch fail, so the second answer must come from
        // the cache, and the hit count stays at one.
        server.stop(0);
        WebResourceResponse offline = client.shouldInterceptRequest(webView, script);
        assertNotNull(offline);
        assertEquals("var v = 1;", read(offline.getData()));
        assertEquals(1, hits.get());
    }

    /** With preload on, a request is answered by the asset whose whole path ends the URL, the longest such one. */
    @Test
    public void preloadedAssetMatchesTheWholePath() throws Exception {
        // A temp zip laid out like an APK: files under assets/web become assets below the base
        // path web.
        File apk = File.createTempFile("web", ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Two index.html files at different depths let the longest whole-path match be told
            // from a shorter one.
            String[][] entries = {{"assets/web/index.html", "root"}, {"assets/web/sub/index.html", "sub"}, {"assets/web/a.js", "a"}};
            for (String[] entry : entries) {
                zip.putNextEntry(new ZipEntry(entry[0]));
                zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reflection creates an AssetManager and mounts the zip through addAssetPath.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        // The ContextWrapper hands WebHolder this AssetManager instead of the application's own
        // assets; preload on and base path web select the assets subtree.
        WebHolder holder = WebHolder.getInstance().init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public AssetManager getAssets() { return assets; }
        }).setPreload(true).setBasePath("web");
        try {
            // The asset list under web is collected before any lookup, so open2 can match against
            // it.
            WebHolder.collectFrom(holder, "web");
            // The path /sub/index.html ends with both sub/index.html and index.html; the longer
            // one wins, giving sub rather than root.
            assertEquals("sub", read(holder.open2("http://127.0.0.1/sub/index.html")));
            // data.js ends with the characters a.js, but a.js is not a whole path of it, so no
            // asset answers and open2 returns null.
            assertNull(holder.open2("http://127.0.0.1/data.js"));
        } finally {
            // WebHolder is a singleton, so the finally block turns preload off, resets the base
            // path and re-inits on the real application for later tests.
            holder.setPreload(false).setBasePath("").init(RuntimeEnvironment.getApplication());
            apk.delete();
        }
    }

    private static String read(InputStream in) throws Exception {
        // try-with-resources closes the given stream after reading it whole.
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static WebResourceRequest get(String url) {
        // Only the URL and the GET method matter here; the other methods describe a plain
        // subresource request with no headers.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
