package unnamed;

import org.json.JSONObject;

/**
 * Module (ModuleRegistry) that holds the user-quality variables reported with the events, and says when events
 * must wait (NotificationTracker keeps them until flushPendingEvents). Implementation: UrQuEnVariableStore.
 */
public interface UrQuEnVariableMgr {
    /**
     * True means events are kept back instead of being sent now.
     */
    boolean shouldDeferEvents();

    void putVariable(String key, JSONObject value);
}
