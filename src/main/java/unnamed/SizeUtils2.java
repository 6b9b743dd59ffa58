/*
 * Stateless static helpers for numbers and byte sizes. They round to one decimal, scale a byte
 * count through 1024-based tiers into text, format doubles with decoded format patterns, find the
 * largest int in an array and check that a string holds only digits. Each method works only on its
 * arguments.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 功能：信息计量单位计算
 */
public class SizeUtils2 {


    public static double roundToOneDecimal(double number) {
        // new BigDecimal(double) keeps the exact binary value. 2.25 is exact and becomes 2.3, but
        // 0.15 is stored slightly below 0.15 and becomes 0.1.
        BigDecimal bd = new BigDecimal(number);
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 自动转换大小单位并保留指定位数小数
     *
     * @param bytes        原始字节数
     * @param scale        保留几位小数
     * @return 格式化后的字符串（可能带单位）
     */
    public static String formatSize(double bytes, int scale) {
        double kb = bytes / 1024;
        if (kb < 1)
            return bytes + StringDecoder.decode(new byte[]{}, new byte[]{});
        double mb = kb / 1024;
        if (mb < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(kb));
            return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gb = mb / 1024;
        // Example: 3145728 bytes with scale 1 gives kb = 3072 and mb = 3.0, so this branch returns
        // "3.0" plus its suffix.
        if (gb < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(mb));
            return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(gb));
            return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        BigDecimal bd = new BigDecimal(tb);
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public static String formatNumber(double number) {
        // The pattern comes from StringDecoder, and String.format applies the default locale, so
        // separators can vary by device.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
    }


    public static int maxOf(int[] array) {
        // Precondition: the array must be non-null and non-empty, because array[0] is read first.
        // The loop then compares that element with itself, which changes nothing.
        int max = array[0];
        for (int value : array) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    /**
     * 使用Character.isDigit()判断字符串是否全部由数字组成
     *
     * @param value 要判断的字符串
     */
    public static boolean isNumeric(String value) {

        if (value == null) return false;

        // An empty string skips the loop and returns true. Character.isDigit also accepts
        // non-ASCII Unicode digits.
        for (int i = 0; i < value.length(); i++) {

            if (!Character.isDigit(value.charAt(i))) return false;

        }

        return true;

    }


    /**
     * 格式化double类型数据
     *
     * @param number 要格式化的数据
     */
    public static String formatDouble(double number) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
    }


    /**
     * 格式化double类型数据
     *
     * @param number 要格式化的数据
     */
    public static String formatFixed(double number) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
    }
}
