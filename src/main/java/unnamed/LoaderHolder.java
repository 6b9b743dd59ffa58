/*
 * Carries either a Settings2 or an AdPlacement; whichever constructor was used sets one field and
 * leaves the other null.
 */
package unnamed;

public class LoaderHolder {
    public LoaderHolder(Settings2 adSlot2){
        this.firstTarget = adSlot2;
    }
    public LoaderHolder(AdPlacement adPlacement){
        this.secondTarget = adPlacement;
    }
    public Settings2 firstTarget;
    public AdPlacement secondTarget;
}
