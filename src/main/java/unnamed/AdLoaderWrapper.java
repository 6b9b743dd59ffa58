/*
 * Wraps an ad loader so that loaders can be ranked by their eCPM value. compareTo casts its
 * argument and delegates to compareEcpm, so comparing against any other type throws
 * ClassCastException. Every method except the constructor times itself and prints only when the
 * elapsed milliseconds exceed a fixed constant; the returned value is never affected.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderWrapper implements Comparable {
    /**
     * Set once in the constructor; comparisons and toString read everything through this loader.
     */
    public final AdLoader adLoader;

    public AdLoaderWrapper(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        int compareEcpm = compareEcpm((AdLoaderWrapper) o);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareEcpm;
    }

    public int compareEcpm(AdLoaderWrapper other) {
        long startTime = System.currentTimeMillis();
        // Only the same loader instance yields 0; two distinct loaders with equal eCPM do not.
        if (this.adLoader == other.adLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        AdLoader adLoader = this.adLoader;
        AdLoader adLoader2 = other.adLoader;
        // Example: 5.0 against 3.0 returns -1 and 3.0 against 5.0 returns 1. If either value is
        // NaN, both tests fail and the final branch returns 1.
        double ecpm = adLoader.getEcpm();
        double otherEcpm = adLoader2.getEcpm();
        // Higher value sorts first; equal values never report 0
        if (ecpm > otherEcpm) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (ecpm >= otherEcpm) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Joins decoded labels with the eCPM, ad type, ad id and ad source key, then the eCPM
        // again, ending with a closing brace.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adLoader.getAdSource().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adLoader.getEcpm() + "}";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
