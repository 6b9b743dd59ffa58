package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Image downloader of the engine: http(s), file, content, assets and drawable uris (Universal-Image-Loader's BaseImageDownloader).
 */
public class ResourceFetcher extends BaseImageDownloader {

    public ResourceFetcher(Context context) {
        // Adds nothing to BaseImageDownloader; the context resolves content, assets and drawable
        // uris.
        super(context);
    }
}
