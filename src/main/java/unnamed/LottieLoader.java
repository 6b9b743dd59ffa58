package unnamed;

import android.content.Context;
import android.net.Uri;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Supplier;
import java.util.zip.ZipInputStream;

/**
 * Lottie compositions for {@link ImageLoader}: over Lottie's LottieCompositionFactory (which keeps loaded compositions in its cache).
 */
public final class LottieLoader {

    private LottieLoader() {
    }

    /** Starts loading the animation so that a later display finds it in Lottie's cache */
    public static LottieTask<LottieComposition> preloadUrl(Context context, String url) {
        return LottieCompositionFactory.fromUrl(context, url);
    }

    /**
     * cacheKey names the composition in Lottie's cache, so a later load with the same key can
     * reuse it.
     */
    public static LottieTask<LottieComposition> fromZipStream(ZipInputStream inputStream, String cacheKey) {
        return LottieCompositionFactory.fromZipStream(inputStream, cacheKey);
    }

    /**
     * Loader of the composition at the url, run by {@code get()} on the caller's thread; a file path or file: uri is read
     * from the file (a .zip as a zip, else as json). {@code get()} gives null when the composition cannot be loaded.
     */
    public static Supplier<LottieComposition> fromUrl(Context context, String url) {
        // Nothing loads until get() runs. It loads synchronously and blocks the calling thread, so
        // call it off the main thread.
        return () -> {
            LottieResult<LottieComposition> result;
            Uri uri = Uri.parse(url);
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                File file = new File(uri.getScheme() == null ? url : uri.getPath());
                try (InputStream in = new FileInputStream(file)) {
                    // The url doubles as the cache key, so loading the same path again can reuse
                    // the cached composition.
                    result = file.getName().endsWith(".zip")
                            ? LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(in), url)
                            : LottieCompositionFactory.fromJsonInputStreamSync(in, url);
                } catch (IOException e) {
                    // A missing or unreadable file gives null rather than an exception.
                    return null;
                }
            } else {
                result = LottieCompositionFactory.fromUrlSync(context, url);
            }
            // Null when Lottie reports a failure instead of a composition.
            return result.getValue();
        };
    }
}
