/*
 * Adds line limiting and TextView access to a NativeAdLayout3 layout.
 */
package unnamed;

import android.widget.TextView;

public interface TextHolder extends NativeAdLayout3 {

  void setMaxLines(int lines);

  TextView getTextView();

}
