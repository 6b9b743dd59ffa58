/*
 * Holds two string constants produced by StringDecoder when the class loads, and a debug flag
 * fixed at false.
 */
package unnamed;

public final class AppConfig3 {
  public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final boolean DEBUG_ENABLED = false;
}
