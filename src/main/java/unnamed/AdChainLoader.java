/*
 * Decides which ad loader of a chain gets shown and keeps the chain's loader list in step. The
 * static showAd takes the chain's cached loader, or, if there is none, a real-time one from
 * AdLoaderSelector. It replaces that loader when it is expired or flagged by
 * AdLoaderEntry.canLoad, and may swap in a better candidate. Then it either duplicates and shows
 * the chosen loader, hands over to nextChain, or reports an error status through the callback.
 * canLoad runs a similar check-and-swap to answer whether showing can proceed, and the instance
 * showAd just calls the static one.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Chain state such as pending, trace, filled, callback, cacheKey and nextChain is read from the
 * AbstractAdChain fields; this class adds only the show and availability decisions.
 */
public class AdChainLoader extends AbstractAdChain {

    public AdChainLoader(Profile adLoaderHost) {
        super(adLoaderHost);
        // Built after super(...) because it reads inherited adUnitId and sortOrder. It is computed
        // once, so later changes to those values or the title are not reflected in log lines
        // prefixed with logTag.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adLoaderHost.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 辅助方法：选择竞价最高的广告
     */
    private static AdLoader pickBestLoader2(List<AdLoader> pending) {
        // Returns null for an empty list; otherwise a single pass keeps the current winner and
        // never changes the list.
        long t = System.currentTimeMillis();
        AdLoader result = null;
        for (AdLoader l : pending) {
            // Ranks by ecpm, then priority, then weight, replacing only on a strictly greater
            // value. For example, with A(ecpm 5, priority 1), B(5, 2) and C(6, 0), B beats A and C
            // beats both; on a full tie the earlier entry stays.
            if (result == null || (result.getEcpm() == l.getEcpm() ? (result.getPriority() == l.getPriority() ? result.getWeight() < l.getWeight() : result.getPriority() < l.getPriority()) : result.getEcpm() < l.getEcpm())) {
                result = l;
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1709535520360L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void showAd(AbstractAdChain that, Activity activity, int direction) {
        long t = System.currentTimeMillis();
        LogUtil.logInfoQuiet(that.tagPrefix, that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cached loader and the best pending loader are both taken before anything in the
        // chain is changed, so best reflects pending as it was on entry.
        AdLoader cache = that.obtainAd(true);
        AdLoader best = pickBestLoader2(that.pending);
        if (that.pending.size() > 0) {
            that.getAdConfig().cacheAd(that.cacheKey);
        }
        // Real-time path: only the first loader that selectTopLoaders returns is used, and it is
        // marked as filled and put at the front of the chain.
        if (cache == null) {
            // realtime load
            AdLoader[] loaders = AdLoaderSelector.selectTopLoaders(that.adUnitId, that.getAdConfig(), null, true, false);
            cache = loaders.length > 0 ? loaders[0] : null;
            if (cache != null) {
                that.filled = true;
                that.addFirstLoader(cache);
            } else {
                LogUtil.logInfoQuiet(that.tagPrefix,
                        that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (cache != null) {
            cache.setAdChain(that);
            LogUtil.logInfoQuiet(that.tagPrefix, that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Either condition sends the cached loader to the replacement path, and that path
            // always returns without showing it.
            boolean expired = cache.isExpired();
            boolean recheck = AdLoaderEntry.canLoad(cache);
            if (expired || recheck) {
                String errMsg =
                        expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logInfoQuiet(that.tagPrefix,
                        that.logTag + errMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getSummary());
                // Prefers the best pending loader and removes it from pending so it cannot be
                // picked twice. Otherwise the cache is discarded and obtainLoader is asked for one
                // with the same bidding flag; getting the cache itself back counts as no
                // replacement.
                if (best != null) {
                    that.pending.remove(best);
                    LogUtil.logInfo(that.tagPrefix,
                            that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSummary(),
                            that.logEnabled);
                } else {
                    that.discardLoader(cache);
                    best = that.obtainLoader(cache.isBidding(), true);
                    if (best == cache) {
                        best = null;
                    }
                    if (best != null) {
                        LogUtil.logInfo(that.tagPrefix,
                                that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSummary(), that.logEnabled);
                    }
                }
                // The replacement takes the cache's place at the front, and the recursive showAd
                // reruns the whole decision with it.
                if (best != null) {
                    LogUtil.logInfoQuiet(that.tagPrefix,
                            that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSummary());
                    that.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    that.dropLoader(cache,false);
                    that.addFirstLoader(best);
                    that.showAd(activity, direction);
                } else {
                    LogUtil.logInfoQuiet(that.tagPrefix,
                            that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Without a replacement the failure is recorded with the same reason text, and
                    // status 503 goes to the callback if one is set.
                    cache.recordShowFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                    if (that.callback != null) {
                        that.callback.dispatchEvent(new StatusInfo(503, errMsg));
                    }
                }
                t = System.currentTimeMillis() - t;
                if (t > 1709535520360L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.logDebug(that.tagPrefix,
                    that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getSummary());
            // The cached-ad flag is passed to whichever candidate lookup runs below.
            boolean hasRpc = CacheManager.hasCachedAd(cache);
            AdLoader effect;
            AdLoader nxt;
            // The logEnabled flag picks the strategy. When it is false, nextLoader gives a single
            // candidate. When it is true, getLoaderArray gives a pair whose second entry is used
            // to start loading.
            if (!that.logEnabled) {
                nxt = that.nextLoader(cache, hasRpc);
                if (nxt != null) {
                    that.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The candidate takes the front slot. The old loader is parked under cacheKey
                    // only if it has not been shown, so a shown loader is never stored for reuse.
                    that.discardLoader(cache);
                    that.addFirstLoader(nxt);
                    if (!cache.isShown()) {
                        that.cacheLoader(that.cacheKey, cache);
                        that.getAdConfig().cacheAd(that.cacheKey);
                    }
                    LogUtil.logDebug(that.tagPrefix,
                            that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nxt.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No candidate, but the cache is still valid: it reports result 1, then parks
                    // the unshown loader or destroys a shown one. It clears filled, dispatches
                    // -500 and returns without showing.
                    if (CacheManager.isCacheValid(cache)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.logWarn(that.tagPrefix,
                                that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter2.reportAdResult(cache.getRecord(), 1);
                        if (!cache.isShown()) {
                            that.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            that.discardLoader(cache);
                            that.cacheLoader(that.cacheKey, cache);
                            that.getAdConfig().cacheAd(that.cacheKey);
                        } else {
                            LogUtil.logDebug(that.tagPrefix,
                                    that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            cache.destroy();
                        }
                        that.filled = false;
                        if (that.callback != null) {
                            that.callback.dispatchEvent(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        t = System.currentTimeMillis() - t;
                        if (t > 1709535520360L) {
                            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.logDebug(that.tagPrefix, that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Falls through to showing the cached loader itself.
                    nxt = cache;
                }
            } else {
                // Index 0 is the loader to show; index 1 is handed only to
                // startLoadingWithFallback.
                AdLoader[] selectBestAd = that.getLoaderArray(cache, hasRpc);
                effect = selectBestAd[1];
                nxt = selectBestAd[0];
                if (nxt != null) {
                    // Unlike the other branch, a shown cache is destroyed here before being
                    // discarded; it is then still not parked under cacheKey.
                    if (cache.isShown()) {
                        cache.destroy();
                    }
                    that.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    that.discardLoader(cache);
                    that.addFirstLoader(nxt);
                    if (!cache.isShown()) {
                        that.cacheLoader(that.cacheKey, cache);
                        that.getAdConfig().cacheAd(that.cacheKey);
                    }

                    // In this branch result 1 is reported whenever the replaced cache is still
                    // valid, even though a candidate was found.
                    if (CacheManager.isCacheValid(cache)) {
                        EventReporter2.reportAdResult(cache.getRecord(), 1);
                    }

                    LogUtil.logDebug(that.tagPrefix,
                            that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nxt.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (CacheManager.isCacheValid(cache)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.logWarn(that.tagPrefix,
                                that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter2.reportAdResult(cache.getRecord(), 1);
                        if (!cache.isShown()) {
                            that.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            that.discardLoader(cache);
                            that.cacheLoader(that.cacheKey, cache);
                            that.getAdConfig().cacheAd(that.cacheKey);
                        } else {
                            LogUtil.logDebug(that.tagPrefix,
                                    that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            cache.destroy();
                        }
                        that.filled = false;
                        if (that.callback != null) {
                            that.callback.dispatchEvent(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        t = System.currentTimeMillis() - t;
                        if (t > 1709535520360L) {
                            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.logDebug(that.tagPrefix, that.logTag +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nxt = cache;
                }
                // The fallback load starts only when a config exists and nxt is not below its bid
                // limit.
                if (that.getAdConfig() != null && !that.getAdConfig().isBelowBidLimit(null, nxt)) {
                    AdLoaderTracker.startLoadingWithFallback(nxt, cache, effect);
                }
            }
            // The same bid-limit check decides the outcome. When it passes, a duplicate of nxt is
            // built for the chain's context, ad type and placement, bound to the chain and shown.
            // When it fails, or there is no config, only reportLoad runs. effect is always
            // reassigned here, so it is never read unassigned.
            if (that.getAdConfig() != null && !that.getAdConfig().isBelowBidLimit(null, nxt)) {
                effect = nxt.duplicate(that.context, that.getAdConfig(), that.adType, that.placementId, that.callback);
                effect.setAdChain(that);
                effect.show(activity, direction);
            } else {
                that.reportLoad(nxt);
            }
        } else {
            // No cached loader and no real-time one: the next chain in line gets the show request
            // with the same activity and direction.
            if (that.nextChain != null) {
                LogUtil.logInfoQuiet(that.tagPrefix,
                        that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                that.nextChain.showAd(activity, direction);
            } else {
                LogUtil.logInfoQuiet(that.tagPrefix,
                        that.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                that.filled = false;
                final int errCode;
                final String errMsg3;
                // The last chain reports 509 when the config has a cached page for the placement,
                // and 500 otherwise. Unlike the show path, this line does not check getAdConfig
                // for null.
                if (that.getAdConfig().hasCachedPage(that.placementId)) {
                    errCode = 509;
                    errMsg3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    errCode = 500;
                    errMsg3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (that.callback != null) {
                    that.callback.dispatchEvent(new StatusInfo(errCode, errMsg3));
                }
            }
        }
        // Elapsed milliseconds are printed only when they exceed the fixed threshold; every return
        // above repeats this check.
        t = System.currentTimeMillis() - t;
        if (t > 1709535520360L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long t = System.currentTimeMillis();
        // Takes the same cached loader that showAd would start from.
        AdLoader cache = obtainAd(true);
        if (cache != null) {
            // Because && binds tighter than ||, this is true when the cache is fresh (not shown,
            // not failed, not bidding) or when it is unexpired and AdLoaderEntry.canLoad is false.
            // For example, a shown but unexpired loader with canLoad false still returns true.
            if (!cache.isShown() && !cache.isLoadFailed() && !cache.isBidding()
                    || !cache.isExpired() && !AdLoaderEntry.canLoad(cache)) {
                t = System.currentTimeMillis() - t;
                if (t > 1709535520360L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Otherwise a loader with the same bidding flag is polled. If one comes back, it
            // replaces the cache at the front and the check recurses. Recursion ends when a loader
            // passes or polling yields null.
            AdLoader best = pollLoader(cache.isBidding());
            if (best != null) {
                LogUtil.logInfo(tagPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSummary(),
                        logEnabled);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(cache);
                addFirstLoader(best);
                boolean ret = canLoad();
                t = System.currentTimeMillis() - t;
                if (t > 1709535520360L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
            t = System.currentTimeMillis() - t;
            if (t > 1709535520360L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (nextChain != null) {
            boolean ret = nextChain.canLoad();
            t = System.currentTimeMillis() - t;
            if (t > 1709535520360L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1709535520360L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int direction) {
        long t = System.currentTimeMillis();
        // Runs the static showAd on this chain, so recursive swaps and nextChain hand-offs start
        // from here.
        showAd(this, activity, direction);
        t = System.currentTimeMillis() - t;
        if (t > 1709535520360L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
