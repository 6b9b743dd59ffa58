/*
 * Predicate over events: accept returns true to let an event through.
 */
package unnamed;

public abstract class RequestFilter {
    public abstract boolean accept(BaseEvent event);
}
