/*
 * Checks that the app's cache size is reported and cleared, and that a folder tree is removed.
 * Each test writes real files under the Robolectric application's cache directory, then checks the
 * returned value together with what remains on disk.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Cache size and cleanup (CacheManager3), and folder removal (FileSizeHelper). */
@RunWith(RobolectricTestRunner.class)
public class AppCacheJobTest {

    @Test
    public void reportsAndClearsTheAppCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File sub = new File(app.getCacheDir(), "images");
        sub.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(sub, "a.bin"))) {
            // 1536 bytes is one and a half times 1024, which the size check below expects to read
            // as "1.50".
            out.write(new byte[1536]);
        }
        CacheManager3 cacheManager = new CacheManager3();

        // the unit suffix is a hidden string ("")
        assertEquals("1.50", cacheManager.getCacheSize(app));
        assertTrue(cacheManager.clearAppCache(app));
        // The clear must also remove the nested folder, not only empty it.
        assertFalse(sub.exists());
    }

    @Test
    public void deleteRecursivelyRemovesNestedFolders() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tree");
        File nested = new File(root, "sub");
        nested.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(nested, "a.bin"))) {
            out.write(new byte[16]);
        }

        // The folder holds a non-empty subfolder, so this returns true only if deletion reaches
        // the nested file first.
        assertTrue(FileSizeHelper.deleteRecursively(root.getAbsolutePath()));
        assertFalse(root.exists());
    }
}
