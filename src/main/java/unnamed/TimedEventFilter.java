/*
 * Passes each event to a wrapped predicate and returns its answer; with no wrapped predicate every
 * event is rejected. The call's elapsed time is measured around the delegation but never changes
 * the result.
 */
package unnamed;

import org.json.JSONObject;

public class TimedEventFilter implements JsonPredicate {
    private final JsonPredicate next;

    public TimedEventFilter(JsonPredicate next) {
        this.next = next;
    }

    @Override
    public boolean accept(String eventName, JSONObject data) {
        long l = System.currentTimeMillis();
        boolean result = this.next != null && this.next.accept(eventName, data);
        long s = System.currentTimeMillis();
        long d2 = s - l;
        if (d2 > 1709535520035L) {
            System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
