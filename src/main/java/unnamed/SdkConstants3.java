package unnamed;

/**
 * The SDK's build constants as AppConfigImpl reads them: the version code of this build.
 */
public final class SdkConstants3 {
    public static final class Version {
        /**
         * Taken from BuildConfig, so it matches the build that produced this class.
         */
        public static final int CODE = BuildConfig.SDK_VERSION_CODE;
    }
}
