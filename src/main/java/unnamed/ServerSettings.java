package unnamed;

/**
 * Result of a WeChat authorisation, handed to the login listeners: version 0 = authorised (note = access token,
 * title = union id, email = open id, options = the user's profile), version -1 = failed (path = the reason).
 */
public class ServerSettings {

    /**
     * Defaults to 0, which means authorised, so a failure must set -1 explicitly.
     */
    private int version;
    private String path;
    private String note;
    private String title;
    private String email;
    private boolean enabled;
    /**
     * Null until set; meaningful only when version is 0.
     */
    private Annotation options;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Annotation getOptions() {
        return options;
    }

    public void setOptions(Annotation options) {
        this.options = options;
    }

    /** The WeChat profile: level = sex, summary = head image url, detail = nickname */
    public static class Annotation {
        /**
         * WeChat's sex value kept as given; 0 until set.
         */
        private int level;
        private String summary;
        private String detail;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
