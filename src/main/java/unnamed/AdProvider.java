package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 事件分发者(由 DeviceInfo#getProviderClass 指定实现类)
 */
public interface AdProvider {

    /**
     * track and report default to this method, so an implementer needs only dispatch.
     */
    void dispatch(Context context, String type, JSONObject info);

    /** 与 {@link #dispatch} 相同 */
    default void track(Context context, String type, JSONObject info) {
        dispatch(context, type, info);
    }

    /** 与 {@link #dispatch} 相同 */
    default void report(Context context, String type, JSONObject info) {
        dispatch(context, type, info);
    }
}
