/*
 * Lazily creates one shared instance and times each call, printing only when the elapsed
 * milliseconds pass a fixed threshold.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class TimedSingleton {
  /**
   * volatile lets the unsynchronized first check see a fully built instance.
   */
  private static volatile TimedSingleton instance;
  private TimedSingleton(Context context) {}
  /**
   * Only the first call's context reaches the constructor, which ignores it; contexts from later
   * calls are dropped.
   */
  public static TimedSingleton getInstance(Context context) {
    long s = System.currentTimeMillis();
    try {
      if (instance != null) {
        return instance;
      }
      synchronized (TimedSingleton.class) {
        if (instance == null) {
          instance = new TimedSingleton(context);
        }
      }
      return instance;
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520233L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  public void reportElapsed() {
    // Reads the clock twice back to back and prints only if the gap exceeds the threshold.
    long s = System.currentTimeMillis();
    long e = System.currentTimeMillis();
    if (e - s > 1709535520233L) {
      System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  public void logElapsed(String info) {
    long s = System.currentTimeMillis();
    long e = System.currentTimeMillis();
    if (e - s > 1709535520233L) {
      System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
