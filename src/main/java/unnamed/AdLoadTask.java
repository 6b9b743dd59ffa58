/*
 * Reacts to ad callbacks by updating flags on a shared AdLoaderBase and asking it to load again.
 * chainMode picks the reload path: scheduleLoad in chain mode, postLoad otherwise. onAdLoaded and
 * isReady reuse the reset-and-reload step in onAdClick, and getRetryTask wraps loadAd in a
 * Runnable that runs later. Tasks built on the same state object see each other's flag changes.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask implements AdCallback { // ========== 初始化 ==========
    /**
     * Every method reads and writes this object's fields directly, so it must not be null.
     */
    private final AdLoaderBase state;

    public AdLoadTask(AdLoaderBase state) {
        this.state = state;
    }

    // ========== 私有方法 ==========
    /**
     * 加载广告（核心逻辑）
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        // Set before the branch so that a later onAdClose, which acts only while this flag is
        // false, does not schedule another load.
        state.adsExhausted = true;
        LogUtil.logInfo(state.tagPrefix, state.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.sortOrder, state.logEnabled);

        // In chain mode pendingLoad records whether findBestLoader2 found a loader; otherwise it
        // records whether an ad is already loaded.
        if (state.chainMode) {
            AdLoader loader = state.findBestLoader2();
            state.pendingLoad = (loader != null);
            state.scheduleLoad();
        } else {
            state.pendingLoad = state.hasLoadedAd();
            state.postLoad();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520366L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    // ========== 广告状态回调 ==========
    public void onAdClick() {
        long startTime = System.currentTimeMillis();
        // Clears pendingLoad before reloading, so the chosen path starts with no load marked
        // pending.
        state.pendingLoad = false;
        if (state.chainMode) {
            state.scheduleLoad();
        } else {
            state.postLoad();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520366L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdExposed() {
        long startTime = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520366L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClose() {
        long startTime = System.currentTimeMillis();
        // A close schedules a load only while ads are not exhausted and the chain is not ready;
        // setting the flag makes later closes skip this block while it stays true.
        if (!state.adsExhausted && !state.isChainReady()) {
            state.adsExhausted = true;
            LogUtil.logDebug(state.tagPrefix, state.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            state.scheduleLoad();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520366L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        state.adsExhausted = true;
        onAdClick();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520366L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Runnable getRetryTask() {
        long startTime = System.currentTimeMillis();
        // Creating the Runnable starts nothing; loadAd runs against this task's state each time
        // the caller executes it.
        Runnable result = () -> loadAd();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520366L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    // ========== 公共方法 ==========
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain chain = state.adPlatform;
        // With no platform chain, autoFallback and allowReplace are both switched on before
        // readiness is checked.
        if (chain != null) {
            chain.getPlatformName();
        } else {
            state.autoFallback = true;
            state.allowReplace = true;
        }

        // A ready chain runs the onAdClick reload and returns false; every other case returns
        // true.
        if (state.isChainReady()) {
            onAdClick();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709535520366L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520366L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

}
