package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Date helpers: calendar days between two instants and the current local time as text. */
public final class DateUtil {

    private DateUtil() {
    }

    /** Whole calendar days from the day of {@code fromMillis} to the day of {@code toMillis} (local time). */
    public static long daysBetweenIgnoringTime(long fromMillis, long toMillis) {
        return TimeUnit.MILLISECONDS.toDays(startOfDay(toMillis) - startOfDay(fromMillis) + TimeUnit.HOURS.toMillis(12));
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
