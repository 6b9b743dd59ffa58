package unnamed;

/**
 * Settings of the offline web cache.
 */
public final class AppConfig4 {

    /**
     * It holds only the nested interface and is never instantiated.
     */
    private AppConfig4() {
    }

    /** Gives {@link WebClientBase} the request interceptor it forwards to */
    public interface DelegateProvider {
        WebResourceDelegate getDelegate();
    }
}
