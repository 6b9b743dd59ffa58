/*
 * Builds one AdPositionState per configured position item, sorts them by eCPM price from high to
 * low, and gives items with equal prices the same load rank. It then tries each item through
 * AdChainBuilder.tryLoadItem and keeps only the items that produced an AdLoader. loadAsync runs
 * that whole sequence on a background thread through dispatchResult, then hands the unmodifiable
 * list of loaded items to the callback on the main thread. The config, the chain context and the
 * log tag and prefix live in mutable fields. Log lines use whatever setLogInfo last stored, and
 * Java string concatenation prints a null prefix as "null" before the first call.
 * setPositionConfig replaces the config that the next getAdItemList reads.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The fields are public and not synchronized, and the background task started by loadAsync reads
 * them.
 */
public class AdPositionLoader2 implements AdCacheStore {
    /**
     * Copied into every ChainParams as isAsync by buildLoadParams.
     */
    public boolean preloadEnabled;
    public Profile adPool;
    public AdLoaderChain adContext;
    public PositionConfigBean positionConfig;
    public String logPrefix;
    public String logTag;

    /**
     * logTag and logPrefix stay null here until setLogInfo is called.
     */
    public AdPositionLoader2(AdLoaderChain adContext, PositionConfigBean positionConfig, Profile adPool, boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
        this.positionConfig = positionConfig;
        this.adContext = adContext;
        this.adPool = adPool;
    }

    /**
     * One params object is built per loadAds pass and shared by every loadSingleAd call in that
     * pass. The request id comes from placementId, the callback and timeout come from the chain's
     * strategy, and isAsync comes from preloadEnabled.
     */
    public AdChainBuilder.ChainParams buildLoadParams() {
        long startTime = System.currentTimeMillis();
        AdChainBuilder.ChainParams params = new AdChainBuilder.ChainParams();
        params.requestId = adContext.placementId;
        params.isAsync = preloadEnabled;
        params.context = adContext.context;
        params.positionConfig = positionConfig;
        params.adContext = adContext.adConfig;
        params.callback = adContext.strategy.getEntry();
        params.timeoutMs = adContext.strategy.getStamp();
        long elapsed = System.currentTimeMillis() - startTime;
        // 执行耗时超过阈值时输出
        if (elapsed > 1709535520371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Sorts the given list in place with EcpmComparator and returns that same list instance.
     * Collections.sort is stable, so items with equal prices keep their config order.
     */
    @Override
    public List<AdPositionState> sortAds(List<AdPositionState> adItems, Comparator<AdPositionState> comparator) {
        long startTime = System.currentTimeMillis();
        Collections.sort(adItems, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItems;
    }

    /**
     * 责任链尝试加载单个广告
     */
    public AdChainBuilder.LoadResult loadSingleAd(PositionConfigBean.PositionConfigItem adParams, AdConfig3.PositionAdTypeConfig globalAdConfig, AdChainBuilder.ChainParams params, @Nullable PositionFilter filter) {
        long startTime = System.currentTimeMillis();
        AdChainBuilder.LoadResult result = AdChainBuilder.tryLoadItem(params, adParams, globalAdConfig, filter);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                LogUtil.logDebug(logTag, logPrefix + result.message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520371L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each config item is wrapped in a new AdPositionState that has only positionItem set; the
     * loader and loadIndex are filled in later. A null or empty config gives an empty mutable
     * list, never null.
     */
    @Override
    public List<AdPositionState> getAdItemList() {
        long startTime = System.currentTimeMillis();
        List<AdPositionState> adItems = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem adConfigItem : adConfig) {
                AdPositionState adItem = new AdPositionState();
                adItem.positionItem = adConfigItem;
                adItems.add(adItem);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItems;
    }

    @Override
    public void setLogInfo(String logTag, String logPrefix) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logLoadedAds(List<AdPositionState> adItems) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries the items in the order given, which dispatchResult has already sorted by descending
     * eCPM. The strategy, the filter and the params are built once per pass, and the filter exists
     * only in debug builds. An item that gets a loader is bound, attached to the tracker and
     * appended to the chain context. Items without a loader are dropped from the result.
     */
    @Override
    public List<AdPositionState> loadAds(List<AdPositionState> adItems) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdPositionState> adItems1 = new ArrayList<>();
        boolean hasSkip = false;
        AdConfig3.PositionAdTypeConfig globalAdConfig = AdConfigManager2.getInstance().getStrategy(adContext.getMaxCount());
        PositionFilter filter = AppBootstrap.isDebug() ? new AdPlatformFilter() : null;
        AdLoadTracker tracker = new AdLoadTracker(adContext.getAdUnitId());
        AdChainBuilder.ChainParams params = buildLoadParams();
        for (AdPositionState adItem : adItems) {
            AdChainBuilder.LoadResult result = loadSingleAd(adItem.positionItem, globalAdConfig, params, filter);
            // Collects the skipped flags from every item, so a single toast after the loop covers
            // any number of skips.
            hasSkip = hasSkip | result.skipped;
            AdLoader loader = result.loader;
            if (loader == null) {
                continue;
            }
            // Binding comes before appendLoader so the loader already carries the item's loadIndex
            // when the chain receives it.
            bindAdToItem(adItem, loader);
            adItems1.add(adItem);
            tracker.attach(loader);
            adContext.appendLoader(loader);
        }
        if (hasSkip) {
            Toast.makeText(AppBootstrap.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        if (LogUtil.isEnabled() && adItems1.size() > 0) {
            for (AdPositionState adItem : adItems1) {
                LogUtil.logInfoQuiet(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.loader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.loader.loadIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Callers get a read-only view, so they cannot add or remove entries from the loaded set.
        List<AdPositionState> resultAdItems = Collections.unmodifiableList(adItems1);
        logLoadedAds(resultAdItems);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultAdItems;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAsync(@MainThread ResultCallback2<List<AdPositionState>> callback) {
        long startTime = System.currentTimeMillis();
        ThreadPoster.postToBackground(() -> dispatchResult(callback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the background thread. Sorting must come before rankByEcpm, because ranking compares
     * each price only with the one just before it.
     */
    private void dispatchResult(ResultCallback2<List<AdPositionState>> callback) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        //构建所有广告
        List<AdPositionState> adItems = getAdItemList();
        //排序广告位置，并按照Ecpm从大到小确定加载优先级
        adItems = rankByEcpm(sortAds(adItems, new EcpmComparator()));
        LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItems.size());
        List<AdPositionState> adItemsFinal = loadAds(adItems);
        // The result list is captured and posted to the main thread, so the callback never runs on
        // the loading thread.
        ThreadPoster.runOnMain(() -> {
            long callbackStart = System.currentTimeMillis();
            callback.onResult(adItemsFinal);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1709535520371L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdPositionState> rankByEcpm(List<AdPositionState> adItems) {
        long startTime = System.currentTimeMillis();
        int rank = 0;
        double lastPrice = -999;
        for (AdPositionState adItem : adItems) {
            double price = adItem.positionItem.getEcpmPrice();
            if (lastPrice != price) {
                rank = rank + 1;
            }
            adItem.loadIndex = rank;
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
            }
            lastPrice = price;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItems;
    }

    /**
     * Copies the item's rank onto the loader and links the loader back to the item; loadAds'
     * detail logging relies on adItem.loader being set.
     */
    public void bindAdToItem(AdPositionState adItem, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.loadIndex = adItem.loadIndex;
        adItem.loader = adLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders items by descending eCPM price. Comparing 8.0 with 2.5 returns -1, so the 8.0 item
     * sorts first; equal prices return 0.
     */
    public static final class EcpmComparator implements Comparator<AdPositionState> {
        @Override
        public int compare(AdPositionState o1, AdPositionState o2) {
            long startTime = System.currentTimeMillis();
            int result = compareByEcpm(o1, o2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520371L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int compareByEcpm(AdPositionState o1, AdPositionState o2) {
            long startTime = System.currentTimeMillis();
            double price1 = o1.positionItem.getEcpmPrice();
            double price2 = o2.positionItem.getEcpmPrice();
            int result;
            if (o1 == o2) {
                result = 0;
            } else if (price1 > price2) {
                result = -1;
            } else if (price1 == price2) {
                result = 0;
            } else {
                result = 1;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520371L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
