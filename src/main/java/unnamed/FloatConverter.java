/*
 * Static wrappers over DensityUtils that convert one float between pixel and dp units and return
 * an int, adding nothing beyond the delegated call.
 */
package unnamed;

/**
 * 转换类
 */
public class FloatConverter {

    /**
     * Despite the name, the result is DensityUtils.pxToDp of the value, a dp figure, not the
     * float's bit pattern.
     */
    public static int toIntBits(float value) {
        long startTime = System.currentTimeMillis();
        int dp = DensityUtils.pxToDp(value);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520444L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        
        return dp;
    }

    /**
     * Returns DensityUtils.dpToPx of the value, treating the input as dp.
     */
    public static int toInt(float value) {
        long startTime = System.currentTimeMillis();
        int px = DensityUtils.dpToPx(value);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520444L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        
        return px;
    }
}
