/*
 * Wraps android.util.Log with level filtering and tags that can name the caller. Each debug,
 * error, info, verbose and warn variant, and printLine, first asks the shared config whether its
 * level passes, then builds the tag with buildTag and passes tag and message to the matching Log
 * call. The plain and WithThrowable variants pass a null object, so their tag is only the decoded
 * prefix plus the caller's tag. The WithObject variants also add the object's class and the
 * calling method's name. isLoggable and stackTraceString go straight to Log without consulting the
 * config.
 */
package unnamed;

import android.util.Log;

public final class AppLog {

    /**
     * These priority values match android.util.Log's own constants (VERBOSE 2 up to ASSERT 7), so
     * printLine can hand them to Log.println unchanged.
     */
    public static final int LOG_ASSERT = 7;
    public static final int LOG_DEBUG = 3;
    public static final int LOG_ERROR = 6;
    public static final int LOG_INFO = 4;
    public static final int LOG_VERBOSE = 2;
    public static final int LOG_WARN = 5;

    /**
     * One filter shared by every logging method; a call whose level fails config.isLevelAtLeast
     * produces no Log output at all.
     */
    private static QualityConfig config = new QualityConfig();

    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final void debug(String str, String str2) {
        if (config.isLevelAtLeast(LOG_DEBUG))
            Log.d(buildTag(str, null), str2);

    }

    public static final void debugWithThrowable(String str, String str2, Throwable th) {
        if (config.isLevelAtLeast(LOG_DEBUG))
            Log.d(buildTag(str, null), str2, th);

    }

    public static final void debugWithObject(String str, String str2, Object obj) {
        if (config.isLevelAtLeast(LOG_DEBUG))
            Log.d(buildTag(str, obj), str2);
    }

    public static final void error(String str, String str2) {
        if (config.isLevelAtLeast(LOG_ERROR))
            Log.e(buildTag(str, null), str2);

    }

    public static final void errorWithThrowable(String str, String str2, Throwable th) {
        if (config.isLevelAtLeast(LOG_ERROR))
            Log.e(buildTag(str, null), str2, th);
    }

    public static final void errorWithObject(String str, String str2, Object obj) {
        if (config.isLevelAtLeast(LOG_ERROR))
            Log.e(buildTag(str, obj), str2);
    }

    public static final void info(String str, String str2) {
        if (config.isLevelAtLeast(LOG_INFO))
            Log.i(buildTag(str, null), str2);

    }

    public static final void infoWithThrowable(String str, String str2, Throwable th) {
        if (config.isLevelAtLeast(LOG_INFO))
            Log.i(buildTag(str, null), str2, th);

    }

    public static final void infoWithObject(String str, String str2, Object obj) {
        if (config.isLevelAtLeast(LOG_INFO))
            Log.i(buildTag(str, obj), str2);
    }

    public static final boolean isConfigured() {
        return config.isLegacy();
    }

    public static final boolean isEnabled() {
        return config.isAvailable();
    }

    /**
     * Asks Log directly, so a true result does not mean the config will let a message through.
     */
    public static final boolean isLoggable(String str, int priority) {
        return Log.isLoggable(str, priority);
    }

    /**
     * Returns Log.println's result when the config allows the priority, or -1 when the message is
     * filtered out, so callers can tell the two apart.
     */
    public static final int printLine(int priority, String str, String str2) {
        if (config.isLevelAtLeast(priority))
            return Log.println(priority, buildTag(str, null), str2);

        return -1;
    }

    public static final String stackTraceString(Throwable th) {
        return Log.getStackTraceString(th);
    }

    public static final void verbose(String str, String str2) {
        if (config.isLevelAtLeast(LOG_VERBOSE))
            Log.v(buildTag(str, null), str2);

    }

    public static final void verboseWithThrowable(String str, String str2, Throwable th) {
        if (config.isLevelAtLeast(LOG_VERBOSE))
            Log.v(buildTag(str, null), str2, th);

    }

    public static final void verboseWithObject(String str, String str2, Object obj) {
        if (config.isLevelAtLeast(LOG_VERBOSE))
            Log.v(buildTag(str, obj), str2);
    }

    public static final void warn(String str, String str2) {
        if (config.isLevelAtLeast(LOG_WARN))
            Log.w(buildTag(str, null), str2);

    }

    public static final void warnWithThrowable(String str, String str2, Throwable th) {
        if (config.isLevelAtLeast(LOG_WARN))
            Log.w(buildTag(str, null), str2, th);

    }

    public static final void warnWithObject(String str, String str2, Object obj) {
        if (config.isLevelAtLeast(LOG_WARN))
            Log.w(buildTag(str, obj), str2);

    }

    // When an object is given, the tag also carries its class name and the calling method's name
    private static final String buildTag(String str, Object obj) {
        // The tag always starts with this decoded prefix, whether or not an object is given.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Any exception while building the tag, such as a stack shorter than three frames, is
        // swallowed and whatever was appended so far is returned.
        try {
            if (obj != null) {
                tag += obj.getClass().getName();
                tag += StringDecoder.decode(new byte[]{}, new byte[]{});
                // Frame 0 is buildTag and frame 1 the WithObject method that called it, so index 2
                // names the method that called the logger.
                tag += new Exception().getStackTrace()[2].getMethodName();
                tag += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // The caller's tag always goes last, after any object details; a null str is appended
            // as the text "null" by string concatenation.
            tag += str;
        } catch (Exception e) {
        }

        return tag;
    }
}
