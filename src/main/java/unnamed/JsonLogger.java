package unnamed;

import org.json.JSONObject;

public interface JsonLogger {

    void flush();

    void log(String tag, JSONObject json);
}
