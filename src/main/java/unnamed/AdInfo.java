/*
 * Immutable value object filled once in the constructor and read through getters; toString gives a
 * compact line for logs.
 */
package unnamed;

/** A summary of one loaded ad: which code id of which source, for which position, at what price. */
public class AdInfo {

    private final String key;
    private final String positionId;
    private final String placementId;
    private final String name;
    private final double price;
    private final String imageUrl;

    public AdInfo(String key, String positionId, String placementId, String name, double price, String imageUrl) {
        this.key = key;
        this.positionId = positionId;
        this.placementId = placementId;
        this.name = name;
        this.price = price;
        this.imageUrl = imageUrl;
    }

    public String getKey() { return key; }

    public String getPositionId() { return positionId; }

    public String getPlacementId() { return placementId; }

    public String getName() { return name; }

    public double getPrice() { return price; }

    public String getImageUrl() { return imageUrl; }

    @Override
    public String toString() {
        // Example: name "csj", key "k1", position "p1" and price 12.5 give "csj:k1@p1 12.5". The
        // placement id and image URL are left out.
        return name + ":" + key + "@" + positionId + " " + price;
    }
}
