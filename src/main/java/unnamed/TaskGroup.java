/*
 * Pairs a list of page records with one native ad header, through plain getters and setters that
 * store the given references without checks.
 */
package unnamed;

import java.util.ArrayList;

public class TaskGroup {
    private ArrayList<PageRecord> items;
    private NativeAdInfo header;

    public ArrayList<PageRecord> getItems() {
        return items;
    }

    public void setItems(ArrayList<PageRecord> items) {
        this.items = items;
    }

    public NativeAdInfo getHeader() {
        return header;
    }

    public void setHeader(NativeAdInfo header) {
        this.header = header;
    }
}
