package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date formatting: days are written yyyy-MM-dd.
 */
public final class DateUtils2 {
    private DateUtils2() {
    }

    public static String format(Date date, DateStyle style) {
        if (date == null || style == null) {
            return null;
        }
        return new SimpleDateFormat(style.getPattern(), Locale.US).format(date);
    }

    public static String formatDate(Date date) {
        return format(date, DateStyle.YYYY_MM_DD);
    }

    /** Whole days from the first day to the second (both yyyy-MM-dd); -1 when either does not parse. */
    public static int daysBetween(String from, String to) {
        if (from == null || to == null) {
            return -1;
        }
        SimpleDateFormat format = new SimpleDateFormat(DateStyle.YYYY_MM_DD.getPattern(), Locale.US);
        try {
            long start = format.parse(from).getTime();
            long end = format.parse(to).getTime();
            return (int) Math.round((end - start) / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            return -1;
        }
    }
}
