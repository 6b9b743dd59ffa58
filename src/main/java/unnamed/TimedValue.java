/*
 * Pairs a mutable int count with a generic item. Each accessor reads the clock before and after
 * touching its field and prints the elapsed milliseconds plus a decoded suffix only when they
 * exceed 1709535520051. The fields are public, so direct access skips that timing.
 */
package unnamed;

public class TimedValue<T> {
    public int count;
    public T item;

    /**
     * Leaves count at 0 and item null.
     */
    public TimedValue() {
    }

    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.count;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520051L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setCount(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520051L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getItem() {
        long currentTimeMillis = System.currentTimeMillis();
        T t = this.item;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520051L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public void setItem(T t) {
        long currentTimeMillis = System.currentTimeMillis();
        this.item = t;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520051L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the two-argument constructor with a null item.
     */
    public TimedValue(int i) {
        this(i, null);
    }

    public TimedValue(int i, T t) {
        this.count = i;
        this.item = t;
    }
}
