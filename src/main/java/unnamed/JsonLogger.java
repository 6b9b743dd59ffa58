/*
 * Interface for recording tagged JSONObject events through track, plus a flush.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonLogger {

    void flush();

    void track(String tag, JSONObject json);
}
