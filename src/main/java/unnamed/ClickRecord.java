package unnamed;

/**
 * The referrer of an ad click (parsed from the JSON that InstalledAppTracker stored), reported once its app is installed.
 */
public class ClickRecord {
    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
