/*
 * Volley's DiskBasedCache under this package's name, rooted at the given directory.
 */
package unnamed;

import java.io.File;

/**
 * 请求队列的磁盘缓存，即 Volley 的 DiskBasedCache。
 */
public class DiskBasedCache extends com.android.volley.toolbox.DiskBasedCache {
    public DiskBasedCache(File rootDirectory) {
        super(rootDirectory);
    }
}
