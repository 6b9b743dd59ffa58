package unnamed;

import org.json.JSONObject;

/**
 * Module (ModuleRegistry) that reports a named status event with its properties to the app's analytics.
 */
public class StatusReporter {

    public void report(String event, JSONObject properties) {
        // Event and properties go on to AppBootstrap.reportEvent unchanged.
        AppBootstrap.reportEvent(event, properties);
    }
}
