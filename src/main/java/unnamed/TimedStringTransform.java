/*
 * Wraps StringTransformer.transform, returning its result unchanged and printing elapsed
 * milliseconds only when they exceed a large fixed threshold.
 */
package unnamed;

public class TimedStringTransform {

    public static String transformTimed(String str) {
        long start = System.currentTimeMillis();
        String res = StringTransformer.transform(str);
        long end = System.currentTimeMillis();
        if (end - start > 1709535520039L)
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }
}
