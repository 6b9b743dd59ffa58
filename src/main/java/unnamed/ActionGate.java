/*
 * Declares gate checks keyed by a string and RequestFilter, plus checking and handling of
 * BaseEvent items.
 */
package unnamed;

public interface ActionGate {
    boolean checkWithKey(String key, RequestFilter requestFilter);
    boolean checkItem(BaseEvent itemConfig);
    void handleItem(BaseEvent itemConfig);
    boolean checkWithKeyAndCallback(String key, RequestFilter requestFilter);
}
