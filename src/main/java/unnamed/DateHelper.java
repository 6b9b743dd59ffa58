package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Calendar dates as "yyyy-MM-dd" text.
 */
public final class DateHelper {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private DateHelper() {
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(date);
    }

    /**
     * Whole days from {@code earlier} to {@code later}; a date that cannot be read counts as infinitely far away.
     */
    public static long dateDiff(String later, String earlier) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long millis = format.parse(later).getTime() - format.parse(earlier).getTime();
            return TimeUnit.MILLISECONDS.toDays(millis);
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }
}
