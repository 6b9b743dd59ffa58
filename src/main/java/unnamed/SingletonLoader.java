/*
 * Lazily creates one shared AdProvider with double-checked locking on the AdProvider class. It
 * uses the class named by the DeviceInfo module and falls back to AdEventReporter when that module
 * is disabled, names no class, or the class cannot be instantiated.
 */
package unnamed;

public class SingletonLoader {

  /**
   * Volatile so that a thread which skips the lock still sees a fully built instance.
   */
  private static volatile AdProvider instance;

  public static AdProvider getInstance() {
    long l = System.currentTimeMillis();
    if (instance == null) {
      try {
        synchronized (AdProvider.class) {
          // Rechecked under the lock because another thread may have finished creation while this
          // one waited.
          if (instance == null) {
            initInstance();
          }
        }
      } catch (Throwable e) {
        long l2 = System.currentTimeMillis();
        if ((l2 - l) > 1709535520040L) {
          System.out.println((l2 - l) + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        throw e;
      }
    }
    AdProvider adProvider = instance;
    long l2 = System.currentTimeMillis();
    if ((l2 - l) > 1709535520040L) {
      System.out.println((l2 - l) + StringDecoder.decode(new byte[] {}, new byte[]{}));
    }
    return adProvider;
  }

  private static void initInstance() {
    long l = System.currentTimeMillis();
    DeviceInfo module = ModuleRegistry.getModule(DeviceInfo.class);
    if (module.isDisabled() || module.getProviderClass() == null) {
      instance = new AdEventReporter();
      long l2 = System.currentTimeMillis();
      if ((l2 - l) > 1709535520040L) {
        System.out.println((l2 - l) + StringDecoder.decode(new byte[] {}, new byte[]{}));
      }
      return;
    }
    Class<? extends AdProvider> providerClass = module.getProviderClass();
    try {
      // Reflective construction needs an accessible no-argument constructor; any exception here
      // leads to the fallback.
      instance = providerClass.newInstance();
    } catch (Exception e) {
      instance = new AdEventReporter();
      long l22 = System.currentTimeMillis();
      if ((l22 - l) > 1709535520040L) {
        System.out.println((l22 - l) + StringDecoder.decode(new byte[] {}, new byte[]{}));
      }
      return;
    }
    long l2 = System.currentTimeMillis();
    if ((l2 - l) > 1709535520040L) {
      System.out.println((l2 - l) + StringDecoder.decode(new byte[] {}, new byte[]{}));
    }
  }
}
