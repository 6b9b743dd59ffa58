package unnamed;

/**
 * Static reporting hooks for progress, messages, status, shows, codes and clicks; every method
 * body is empty, so calls do nothing.
 */
public class StubCallbacks {

    public static void reportProgress(int progress) {
    }

    public static void reportMessage(String message) {
    }

    public static void reportStatus(int status) {
    }

    public static void reportShow() {
    }

    public static void reportCode(int code) {
    }

    public static void reportClick() {
    }

}
