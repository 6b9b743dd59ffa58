/*
 * Static logger that writes through android.util.Log with a tag made of "FileDownloader." and a
 * simple class name. Each level method funnels into log. log drops verbose, debug and info
 * messages unless the public enabled flag is set, then formats and prints the message and dumps
 * any cause's stack trace.
 */
package unnamed;

import android.util.Log;

/**
 * 日志输出类
 */
public class Log2 {
    private static final String TAG_PREFIX = "FileDownloader.";

    public static boolean enabled = false;

    public static void error(Object o, String format, Object... objects) {
        Log2.logAtLevel(Log.ERROR, o, format, objects);
    }

    public static void warn(Object o, String format, Object... objects) {
        Log2.logAtLevel(Log.WARN, o, format, objects);
    }

    public static void info(Object o, String format, Object... objects) {
        Log2.logAtLevel(Log.INFO, o, format, objects);
    }

    public static void debug(Object o, String format, Object... objects) {
        Log2.logAtLevel(Log.DEBUG, o , format, objects);
    }

    public static void verbose(Object o, String format, Object... objects) {
        Log2.logAtLevel(Log.VERBOSE, o, format, objects);
    }

    private static String getTag(Object o) {
        // Accepts a Class or an instance: MyTask.class and a MyTask object both give the tag
        // FileDownloader.MyTask. A null o throws here.
        final Class<?> clazz = o instanceof Class ? (Class) o : o.getClass();
        return TAG_PREFIX + clazz.getSimpleName();
    }

    private static void logAtLevel(int level, Object o, String format, Object... objects) {
        Log2.log(level, o, null, format, objects);
    }

    public static void errorWithCause(Object o, Throwable cause, String format, Object... objects) {
        Log2.log(Log.ERROR, o, cause, format, objects);
    }

    private static void log(int level, Object o, Throwable cause, String format, Object... objects) {
        // warnings and errors are always logged
        if (level < Log.WARN && !enabled) {
            return;
        }

        final String msg = ObfuscatedStrings.format(format, objects);
        Log.println(level, Log2.getTag(o), msg);
        if (cause != null) {
            // The trace goes to standard error, not into the Log output under the tag.
            cause.printStackTrace();
        }
    }
}
