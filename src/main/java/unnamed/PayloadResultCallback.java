package unnamed;

/**
 * Reports a request's outcome: a Payload on success, or an error message.
 */
public interface PayloadResultCallback {
    void onSuccess(Payload payload);

    void onFailure(String errorMessage);
}
