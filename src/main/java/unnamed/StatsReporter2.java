/*
 * Contract for reporting a status, an error and an event, with a label string decoded when the
 * interface is initialized.
 */
package unnamed;

public interface StatsReporter2 {

    public static final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Implementations return an int whose meaning this contract leaves open.
     */
    int reportStatus(String tag, String issueTag, String groupTag, boolean errorInfo, boolean callback);

    void reportError(String destinationUrl, String bitRate, String callbackId);

    void reportEvent(String eventLabel, String sessionId, String buttonTag, int eventId, String pageLocation);
}
