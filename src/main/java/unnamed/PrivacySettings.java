/*
 * Persists a single on/off flag in a PreferenceHelper store opened once per instance from the
 * application object. isEnabled reads the flag, defaulting to true when nothing has been saved,
 * and setEnabled writes it under the same key expression.
 */
package unnamed;

public class PrivacySettings {
    /**
     * Built during construction, so AppBootstrap.getApp() must already return the app whenever
     * this class is instantiated.
     */
    private final PreferenceHelper store = new PreferenceHelper(AppBootstrap.getApp(), CryptoUtil.decrypt(new byte[] {}, new byte[] {}));

    public boolean isEnabled() {
      long startTime = System.currentTimeMillis();
      final boolean enabled = store.getBoolean(CryptoUtil.decrypt(new byte[] {}, new byte[] {}), true);
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520522L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return enabled;
    }

    public void setEnabled(boolean enabled) {
      long startTime = System.currentTimeMillis();
      store.putBoolean(CryptoUtil.decrypt(new byte[] {}, new byte[] {}), enabled);
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520522L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
    }
}
