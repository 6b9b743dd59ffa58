/*
 * Runs the update check twice against a local HTTP server that always answers version 999. The
 * first check reports the offer through onClick. After 999 is added to UpdateIgnoreStore, the
 * second check reports onClose instead. Results go in order into the shared list, and each check
 * waits until its own entry appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** The update check offers a newer version once; after the user ignores it, the same version is no longer offered. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private final List<String> results = new ArrayList<>();

    @Test
    public void ignoredVersionIsNotOfferedAgain() throws Exception {
        AppActivityManager.getInstance().init(RuntimeEnvironment.getApplication());
        byte[] body = "{\"versionCode\":999,\"url\":\"http://127.0.0.1:1/app.apk\"}".getBytes("UTF-8");
        // Port 0 lets the system pick a free port, read back below through getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/check", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            UpdateConfig.getInstance()
                    .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/check")
                    .setUpdateParser(new AbstractFetcher() {
                        @Override
                        public DownloadRequest fetch(String response) {
                            // Gson maps the server's JSON onto DownloadRequest, which leads to the
                            // "update 999" entry that onClick records.
                            return new Gson().fromJson(response, DownloadRequest.class);
                        }
                    })
                    .setExceptionHandler(new AdEventListener2() {
                        @Override
                        public void onClick(DownloadRequest item) {
                            results.add("update " + item.getVersionCode());
                        }

                        @Override
                        public void onClose() {
                            results.add("no update");
                        }

                        @Override
                        public void onError(Throwable error) {
                            results.add("error " + error);
                        }
                    });
            checkAndWait();
            // Added between the two checks, so the same server answer yields "no update" the
            // second time.
            UpdateIgnoreStore.addIgnoredVersion(999);
            checkAndWait();
        } finally {
            // Stopping in finally frees the port even when a check throws.
            server.stop(0);
        }
        assertEquals("update 999", results.get(0));
        assertEquals("no update", results.get(1));
    }

    private void checkAndWait() throws InterruptedException {
        // The size taken before the call makes the loop wait for this check's entry only. After
        // 200 rounds of 20 ms with no entry, the later assertions fail.
        int before = results.size();
        AdContext.create().check();
        for (int i = 0; i < 200 && results.size() == before; i++) {
            Thread.sleep(20);
            // Robolectric's paused main looper holds posted callbacks until idled, so each round
            // runs them.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
