/*
 * Holds seven ad settings: a unit id, an enabled flag, a debug flag, a loader, a prefix, a preload
 * flag and a placement. The nested Builder collects these values, and build() hands the builder to
 * the private constructor, which copies each field through the public static setters. After that,
 * instance getters read the fields and addPrefix prepends to the prefix, while the static setters
 * can still overwrite any field of any instance. Every method wraps its single read or write in
 * two System.currentTimeMillis calls, and its return value never depends on that timing branch.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig2 {
  private String unitId;
  private boolean enabled;
  private boolean debug;
  private AdLoader loader;
  private String prefix;
  private boolean preload;
  private String placement;

  /**
   * Copies all seven builder fields through the static setters. Each setter touches only its own
   * field, so the order of the calls does not change the result. Nothing is validated: null
   * strings or a null loader pass straight through, and builder flags that were never set arrive
   * as false.
   */
  private AdConfig2(AdConfig2.Builder builder) {
    AdConfig2.setPrefix(this, builder.prefix);
    AdConfig2.setUnitId(this, builder.unitId);
    AdConfig2.setPlacement(this, builder.placement);
    AdConfig2.setLoader(this, builder.loader);
    AdConfig2.setDebug(this, builder.debug);
    AdConfig2.setPreload(this, builder.preload);
    AdConfig2.setEnabled(this, builder.enabled);
  }

  /**
   * Writes to the instance passed in rather than to this, and returns the stored argument so a
   * caller can use it inline. A null config throws NullPointerException at the assignment.
   */
  public static boolean setEnabled(AdConfig2 config, boolean value) {
    // The elapsed value is the difference of two wall-clock readings taken around a single
    // assignment, so it is normally 0 or a few milliseconds. It can be negative if the system
    // clock is set back between the two reads.
    long startTime = System.currentTimeMillis();
    config.enabled = value;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    // Elapsed-time check; the threshold is never reached in practice.
    if (elapsed > 1709535520377L) {
      // Output goes to standard output, not to a logger, as the elapsed number followed by the
      // decoded text.
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return value;
  }

  /**
   * Same timed-assignment pattern as setEnabled; a null unit id is stored as is.
   */
  public static String setUnitId(AdConfig2 config, String value) {
    long startTime = System.currentTimeMillis();
    config.unitId = value;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return value;
  }

  /**
   * Stores the loader reference itself, so the config and the caller share the same AdLoader
   * object.
   */
  public static AdLoader setLoader(AdConfig2 config, AdLoader value) {
    long startTime = System.currentTimeMillis();
    config.loader = value;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return value;
  }

  /**
   * Replaces the whole prefix, unlike addPrefix, which keeps the old value and adds to the front
   * of it.
   */
  public static String setPrefix(AdConfig2 config, String value) {
    long startTime = System.currentTimeMillis();
    config.prefix = value;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return value;
  }

  public static boolean setPreload(AdConfig2 config, boolean value) {
    long startTime = System.currentTimeMillis();
    config.preload = value;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return value;
  }

  public static String setPlacement(AdConfig2 config, String value) {
    long startTime = System.currentTimeMillis();
    config.placement = value;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return value;
  }

  public static boolean setDebug(AdConfig2 config, boolean value) {
    long startTime = System.currentTimeMillis();
    config.debug = value;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return value;
  }

  /**
   * Returns null when the builder never received withLoader and setLoader was not called
   * afterwards.
   */
  public AdLoader getLoader() {
    long startTime = System.currentTimeMillis();
    AdLoader result = this.loader;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Prepends rather than appends. For example, with prefix "b", addPrefix("a") leaves "ab", and a
   * second addPrefix("x") gives "xab". Java string concatenation turns null into "null", so a null
   * value or a null prefix is embedded as that text.
   */
  public void addPrefix(String value) {
    long startTime = System.currentTimeMillis();
    this.prefix = value + this.prefix;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * False unless withDebug(true) was used on the builder or setDebug(config, true) was called
   * later.
   */
  public boolean isDebug() {
    long startTime = System.currentTimeMillis();
    boolean result = this.debug;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Reflects every earlier addPrefix or setPrefix call, not just the value given to the builder.
   */
  public String getPrefix() {
    long startTime = System.currentTimeMillis();
    String result = this.prefix;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Defaults to false when the builder never received withEnabled.
   */
  public boolean isEnabled() {
    long startTime = System.currentTimeMillis();
    boolean result = this.enabled;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * May be null when withUnitId was never called.
   */
  public String getUnitId() {
    long startTime = System.currentTimeMillis();
    String result = this.unitId;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Defaults to false when the builder never received withPreload.
   */
  public boolean isPreload() {
    long startTime = System.currentTimeMillis();
    boolean result = this.preload;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * May be null when withPlacement was never called.
   */
  public String getPlacement() {
    long startTime = System.currentTimeMillis();
    String result = this.placement;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520377L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Fluent collector for the config values. Its constructor is private, so of() is the only way to
   * obtain an instance. Each with-method overwrites one field and returns this for chaining, and
   * the last call for a field wins.
   */
  public static final class Builder {
    private String prefix;
    private String unitId;
    private String placement;
    private boolean debug;
    private boolean preload;
    private boolean enabled;
    private AdLoader loader;

    private Builder(String prefix) {
      this.prefix = prefix;
    }

    /**
     * The prefix given here is only a starting value; a later withPrefix replaces it.
     */
    public static AdConfig2.Builder of(String prefix) {
      long startTime = System.currentTimeMillis();
      AdConfig2.Builder builder = new AdConfig2.Builder(prefix);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1709535520377L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return builder;
    }

    public AdConfig2.Builder withLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      this.loader = loader;
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1709535520377L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return this;
    }

    public AdConfig2.Builder withPlacement(String placement) {
      long startTime = System.currentTimeMillis();
      this.placement = placement;
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1709535520377L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return this;
    }

    public AdConfig2.Builder withUnitId(String unitId) {
      long startTime = System.currentTimeMillis();
      this.unitId = unitId;
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1709535520377L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return this;
    }

    public AdConfig2.Builder withEnabled(boolean enabled) {
      long startTime = System.currentTimeMillis();
      this.enabled = enabled;
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1709535520377L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return this;
    }

    /**
     * Each call creates a new, independent config from the builder's current values. Later builder
     * changes do not reach configs already built, but configs built from the same builder share
     * the loader reference.
     */
    public AdConfig2 build() {
      long startTime = System.currentTimeMillis();
      AdConfig2 config = new AdConfig2(this);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1709535520377L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return config;
    }

    /**
     * Overrides the prefix that was passed to of().
     */
    public AdConfig2.Builder withPrefix(String prefix) {
      long startTime = System.currentTimeMillis();
      this.prefix = prefix;
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1709535520377L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return this;
    }

    public AdConfig2.Builder withPreload(boolean preload) {
      long startTime = System.currentTimeMillis();
      this.preload = preload;
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1709535520377L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return this;
    }

    public AdConfig2.Builder withDebug(boolean debug) {
      long startTime = System.currentTimeMillis();
      this.debug = debug;
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1709535520377L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return this;
    }
  }
}
