package unnamed;

import org.json.JSONObject;

/**
 * Uploader of a batch of statistics events (StatBuffer hands it the JSON that StatUtils builds).
 */
public interface EventReporter4 {
    /**
     * Gets one batch's JSON; how it is uploaded is up to the implementation.
     */
    void submitEvent(JSONObject eventData);
}
