/*
 * Serves the bytes of "not an apk" from a local HTTP server. A DownloadRequest for it goes to
 * TaskDispatcher with a cache file provider for the "update" folder. The listener on UpdateConfig
 * records the start step and every error. The test then checks that the start was reported, that
 * the first error is a FileNotFoundException, and that the saved file holds exactly the served
 * bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The update engine downloads the file into the cache folder, then refuses it because it is not a valid APK. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadJobTest {

    @Test
    public void downloadedFileThatIsNoApkIsReportedAsError() throws Exception {
        AppHelper.setApplication(RuntimeEnvironment.getApplication());
        byte[] body = "not an apk".getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The declared length equals the body, so the client receives the full ten bytes.
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        final List<Throwable> errors = new ArrayList<>();
        final List<String> steps = new ArrayList<>();
        UpdateConfig.getInstance().setUpdateListener(new AdPresenter() {
            @Override
            public void onStart() {
                steps.add("start");
            }

            @Override
            public void onError(Throwable throwable) {
                errors.add(throwable);
            }
        });
        try {
            DownloadRequest request = new DownloadRequest();
            request.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            request.setFileName("app.apk");
            // The listener must be registered before this call so the start and the error are
            // caught.
            TaskDispatcher.getInstance().executeWithCallback(request, AdContext.create().setFileProvider(new CacheFileProvider("update")));
            // Polls up to 200 rounds of 20 ms and stops at the first recorded error. Idling the
            // main looper runs the callbacks that are queued there.
            for (int i = 0; i < 200 && errors.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        assertTrue(steps.contains("start"));
        assertTrue(errors.get(0) instanceof FileNotFoundException);
        // The first file in the "update" cache folder must equal the body byte for byte. This
        // shows the download finished even though the file was refused.
        File saved = CacheFileProvider.getCacheFile("update").listFiles()[0];
        assertArrayEquals(body, Files.readAllBytes(saved.toPath()));
    }
}
