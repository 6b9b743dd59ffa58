/*
 * Stores images as one file per URL, with the file named by the name generator. Each file is
 * written under a .tmp name and renamed to its real name only after a complete write, so the real
 * name appears only once the copy has finished. fileFor chooses the directory on every call and
 * may create it as a side effect. close holds no resources here.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Disk cache of the image engine: one file per uri in the cache directory (the reserve directory when that one cannot be made),
 * named by a {@link TextGenerator}; a file is written under a temporary name and renamed when complete.
 */
public abstract class DiskCacheBase implements ImageCache2 {

    private static final String TEMP_SUFFIX = ".tmp";
    private static final int BUFFER_SIZE = 32 * 1024;

    protected final File cacheDir;
    protected final File reserveCacheDir;
    protected final TextGenerator fileNameGenerator;

    public DiskCacheBase(File cacheDir) {
        this(cacheDir, null);
    }

    public DiskCacheBase(File cacheDir, File reserveCacheDir) {
        // Without a generator argument, the name generator comes from ImageLoaderFactory.
        this(cacheDir, reserveCacheDir, ImageLoaderFactory.createFileNameGenerator());
    }

    public DiskCacheBase(File cacheDir, File reserveCacheDir, TextGenerator fileNameGenerator) {
        if (cacheDir == null) {
            throw new IllegalArgumentException("cacheDir must not be null");
        }
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator must not be null");
        }
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    @Override
    public File getDirectory() {
        return cacheDir;
    }

    @Override
    public File get(String url) {
        // Returns where the file for the URL lives or would live; the file need not exist yet.
        return fileFor(url);
    }

    @Override
    public boolean putStream(String url, InputStream input, StreamUtils.ProgressCallback callBack) throws IOException {
        File file = fileFor(url);
        File tmpFile = new File(file.getAbsolutePath() + TEMP_SUFFIX);
        boolean loaded = false;
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), BUFFER_SIZE);
            try {
                // A false result from copy leaves loaded false, so the finally block deletes the
                // temp file instead of renaming it.
                loaded = StreamUtils.copy(input, os, callBack);
            } finally {
                StreamUtils.closeQuietly(os);
            }
        } finally {
            // A failed rename also counts as a failed load: if copy returned true but renameTo
            // returned false, the method returns false and no .tmp file is left.
            if (loaded && !tmpFile.renameTo(file)) {
                loaded = false;
            }
            if (!loaded) {
                tmpFile.delete();
            }
        }
        return loaded;
    }

    @Override
    public boolean save(String url, Bitmap bitmap) throws IOException {
        File file = fileFor(url);
        File tmpFile = new File(file.getAbsolutePath() + TEMP_SUFFIX);
        OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), BUFFER_SIZE);
        boolean saved = false;
        try {
            // PNG ignores the quality argument, so the stored file is lossless.
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } finally {
            StreamUtils.closeQuietly(os);
            if (saved && !tmpFile.renameTo(file)) {
                saved = false;
            }
            if (!saved) {
                tmpFile.delete();
            }
        }
        return saved;
    }

    @Override
    public boolean remove(String url) {
        return fileFor(url).delete();
    }

    @Override
    public void close() {
    }

    @Override
    public void clear() {
        // Deletes only the cache directory's direct entries; the reserve directory is not touched.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /** File of the uri; in the reserve directory when the cache directory cannot be made */
    protected File fileFor(String url) {
        String fileName = fileNameGenerator.generate(url);
        File dir = cacheDir;
        // The reserve directory is used only when the cache directory neither exists nor can be
        // created. If the reserve cannot be made either, the path still points into the missing
        // cache directory.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            if (reserveCacheDir != null && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
                dir = reserveCacheDir;
            }
        }
        return new File(dir, fileName);
    }
}
