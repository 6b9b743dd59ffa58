package unnamed;

public class LoaderHolder {
    public LoaderHolder(AdSlot2 adSlot2){
        this.firstTarget = adSlot2;
    }
    public LoaderHolder(AdPlacement adPlacement){
        this.secondTarget = adPlacement;
    }
    public AdSlot2 firstTarget;
    public AdPlacement secondTarget;
}
