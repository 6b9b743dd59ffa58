package unnamed;

/**
 * Channel names of the app's packages.
 */
public final class AppPackageConfig {

    /** The Kuaishou/Toutiao channel */
    public static final String CHANNEL_KS_TT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds constants only and is not instantiable.
     */
    private AppPackageConfig() {
    }
}
