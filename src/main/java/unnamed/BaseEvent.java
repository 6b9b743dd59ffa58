package unnamed;

public abstract class BaseEvent {
    public Runnable callback = null;

    public final String message;

    public BaseEvent(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Logs a warning when ordering is requested; ordering is no longer handled.
     */
    public BaseEvent(String message, boolean ignore) {
        this.message = message;
        if (ignore) {
            Log2.warn(this,
                    "do not handle ORDER any more, %s", message);
        }
    }
}
