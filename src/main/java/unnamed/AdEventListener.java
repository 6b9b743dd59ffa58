package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * An AdProvider whose dispatched events arrive in onEvent.
 */
public abstract class AdEventListener implements AdProvider {
    public abstract void onEvent(Context context, String event, JSONObject extParams);

    @Override
    public void dispatch(Context context, String type, JSONObject info) {
        // Subclasses implement only onEvent; track and report reach it too, because they default
        // to dispatch.
        onEvent(context, type, info);
    }
}
