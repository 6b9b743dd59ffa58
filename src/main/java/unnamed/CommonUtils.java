package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {

    public static boolean isEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * 判断字符串是否为空
     *
     * @param value 要判断的字符串
     * @return 判断结果
     */
    public static boolean isEmpty(@Nullable CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * 双精度转字符串
     *
     * @param value 双精度值
     * @return 格式化后字符串
     */
    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String truncateNumber(int number, int maxDigitCount) {
        if (digitCount(number) > maxDigitCount) {
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i <= maxDigitCount; i++) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * 关闭{@link Closeable}对象
     *
     * @param closeable {@link Closeable}，可以是任何实现了{@link Closeable}接口的类
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 整数位数
     *
     * @param value 要计算的整数
     * @return 位数
     */
    public static int longDigitCount(long value) {
        return value <= 0 ? 0 : ((int) (Math.log10(value) + 1));
    }

    /**
     * 整数位数
     *
     * @param value 要计算的整数
     * @return 位数
     */
    public static int digitCount(int value) {
        return value <= 0 ? 0 : ((int) (Math.log10(value) + 1));
    }

    /**
     * 浮点型转字符串
     *
     * @param value 浮点型的值
     * @return 格式化后的字符串
     */
    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * 钳位函数
     *
     * @param value 要判断的值
     * @param min   最小界限
     * @param max   最大界限
     * @return 钳制后的值
     */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
}
