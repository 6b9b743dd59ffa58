/*
 * Base for ad loaders that take part in price bidding. setBidInfo stores the bid slot, price and
 * extra data, copies the price into the loader's eCPM, updates the bid type, stamps the bid time
 * and then continues loading. Once the auction is settled, onBidWon or onBidLost records the other
 * loader and computes a price scaled by 100 (winPrice or bidPrice). It then calls the subclass
 * hook and may send a report through EventReporter2. startLoad goes straight to startBidding, and
 * onFinish, which subclasses supply, is the common end reached from both releaseBiddingResources
 * and reportAndFinish.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 竞价广告加载器基类
 */
public abstract class BiddingAdLoader extends AdLoader {

    public String slotId;

    public Double price;

    /**
     * Extra bid data from setBidInfo; onBidLost sends its loss report only when this is non-empty.
     */
    public String extra;

    /**
     * Win-notice URL from setBidInfo; onBidWon sends its report only when this is non-empty.
     */
    public String winNoticeUrl;

    // onBidLost 时传入的Loader
    public AdLoader lowerLoader;

    // onBidWon 时传入的Loader
    public AdLoader winner;

    public AdLoader pairedLoader;

    @Deprecated
    public boolean won;

    /**
     * onBidLost 中计算的出价
     */
    public int bidPrice;

    /**
     * onBidWon 中计算的价格
     *
     * @see #onBidWon(AdLoader)
     */
    public int winPrice;

    public BiddingAdLoader(Context context,
                           PausableTask task,
                           PositionConfigBean.PositionConfigItem positionItem,
                           AdListener2 listener,
                           LayoutState state,
                           String requestId) {
        super(context, task, positionItem, listener, state, requestId);
    }

    /**
     * 设置竞价信息
     */
    public void setBidInfo(String slotId, Double price, String extra, String winNoticeUrl) {
        long _tmpStartTime = System.currentTimeMillis();
        this.slotId = slotId;
        this.price = price;
        this.extra = extra;
        this.winNoticeUrl = winNoticeUrl;
        // eCPM信息也存一份
        this.setPrice(price);
        // 变更竞价状态
        updateBidType();
        // 记录当前时刻
        AdInfoLogger.setBidTime(SystemClock.uptimeMillis());
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        // proceedLoad runs only after the price, the bid type and the bid time are all recorded.
        proceedLoad();
        long _tmpEndTime = System.currentTimeMillis() - _tmpStartTime;
        if (_tmpEndTime > 1709535520339L){
            System.out.println(_tmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        // Always true, whatever the loader's state.
        long _tmpStartTime = System.currentTimeMillis();
        long _tmpEndTime = System.currentTimeMillis() - _tmpStartTime;
        if (_tmpEndTime > 1709535520339L){
            System.out.println(_tmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupportBidding() {
        // Always true, so every subclass counts as a bidding loader unless it overrides this.
        long _tmpStartTime = System.currentTimeMillis();
        long _tmpEndTime = System.currentTimeMillis() - _tmpStartTime;
        if (_tmpEndTime > 1709535520339L){
            System.out.println(_tmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBidWon(AdLoader loader) {
        long _tmpStartTime = System.currentTimeMillis();
        super.onBidWon(loader);
        // When bidding is disabled only super.onBidWon runs; the status changes, price, hook and
        // report below are all skipped.
        if (isBiddingEnabled()) {
            won = false;
            setStatus(BID_WON);
            setSubStatus(4);
            winner = loader;
            // 计算BidWonPrice，并上报
            winPrice = calcWinPrice(loader.getEcpm());
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The subclass hook runs after winPrice is set, so it can read the computed price.
            onWinNotified();
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // 未开启强制加载时
            if (!AdConfigManager2.getInstance().shouldForceLoad()) {
                // With force loading off, this loader discards itself right after the win
                // handling.
                discard(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(winNoticeUrl)) {
                // The false flag and winPrice go to EventReporter2 only when a win-notice URL was
                // stored.
                EventReporter2.sendReport(AdInfoLogger, false, winPrice);
            }
        }
        long _tmpEndTime = System.currentTimeMillis() - _tmpStartTime;
        if (_tmpEndTime > 1709535520339L){
            System.out.println(_tmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the configured second ratio to price, truncates toward zero to a whole number, then
     * scales by 100. Example: price 3.7 with ratio 0.5 gives 4.2, which truncates to 4 and is
     * returned as 400. The fraction is dropped before scaling, so any in-range result is a
     * multiple of 100.
     */
    public int calcWinPrice(double price) {
        long _tmpStartTime = System.currentTimeMillis();
        BigDecimal secondRatio = AdConfigManager2.getInstance().getSecondRatio();
        BigDecimal idealPrice = BigDecimal.valueOf(price).add(secondRatio);
        int _tmpEndTime = idealPrice.setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).intValue();
        long _tmpEndTime2 = System.currentTimeMillis() - _tmpStartTime;
        if (_tmpEndTime2 > 1709535520339L){
            System.out.println(_tmpEndTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tmpEndTime;
    }

    /**
     * rand is a whole number from 1 to 5, so the first bound is this loader's eCPM minus 0.01 to
     * 0.05. The second bound is the lower loader's eCPM, or this loader's own when none is set,
     * plus the base ratio. The smaller bound is scaled by 100, truncated by intValue and clamped
     * at 0. Example: own eCPM 2.0 with rand 1 gives 1.99; lower eCPM 1.0 with ratio 0.5 gives 1.5.
     * The minimum, 1.5, is returned as 150.
     */
    public int calcLossPrice() {
        long _tmpStartTime = System.currentTimeMillis();
        BigDecimal baseRatio = AdConfigManager2.getInstance().getBaseRatio();
        double rand = Math.floor(Math.random() * 5 + 1);
        double basePrice;
        if (lowerLoader != null) {
            basePrice = lowerLoader.getEcpm();
        } else {
            basePrice = getEcpm();
        }
        BigDecimal finalPrice = BigDecimal.valueOf(Math.min(getEcpm() - rand * 0.01, basePrice + baseRatio.doubleValue()));
        int _tmpEndTime = Math.max(0, finalPrice.multiply(BigDecimal.valueOf(100)).intValue());
        long _tmpEndTime2 = System.currentTimeMillis() - _tmpStartTime;
        if (_tmpEndTime2 > 1709535520339L){
            System.out.println(_tmpEndTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tmpEndTime;
    }

    @Override
    public void onBidLost(AdLoader loader) {
        long _tmpStartTime = System.currentTimeMillis();
        super.onBidLost(loader);
        if (isBiddingEnabled()) {
            won = true;
            setStatus(BID_LOST);
            setSubStatus(8);
            // lowerLoader must be set before calcLossPrice, which reads it as the base price; when
            // loader is null, calcLossPrice uses this loader's own eCPM instead.
            lowerLoader = loader;
            // 计算bidLossPrice，并上报
            bidPrice = calcLossPrice();
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The hook runs after bidPrice is computed, so it can read that price.
            onLossNotified();
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            if (!TextUtils.isEmpty(extra)) {
                // The true flag and bidPrice are reported only when setBidInfo stored non-empty
                // extra data.
                EventReporter2.sendReport(AdInfoLogger, true, bidPrice);
            }
        }
        long _tmpEndTime = System.currentTimeMillis() - _tmpStartTime;
        if (_tmpEndTime > 1709535520339L){
            System.out.println(_tmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A bidding loader asks its network for the ad through {@link #startBidding()}, which ends in {@link #onFinish()};
     * its {@link #loadAd()} stays the base's failure, which NativeExpressAdLoader's failure paths end on.
     */
    @Override
    public void startLoad() {
        startBidding();
    }

    /** A loader that takes no part in an S2S bidding drops its bid and asks its network for the ad at once. */
    @Override
    public void releaseBiddingResources() {
        super.releaseBiddingResources();
        onFinish();
    }

    public void reportAndFinish() {
        long _tmpStartTime = System.currentTimeMillis();
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // notifyBidEnd precedes onFinish, so the end of bidding is signalled before the subclass's
        // closing step.
        notifyBidEnd();
        onFinish();
        long _tmpEndTime = System.currentTimeMillis() - _tmpStartTime;
        if (_tmpEndTime > 1709535520339L){
            System.out.println(_tmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Hook for a network loader that sends its win-notice urls itself; nothing to send here. */
    public void loadFallbackUrls() {
    }

    /** Hook for a network loader that reports the tracking events of its loaded ad; nothing here. */
    public void reportTrackingEvents() {
    }

    /**
     * onBidWon 中调用
     */
    public abstract void onWinNotified();

    /**
     * onBidLost 中调用
     */
    public abstract void onLossNotified();

    /**
     * reportAndFinish 中调用
     */
    public abstract void onFinish();
}
