package unnamed;

/**
 * Extra options the ad component's configuration carries (AdConfig4.Builder.setExtraOptions); LogConfigManager
 * passes the defaults: no option is set.
 */
public class ExtraOptions {
}
