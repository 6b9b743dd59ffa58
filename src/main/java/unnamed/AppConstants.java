/*
 * App-wide constants: two strings decoded once at class initialization, plus a debug flag fixed to
 * false.
 */
package unnamed;

public final class AppConstants {

    public static final String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;

}
