package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tags whose logs LogUtil drops. {@link #accept(String)} answers true for a tag that is filtered out.
 */
public final class LogFilter {

    private static final LogFilter instance = new LogFilter();

    /**
     * Synchronized set, so mute and accept can be called from any thread.
     */
    private final Set<String> mutedTags = Collections.synchronizedSet(new HashSet<>());

    private LogFilter() {
    }

    public static LogFilter getInstance() {
        return instance;
    }

    public void mute(String tag) {
        mutedTags.add(tag);
    }

    /**
     * True means the tag is muted and its log is dropped. A null tag is never muted.
     */
    public boolean accept(String tag) {
        return tag != null && mutedTags.contains(tag);
    }
}
