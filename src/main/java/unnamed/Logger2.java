/*
 * Static logging facade in which every call forwards to one shared LogFacade. That LogFacade
 * starts as a DefaultLogPrinter and can be replaced through setPrinter. The level constants copy
 * android.util.Log priorities, so callers can pass them to logWithLevel without importing Log. A
 * private constructor keeps the class from being instantiated.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static logging facade that delegates to a {@link LogFacade}.
 */

public final class Logger2 {

    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;
    public static final int ASSERT = Log.ASSERT;
    /**
     * Shared by every method; replacing it changes where all later calls from any caller are sent.
     */
    @NonNull
    private static LogFacade printer = new DefaultLogPrinter();

    private Logger2() {
        // no instance
    }

    public static LogFacade withTag(@Nullable String tag) {
        return printer.withTag(tag);
    }

    public static void setTag(@Nullable String tag) {
        printer.setTag(tag);
    }

    /**
     * Forwards to the printer's setTagPrefix, not to setTag.
     */
    public static void clearTag(@Nullable String tag) {
        printer.setTagPrefix(tag);
    }

    public static void verbose(@NonNull String message, @Nullable Object... args) {
        printer.verbose(message, args);
    }

    /**
     * An error with no throwable: it calls the same logThrowable path as error, passing null.
     */
    public static void errorMessage(@NonNull String message, @Nullable Object... args) {
        printer.logThrowable(null, message, args);
    }

    public static void error(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        printer.logThrowable(throwable, message, args);
    }

    public static void warn(@NonNull String message, @Nullable Object... args) {
        printer.warn(message, args);
    }

    public static void info(@NonNull String message, @Nullable Object... args) {
        printer.info(message, args);
    }

    public static void debug(@NonNull String message, @Nullable Object... args) {
        printer.debug(message, args);
    }

    public static void wtf(@NonNull String message, @Nullable Object... args) {
        printer.wtf(message, args);
    }

    /**
     * Hands the object itself to the printer's d method rather than a message with arguments.
     */
    public static void dump(@Nullable Object object) {
        printer.d(object);
    }

    /**
     * priority is meant to be one of the level constants above; tag, message and throwable may all
     * be null.
     */
    public static void logWithLevel(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        printer.log(priority, tag, message, throwable);
    }

    /**
     * Delegates to the printer's flush.
     */
    public static void clearLogs() {
        printer.flush();
    }

    /**
     * Replaces the shared printer for all later calls; the new printer is passed through
     * LogPrinterFactory.checkNotNull first.
     */
    public static void setPrinter(@NonNull LogFacade printer) {
        Logger2.printer = LogPrinterFactory.checkNotNull(printer);
    }

    /**
     * The adapter is attached to whichever printer is current at the time of the call.
     */
    public static void addAdapter(@NonNull StatusCallback2 adapter) {
        printer.setAdapter(LogPrinterFactory.checkNotNull(adapter));
    }
}
