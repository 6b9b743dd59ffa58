/*
 * Adapts a Filter callback into a RequestFilter by handing accept to it.
 */
package unnamed;

public class PredicateInterceptor extends RequestFilter {
    private final Filter filter;

    public PredicateInterceptor(Filter filter) {
        this.filter = filter;
    }

    @Override
    public boolean accept(BaseEvent baseEvent) {
        Filter filter = this.filter;
        // A null filter rejects every event.
        return filter != null && filter.accept(baseEvent);
    }

    public interface Filter {
        boolean accept(BaseEvent baseEvent);
    }
}
