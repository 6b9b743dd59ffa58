/*
 * Adds no behaviour to DiskCacheBase; its three constructors pass one, two or three arguments
 * straight to the matching superclass constructors.
 */
package unnamed;

import java.io.File;

public class FileStore extends DiskCacheBase {
  public FileStore(File file) {
    super(file);
  }

  public FileStore(File file, File otherFile) {
    super(file, otherFile);
  }

  public FileStore(File file, File otherFile, TextGenerator generator) {
    super(file, otherFile, generator);
  }
}
