/*
 * Checks FileDownloadFacade against a FileDownloader service started in-process by Robolectric,
 * with its binder registered for bindService. bindServiceThen runs its callback after binding, and
 * that callback starts a task for a local URL. The test then waits for the file to appear, checks
 * its content and confirms the task is no longer running. startTask is issued inside the callback
 * so it runs only after the service connection exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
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

/**
 * FileDownloadFacade binds the download service (FileDownloader's own process by default) and, once connected,
 * a started task is downloaded to its path and is no longer running.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DownloadServiceJobTest {

    @Test
    public void boundServiceDownloadsStartedTask() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same nine-byte body, so the file content shows the download was
            // written.
            byte[] body = "apk-bytes".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        Application app = RuntimeEnvironment.getApplication();
        FileDownloader.setup(app);
        FileDownloadService.SeparateProcessService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                service.onBind(new Intent(app, FileDownloadService.SeparateProcessService.class)));
        // the "separate" service runs in this process: its status messages go straight to the app's side
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        String path = new File(app.getCacheDir(), "app.apk").getAbsolutePath();
        // The task id is computed up front from url and path, with the path taken as a file, not a
        // directory, so isTaskRunning can ask about the same task afterwards.
        int id = FileDownloadUtils.generateId(url, path, false);
        FileDownloadFacade facade = FileDownloadFacade.getInstance();

        boolean[] started = new boolean[1];
        // A one-element array lets the lambda hand startTask's boolean result back to the test.
        facade.bindServiceThen(app, () -> started[0] = facade.startTask(url, path, false, 10, 10, 0, false, null, false));
        File file = new File(path);
        // Polls up to 200 times, idling the paused main looper 50 ms and sleeping 50 ms so
        // background threads progress, until the file exists.
        for (int i = 0; i < 200 && !file.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        server.stop(0);

        assertTrue(started[0]);
        assertEquals("apk-bytes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertFalse(facade.isTaskRunning(id));
    }
}
