/*
 * Captures an ad's price, level, ids and type, built either from an AdInfo2 record with a
 * caller-chosen type or from a loader whose cached, bidding and multi-bidding flags are mapped
 * onto one of four TYPE_ constants. Each predicate compares adType against exactly one constant,
 * and getTypeName walks those predicates in a fixed order to pick a label string. Only adType can
 * change after construction, so the predicates and getTypeName always reflect its current value.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSnapshot {
    /**
     * The values are 3, 1, 0 and 2 in declaration order; the predicates below pair with them by
     * value, not by name, so check which constant a predicate tests before relying on it.
     */
    public static final int TYPE_ZERO = 3;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 0;
    public static final int TYPE_THREE = 2;

    public final double price;
    public final int level;
    public final String adId;
    public final String adTitle;
    /**
     * Not final, so code outside the constructors may reassign it; any value other than the four
     * constants falls through to the last branch of getTypeName.
     */
    public int adType;

    /**
     * The caller supplies type and level directly; adId is filled from getAppId and adTitle from
     * getUnitId.
     */
    public AdSnapshot(AdInfo2 info, int type, int level) {
        this.price = info.getPrice();
        this.adId = info.getAppId();
        this.adTitle = info.getUnitId();
        this.adType = type;
        this.level = level;
    }

    /**
     * adId and adTitle both take the loader's ad id. The flags are checked in priority order, so a
     * loader that is cached and also bidding gets TYPE_ONE, and only a loader with none of the
     * three flags gets TYPE_TWO.
     */
    public AdSnapshot(AdLoader ad) {
        this.price = ad.getEcpm();
        this.adId = ad.getAdId();
        this.adTitle = ad.getAdId();
        if (ad.isCached()) {
            this.adType = TYPE_ONE;
        } else if (ad.isBidding()) {
            this.adType = TYPE_THREE;
        } else if (ad.isMultiBidding()) {
            this.adType = TYPE_ZERO;
        } else {
            this.adType = TYPE_TWO;
        }
        this.level = ad.getLevel();
    }

    /**
     * True when adType is TYPE_ZERO (3), the value the loader constructor gives to multi-bidding
     * loaders that are neither cached nor bidding.
     */
    public boolean isTypeOne() {
        long startTime = System.currentTimeMillis();
        boolean result = adType == TYPE_ZERO;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520215L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True when adType is TYPE_TWO (0), the fallback for loaders with no flag set.
     */
    public boolean isTypeZero() {
        long startTime = System.currentTimeMillis();
        boolean result = adType == TYPE_TWO;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520215L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tests TYPE_ONE, TYPE_THREE, TYPE_ZERO, then TYPE_TWO and returns the label of the first
     * match; the constants are distinct, so at most one predicate holds, and any other adType
     * value reaches the final branch.
     */
    public String getTypeName() {
        long startTime = System.currentTimeMillis();
        String result;
        if (isTypeOneCheck()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520215L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isTypeTwo()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520215L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isTypeOne()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520215L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isTypeZero()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520215L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520215L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * True when adType is TYPE_THREE (2), given to bidding loaders that are not cached.
     */
    public boolean isTypeTwo() {
        long startTime = System.currentTimeMillis();
        boolean result = adType == TYPE_THREE;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520215L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True when adType is TYPE_ONE (1), given to cached loaders regardless of their other flags.
     */
    public boolean isTypeOneCheck() {
        long startTime = System.currentTimeMillis();
        boolean result = adType == TYPE_ONE;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520215L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
