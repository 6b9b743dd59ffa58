package unnamed;

/**
 * Answer of an Alipay authorisation done by the auth provider: the bound token, or why it failed.
 */
public interface AuthResultHandler {

    void onSuccess(Payload payload);

    void onFailure(String message);
}
