package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/** Before the download service is bound, a file already on disk is reported completed (-3) without waiting. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadJobTest {

    @Test
    public void existingFileIsCompletedWhileServiceIsNotConnected() throws Exception {
        // The library is set up but no service is bound, so getStatus takes the not-connected
        // path.
        FileDownloader.setup(RuntimeEnvironment.getApplication());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "done.apk");
        // The file is created empty; its presence alone is what yields the completed status.
        file.createNewFile();
        assertEquals(-3, new FileDownloadBlocker().getStatus(7, file.getAbsolutePath()));
    }
}
