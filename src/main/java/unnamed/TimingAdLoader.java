/*
 * Wraps AdLoaderQueue so that each overridden call is timed with System.currentTimeMillis. Each
 * method records a start time, then delegates to the superclass or reads the stored channel name,
 * and computes the elapsed milliseconds. It prints that figure with a decoded suffix only when it
 * exceeds a fixed threshold, and returns the delegated result unchanged.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimingAdLoader extends AdLoaderQueue {

    /**
     * Set once in the constructor, and returned by getChannelName in place of any superclass
     * value.
     */
    private final String channelName;

    public TimingAdLoader(String str) {
        channelName = str;
    }

    @Override
    public boolean shouldLoad(AdLoader adLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean shouldLoad = super.shouldLoad(adLoader);
        // Elapsed time is taken after the delegate returns, so it covers the whole superclass
        // call.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The same threshold check appears in every overridden method here, and it never changes
        // the returned result.
        if (currentTimeMillis2 > 1709535520395L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldLoad;
    }

    @Override
    public void onAdLoaded(AdLoader adLoader, boolean z) {
        final long currentTimeMillis = System.currentTimeMillis();
        super.onAdLoaded(adLoader, z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520395L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(int i) {
        final long currentTimeMillis = System.currentTimeMillis();
        super.onAdFailed(i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520395L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        final long currentTimeMillis = System.currentTimeMillis();
        final int priority = super.getPriority();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520395L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    @Override
    public String getChannelName() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Only a field read is timed here, with no superclass call.
        final String str = channelName;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520395L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
