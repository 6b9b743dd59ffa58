/*
 * Converts between Date values and strings for HTTP date headers, epoch-second counts and a fixed
 * "yyyy-MM-dd HH:mm:ss" layout, and adds a null-tolerant ordering check. Each method builds its
 * own SimpleDateFormat, so no formatter is shared between calls or threads.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils3 {
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static Date parseHttpDate(String httpDate){
        // Input without "GMT" is read as whole seconds since the epoch, e.g. "120" gives 120000
        // ms. Any text Long.valueOf rejects, including text with surrounding spaces, yields null.
        // A null input throws here, before any try block.
        if(httpDate.indexOf("GMT")<0){
            //没有GMT,则认为时间戳形式
            try {
                //httpDate 为时间戳形式
                long timestamp = Long.valueOf(httpDate);
                Date date = new Date(timestamp*1000L);
                return date;
            } catch (Exception e) {
                return null;
            }
        }

        SimpleDateFormat httpDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

        //去除首尾空格后再解析
        try {
            return httpDateFormat.parse(httpDate.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date fromEpochSeconds(Long timeSeconds){
        try {
            // A null argument fails while unboxing inside the try, so the method returns null
            // instead of throwing.
            Date date = new Date(timeSeconds *1000L);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isAfter(Date d1, Date d2){
        if(d1==null || d2==null){
            return false;
        }
        long diff = d1.getTime() - d2.getTime();
        // Equal dates give a difference of 0 and so false; 2000 ms against 1500 ms gives 500 and
        // so true.
        return diff > 0;
    }

    public static String nowAsString(){
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_PATTERN);
        Date curDate = new Date();
        String str = formatter.format(curDate);
        return str;
    }

    public static Date parseDateTime(String dtString) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        try {
            return sdf.parse(dtString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
