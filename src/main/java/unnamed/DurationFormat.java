/*
 * Formats a millisecond span as days, hours, minutes and seconds joined by decoded separators,
 * dropping leftover milliseconds.
 */
package unnamed;

import java.util.Date;

public class DurationFormat {
    private DurationFormat() {
    }

    public static String formatBetween(Date startTime, Date endTime) {
        // Null dates throw. An end before the start gives a negative span.
        return formatMillis(endTime.getTime() - startTime.getTime());
    }

    public static String formatMillis(long millis) {
        // For 90061000 ms the parts are 1, 1, 1 and 1. Negative spans give zero or negative parts
        // because Java division truncates toward zero.
        long day = millis / (1000 * 60 * 60 * 24);
        long hour = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long second = (millis % (1000 * 60)) / 1000;
        return day + StringDecoder.decode(new byte[]{},new byte[]{}) +
                hour + StringDecoder.decode(new byte[]{},new byte[]{}) +
                minute + StringDecoder.decode(new byte[]{},new byte[]{}) +
                second + StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
