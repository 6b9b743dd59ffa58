/*
 * Picks download destinations inside the app's cache directory, using the external cache and
 * falling back to internal cache when it is unavailable. getFile and getTempFile each build a name
 * by prefixing the request's file name with a decoded string, queue a background deletion of every
 * other plain file in that directory, then create the directory and return the file. The deletion
 * runs asynchronously, so it may still be in progress when the caller starts writing.
 */
package unnamed;

import java.io.File;

public class CacheFileProvider extends DialogProvider {

  private final String baseName;

  public CacheFileProvider(String baseName) {
    this.baseName = baseName;
  }

  public static String nameForDirectory(String fileName) {
    return StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
  }

  public static File getCacheFile(String baseName) {
    File cacheDir = AppHelper.getApplication().getExternalCacheDir();

    if (cacheDir == null) {
      cacheDir = AppHelper.getApplication().getCacheDir();
    }

    return new File(cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), baseName);
  }

  public static String nameForFile(String fileName) {
    return StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
  }

  /**
   * Returns the directory right away, before the queued deletion runs. Subdirectories and the
   * excluded name survive, and a null listing, such as for a missing directory, deletes nothing.
   */
  private File cleanDirectoryExcept(final String fileNameToExclude) {
    final File directory = getCacheFile(baseName);
    BackgroundExecutor.getInstance().execute(() -> {
      final File[] files = directory.listFiles();
      if (files != null) {
        for (final File file : files) {
          if (!file.isDirectory() && !file.getName().equals(fileNameToExclude)) {
            file.delete();
          }
        }
      }
    });

    return directory;
  }

  @Override
  public File getFile(DownloadRequest request) {
    // The excluded name and the returned file's name are built the same way, so the target file is
    // never removed by its own cleanup.
    final String tempFileName = nameForFile(request.getFileName());
    final File directory = cleanDirectoryExcept(tempFileName);
    directory.mkdirs();
    return new File(directory, nameForFile(request.getFileName()));
  }

  @Override
  public File getTempFile(DownloadRequest request) {
    final String tempFileName = nameForDirectory(request.getFileName());
    final File directory = cleanDirectoryExcept(tempFileName);
    directory.mkdirs();
    return new File(directory, nameForDirectory(request.getFileName()));
  }
}
