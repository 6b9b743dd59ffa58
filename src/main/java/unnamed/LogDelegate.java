/*
 * Implements StatusCallback2 by forwarding errors to an ErrorCallback and accepting every event.
 */
package unnamed;

public class LogDelegate implements StatusCallback2 {

    @androidx.annotation.NonNull
    private final ErrorCallback delegate;

    public LogDelegate() {
        // With no argument, the delegate is the error callback held by the LogManager singleton at
        // construction time.
        this.delegate = LogManager.getInstance().getErrorCallback();
    }

    public LogDelegate(@androidx.annotation.NonNull ErrorCallback delegate) {
        this.delegate = LogPrinterFactory.create(delegate);
    }

    @Override
    public boolean onEvent(int code, @androidx.annotation.Nullable String message) {
        // Events are ignored, and true is returned for any code and message.
        return true;
    }

    @Override
    public void onError(int code, @androidx.annotation.Nullable String message,
                        @androidx.annotation.NonNull String extraInfo) {
        delegate.onError(code, message, extraInfo);
    }
}
