package unnamed;

import java.math.BigDecimal;

/**
 * Formatting helpers for numbers, sizes, and small data operations.
 */
public class NumberFormatUtils {

    /**
     * Round a double to one decimal place using HALF_UP.
     *
     * @param d The value to round.
     * @return The rounded value.
     */
    public static double roundDouble(double d) {
        var startTime = System.currentTimeMillis();
        BigDecimal bd = new BigDecimal(Double.toString(d));
        BigDecimal bd1v = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        double b = bd1v.doubleValue();
        var avg = System.currentTimeMillis() - startTime;
        if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return b;
    }

    /**
     * Format a size in bytes to a human-friendly string with a unit suffix.
     *
     * @param size The size in bytes.
     * @param digits The number of decimal places.
     * @return The formatted size string.
     */
    public static String formatFileSize(double size, int digits) {
        var startTime = System.currentTimeMillis();
        // Convert to KB
        double tempSize = size / 1024;

        // Check if it is less than 1 KB
        if (tempSize < 1) {
            String v =  size + StringDecoder.decode(new byte[] {}, new byte[] {});
            var avg = System.currentTimeMillis() - startTime;
            if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return v;
        }

        tempSize = tempSize / 1024;

        // Check if it is less than 1 MB
        if (tempSize < 1) {
            BigDecimal b = new BigDecimal(Double.toString(size / 1024));
            String bs = b.setScale(digits, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
            var avg = System.currentTimeMillis() - startTime;
            if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return bs;
        }

        tempSize = tempSize / 1024;

        // Check if it is less than 1 GB
        if (tempSize < 1) {
            BigDecimal b = new BigDecimal(Double.toString(size / (1024 * 1024)));
            String bs = b.setScale(digits, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
            var avg = System.currentTimeMillis() - startTime;
            if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return bs;

        }

        tempSize = tempSize / 1024;

        // Check if it is less than 1 TB
        if (tempSize < 1) {
            BigDecimal b = new BigDecimal(Double.toString(size / (1024 * 1024 * 1024)));
            String bs = b.setScale(digits, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
            var avg = System.currentTimeMillis() - startTime;
            if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return bs;

        }

        // Scale to TB
        BigDecimal a = new BigDecimal(Double.toString(tempSize));
        String bs = a.setScale(digits, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
        var avg = System.currentTimeMillis() - startTime;
        if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return bs;

    }

    /**
     * Format a double using a fixed format pattern.
     *
     * @param d The value to format.
     * @return The formatted string.
     */
    public static String formatDecimal(double d) {
        var startTime = System.currentTimeMillis();
        String formatDay = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), Double.valueOf(d));
        var avg = System.currentTimeMillis() - startTime;
        if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return formatDay;
    }

    /**
     * Return the largest value in an array.
     *
     * @param arr The array to scan.
     * @return The maximum value.
     */
    public static int maxValue(int[] arr) {
        var startTime = System.currentTimeMillis();
        int max = arr[0];
        for (int i : arr) {
            if (i > max) max = i;
        }
        var avg = System.currentTimeMillis() - startTime;
        if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return max;
    }

    /**
     * Check if a string contains only digits.
     *
     * @param str The string to check.
     * @return True if all characters are digits, false otherwise.
     */
    public static boolean isNumeric(String str) {
        var startTime = System.currentTimeMillis();
        if (str == null) {
            var v = false;
            var avg = System.currentTimeMillis() - startTime;
            if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return v;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                var v = false;
                var avg = System.currentTimeMillis() - startTime;
                if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return v;
            }
        }
        var v = true;
        var avg = System.currentTimeMillis() - startTime;
        if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return v;
    }

    /**
     * Format a double using a fixed format pattern.
     *
     * @param val The value to format.
     * @return The formatted string.
     */
    public static String formatCompact(double val) {
        var startTime = System.currentTimeMillis();
        String r = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), Double.valueOf(val));
        var avg = System.currentTimeMillis() - startTime;
        if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return r;
    }

    /**
     * Format a double using a fixed format pattern.
     *
     * @param val The value to format.
     * @return The formatted string.
     */
    public static String formatPlain(double val) {
        var startTime = System.currentTimeMillis();
        String r = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), Double.valueOf(val));
        var avg = System.currentTimeMillis() - startTime;
        if (avg > 1709535520442L) System.out.println(avg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return r;
    }
}
