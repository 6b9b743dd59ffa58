package unnamed;

/**
 * Answer of a user-config request (UserConfigRepository.requestConfig): the config, or the failure message.
 */
public interface ConfigCallback {
    void onSuccess(ConfigBean config);

    void onError(String message);
}
