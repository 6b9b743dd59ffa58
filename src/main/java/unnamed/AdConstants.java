/*
 * Holds two URL strings decoded by StringDecoder when the class loads, plus a compile-time debug
 * switch fixed at false.
 */
package unnamed;

public final class AdConstants {

    public static final String PRIMARY_URL = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String SECONDARY_URL = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final boolean DEBUG_MODE = false;
}
