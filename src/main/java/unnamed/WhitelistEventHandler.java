/*
 * Forwards an event's type and JSON info to the event component obtained from ComponentManager,
 * but only when the type is in a fixed allow list.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class WhitelistEventHandler implements AdProvider {
    /**
     * Arrays.asList returns a fixed-size list, so no entries can be added to the allow list at
     * runtime.
     */
    private static final List<String> allowedEvents = Arrays.asList(new String[]{});

    @Override
    public void dispatch(Context context, String type, JSONObject info) {
        // only whitelisted event types are forwarded
        if (allowedEvents.contains(type)) {
            ComponentManager.Companion.getInstance().getEventComponent()
                    .onEvent(type, info);
        }
    }
}
