/*
 * Immutable holder for a count, a ratio and a timestamp, all set once in the constructor. Each
 * getter returns its stored value. Nothing is checked, so negative or NaN values are kept exactly
 * as passed.
 */
package unnamed;

public class StatsSnapshot {

    /**
     * The final fields make an instance unchangeable after construction, so it can be shared
     * without copying.
     */
    private final int count;
    private final double ratio;
    private final long timestamp;

    /**
     * Stores the arguments as given. No range or unit is enforced on the timestamp or the ratio.
     */
    public StatsSnapshot(int count, double ratio, long timestamp) {
        this.count = count;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }

    public double getRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        double ratio = this.ratio;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520423L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = this.count;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520423L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520423L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }
}
