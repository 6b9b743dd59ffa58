/*
 * Static logging facade that sends info, warning, debug and error messages to Android's Log under
 * ImageLoader2.TAG. Every public method funnels into writeLog. writeLog drops everything while
 * loggingEnabled is false and formats with String.format only when arguments are given. When a
 * throwable is present, writeLog combines its text with the throwable's stack trace through
 * messageFormat. Debug messages also need debugEnabled, and both flags are volatile so a change
 * made on one thread is seen by callers on others.
 */
package unnamed;

import android.util.Log;

/** @noinspection unused*/
public final class AppLogger {
    private static volatile boolean debugEnabled;
    private static volatile boolean loggingEnabled = true;
    private static final String messageFormat = "";

    private AppLogger() {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    /**
     * Shared sink for every public method; the level argument is one of the android.util.Log
     * priority constants and is handed straight to Log.println.
     */
    private static void writeLog(int logLevel, Throwable throwable, String message, Object... args) {
        if (!loggingEnabled) {
            return;
        }

        // With no arguments the message is logged verbatim, so a literal percent sign in it is not
        // read as a format specifier.
        String formattedMessage = args.length > 0 ? String.format(message, args) : message;
        if (throwable != null) {
            // A null message falls back to the throwable's own message before it is combined with
            // the stack trace.
            String messageToLog = formattedMessage != null ? formattedMessage : throwable.getMessage();
            formattedMessage = String.format(messageFormat, messageToLog, Log.getStackTraceString(throwable));
        }

        Log.println(logLevel, ImageLoader2.TAG, formattedMessage);
    }

    public static void logInfo(String message, Object... args) {
        writeLog(Log.INFO, null, message, args);
    }

    public static void logWarning(String message, Object... args) {
        writeLog(Log.WARN, null, message, args);
    }

    @Deprecated
    public static void disableLogging() {
        setLoggingEnabled(false);
    }

    public static void logThrowable(Throwable throwable) {
        // Passes a null message on purpose so writeLog substitutes throwable.getMessage().
        writeLog(Log.ERROR, throwable, null);
    }

    public static void logDebug(String message, Object... args) {
        // Checked before writeLog, so debug output needs both debugEnabled and loggingEnabled to
        // be true.
        if (debugEnabled) {
            writeLog(Log.DEBUG, null, message, args);
        }
    }

    @Deprecated
    public static void enableLogging() {
        setLoggingEnabled(true);
    }

    public static void logError(String message, Object... args) {
        writeLog(Log.ERROR, null, message, args);
    }

    public static void logErrorWithThrowable(Throwable throwable, String message, Object... args) {
        writeLog(Log.ERROR, throwable, message, args);
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
