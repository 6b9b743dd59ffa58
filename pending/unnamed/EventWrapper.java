package unnamed;

public class EventWrapper {

    public AdSlot2 adSlot2;

    public AdPlacement adPlacement;

    public EventWrapper(AdSlot2 adSlot2) {
        this.adSlot2 = adSlot2;
    }

    public EventWrapper(AdPlacement adPlacement) {
        this.adPlacement = adPlacement;
    }
}
