/*
 * Holds a required level that starts at 100 and drops to a value between 2 and 7 when a decoded
 * string equals one of six decoded candidates. It also holds fixed enabled and debug flags.
 * isLevelAtLeast compares a caller's value against the stored level.
 */
package unnamed;

public class QualityConfig {
    private final int defaultLevel = 100;
    private final boolean debugMode;
    private final boolean enabled;
    private int level;

    public QualityConfig() {
        this.level = defaultLevel;
        // Both flags are final and set only here, so isLegacy always returns false and isAvailable
        // always returns true.
        this.debugMode = false;
        this.enabled = true;
        loadLevel();
    }

    // Lowers the required level when the decoded value matches one of the known entries
    private synchronized void loadLevel() {
        // If the value is null or matches no candidate, the level stays at 100. The first
        // candidate that matches decides the level.
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (value != null) {
            if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 7;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 6;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 5;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 4;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 3;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 2;
            }
        }
    }

    public final boolean isLevelAtLeast(int requiredLevel) {
        // Passes when the given value reaches the stored level. With level 5, an argument of 5
        // returns true and 4 returns false; at the default of 100, only values of 100 or more
        // pass.
        return requiredLevel >= this.level;
    }

    public final boolean isAvailable() {
        return this.enabled;
    }

    public final boolean isLegacy() {
        return this.debugMode;
    }
}
