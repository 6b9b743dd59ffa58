/*
 * Implements PausableTask with fixed answers: isPaused always returns true, and isEnabled and
 * checkCode always return false for any int. initialize ignores its arguments, and getKey returns
 * a decoded constant. Each method only times an empty span around its fixed answer.
 */
package unnamed;

import android.content.Context;

public class DefaultAdPolicy extends PausableTask {
  @Override
  public boolean isPaused() {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    // Elapsed-time check; the threshold is never reached in practice.
    if (elapsed > 1709535520396L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return true;
  }

  /**
   * The int argument is ignored.
   */
  @Override
  public boolean isEnabled(int i) {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520396L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return false;
  }

  /**
   * Neither the context nor the config is read or stored, so calling this has no effect on the
   * other methods.
   */
  @Override
  public void initialize(Context context, AdConfig4 adConfig4) {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520396L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * The key is decoded again on every call rather than cached.
   */
  @Override
  public String getKey() {
    long startTime = System.currentTimeMillis();
    String key = StringDecoder.decode(new byte[] {}, new byte[] {});
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520396L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return key;
  }

  /**
   * Ignores the code and reports false for every value.
   */
  @Override
  public boolean checkCode(int i) {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1709535520396L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return false;
  }
}
