/*
 * Carries either a Settings2 or an AdPlacement; each constructor sets one field and leaves the
 * other null.
 */
package unnamed;

public class EventWrapper {

    public Settings2 adSlot2;

    public AdPlacement adPlacement;

    public EventWrapper(Settings2 adSlot2) {
        this.adSlot2 = adSlot2;
    }

    public EventWrapper(AdPlacement adPlacement) {
        this.adPlacement = adPlacement;
    }
}
