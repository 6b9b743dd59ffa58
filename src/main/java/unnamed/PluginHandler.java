/*
 * Interface for linked handlers, chained through setNext and getNext, that each handle an action
 * string.
 */
package unnamed;

import android.content.Context;

public interface PluginHandler {
    void setNext(PluginHandler next);
    PluginHandler getNext();
    boolean handle(Context context, String action);
}
