/*
 * Logging contract. It has level methods that take a message plus optional format args. It also
 * has a raw log call with a priority, a tag and a Throwable, and a flush. Tag settings can be set
 * directly or through withTag, which returns a LogFacade. An output adapter is set as a
 * StatusCallback2.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogFacade {
    void verbose(@NonNull String message, @Nullable Object... args);

    void debug(@NonNull String message, @Nullable Object... args);

    void info(@NonNull String message, @Nullable Object... args);

    void warn(@NonNull String message, @Nullable Object... args);

    void error(@NonNull String message, @Nullable Object... args);

    void wtf(@NonNull String message, @Nullable Object... args);

    void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t);

    void flush();

    LogFacade withTag(@Nullable String localTag);

    void setTagPrefix(@Nullable String tagPrefix);

    void setTag(@Nullable String tag);

    void d(@Nullable Object object);

    void logThrowable(@Nullable Throwable t, @NonNull String format, @Nullable Object... args);

    void setAdapter(@NonNull StatusCallback2 adapter);
}
