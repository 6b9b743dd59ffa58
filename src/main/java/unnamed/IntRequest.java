/*
 * Integer TimedValue whose constructor passes its mode argument, such as MODE_FIRST, to
 * TimedValue.
 */
package unnamed;

/**
 * Timed value for int
 */
public class IntRequest extends TimedValue<Integer> {

  public static final int MODE_FIRST = 1;
  public static final int MODE_SECOND = 2;

  public IntRequest(int mode) {
    super(mode);
  }
}
