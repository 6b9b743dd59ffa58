package unnamed;

/**
 * Answer of an Alipay payment: paid, or the Alipay result code and message.
 */
public interface PayResultHandler {

    void onSuccess();

    /**
     * Receives the Alipay result code and message for any unpaid outcome.
     */
    void onFailure(int code, String message);
}
