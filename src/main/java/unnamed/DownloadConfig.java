package unnamed;

/**
 * Where the web page's downloads (WebBridgeHelper.startUpdateDownload) are stored: the cache's download folder.
 */
public class DownloadConfig extends CacheFileProvider {
    public DownloadConfig() {
        // Folder under the cache directory for downloads started from the web page.
        super("download");
    }
}
