package unnamed;

import java.io.Serializable;

/**
 * One file to download or one app update offered by the server: its URL, the file name to save it under,
 * whether a notification shows the progress, and for an update its version and whether it is forced; an update parser (UpdateConfig.setUpdateParser) fills the update fields.
 */
public class DownloadRequest implements Serializable {
    /**
     * Every field is a String or a primitive, which keeps the class Serializable; a new field of
     * any other type must be Serializable too.
     */
    private String url;
    private String fileName;
    /**
     * Defaults to true, so a request shows its progress notification unless setNotify(false) is
     * called.
     */
    private boolean notify = true;
    private String version;
    /**
     * Stays 0 until an update parser sets it.
     */
    private int versionCode;
    private boolean forceUpdate;
    private String appName;
    private String updateHeadline;
    private String updateDetails;
    private boolean neutralEnabled;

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

    public String getAppName() {
        return appName;
    }

    public String getUpdateHeadline() {
        return updateHeadline;
    }

    public String getUpdateDetails() {
        return updateDetails;
    }

    /** whether the dialog offers the "ignore this version" button */
    public boolean isNeutralEnabled() {
        return neutralEnabled;
    }
}
