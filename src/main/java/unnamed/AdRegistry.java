package unnamed;

import androidx.annotation.Nullable;

/**
 * Versions of the ad-source modules. The current entry of a key is what the module registered through its androidx.startup
 * Initializer (AdSourceEntry: version code and name, loader factory); the required entry is the lowest module version this
 * core still works with.
 */
public class AdRegistry {

    /** Lowest ad-source module version code the core accepts (the first code of the AdSourceEntry format). */
    public static final int MIN_VERSION_CODE = 30001;

    /**
     * Immutable pair of a key and its version; the path may be null.
     */
    public static class RegistryEntry {
        public final String key;
        public final int version;
        public final String versionName;
        public final String path;

        public RegistryEntry(String key, int version, String versionName, String path) {
            this.key = key;
            this.version = version;
            this.versionName = versionName;
            this.path = path;
        }

        public int getVersionCode() {
            return version;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getPath() {
            return path;
        }
    }

    /** The entry registered by the module of this key, or null when no module registered it. */
    @Nullable
    public static RegistryEntry getCurrentEntry(String key) {
        AdSourceEntry e = AdPlatformRegistry.getConfig(key);
        if (e == null) return null;
        // Fields map by position: modifiers gives the version code, signature the version name,
        // and the declaring class's name the path, which is null without a class.
        return new RegistryEntry(key, e.modifiers, e.signature, e.declaringClass != null ? e.declaringClass.getName() : null);
    }

    public static RegistryEntry getRequiredEntry(String key) {
        // The required entry has no path, and its name is the code as text, e.g. "30001".
        return new RegistryEntry(key, MIN_VERSION_CODE, String.valueOf(MIN_VERSION_CODE), null);
    }

    @Nullable
    public static RegistryEntry find(String key) {
        // find and getEntry do the same lookup as getCurrentEntry and return null when no module
        // registered the key.
        return getCurrentEntry(key);
    }

    @Nullable
    public static RegistryEntry getEntry(String key) {
        return getCurrentEntry(key);
    }
}
