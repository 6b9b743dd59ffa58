/*
 * Static helpers for exact decimal arithmetic, rounding, number formatting and random integers.
 * String inputs are parsed directly with new BigDecimal(String), so decimal text stays exact.
 * Double inputs first go through Double.toString, so 0.1 is parsed as the short text "0.1" and not
 * as the longer value of its binary form. Every method that takes a precision rejects a negative
 * value before doing any arithmetic, and then rounds HALF_UP. The division helpers that take no
 * precision use DEFAULT_SCALE. No state is shared, so any call stands alone.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ArithUtils {

    /**
     * 加法运算（返回BigDecimal）
     */
    public static BigDecimal addToDecimal(String a, String b) {
        // Text that is not a number makes the BigDecimal constructor throw NumberFormatException.
        // The result scale is the larger input scale, e.g. "1.5" + "2.25" gives 3.75.
        return new BigDecimal(a).add(new BigDecimal(b));
    }

    /**
     * 减法运算（返回BigDecimal）
     */
    public static BigDecimal subtractToDecimal(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b));
    }

    /**
     * 乘法运算（返回BigDecimal）
     */
    public static BigDecimal multiplyToDecimal(String a, String b) {
        // The product's scale is the sum of the input scales, e.g. "1.5" * "2.25" gives 3.375 with
        // scale 3.
        return new BigDecimal(a).multiply(new BigDecimal(b));
    }

    /**
     * 加法运算（返回带精度的字符串）
     */
    public static String addWithScale(String a, String b, int precision) throws IllegalAccessException {
        if (precision < 0) {
            // This method reports negative precision with a checked exception, so callers must
            // catch or declare it, unlike the multiply, remainder and divide variants.
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        // Rounding is HALF_UP, e.g. "1.004" + "0.001" at precision 2 gives "1.01". toString can
        // print exponent notation for tiny magnitudes, e.g. 0.0000001 at scale 7 prints as "1E-7".
        return new BigDecimal(a).add(new BigDecimal(b))
                .setScale(precision, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 减法运算（返回带精度的字符串）
     */
    public static String subtractWithScale(String a, String b, int precision) throws IllegalAccessException {
        if (precision < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return new BigDecimal(a).subtract(new BigDecimal(b))
                .setScale(precision, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 乘法运算（返回带精度的字符串）
     */
    public static String multiplyWithScale(String a, String b, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return new BigDecimal(a).multiply(new BigDecimal(b))
                .setScale(precision, BigDecimal.ROUND_HALF_UP).toString();
    }


    public static String remainderString(String a, String b, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        // The sign of the remainder follows the dividend, e.g. "-7" remainder "3" gives -1. A zero
        // divisor throws ArithmeticException.
        return new BigDecimal(a).remainder(new BigDecimal(b))
                .setScale(precision, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static BigDecimal remainderWithScale(BigDecimal a, BigDecimal b, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        // Same rule as remainderString, but it works on BigDecimal values and keeps the BigDecimal
        // type, so both arguments must be non-null.
        return a.remainder(b).setScale(precision, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 除法运算（返回double）
     * 默认保留10位小数
     */
    public static double divideDouble(double a, double b) {
        // Delegates with DEFAULT_SCALE, so 1.0 / 3.0 returns 0.3333333333.
        return divideDoubleWithScale(a, b, DEFAULT_SCALE);
    }

    /**
     * 除法运算（返回double）
     */
    public static double divideDoubleWithScale(double a, double b, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        // Double.toString gives NaN and infinity as text that BigDecimal rejects with
        // NumberFormatException.
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));
        // The quotient is rounded to precision places before it is converted back to double. A
        // zero divisor throws ArithmeticException.
        return bigA.divide(bigB, precision, RoundingMode.HALF_UP).doubleValue();
    }

    public static String formatDoubleValue(double value) {
        return formatDouble(value);                    
    }

    /**
     * 按固定格式格式化数字
     */
    public static String formatDouble(double value) {
        // A new formatter is built on each call, so no DecimalFormat instance is shared between
        // threads; the class does not support concurrent use.
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{},  new byte[]{}));
        return decimalFormat.format(value);
    }
    
    /**
     * 格式化数字字符串
     */
    public static String formatString(String value) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{},  new byte[]{}));
        try {
            // Text that cannot be parsed is returned unchanged. Null input still throws
            // NullPointerException, because only NumberFormatException is caught.
            return decimalFormat.format(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String divide2(String a, String b) {
        // Uses DEFAULT_SCALE places, e.g. "1" / "3" gives "0.3333333333".
        return divideWithScale(a, b, DEFAULT_SCALE);
    }


    public static String divideWithScale(String a, String b, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return new BigDecimal(a).divide(new BigDecimal(b), precision, RoundingMode.HALF_UP).toString();
    }

    public static int randomInt(int max) {
        // The range is 0 to max inclusive, through randomInRange.
        return randomInRange(0, max);
    }

    public static int randomInRange(int min, int max) {
        // Equal bounds return at once without drawing a random number.
        if (max == min) {
            return max;
        }
        // Math.random() is in [0,1); scaling by the span and truncating gives min..max inclusive.
        // For example, with min 2 and max 4 the span is 3, so the possible results are 2, 3 and 4.
        return (int) ((Math.random() * (max - min + 1)) + min);
    }





    /**
     * 四舍五入String类型
     */
    public static String roundString(String value, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return new BigDecimal(value).setScale(precision, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 比较两个数大小
     */
    public static boolean isGreaterThan(String a, String b) {
        // compareTo ignores scale, so "2.0" against "2.00" returns false.
        return new BigDecimal(a).compareTo(new BigDecimal(b)) > 0;
    }

    public static double add2(double a, double b) {
        // Adding through decimal strings gives 0.1 + 0.2 = 0.3 rather than 0.30000000000000004.
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double subtract2(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double multiply2(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static String addFormatted(String a, String b) {
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{},  new byte[]{}));
        // The exact sum is turned into a double before formatting, so any digits beyond double
        // precision are lost.
        return decimalFormat.format(bigA.add(bigB).doubleValue());
    }

    /**
     * 格式化数量，达到10000时除以10000保留一位小数并追加后缀
     */
    public static String formatCount(long count) {
        // Zero and negative counts return a fixed string instead of a number.
        if (count <= 0) {
            return StringDecoder.decode(new byte[]{},  new byte[]{});
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Counts of 10000 or more are scaled to units of ten thousand with one decimal, e.g. 12345
        // gives 1.2345, which rounds to 1.2 and is then followed by the suffix. 10000 prints as
        // "1.0".
        return new BigDecimal(count / 10000.0)
                .setScale(1, BigDecimal.ROUND_HALF_UP)
                .doubleValue() + StringDecoder.decode(new byte[]{},  new byte[]{});
    }

    public static double roundDouble(double value, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        // Going through Double.toString rounds the printed value, e.g. 2.675 at precision 2 gives
        // 2.68, while rounding the binary value would give 2.67.
        return new BigDecimal(Double.toString(value))
                .setScale(precision, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * 乘法运算后按指定精度四舍五入
     */
    public static double multiplyRounded(double a, double b, int precision) {
        // The exact product is made a double first and then rounded again through roundDouble, so
        // there are two conversions.
        return roundDouble(new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue(), precision);
    }

    /**
     * Decimal places used by divideDouble and divide2.
     */
    private static final int DEFAULT_SCALE = 10;
}
