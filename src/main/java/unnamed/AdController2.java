/*
 * Runs an ad position's load cycle on top of a loader chain. getPlatformName logs, calls
 * persistCache, then checks shouldSkipLoad and the subclass hook isPreloading; otherwise it asks
 * cacheStore for the ad list asynchronously. The callback applyAdList stores the list, hands it to
 * adManager, and calls resetCache, which either destroys the controller when nothing is available
 * or points cursor.primaryLoader at the chain head. Loader events from the superclass are wrapped
 * so adManager hears about them before and after the inherited work. adManager is built around
 * this controller, and most methods time themselves against one fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告控制器抽象基类，继承 AbstractAdChain。
 * 从 cacheStore 拉取广告列表，并通过 adManager 处理加载器链上的加载回调。
 */
public abstract class AdController2 extends AbstractAdChain {

    /**
     * Built once when the class loads and returned by getTag, so every log call made through
     * getTag shares it.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Not assigned in this class, so it must be set before persistCache or getPlatformName runs.
     */
    public AdCacheStore cacheStore;
    public String positionId;
    /**
     * Set by applyAdList, set to null by release, and read by isEmpty, so its state decides
     * whether resetCache destroys the controller.
     */
    public List<AdPositionState> adList;
    /**
     * Final and created in the constructor with this controller as its argument, so it exists
     * before any other method here can be called.
     */
    public final AdLoaderListener adManager;

    /**
     * Enables autoLoad only after the superclass constructor has run with the profile, and then
     * creates the dispatcher.
     */
    public AdController2(Profile profile, PositionConfigBean config) {
        super(profile);
        autoLoad = true;
        adManager = new AdLoadDispatcher(this);
    }

    // cacheStore 拉取到广告列表后的回调
    private void applyAdList(List adList) {
        // Each method measures elapsed wall-clock milliseconds this way and prints them only when
        // they exceed the fixed constant below.
        long startMs = System.currentTimeMillis();
        // The list must be stored before resetCache runs, because resetCache calls isEmpty, which
        // reads this field; an empty or null list leads to destroy.
        this.adList = adList;
        adManager.onBidsReceived(adList);
        resetCache();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1709535520346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleLoad() {
        // Overrides the superclass scheduling so that nothing is scheduled; only the timing check
        // remains.
        long startMs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1709535520346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean shouldSkipLoad() {
        long startMs = System.currentTimeMillis();
        long elapsed2 = System.currentTimeMillis() - startMs;
        if (elapsed2 > 1709535520346L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so getPlatformName never stops at its shouldSkipLoad check.
        return false;
    }

    @Override
    public void doLoad(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        // adManager is told about the loader both before and after super.doLoad, with the flag
        // false; doStartLoad follows the same pattern with true.
        adManager.onShowResult(loader, false);
        super.doLoad(loader);
        adManager.onLoadResult(loader, false);
        long elapsed3 = System.currentTimeMillis() - startMs;
        if (elapsed3 > 1709535520346L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDebugEnabled() {
        long t0 = System.currentTimeMillis();
        // The result gates all of the chain dumping in doLoadNext.
        boolean r = LogUtil.isEnabled();
        long elapsed3 = System.currentTimeMillis() - t0;
        if (elapsed3 > 1709535520346L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public boolean isHigherPriced(AdLoader existing, AdLoader incoming) {
        long t0 = System.currentTimeMillis();
        // The answer comes from adManager.isSameLoader on the same two loaders; no price is
        // compared in this class.
        boolean r = adManager.isSameLoader(existing, incoming);
        long elapsed4 = System.currentTimeMillis() - t0;
        if (elapsed4 > 1709535520346L) {
            System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public String getTag() {
        long t0 = System.currentTimeMillis();
        String r = TAG;
        long elapsed4 = System.currentTimeMillis() - t0;
        if (elapsed4 > 1709535520346L) {
            System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    // 通知 adManager 后，将当前状态交给 cacheStore 保存
    public void persistCache() {
        long startMs = System.currentTimeMillis();
        // Order: adManager first hears that the ad was shown, then gets the report, and only then
        // does cacheStore receive the tag and logTag.
        adManager.onAdShown();
        adManager.onReport(tagPrefix, logTag, getTag());
        cacheStore.setLogInfo(getTag(), logTag);
        long elapsed1 = System.currentTimeMillis() - startMs;
        if (elapsed1 > 1709535520346L) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startMs = System.currentTimeMillis();
        // The superclass releases first. Clearing adList afterwards makes isEmpty return true from
        // then on.
        super.release();
        adManager.destroy();
        adList = null;
        long elapsed3 = System.currentTimeMillis() - startMs;
        if (elapsed3 > 1709535520346L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调试开启时打印整条加载器链及当前广告，再交给父类加载下一个。
     */
    @Override
    public void doLoadNext() {
        long startMs = System.currentTimeMillis();
        if (isDebugEnabled()) {
            LogUtil.logDebug(getTag(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the singly linked chain from head through getNext until null, logging each
            // loader's label, description and the name adManager gives it.
            AdLoader cur = head;
            while (cur != null) {
                String adType = adManager.getLoaderName(cur);
                LogUtil.logDebug(getTag(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.description + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
                cur = cur.getNext();
            }
            if (currentAd != null) {
                LogUtil.logInfoQuiet(getTag(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.description + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getStateInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logDebug(getTag(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs whether or not debug logging is on.
        super.doLoadNext();
        long elapsed4 = System.currentTimeMillis() - startMs;
        if (elapsed4 > 1709535520346L) {
            System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doStartLoad(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        // Same wrapping as doLoad, but with the flag true.
        adManager.onShowResult(loader, true);
        super.doStartLoad(loader);
        adManager.onLoadResult(loader, true);
        long elapsed3 = System.currentTimeMillis() - startMs;
        if (elapsed3 > 1709535520346L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long startMs = System.currentTimeMillis();
        // Short-circuit order keeps size() from being called on a null list; for example, after
        // release adList is null and the result is true.
        boolean empty = super.isEmpty() || adList == null || adList.size() == 0;
        long elapsed2 = System.currentTimeMillis() - startMs;
        if (elapsed2 > 1709535520346L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * Does nothing beyond the timing check; getPlatformName calls it on the preloading path.
     */
    public void reportState() {
        long startMs = System.currentTimeMillis();
        long elapsed2 = System.currentTimeMillis() - startMs;
        if (elapsed2 > 1709535520346L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void evaluateAdCount(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        // Nothing is logged unless adManager.isLoaded(). Example: hits 1 and index 3 take the
        // first branch and report progress 1. Hits 3 and index 3 take the second branch and only
        // log. Hits 1 and index 1 take the third. Hits 0 and index 1 still take the first, because
        // it is tested first.
        if (strategy.getHits() < index && adManager.isLoaded()) {
            LogUtil.logInfoBanner(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getHits() + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adManager.onLoadProgress(loader, strategy.getHits());
        } else if (adManager.isLoaded() && index > 1 && strategy.getHits() >= index) {
            LogUtil.logInfoBanner(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getHits() + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (adManager.isLoaded() && index <= 1) {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed2 = System.currentTimeMillis() - startMs;
        if (elapsed2 > 1709535520346L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canInsertBefore(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        // The decision is left entirely to adManager.canShow.
        boolean canShow = adManager.canShow(loader);
        long elapsed2 = System.currentTimeMillis() - startMs;
        if (elapsed2 > 1709535520346L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canShow;
    }

    /**
     * 已释放时直接返回；列表为空时销毁，否则通知 adManager 并记录链表头。
     */
    public void resetCache() {
        long startMs = System.currentTimeMillis();
        // Once released, the method returns before touching pending or the chain.
        if (released) {
            long elapsed3 = System.currentTimeMillis() - startMs;
            if (elapsed3 > 1709535520346L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // pending is emptied even when the controller is destroyed just below.
        pending.clear();
        if (isEmpty()) {
            LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            destroy();
            long elapsed3 = System.currentTimeMillis() - startMs;
            if (elapsed3 > 1709535520346L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only reached with a non-empty list. It records the position in trace, notifies
        // adManager, then makes head the cursor's primary loader.
        trace.append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adManager.onAdClosed();
        cursor.primaryLoader = head;
        long elapsed4 = System.currentTimeMillis() - startMs;
        if (elapsed4 > 1709535520346L) {
            System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getPlatformName() {
        long t0 = System.currentTimeMillis();
        LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // persistCache runs before either early return, so the report and the cacheStore log info
        // are sent even when no load happens.
        persistCache();
        if (shouldSkipLoad()) {
            long elapsed3 = System.currentTimeMillis() - t0;
            if (elapsed3 > 1709535520346L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When the subclass reports preloading, the position is warned about, reportState runs,
        // and the controller is destroyed without asking cacheStore.
        if (isPreloading()) {
            LogUtil.logWarn(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.reportState();
            destroy();
            long elapsed5 = System.currentTimeMillis() - t0;
            if (elapsed5 > 1709535520346L) {
                System.out.println(elapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // applyAdList runs whenever cacheStore invokes this callback, not before loadAsync
        // returns.
        cacheStore.loadAsync(list -> applyAdList(list));
        long elapsed5 = System.currentTimeMillis() - t0;
        if (elapsed5 > 1709535520346L) {
            System.out.println(elapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearState() {
        long startMs = System.currentTimeMillis();
        // Only forwards expiry to adManager.
        adManager.onAdExpired();
        long elapsed1 = System.currentTimeMillis() - startMs;
        if (elapsed1 > 1709535520346L) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearLoaders(boolean force) {
        // The force flag is ignored; no loaders are cleared here.
        long startMs = System.currentTimeMillis();
        long elapsed1 = System.currentTimeMillis() - startMs;
        if (elapsed1 > 1709535520346L) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderReady(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        // A loader counts as ready if either the superclass or the loader itself says so; the
        // loader is asked only when the superclass returns false.
        boolean ready = super.isLoaderReady(loader) || loader.isReady();
        long elapsed2 = System.currentTimeMillis() - startMs;
        if (elapsed2 > 1709535520346L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public boolean hasOtherLoads() {
        long startMs = System.currentTimeMillis();
        // For example, a loaded adManager with index 2 gives true. This matches the condition
        // evaluateAdCount uses for its logging branches with index above 1.
        boolean result = adManager.isLoaded() && index > 1;
        long elapsed2 = System.currentTimeMillis() - startMs;
        if (elapsed2 > 1709535520346L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Subclass hook. No method in this class calls it.
     */
    public abstract boolean canLoadMore();

    /**
     * Subclass hook that decides whether getPlatformName destroys the controller instead of
     * loading.
     */
    public abstract boolean isPreloading();
}
