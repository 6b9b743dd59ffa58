/*
 * Plain data holder for one ad record: ids, names, source strings, price, eCPM and the ad source
 * type. Each field is read and written through a getter and setter pair with no checks or
 * conversion. getSourceType/setSourceType and getAdSourceType/setAdSourceType read and write the
 * same sourceType field, so a value set under either name is seen under both.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * One shown ad as the app keeps it in its history (RecordStore) and reports it (RewardAdLoader).
 */
public class HistoryItem {

    private String adId;
    private String adName;
    private String adKey;
    private String adSource;
    private String adPositionId;
    private String slotId;
    private String sourceName;
    /**
     * price and ecpm are primitive doubles, so an item whose setters were never called reports
     * 0.0, not null. A caller cannot tell an unset price from a real zero.
     */
    private double price;
    private double ecpm;
    private AInfoAdSourceType sourceType;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    /** The kind of ad (reward video, splash, ...). */
    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Second name for the same field getSourceType returns; there is no separate adSourceType
     * field.
     */
    public AInfoAdSourceType getAdSourceType() {
        return sourceType;
    }

    /**
     * Overwrites sourceType, the same field setSourceType writes, so whichever of the two setters
     * runs last decides the value.
     */
    public void setAdSourceType(AInfoAdSourceType adSourceType) {
        this.sourceType = adSourceType;
    }
}
