/*
 * A waterfall ad-position loader that builds its candidate list from the position config. For each
 * configured ad it looks up a match result for the ad's platform in the chain's bidResults and a
 * price bucket for its ecpm; only ads with both, and with an ecpm not below the match's lower
 * bound, become items. Those items carry the match result and bucket, which bindAdToItem later
 * passes to the ad loader. The other overrides delegate to the superclass, wrapped in an
 * elapsed-time check that prints the duration only when it exceeds a fixed threshold.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TimedWaterfallLoader extends AdPositionLoader2 {

    /**
     * Kept as the concrete chain type because findPlatform reads its bidResults.
     */
    public AbstractAdChain manager;

    /**
     * 构造方法
     *
     * @param manager        广告链条
     * @param positionConfig 广告位配置
     * @param profile        广告业务参数
     * @param isPreload      是否是预加载广告
     */
    public TimedWaterfallLoader(AbstractAdChain manager, PositionConfigBean positionConfig, Profile profile, boolean isPreload) {

        // The superclass receives the same chain, so both refer to one manager.
        super(manager, positionConfig, profile, isPreload);

        this.manager = manager;
    }

    @Override
    public List sortAds(List adItemList, Comparator comparator) {
        long startTime = System.currentTimeMillis();
        // The superclass result is returned unchanged; only the time is measured.
        List<AdPositionState> ret = super.sortAds(adItemList, comparator);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Looks up the platform's match result, falling back to a default key when the platform is
     * absent. The result can still be null, and getAdItemList then treats the ad as having no
     * match.
     */
    public RuleMatcher.MatchResult findPlatform(String adPlatform) {
        long startTime = System.currentTimeMillis();
        // 未知平台时改用默认的键查找
        if (!manager.bidResults.containsKey(adPlatform)) {
            adPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        RuleMatcher.MatchResult result = manager.bidResults.get(adPlatform);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<AdPositionState> getAdItemList() {
        long startTime = System.currentTimeMillis();
        List<AdPositionState> adItemList = new ArrayList<>();
        // A null or empty config list skips the loop and returns an empty item list.
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigList = positionConfig.getAdConfig();
        if (adConfigList != null && adConfigList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem positionConfigItem : adConfigList) {
                double ecpmPrice = positionConfigItem.getEcpmPrice();
                RuleMatcher.MatchResult callback = findPlatform(positionConfigItem.getAdPlatform());
                // The && short-circuit on callback means findBucket is never called with a null
                // match.
                Catalog.Dimensions listener = callback != null ? RuleMatcher.findBucket(ecpmPrice, callback) : null;
                if (listener != null) {
                    double lower = callback.lowerBound;
                    // A lower bound of 0 or less turns the floor off. For example, with lower =
                    // 2.0, an ecpm of 1.5 is rejected with a warning, while 2.0 passes because the
                    // test is strictly less-than.
                    if (lower > 0 && ecpmPrice < lower) {
                        //无效分桶
                        LogUtil.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + lower + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        //有效分桶
                        AdPositionState adItem = new AdPositionState();
                        // Storing the match result and bucket on the item lets bindAdToItem bind
                        // them later without repeating the lookup.
                        adItem.callback = callback;
                        adItem.positionItem = positionConfigItem;
                        adItem.listener = listener;
                        adItemList.add(adItem);
                        // The check skips building the long message when logging is off.
                        if (LogUtil.isEnabled()) {
                            LogUtil.logInfoQuiet(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener.getRows() + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } else {
                    //无效分桶
                    if (callback == null) {
                        // This case means neither the platform nor the default key had a match
                        // result.
                        if (LogUtil.isEnabled()) {
                            LogUtil.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        // Here the platform matched, but findBucket found no bucket for this ecpm.
                        if (LogUtil.isEnabled()) {
                            LogUtil.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback.offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
        // Rejected ads are only logged, so the returned list can be shorter than the config list,
        // or empty.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItemList;
    }


    @Override
    public void setLogInfo(String logTag, String logPrefix) {
        long startTime = System.currentTimeMillis();
        // The superclass does all the work here.
        super.setLogInfo(logTag, logPrefix);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logLoadedAds(List<AdPositionState> adItemList) {

        long startTime = System.currentTimeMillis();
        super.logLoadedAds(adItemList);

        // The count is recorded after the superclass has logged the items. An empty list adds
        // zero, and a null list throws on size().
        AdTimingStats.getInstance().addCount(AdTimingStats.KEY_AD_COUNT, adItemList.size());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List loadAds(List adItemList) {
        long startTime = System.currentTimeMillis();
        List<AdPositionState> ret = super.loadAds(adItemList);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        super.setPositionConfig(config);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAsync(@MainThread ResultCallback2 callback) {
        long startTime = System.currentTimeMillis();
        // The superclass runs the load, and the result is reported through the callback.
        super.loadAsync(callback);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List rankByEcpm(List adItemList) {
        long startTime = System.currentTimeMillis();
        // The ranking comes entirely from the superclass.
        List<AdPositionState> ret = super.rankByEcpm(adItemList);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void bindAdToItem(AdPositionState item, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The superclass binding runs first, then the item's match result and bucket are attached.
        // For items built by getAdItemList, both are non-null.
        super.bindAdToItem(item, adLoader);
        //绑定回调
        adLoader.bindCallback(item.callback, item.listener);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
