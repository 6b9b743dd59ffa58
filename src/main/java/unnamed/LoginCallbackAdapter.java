package unnamed;

/**
 * {@link AdLoadListener2} with empty bodies: subclasses override the answers they need.
 */
public class LoginCallbackAdapter implements AdLoadListener2 {

    @Override
    public void onSuccess(AdLoadResult loginResult) {
    }

    @Override
    public void onError(String cause) {
    }

    /**
     * Cancellation is ignored unless a subclass overrides this.
     */
    @Override
    public void onCancel() {
    }
}
