/*
 * Tests the image pipeline in three parts. ImageLoader2 loads a file URI synchronously, fills its
 * disk and memory caches, and returns null for a missing file. ImageUtils2's sampled decode must
 * release the file it read. LruBitmapCache evicts in least-recently-used order. The images are
 * solid-colour PNGs written to the app cache dir at test time, so decoded pixels and sizes can be
 * checked exactly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class ImageLoader2Test {

    @Test
    public void loadsFileImageThroughDiskAndMemoryCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File png = new File(app.getCacheDir(), "red.png");
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String uri = "file://" + png.getAbsolutePath();

        ImageLoader2 loader = ImageLoader2.getInstance();
        // The loader is a singleton; init runs only if an earlier test has not set it up already.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfig.createDefault(app));
        }
        // The requested 40x20 size matches the source, so the width check can expect 40.
        Bitmap bitmap = loader.loadImageSync(uri, new ImageSize(40, 20), DisplayOptionsProvider.getConfig());

        assertNotNull(bitmap);
        assertEquals(40, bitmap.getWidth());
        // (5,5) lies inside the 40x20 red fill, and PNG keeps the colour exactly.
        assertEquals(Color.RED, bitmap.getPixel(5, 5));
        assertTrue(loader.getDiskCache().get(uri).length() > 0);
        // The memory cache key is built from the URI plus the target size, and the stored entry
        // must be the same Bitmap instance the call returned.
        assertSame(bitmap, loader.getMemoryCache().get(CacheKeyUtils.buildKey(uri, new ImageSize(40, 20))));
        // A missing file yields null rather than an exception.
        assertNull(loader.loadImageSync("file:///no/such/image.png", new ImageSize(40, 20), DisplayOptionsProvider.getConfig()));
    }

    @Test
    public void decodeSampledBitmapClosesTheFile() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sampled.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Decodes at a 10x10 target; only the file handles left behind are checked, not the
        // bitmap.
        ImageUtils2.decodeSampledBitmap(png.getAbsolutePath(), 10, 10);

        // no descriptor of this process still points at the file
        Path target = png.toPath().toRealPath();
        // Each entry in /proc/self/fd is a symlink to what the descriptor refers to, so this check
        // needs a procfs, as on Linux.
        File[] fds = new File("/proc/self/fd").listFiles();
        for (File fd : fds) {
            try {
                assertNotEquals(target, Files.readSymbolicLink(fd.toPath()));
            } catch (IOException gone) {
                // the descriptor closed while listing
            }
        }
    }

    @Test
    public void lruBitmapCacheEvictsLeastRecentlyUsed() {
        Bitmap a = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A 1 MB budget is far above two 10x10 ARGB bitmaps of 400 bytes each, so nothing is
        // evicted for size.
        LruBitmapCache cache = new LruBitmapCache(1024 * 1024);
        cache.put("a", a);
        cache.put("b", b);
        // Reading a makes it the most recent, so b becomes the eldest and eviction order is b,
        // then a.
        cache.get("a");

        assertSame(b, cache.evictEldest());
        assertSame(a, cache.evictEldest());
    }
}
