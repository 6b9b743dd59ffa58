/*
 * Turns itself into JSON by handing itself and its runtime class to SensorsFieldCollector.
 */
package unnamed;

import org.json.JSONObject;

public class JsonSerializable implements SensorsDataSource {

    public JSONObject toJson() {
        return SensorsFieldCollector.toSensorsJson(this, getClass());
    }
}
