package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class WaterfallAdLoader extends AdLoaderBase {

    public WaterfallAdLoader(Profile profile) {
        super(profile);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void swapLoaders(AdLoader newAdLoader, AdLoader oldAdLoader) {
        long time = System.currentTimeMillis();
        if (oldAdLoader != null) {
            if (oldAdLoader.getLoaderGroup() != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                oldAdLoader.getLoaderGroup().discardLoader(oldAdLoader);
            }
            if (!oldAdLoader.isShown()) {
                cacheLoader(cacheKey, oldAdLoader);
            }
        }
        if (!newAdLoader.isShown()) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(newAdLoader);
            cacheLoader(cacheKey, newAdLoader);
            addLoader(newAdLoader);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1709535520356L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long time = System.currentTimeMillis();
        AdLoader adLoader = peekLoader();
        if (adLoader != null) {
            if ((adLoader.isShown() || adLoader.isFailed() || adLoader.isHighPriority()) && (adLoader.isExpired() || AdLoaderEntry.canLoad(adLoader))) {
                AdLoader cachedLoader = findCachedLoader(adLoader.isHighPriority());
                if (cachedLoader != null) {
                    LogUtil.logInfo(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSourceId(), verbose);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(adLoader);
                    addLoader(cachedLoader);
                    boolean flag = canLoad();
                    time = System.currentTimeMillis() - time;
                    if (time > 1709535520357L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return flag;
                } else {
                    time = System.currentTimeMillis() - time;
                    if (time > 1709535520357L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                time = System.currentTimeMillis() - time;
                if (time > 1709535520357L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else {
            time = System.currentTimeMillis() - time;
            if (time > 1709535520357L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int containerId) {
        long time = System.currentTimeMillis();
        LogUtil.logInfo(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), verbose);
        AdLoader newLoader;

        AdLoader adLoader = peekLoader();

        if (adLoader == null) {
            AdLoader[] arr = AdLoaderSelector.selectTopLoaders(adUnitId, controller, null, true, false);
            if (arr.length > 0) {
                adLoader = arr[0];
            }
            if (adLoader != null) {
                filled = true;
                addLoader(adLoader);
            } else {
                LogUtil.logInfoQuiet(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (pending.size() > 0) {
            newLoader = pending.get(0);
        } else {
            newLoader = null;
        }
        if (adLoader != null) {
            adLoader.setLoaderGroup(this);
            LogUtil.logInfo(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), verbose);
            boolean ready = adLoader.isExpired();
            boolean canLoad = AdLoaderEntry.canLoad(adLoader);
            if (!ready && !canLoad) {
                LogUtil.logDebug(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                boolean cached = cacheManager.hasCachedAd(adLoader);
                AdLoader targetLoader;
                if (!arrayMode) {
                    int compare = compareLoaders(adLoader, newLoader);
                    if (compare < 0) {
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        discardLoader(newLoader);
                        addLoader(newLoader);
                        adLoader = newLoader;
                    }
                    targetLoader = nextLoader(adLoader, cached);
                    if (targetLoader != null) {
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        discardLoader(adLoader);
                        addLoader(targetLoader);
                        if (!adLoader.isShown()) {
                            cacheLoader(cacheKey, adLoader);
                            getController().cacheAd(cacheKey);
                        }
                        LogUtil.logDebug(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        if (cacheManager.isCacheValid(adLoader)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.logWarn(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            filled = false;
                            eventReporter.reportAdResult(adLoader.getReportInfo(), 1);
                            if (!adLoader.isShown()) {
                                cacheLoader(cacheKey, adLoader);
                                getController().cacheAd(cacheKey);
                            } else {
                                LogUtil.logDebug(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adLoader.destroy();
                            }
                            if (listener != null) {
                                listener.onError(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            time = System.currentTimeMillis() - time;
                            if (time > 1709535520357L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        LogUtil.logDebug(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        targetLoader = adLoader;
                    }
                } else {
                    AdLoader[] arr2 = getLoaderArray(adLoader, cached);
                    targetLoader = arr2[0];
                    AdLoader fallbackLoader = arr2[1];
                    if (targetLoader != null) {
                        if (adLoader.isShown()) {
                            adLoader.destroy();
                        }
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        discardLoader(adLoader);
                        addLoader(targetLoader);
                        if (!adLoader.isShown()) {
                            cacheLoader(cacheKey, adLoader);
                            getController().cacheAd(cacheKey);
                        }
                        if (cacheManager.isCacheValid(adLoader)) {
                            eventReporter.reportAdResult(adLoader.getReportInfo(), 1);
                        }
                        LogUtil.logDebug(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        if (cacheManager.isCacheValid(adLoader)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.logWarn(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            filled = false;
                            eventReporter.reportAdResult(adLoader.getReportInfo(), 1);
                            if (!adLoader.isShown()) {
                                cacheLoader(cacheKey, adLoader);
                                getController().cacheAd(cacheKey);
                            } else {
                                LogUtil.logDebug(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adLoader.destroy();
                            }
                            if (listener != null) {
                                listener.onError(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            time = System.currentTimeMillis() - time;
                            if (time > 1709535520357L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        LogUtil.logDebug(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        targetLoader = adLoader;
                    }
                    if (controller != null && !controller.isBelowBidLimit(null, targetLoader)) {
                        AdLoaderTracker.startLoadingWithFallback(targetLoader, adLoader, fallbackLoader);
                    }
                }

                if (controller != null && !controller.isBelowBidLimit(null, targetLoader)) {
                    AdLoader showLoader = targetLoader.createLoader(context, getController(), adType, placementId, listener);

                    showLoader.setLoaderGroup(this);
                    showLoader.show(activity, containerId);
                } else {
                    reportLoad(targetLoader);
                }

            } else {
                // The current loader cannot be used: switch to a pending or replacement loader
                String reason;
                if (ready) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                LogUtil.logInfo(TAG, logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId(), verbose);
                if (newLoader != null) {
                    LogUtil.logInfo(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceId(), verbose);
                } else {
                    discardLoader(adLoader);
                    newLoader = obtainLoader(adLoader.isHighPriority(), true);
                    if (newLoader == adLoader) {
                        newLoader = null;
                    }
                    if (newLoader != null) {
                        LogUtil.logInfo(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceId(), verbose);
                    }
                }

                if (newLoader != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(adLoader, false);
                    addLoader(newLoader);
                    showAd(activity, containerId);
                } else {
                    LogUtil.logInfo(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), verbose);
                    adLoader.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    notifyCallback(new StatusInfo(503, reason));
                }
                time = System.currentTimeMillis() - time;
                if (time > 1709535520357L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

        } else {
            LogUtil.logInfo(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), verbose);
            filled = false;
            int code;
            String message;
            if (getController().hasCachedPage(placementId)) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            notifyCallback(new StatusInfo(code, message));
        }
        time = System.currentTimeMillis() - time;
        if (time > 1709535520357L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
