package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Disk cache implementation which has a limited lifetime for its cached items.
 */
public class ExpiringDiskCache extends DiskCacheBase {

  private final long maxAgeMillis;
  private final Map<File, Long> timestamps = Collections.synchronizedMap(new HashMap<File, Long>());

  /**
   * Create new expiring disk cache
   *
   * @param cacheDir    where cached items will be stored
   * @param maxAgeInSec lifetime of each file, in seconds
   */
  public ExpiringDiskCache(File cacheDir, long maxAgeInSec) {
    this(cacheDir, null, ImageLoaderFactory.createFileNameGenerator(), maxAgeInSec);
  }

  /**
   * Create new expiring disk cache
   *
   * @param cacheDir    where cached items will be stored
   * @param backupDir   backup directory passed to the base cache
   * @param maxAgeInSec lifetime of each file, in seconds
   */
  public ExpiringDiskCache(File cacheDir, File backupDir, long maxAgeInSec) {
    this(cacheDir, backupDir, ImageLoaderFactory.createFileNameGenerator(), maxAgeInSec);
  }

  /**
   * Create new expiring disk cache
   *
   * @param cacheDir    where cached items will be stored
   * @param backupDir   backup directory passed to the base cache
   * @param fileFactory passed to the base cache
   * @param maxAgeInSec lifetime of each file, in seconds
   */
  public ExpiringDiskCache(File cacheDir, File backupDir, TextGenerator fileFactory, long maxAgeInSec) {
    super(cacheDir, backupDir, fileFactory);
    maxAgeMillis = maxAgeInSec * 1000;
  }

  @Override
  public void clear() {
    super.clear();
    timestamps.clear();
  }

  @Override
  public File get(String imageUri) {
    File file = super.get(imageUri);
    if (file != null && file.exists()) {
      boolean cached = true;
      Long loadingDate = timestamps.get(file);
      if (loadingDate == null) {
        cached = false;
        loadingDate = file.lastModified();
      }
      if (System.currentTimeMillis() - loadingDate > maxAgeMillis) {
        file.delete();
        timestamps.remove(file);
      } else if (!cached) {
        timestamps.put(file, loadingDate); // put loading timestamp to cache
      }
    }
    return file;
  }

  @Override
  public boolean putStream(String imageUri, InputStream imageStream, StreamUtils.ProgressCallback callback) throws IOException {
    boolean saved = super.putStream(imageUri, imageStream, callback);
    touch(imageUri);
    return saved;
  }

  @Override
  public boolean remove(String imageUri) {
    File file = fileFor(imageUri);
    timestamps.remove(file);
    return super.remove(imageUri);
  }

  @Override
  public boolean save(String imageUri, Bitmap bitmap) throws IOException {
    boolean saved = super.save(imageUri, bitmap);
    touch(imageUri);
    return saved;
  }

  /**
   * Save timestamp for current url
   */
  private void touch(String url) {
    File file = fileFor(url);
    long currentTime = System.currentTimeMillis();
    file.setLastModified(currentTime);
    timestamps.put(file, currentTime);
  }
}
