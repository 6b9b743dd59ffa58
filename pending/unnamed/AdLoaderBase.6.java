package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoaderBase extends AdLoaderChain implements Observer {

    private final static int MAX_RETRY_COUNT = 25;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdCallback mAdSceneCallback;

    public boolean allowReplace;

    public boolean autoFallback;
    public boolean adDisplayed;
    public boolean adsExhausted;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public AbstractAdChain currentLoader;

    public AdLoader currentLoader2;

    private void applyAdChain(final AbstractAdChain loaderChain) {
        long startTime = System.currentTimeMillis();

        this.currentLoader = loaderChain;
        allowReplace = true;
        if (loaderChain == null) {
            autoFallback = true;
        } else {
            // Falls back automatically when the chain has no first loader
            autoFallback = (currentLoader2 = loaderChain.getFirstLoader()) == null;
        }
        if (!isChainValid() && !adsExhausted) {
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), debugLog);
        } else if (asyncLoad) {
            scheduleLoad();
        } else {
            postLoad();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean hasLoadedAd() {
       long start = System.currentTimeMillis();
        boolean res =  findBestLoader() != null;
       long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1709535520341L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void processLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1709535520341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean state = loaderStates.get(loader);
        if (loader.loadSucceeded) {
            boolean shouldHandleLoaderFailure;
            if (loader.isPriorityLoader() && Boolean.TRUE.equals(state)) {
                loaderStates.remove(loader);
                shouldHandleLoaderFailure = true;
            } else {
                shouldHandleLoaderFailure = (loader.isBidding() || loader.isServerBidding()) && adsExhausted;
            }
            if (shouldHandleLoaderFailure) {
                LogUtil.logWarn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                LogBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                discardLoader(loader);
                cacheLoader(cacheKey, loader);
                if (adDisplayed) {
                    AdLoadController3 config = adConfig;
                    if (config != null) {
                        config.onCacheUpdated(cacheKey);
                    }
                }
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1709535520341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (adsExhausted) {
            if (loader.isPriorityLoader() && loader.shouldReport() && !loaderStates.containsKey(loader)) {
                long clockTime = SystemClock.uptimeMillis();
                loader.getStatistics().setEndTime(clockTime);
                if (loader.isPriorityLoader()) {
                    loader.getStatistics().setFinishTime(clockTime);
                }
                LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), debugLog);
                EventReporter2.reportEvent(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), debugLog);
            }
            tryLoadNext();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1709535520341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adConfig.isBiddingThresholdEnabled()) {
            if (loader.isBidding()) {
                Double biddingThreshold = adConfig.getBiddingThreshold();
                if (loader.getEcpm() < biddingThreshold) {
                    loader.loadFailed = true;
                    loader.loadSucceeded = false;
                    loader.filtered = true;
                }
            }
        }
        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            mAdSceneCallback.onAdClose();
        }
        if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader
                && loader.isBidding() && loader.isPriorityLoader()
                && !loader.loadSucceeded && !loader.filtered) {
            loaderStates.put(loader, Boolean.FALSE);
            sendLoadedMessage(loader);
            LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            ((BiddingAdLoader) loader).reportAndFinish();
            loader.timeRecorder.setBiddingTime(SystemClock.uptimeMillis());
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1709535520341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadHandler.removeMessages(1, loader);
        loaderStates.remove(loader);

        if (isLoaderUsable(loader)) {
            if (loader.loadSucceeded) {
                removeFromStore(loader);
                LogBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(loader, false);
                cacheLoader(cacheKey, loader);
                LogBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            AdLoader bestLoader = findBestLoader2();
            if (bestLoader != null) {
                bestLoader.attachObserver(this);
                LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.getEcpm(), debugLog);
                if (!adDisplayed) {
                    LogBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(bestLoader, false);
                    addFirstLoader(bestLoader);
                }
            }
            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    scheduled = true;
                    LogUtil.logInfo(logTag, logPrefix + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + bestLoader.getAdSource().getSourceId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + bestLoader.getStrategyInfo(), debugLog);
                }
                scheduleLoad();
            } else {
                LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), debugLog);
            }
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1709535520341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isChainReady()) {
            AdLoader nextLoader = findBestLoader2();
            if (nextLoader != null) {
                mainHandler.removeCallbacksAndMessages(null);
                scheduled = true;
                scheduleLoad();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1709535520341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (checkLoaderChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    debugLog);
            mAdSceneCallback.onAdLoaded();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (adsExhausted) {
            loader.setBidPrice(0.0);
        }
        loader.markLoadFinished();
        setLoaderEnabled(loader);
        if (asyncLoad) {
            processLoader(loader);
        } else {
            onLoaderFinished(loader);
        }
        if (adsExhausted) {
            loader.setStatus(2);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getNextLoader() {
        long start = System.currentTimeMillis();
        if (scheduled) {
            AdLoader firstLoader = headLoader;
            if (firstLoader != null) {
                AdLoader res = firstLoader.getNext();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1709535520341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return res;
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void doLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                new byte[]{}), debugLog);
        LogBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(
                StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getErrorMessage()).append(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (asyncLoad) {
            processLoader(loader);
        } else {
            onLoaderFinished(loader);
        }
        if (!adsExhausted || allowReplace) {
            doLoadNext();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postLoad() {
        long start = System.currentTimeMillis();
        ThreadPoster.runOnMainOrPost(() -> selectAndShowAd(), false);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
