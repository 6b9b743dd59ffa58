/*
 * Holds SDK constants. VERSION_CODE and DEBUG are compile-time constants, so callers inline them
 * and must be rebuilt after a change. The three keys are decoded once, when the class first loads.
 */
package unnamed;

public final class SdkConfig {

    public static final int VERSION_CODE = 3010105;

    public static final boolean DEBUG = false;

    public static final String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keySecondary = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String keyTertiary = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
