/*
 * Supplies a price string for ad loaders of type 4 or 6 by having AdEcpmTracker turn the loader's
 * ad info price into a decimal and passing its string form to the callback. It reports priority 7
 * and setCallback ignores its argument.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceFetcher implements AdSource {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void setCallback(LoadCallback callback) {

    }

    @Override
    public int getPriority() {

        return 7;
    }

    @Override
    public void load(AdLoader adLoader, LoadCallback callback) {

        // A null loader, or a type other than 4 or 6, returns without calling the callback.
        if (adLoader == null) {
            return;
        }
        int adType = adLoader.getAdType();
        if (adType == 6 || adType == 4) {
            // The callback is called only from inside the consumer given to provideDecimal.
            AdEcpmTracker.getInstance().provideDecimal(adLoader.getAdInfo().getPrice(), price -> {

                String posId = adLoader.getPositionId();
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price.toString());
                callback.onResult(price.toString());
            });
        }
    }
}
