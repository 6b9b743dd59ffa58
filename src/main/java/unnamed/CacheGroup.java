/*
 * Holds an int status, where 1 means active, and a list of AdState2 items; hasActiveItem reports
 * whether any item is active itself.
 */
package unnamed;

import java.util.List;

public class CacheGroup {

    private int status;
    private List<AdState2> items;

    public int getStatus() {
        return status;
    }

    public boolean isActive() {
        return status == 1;
    }

    public List<AdState2> getItems() {
        return items;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean hasActiveItem() {
        // Returns at the first active item. Throws NullPointerException if setItems was never
        // called.
        for (AdState2 item : items) {
            if (item.isActive()) {
                return true;
            }
        }
        return false;
    }

    public void setItems(List<AdState2> items) {
        this.items = items;
    }
}
