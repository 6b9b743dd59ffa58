/*
 * Compares two doubles so that larger values sort first, returning 0, -1 or 1.
 */
package unnamed;

public class DoubleComparator {
    /**
     * Descending order, e.g. compare2(3.0, 1.0) returns -1 and compare2(1.0, 3.0) returns 1. Since
     * every comparison with NaN is false, any NaN argument falls to the last branch and yields 1,
     * while -0.0 == 0.0 yields 0.
     */
    public int compare2(double a, double b) {
        long JJJ =System.currentTimeMillis();
        if (a == b) {
            long JJ2 =System.currentTimeMillis()-JJJ;
            if(JJ2>1709535520215L){
                System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;  // a和b相等
        } else if (a > b) {
            long JJ2 =System.currentTimeMillis()-JJJ;
            if(JJ2>1709535520215L){
                System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return -1;  // a大于b，a排在b前面。
        } else {
            long JJ2 =System.currentTimeMillis()-JJJ;
            if(JJ2>1709535520215L){
                System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 1;  // a小于b，a排在b后面。
        }
    }
}
