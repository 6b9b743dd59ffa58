package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Argument checks shared by the log printers (Logger2, LogDelegate, AndroidLogPrinter, AsyncLogger).
 */
public final class LogPrinterFactory {

    private LogPrinterFactory() {
    }

    @NonNull
    public static <T> T checkNotNull(@Nullable T object) {
        if (object == null) {
            // Thrown without a message.
            throw new NullPointerException();
        }
        return object;
    }

    /** The format strategy a log adapter delegates to; it must not be null. */
    @NonNull
    public static ErrorCallback create(@Nullable ErrorCallback delegate) {
        // Creates nothing: it returns the given delegate, or throws NullPointerException when the
        // delegate is null.
        return checkNotNull(delegate);
    }

    /** A printed message must not be null. */
    public static void checkMessage(@Nullable String message) {
        checkNotNull(message);
    }
}
