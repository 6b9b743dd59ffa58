package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The {@link LogFacade} behind {@link Logger2}: formats each call and passes it to every adapter that accepts it.
 */
public class DefaultLogPrinter implements LogFacade {

    /**
     * A tag set by withTag applies only to the next log call on the same thread, because takeTag
     * clears it.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final List<StatusCallback2> adapters = new ArrayList<>();
    @Nullable
    private String tagPrefix;

    @Override
    public LogFacade withTag(@Nullable String tag) {
        // A null tag leaves any tag already pending on this thread in place.
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override
    public void setTag(@Nullable String tag) {
        withTag(tag);
    }

    @Override
    public void setTagPrefix(@Nullable String tagPrefix) {
        this.tagPrefix = tagPrefix;
    }

    @Override
    public void verbose(@NonNull String message, @Nullable Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void debug(@NonNull String message, @Nullable Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void info(@NonNull String message, @Nullable Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void warn(@NonNull String message, @Nullable Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void error(@NonNull String message, @Nullable Object... args) {
        log(Log.ERROR, null, message, args);
    }

    @Override
    public void logThrowable(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        log(Log.ERROR, t, message, args);
    }

    @Override
    public void wtf(@NonNull String message, @Nullable Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    @Override
    public void d(@Nullable Object object) {
        // The text is logged with no format arguments, so it never goes through String.format and
        // a literal % is safe.
        log(Log.DEBUG, null, toText(object));
    }

    /**
     * Appends the stack trace after the message and replaces null or empty text with a fixed
     * placeholder. The result goes to each adapter whose onEvent accepts the priority and tag.
     */
    @Override
    public synchronized void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t) {
        if (t != null) {
            message = message != null ? message + " : " + Log.getStackTraceString(t) : Log.getStackTraceString(t);
        }
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        for (StatusCallback2 adapter : adapters) {
            if (adapter.onEvent(priority, tag)) {
                adapter.onError(priority, tag, message);
            }
        }
    }

    @Override
    public void flush() {
        // Removes every adapter, so later calls reach nothing until setAdapter runs again.
        adapters.clear();
    }

    @Override
    public void setAdapter(@NonNull StatusCallback2 adapter) {
        adapters.add(LogPrinterFactory.checkNotNull(adapter));
    }

    private synchronized void log(int priority, @Nullable Throwable t, @Nullable String message, @Nullable Object... args) {
        log(priority, takeTag(), format(message, args), t);
    }

    /**
     * With prefix "App" and pending tag "Net" this gives "AppNet", and with no pending tag it
     * gives "App". A null or empty prefix returns the pending tag alone.
     */
    @Nullable
    private String takeTag() {
        String tag = localTag.get();
        if (tag != null) {
            localTag.remove();
        }
        if (tagPrefix != null && !tagPrefix.isEmpty()) {
            return tag == null ? tagPrefix : tagPrefix + tag;
        }
        return tag;
    }

    @Nullable
    private static String format(@Nullable String message, @Nullable Object... args) {
        // Without arguments the message is kept as is, so format specifiers in it are not
        // interpreted.
        return message == null || args == null || args.length == 0 ? message : String.format(message, args);
    }

    /**
     * Object arrays print nested contents and primitive arrays are read by reflection, so int[]{1,
     * 2} gives "[1, 2]".
     */
    private static String toText(@Nullable Object object) {
        if (object == null) {
            return "null";
        }
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        if (object.getClass().isArray()) {
            StringBuilder sb = new StringBuilder("[");
            for (int i = 0; i < java.lang.reflect.Array.getLength(object); i++) {
                sb.append(i == 0 ? "" : ", ").append(java.lang.reflect.Array.get(object, i));
            }
            return sb.append(']').toString();
        }
        return String.valueOf(object);
    }
}
