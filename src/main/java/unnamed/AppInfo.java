/*
 * Build constants: version code, a debug switch fixed to false, and decoded channel, key and
 * secret strings.
 */
package unnamed;

public final class AppInfo {
    public static final int VERSION_CODE = 5010106;
    public static final boolean DEBUG = false;
    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});

}
