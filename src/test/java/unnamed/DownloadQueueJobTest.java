/*
 * Runs two FileDownloader tasks through DownloadQueueSet in serial mode against a local HTTP
 * server that echoes each request path as the body. It checks that the listener's onCompleted
 * fires for each file, in order. Robolectric starts the download service in-process and its binder
 * is registered with the shadow application, so binding succeeds without a second process.
 * Downloads run on background threads while callbacks return through the paused main looper, so
 * the test alternates looper idling with real sleeps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A serial download queue (DownloadQueueSet over FileDownloader tasks) fetches each file in turn, and its
 * TaskEventListener hears each completion through the library's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DownloadQueueJobTest {

    @Test
    public void serialQueueDownloadsEachFile() throws Exception {
        // Port 0 lets the OS pick a free port, read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Echoing the path makes each file's content name the request that produced it, which
            // the last assertion relies on.
            byte[] body = exchange.getRequestURI().getPath().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        FileDownloader.setup(app);
        // Created directly so its binder can be registered on the next line; bindService for this
        // component then connects to it.
        FileDownloadService.SeparateProcessService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                service.onBind(new Intent(app, FileDownloadService.SeparateProcessService.class)));
        // the "separate" service runs in this process: its status messages go straight to the tasks' side
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());

        List<String> completed = new CopyOnWriteArrayList<>();
        TaskEventListener listener = new DialogCallbackAdapter() {
            @Override
            public void onCompleted(BaseDownloadTask task) {
                completed.add(task.getFilename());
            }
        };
        File dir = new File(app.getCacheDir(), "queue");
        new DownloadQueueSet(listener)
                .setPath(dir.getAbsolutePath())
                .setSerialTasks(FileDownloader.getImpl().create(base + "/a.txt"), FileDownloader.getImpl().create(base + "/b.txt"))
                .applyToTasks();
        // Up to 200 rounds of 50 ms idle plus a 50 ms sleep (about 20 s at most), ending as soon
        // as both completions arrive.
        for (int i = 0; i < 200 && completed.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        server.stop(0);

        // The expected order, a.txt then b.txt, is the order the tasks were passed to
        // setSerialTasks.
        assertEquals(List.of("a.txt", "b.txt"), completed);
        assertEquals("/b.txt", new String(Files.readAllBytes(new File(dir, "b.txt").toPath()), StandardCharsets.UTF_8));
    }
}
