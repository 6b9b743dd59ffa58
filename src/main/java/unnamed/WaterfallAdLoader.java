/*
 * Picks which ad loader of one ad unit to show, and moves the other loaders between the group's
 * pending list, a cache under cacheKey and a discard step. canLoad and showAd both start from the
 * head loader given by peekLoader. When that head cannot be used, they replace it from the cache
 * or the pending list and call themselves again. showAd then shows a duplicate of the chosen
 * loader in the given container or reports the load, and it sends a status code to the callback
 * when no loader is usable. swapLoaders lets one loader take another's place, putting back in the
 * cache any loader not yet shown.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class WaterfallAdLoader extends AdLoaderBase {

    public WaterfallAdLoader(Profile profile) {
        super(profile);
        // The label is built after super(profile) has run, so it takes whatever adUnitId and
        // sortOrder hold once the base constructor is done.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void swapLoaders(AdLoader newAdLoader, AdLoader oldAdLoader) {
        long time = System.currentTimeMillis();
        // The old loader may be null. If it belongs to a group, it is first taken out of that
        // group so it is not held in two places. If it has never been shown, it goes back into the
        // cache under cacheKey for reuse.
        if (oldAdLoader != null) {
            if (oldAdLoader.getLoaderGroup() != null) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                oldAdLoader.getLoaderGroup().discardLoader(oldAdLoader);
            }
            if (!oldAdLoader.isShown()) {
                cacheLoader(cacheKey, oldAdLoader);
            }
        }
        // The new loader is taken in only if it has not been shown; a shown one is ignored.
        // discardLoader runs before appendLoader so any earlier entry is removed and the loader is
        // not listed twice.
        if (!newAdLoader.isShown()) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(newAdLoader);
            cacheLoader(cacheKey, newAdLoader);
            appendLoader(newAdLoader);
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
            // The head is replaced only if it has been shown, has failed or is high priority, and
            // is also expired or accepted by AdLoaderEntry.canLoad. In every other case the head
            // stays and the method returns true.
            if ((adLoader.isShown() || adLoader.isFailed() || adLoader.isHighPriority()) && (adLoader.isExpired() || AdLoaderEntry.canLoad(adLoader))) {
                // The priority flag of the stale head is passed on to pollLoader. If the cache has
                // nothing to give, the method answers false instead of keeping a loader that
                // cannot be used.
                AdLoader cachedLoader = pollLoader(adLoader.isHighPriority());
                if (cachedLoader != null) {
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSourceId(), logEnabled);
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(adLoader);
                    appendLoader(cachedLoader);
                    // The recursive call runs the same test on the new head, so one call can step
                    // past several stale loaders in turn.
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
            // With no head loader at all, nothing can load.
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
        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
        AdLoader newLoader;

        AdLoader adLoader = peekLoader();

        // With an empty group, the first result from AdLoaderSelector becomes the head, and filled
        // records that a loader was found. An empty result leaves adLoader null, and the request
        // ends in the no-loader branch below.
        if (adLoader == null) {
            AdLoader[] arr = AdLoaderSelector.selectTopLoaders(adUnitId, adConfig, null, true, false);
            if (arr.length > 0) {
                adLoader = arr[0];
            }
            if (adLoader != null) {
                filled = true;
                appendLoader(adLoader);
            } else {
                LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The first pending loader, or null, acts as the challenger in compareLoaders and as the
        // replacement when the head is rejected.
        if (pending.size() > 0) {
            newLoader = pending.get(0);
        } else {
            newLoader = null;
        }
        if (adLoader != null) {
            adLoader.setLoaderGroup(this);
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
            boolean ready = adLoader.isExpired();
            boolean canLoad = AdLoaderEntry.canLoad(adLoader);
            // This branch runs only when the head is neither expired nor accepted by
            // AdLoaderEntry.canLoad. Any other head goes to the replacement branch further down.
            if (!ready && !canLoad) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                // Whether the head has a cached ad steers which target nextLoader or
                // getLoaderArray returns.
                boolean cached = CacheManager.hasCachedAd(adLoader);
                AdLoader targetLoader;
                if (!allowReplace) {
                    int compare = compareLoaders(adLoader, newLoader);
                    // A negative comparison means the pending loader wins. It moves to the head
                    // and is used as adLoader from here on.
                    if (compare < 0) {
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        discardLoader(newLoader);
                        appendLoader(newLoader);
                        adLoader = newLoader;
                    }
                    // If nextLoader finds a target, the target takes the head spot. The previous
                    // head, if not yet shown, is cached and the config is told through
                    // cacheAd(cacheKey).
                    targetLoader = nextLoader(adLoader, cached);
                    if (targetLoader != null) {
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        discardLoader(adLoader);
                        appendLoader(targetLoader);
                        if (!adLoader.isShown()) {
                            cacheLoader(cacheKey, adLoader);
                            getAdConfig().cacheAd(cacheKey);
                        }
                        LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // With no target but a valid cache, the request ends here. filled is
                        // cleared, result 1 is reported, the head is cached (or destroyed if
                        // already shown) and the callback gets -500. Without a valid cache, the
                        // head itself is used as the target.
                        if (CacheManager.isCacheValid(adLoader)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.logWarn(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            filled = false;
                            EventReporter2.reportAdResult(adLoader.getRecord(), 1);
                            if (!adLoader.isShown()) {
                                cacheLoader(cacheKey, adLoader);
                                getAdConfig().cacheAd(cacheKey);
                            } else {
                                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adLoader.destroy();
                            }
                            if (callback != null) {
                                callback.dispatchEvent(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            time = System.currentTimeMillis() - time;
                            if (time > 1709535520357L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        targetLoader = adLoader;
                    }
                } else {
                    // getLoaderArray returns a pair: index 0 is the target to show, index 1 is the
                    // fallback handed to AdLoaderTracker.
                    AdLoader[] arr2 = getLoaderArray(adLoader, cached);
                    targetLoader = arr2[0];
                    AdLoader fallbackLoader = arr2[1];
                    if (targetLoader != null) {
                        // A head that was already shown is destroyed before it is swapped out. For
                        // that head the isShown check below then skips caching.
                        if (adLoader.isShown()) {
                            adLoader.destroy();
                        }
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        discardLoader(adLoader);
                        appendLoader(targetLoader);
                        if (!adLoader.isShown()) {
                            cacheLoader(cacheKey, adLoader);
                            getAdConfig().cacheAd(cacheKey);
                        }
                        // The result is reported only when the old head's cache is still valid.
                        if (CacheManager.isCacheValid(adLoader)) {
                            EventReporter2.reportAdResult(adLoader.getRecord(), 1);
                        }
                        LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // This is the same early exit as in the other branch: with no target but a
                        // valid cache, the request ends with -500.
                        if (CacheManager.isCacheValid(adLoader)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.logWarn(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            filled = false;
                            EventReporter2.reportAdResult(adLoader.getRecord(), 1);
                            if (!adLoader.isShown()) {
                                cacheLoader(cacheKey, adLoader);
                                getAdConfig().cacheAd(cacheKey);
                            } else {
                                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adLoader.destroy();
                            }
                            if (callback != null) {
                                callback.dispatchEvent(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            time = System.currentTimeMillis() - time;
                            if (time > 1709535520357L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        targetLoader = adLoader;
                    }
                    // The fallback load starts only when adConfig exists and the target is not
                    // below the bid limit, the same test that picks show or report below.
                    if (adConfig != null && !adConfig.isBelowBidLimit(null, targetLoader)) {
                        AdLoaderTracker.startLoadingWithFallback(targetLoader, adLoader, fallbackLoader);
                    }
                }

                // What is shown is a duplicate bound to this group, so the target itself stays
                // where it was in the group. A null adConfig always leads to reportLoad.
                if (adConfig != null && !adConfig.isBelowBidLimit(null, targetLoader)) {
                    AdLoader showLoader = targetLoader.duplicate(context, getAdConfig(), adType, placementId, callback);

                    showLoader.setLoaderGroup(this);
                    showLoader.show(activity, containerId);
                } else {
                    reportLoad(targetLoader);
                }

            } else {
                // The current loader cannot be used: switch to a pending or replacement loader
                String reason;
                // The reason text depends on whether the head has expired or was turned away by
                // AdLoaderEntry.canLoad.
                if (ready) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                LogUtil.logInfo(tagPrefix, logTag + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId(), logEnabled);
                // A pending loader is preferred. Otherwise the head is discarded and obtainLoader
                // supplies one, and getting the same object back counts as none so the head is not
                // retried.
                if (newLoader != null) {
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceId(), logEnabled);
                } else {
                    discardLoader(adLoader);
                    newLoader = obtainLoader(adLoader.isHighPriority(), true);
                    if (newLoader == adLoader) {
                        newLoader = null;
                    }
                    if (newLoader != null) {
                        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceId(), logEnabled);
                    }
                }

                // The replacement becomes the head and showAd runs again. The recursion stops once
                // a head passes the test above or no replacement is left.
                if (newLoader != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(adLoader, false);
                    appendLoader(newLoader);
                    showAd(activity, containerId);
                } else {
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
                    // With no replacement, the error is recorded on the rejected head and the
                    // callback gets 503 with the same reason.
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
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
            filled = false;
            int code;
            String message;
            // Example: with no loader, if the config holds a cached page for placementId the
            // callback gets 509, and otherwise it gets 500. Both cases clear filled first.
            if (getAdConfig().hasCachedPage(placementId)) {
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
