/*
 * Mutable holder for one ad's url, title, label, integer state and retry count, with plain getters
 * and setters and no validation or synchronization.
 */
package unnamed;

public class AdState2 {

    public static final int STATE_ACTIVE = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DONE = 2;
    private String url;
    private String title;
    private String label;
    /**
     * Meant to hold one of the STATE_ constants, but setState stores any int as given, and
     * isActive is true only for 1.
     */
    private int state;
    private int retryCount;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isActive() {
        return state == STATE_ACTIVE;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public String getLabel() {
        return label;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Moves state back to idle only; url, title, label and retryCount keep their values.
     */
    public void reset() {
        state = STATE_IDLE;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
