package unnamed;

/**
 * What a loaded ad tells about itself for pool snapshots (AdSnapshot): its price, the ad-source app id and the ad unit id.
 * The loaders (AdLoader) are such an info; AdPreloadManager3 hands the loaded loader on as one.
 */
public interface AdInfo2 {
    double getPrice();

    /**
     * The id of the ad source app, which is separate from the unit id below.
     */
    String getAppId();

    String getUnitId();
}
