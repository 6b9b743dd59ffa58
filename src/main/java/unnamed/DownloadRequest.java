package unnamed;

import java.io.Serializable;

/**
 * One file to download or one app update offered by the server: its URL, the file name to save it under,
 * whether a notification shows the progress, and for an update its version and whether it is forced.
 */
public class DownloadRequest implements Serializable {
    private String url;
    private String fileName;
    private boolean notify = true;
    private String version;
    private int versionCode;
    private boolean forceUpdate;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
