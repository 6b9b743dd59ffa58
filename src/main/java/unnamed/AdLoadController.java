/*
 * Drives one ad slot through a single bid-and-refresh cycle in response to AdCallback events.
 * onAdExposed walks the slot's loader chain for the best price per platform, lets only one cycle
 * start per controller, and waits until the strategy is ready. Results then go to a background
 * thread, which records a status, applies the bids and clears delegate listeners. It finally
 * returns to the main thread, where onAdClick may reset the fill flag and reload. All state is
 * shared through fields on the slot, such as adsExhausted, filled and adPlatform.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController implements AdCallback {
    private final AdLoaderBase slot;
    /**
     * Once-only gate for onAdExposed: compareAndSet lets exactly one caller through, and nothing
     * in this class sets it back to false.
     */
    private final AtomicBoolean running;

    /**
     * Copied from the slot at construction, so later reassignment of slot.tagPrefix or slot.logTag
     * is not seen here.
     */
    private final String tag;
    private final String suffix;

    public AdLoadController(AdLoaderBase slot) {
        this.slot = slot;
        this.running = new AtomicBoolean(false);
        this.tag = slot.tagPrefix;
        this.suffix = slot.logTag;
    }

    private void notifyStatus(boolean exhausted) {
        // Each method except the constructor times itself with System.currentTimeMillis and prints
        // the elapsed time only when it exceeds the fixed threshold.
        long start = System.currentTimeMillis();
        // The getter is called twice, and the null check lets a slot without timing stats skip
        // recording.
        if (slot.getTimingStats() != null) {
            slot.getTimingStats().record(slot.placementId, exhausted);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void uploadResults(Map logs, Boolean success) {
        long start = System.currentTimeMillis();
        LogUtil.logInfoQuiet(tag, suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Committing is moved off the caller's thread; commitResults later hops back to the main
        // thread for onAdClick.
        ThreadPoster.postToBackground(() -> commitResults(logs));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the highest price per platform key across the linked chain, using -1 for nodes without
     * a usable eCPM.
     */
    private Map<String, Double> collectPrices() {
        long start = System.currentTimeMillis();
        Map<String, Double> result = new HashMap<>();
        AdLoader node = slot.head;
        while (node != null) {
            // Only ready or bidding loaders count; other nodes are skipped but still advanced
            // past.
            if (node.isReady() || node.isBidding()) {
                String platform = node.getAdSource().getKey();
                // For example, two nodes of platform A, one without eCPM (-1) and one at 2.0,
                // leave A mapped to 2.0 whatever their order.
                double price = (node.hasEcpm() || node.ilIliil)
                        ? node.getEcpm() : -1;
                if (!result.containsKey(platform)) {
                    result.put(platform, price);
                } else {
                    Double cur = result.get(platform);
                    // A price equal to the stored one does not replace it, so the first of tied
                    // entries stays.
                    if (price > (cur != null ? cur : -1)) {
                        result.put(platform, price);
                    }
                }
            }
            node = node.getNext();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void startLoad() {
        long start = System.currentTimeMillis();
        // Set unconditionally, unlike onAdClose, which only starts a cycle the first time the flag
        // flips.
        slot.adsExhausted = true;
        LogUtil.logInfoQuiet(tag, suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onAdExposed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void commitResults(Map<String, Double> results) {
        long start = System.currentTimeMillis();
        // The RuleMatcher result is passed as the exhausted flag recorded for this placement.
        notifyStatus(RuleMatcher.isMatched(
                slot.priority, slot.sourceKey, slot.getMaxCount()));
        slot.applyBids(results, slot.adPlatform);
        final AdLoadController3.Delegate cache = new AdLoadController3.Delegate(slot.adConfig);
        cache.clearListeners();
        // Runs after applyBids, so onAdClick reads slot.adPlatform as it stands after the bids
        // were applied.
        ThreadPoster.runOnMain(this::onAdClick);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClick() {
        long start = System.currentTimeMillis();
        if (slot.adPlatform != null) {
            // The returned name is discarded; with a platform set, this method does nothing more.
            slot.adPlatform.getPlatformName();
        } else {
            LogUtil.logInfoQuiet(tag, suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            slot.filled = false;
            // Chain mode reschedules through scheduleLoad, otherwise postLoad is used.
            if (slot.chainMode)
                slot.scheduleLoad();
            else
                slot.postLoad();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExposed() {
        long start = System.currentTimeMillis();
        // Prices are snapshotted before the gate, so only the first successful caller's snapshot
        // is ever uploaded.
        final Map<String, Double> prices = collectPrices();
        if (!running.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final ValueCallback2<Boolean> callback = result -> uploadResults(prices, result);
        final AdTaskWrapper<Boolean> guarded = new AdTaskWrapper<>(callback);
        // The upload callback is wrapped twice, once by AdTaskWrapper and then by TimedCallback
        // with 60 and false.
        final TimedCallback<Boolean> ticket = new TimedCallback<>(guarded, 60, false);

        if (AdConfigCache.isStrategyReady()) {
            // Strategy already available, so the ticket fires at once with true.
            ticket.accept(true);
        } else {
            // Otherwise the ticket waits as a StrategyManager listener and removes itself after
            // running, so it does not stay registered.
            ticket.setAfterTask(() -> {
                long taskStart = System.currentTimeMillis();
                StrategyManager.getInstance().removeListener(ticket);
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1709535520366L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            StrategyManager.getInstance().addListener(ticket);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClose() {
        long start = System.currentTimeMillis();
        if (!slot.adsExhausted) {
            slot.adsExhausted = true;
            LogUtil.logDebug(tag, suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onAdExposed();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        AdLoader best = slot.findBestLoader2();
        // filled tracks whether any best loader exists; with none, the loaders are cleared, and
        // the next load is scheduled in both cases.
        slot.filled = best != null;
        if (!slot.filled) {
            slot.clearLoaders(true);
        }
        slot.scheduleLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getRetryTask() {
        long start = System.currentTimeMillis();
        // Returns a reference rather than running it, so each run of the task forces adsExhausted
        // and starts a cycle.
        Runnable runnable = this::startLoad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        // Without a chosen platform, fallback and replacement are both enabled before the chain
        // check.
        if (slot.adPlatform == null) {
            slot.autoFallback = true;
            slot.allowReplace = true;
        } else {
            LogUtil.logDebug(tag, suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A ready chain triggers an exposure cycle and makes this return false; otherwise it
        // returns true.
        if (slot.isChainReady()) {
            LogUtil.logInfoQuiet(tag, suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onAdExposed();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
