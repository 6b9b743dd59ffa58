package unnamed;

/**
 * Sticky EventBus event posted by SettingsManager.setFlagAndNotify when the flag is switched.
 */
public class FlagChangedEvent {

    /**
     * Value the flag was switched to; final, so a sticky event cannot be changed by later readers.
     */
    public final boolean enabled;

    public FlagChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
