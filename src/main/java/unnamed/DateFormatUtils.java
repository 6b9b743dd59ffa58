/*
 * Formats dates and epoch milliseconds as text, and compares dates against a fixed date parsed
 * from a decoded string, using SimpleDateFormat instances cached per pattern and locale. Each
 * public method reaches getFormatter, which keeps one ThreadLocal per pattern-plus-locale key so
 * that every thread gets its own formatter, since SimpleDateFormat is not thread-safe.
 * formatDefault calls formatDate, which calls formatWithLocale, while formatMillis and the two
 * comparison methods call getFormatter directly. Parse failures, formatter-creation failures and
 * formatting failures turn into false or an empty string instead of exceptions. Each method times
 * itself and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {

    /**
     * Both patterns come from StringDecoder.decode at class load. DEFAULT_PATTERN is the fallback
     * whenever a caller passes a null or empty pattern.
     */
    public static final String PRIMARY_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 缓存 DateFormat
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache
            = new HashMap<>();

    /**
     * Parses a decoded date string with DEFAULT_PATTERN and the default locale, then reports
     * whether currentDate is strictly later. A ParseException yields false rather than
     * propagating.
     */
    public static boolean isAfterFixedDate(Date currentDate) {
        long methodStart = System.currentTimeMillis();
        try {
            Date thresholdDate = getFormatter(DEFAULT_PATTERN, Locale.getDefault())
                    .parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return currentDate.after(thresholdDate);
        } catch (ParseException e) {
            return false;
        } finally {
            // The finally block runs on the normal return and on the catch path, so the timing
            // also covers failed parses.
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709535520523L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the same parse as isAfterFixedDate but compares against epoch milliseconds, and is true
     * only when the parsed time is strictly smaller. For example, if the parsed date is 1000 ms,
     * millis 1001 gives true and millis 1000 gives false.
     */
    public static boolean isOlderThan(long millis) {
        long methodStart = System.currentTimeMillis();
        try {
            Date compareDate = getFormatter(DEFAULT_PATTERN, Locale.getDefault())
                    .parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return compareDate != null && compareDate.getTime() < millis;
        } catch (ParseException e) {
            return false;
        } finally {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709535520523L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the default locale. A null or empty pattern is replaced by DEFAULT_PATTERN inside
     * formatWithLocale.
     */
    public static String formatDate(Date date, String pattern) {
        long methodStart = System.currentTimeMillis();
        String result = formatWithLocale(date, pattern, Locale.getDefault());
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520523L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always formats with DEFAULT_PATTERN and varies only the locale.
     */
    public static String formatDateWithLocale(Date date, Locale locale) {
        long methodStart = System.currentTimeMillis();
        String result = formatWithLocale(date, DEFAULT_PATTERN, locale);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520523L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatDefault(Date date) {
        long methodStart = System.currentTimeMillis();
        String result = formatDate(date, DEFAULT_PATTERN);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520523L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Synchronized on the class so that lookups and inserts into the plain HashMap cannot
     * interleave. The key is the pattern concatenated with the locale's string form, so pattern
     * "yyyy" with Locale.US gives the key "yyyyen_US". A null locale concatenates as "null", and
     * the formatter then falls back to Locale.getDefault().
     */
    private static synchronized SimpleDateFormat getFormatter(String sDateFormat, final Locale locale) {
        long methodStart = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(sDateFormat + locale);

        if (threadLocal == null) {
            // initialValue runs once per thread, on that thread's first get(). Any constructor
            // exception, such as the IllegalArgumentException SimpleDateFormat throws for an
            // invalid pattern, makes it return null.
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long methodStart = System.currentTimeMillis();
                    try {
                        if (locale == null) {
                            return new SimpleDateFormat(sDateFormat, Locale.getDefault());
                        } else {
                            return new SimpleDateFormat(sDateFormat, locale);
                        }
                    } catch (Exception e) {
                        return null;
                    } finally {
                        long methodDuration = System.currentTimeMillis() - methodStart;
                        if (methodDuration > 1709535520523L) {
                            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            };

            // This get() forces the current thread's initial value. The ThreadLocal is cached only
            // when that value is non-null, so an invalid pattern is rebuilt on every call and
            // never stored.
            if (threadLocal.get() != null) {
                formatCache.put(sDateFormat + locale, threadLocal);
            }
        }

        // On a cache hit, a thread that has not used this key yet builds its own instance here.
        // The result can be null for an invalid pattern, and every caller checks for that.
        SimpleDateFormat sdf = threadLocal.get();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520523L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdf;
    }

    /**
     * Substitutes DEFAULT_PATTERN for a null or empty pattern. It returns an empty string when no
     * formatter could be built or when format throws IllegalArgumentException.
     */
    public static String formatWithLocale(Date date, String pattern, Locale locale) {
        long methodStart = System.currentTimeMillis();
        String result;
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        result = "";
        SimpleDateFormat dateFormat = getFormatter(pattern, locale);
        if (dateFormat == null) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709535520523L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            result = dateFormat.format(date);
        } catch (IllegalArgumentException e) {
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520523L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Formats an epoch-millisecond value with the default locale. DateFormat.format(Object)
     * accepts the boxed Long as a Number of milliseconds since the epoch, so 0 renders the epoch
     * instant in the formatter's time zone.
     */
    public static String formatMillis(long millis, String pattern) {
        long methodStart = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        SimpleDateFormat dateFormat = getFormatter(pattern, Locale.getDefault());
        String result;
        if (dateFormat == null) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709535520523L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        result = "";
        try {
            // If format rejects the argument, result keeps its empty-string value.
            result = dateFormat.format(millis);
        } catch (IllegalArgumentException e) {
        }

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520523L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
