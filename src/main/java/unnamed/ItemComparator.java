/*
 * Orders AdSnapshot objects by their price field and hands the numeric comparison to compare2 from
 * DoubleComparator.
 */
package unnamed;

import java.util.Comparator;

public class ItemComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long l = System.currentTimeMillis();
        // The raw Comparator casts both arguments, so any object that is not an AdSnapshot throws
        // ClassCastException.
        int ret = compareItems((AdSnapshot) o1, (AdSnapshot) o2);
        long ms = System.currentTimeMillis() - l;
        if(ms > 1709535520215L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int compareItems(AdSnapshot ya,AdSnapshot yb) {
        long l = System.currentTimeMillis();
        // Both prices are read before the identity check, so a null argument throws
        // NullPointerException even when both arguments are null.
        double a = ya.price;
        double b = yb.price;
        // The same object compares equal without calling compare2.
        if(ya == yb) {
            long ms = System.currentTimeMillis() - l;
            if(ms > 1709535520215L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }else{
            int ret = compare2(a, b);
            long ms = System.currentTimeMillis() - l;
            if(ms > 1709535520215L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }
}
