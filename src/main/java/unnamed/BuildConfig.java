package unnamed;

public final class BuildConfig {
	public static final String KEY_PRIMARY = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final boolean DEBUG = false;
	public static final String KEY_SECONDARY = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String KEY_TERTIARY = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final int SDK_VERSION_CODE = 1000200;
}
