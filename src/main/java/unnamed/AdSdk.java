/*
 * Singleton of AdSdkBase. The private constructor stops outside creation, and the nested holder
 * class creates the one instance when getInstance first touches it.
 */
package unnamed;

public class AdSdk extends AdSdkBase {
    private AdSdk() {
    }

    public static class InstanceHolder {
        private static final AdSdk instance = new AdSdk();

        private InstanceHolder() {
        }

        public static AdSdk getInstance() {
            return instance;
        }

    }

    public static AdSdk getInstance() {
        return InstanceHolder.getInstance();
    }
}
