/*
 * Single-method callback handing a TimedRecord and an AdLoader to its implementer.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {
    void onLoaded(TimedRecord pEntry, AdLoader pAdLoader);
}
