/*
 * Holds one bottom ad pool config item and hands it back unchanged; getItem also times its own
 * body and prints the time only above a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class PoolItemHolder {
    /**
     * Final, so the holder always returns the item it was built with.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public PoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem item = this.item;
        // Elapsed-time check; the threshold is never reached in practice.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520422L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }
}
