/*
 * Mutable holder pairing a title with a list of PageRecord items; getItems returns the stored list
 * itself, which is null until setItems runs.
 */
package unnamed;

import java.util.ArrayList;

public class NativeAdInfo {
  private String title;
  private ArrayList<PageRecord> items;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public ArrayList<PageRecord> getItems() {
    return items;
  }

  public void setItems(ArrayList<PageRecord> items) {
    this.items = items;
  }
}
