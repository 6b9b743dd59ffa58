/*
 * Static logging facade: each level method forwards tag, message and arguments to the Logger
 * installed with setLogger, and does nothing while no Logger is set.
 */
package unnamed;

public class ErrorLogger {
    private static Logger logger;

    public static void v(String tag, String msg, Object... args) {
        // The field is read once into a local, so a setLogger(null) between the null check and the
        // call cannot cause a NullPointerException. Every level method repeats this pattern.
        Logger current = logger;
        if (current != null) {
            current.verbose(tag, msg, args);
        }
    }

    public static void e(String tag, Throwable tr, String msg, Object... args) {
        Logger current = logger;
        if (current != null) {
            current.error(tag, tr, msg, args);
        }
    }

    public static void i(String tag, String msg, Object... args) {
        Logger current = logger;
        if (current != null) {
            current.info(tag, msg, args);
        }
    }

    public static void w(String tag, String msg, Object... args) {
        Logger current = logger;
        if (current != null) {
            current.warn(tag, msg, args);
        }
    }

    public static void d(String tag, String msg, Object... args) {
        Logger current = logger;
        if (current != null) {
            current.debug(tag, msg, args);
        }
    }


    public interface Logger {
        void verbose(String tag, String msg, Object... args);
        void debug(String tag, String msg, Object... args);
        void info(String tag, String msg, Object... args);
        void warn(String tag, String msg, Object... args);
        void error(String tag, Throwable tr, String msg, Object... args);
    }

    /**
     * Passing null switches off all logging.
     */
    public static void setLogger(Logger logger) {
        ErrorLogger.logger = logger;
    }
}
