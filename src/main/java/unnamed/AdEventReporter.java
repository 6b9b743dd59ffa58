/*
 * Implements the event callback of AdEventListener by ignoring every event.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class AdEventReporter extends AdEventListener {
    @Override
    public void onEvent(Context context, String event, JSONObject extParams) {
    }
}
