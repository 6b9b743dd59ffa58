/*
 * Looks up a price for ad loaders of type 5 and hands it back as text. load skips null loaders and
 * every other type, passes the loader's eCPM to the AdEcpmTracker singleton, and in that callback
 * logs the placement and price before calling onLoaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告价格上报策略
 * <p>
 * 对类型为 5 的广告加载器查询价格，并将结果回调给上层。
 * <p>
 * 价格查询由 {@link AdPriceManager} 完成。
 */
public class AdPriceReporter implements AdSource {

    /** 日志标签 */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void setCallback(LoadCallback callback) {
    }

    @Override
    public int getPriority() {
        return 6;
    }

    @Override
    public void load(final AdLoader loader, final AdSource.LoadCallback onLoaded) {
        // A null loader returns at once, so onLoaded is never called for it.
        if (loader == null) {
            return;
        }
        // 仅处理类型为 5 的加载器
        if (loader.getAdType() != 5) {
            return;
        }

        // The placement ID is read now, before the asynchronous price callback runs, and is used
        // only for logging there.
        final String placementId = loader.getPlacementId();
        AdEcpmTracker.getInstance().provideDecimal(
                loader.getEcpm(),
                price -> {
                    LogUtil.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                    LogUtil.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + price.toString());

                    // onLoaded runs only from inside the tracker's callback, so it is called only
                    // if the tracker responds.
                    onLoaded.onResult(price.toString());
                });
    }
}
