/*
 * Drives one chain of ad loaders for a single profile. create builds the controller and binds a
 * loader as both head and tail. doStartLoad and doLoad pass a loader's outcome to
 * handleLoadResult, which sets the shared filled flag and tells the callback on the main thread
 * whether the load succeeded or failed. canLoad, selectLoader and showAd read the front loader
 * through peekLoader and may swap it for one taken from pollLoader, obtainLoader or nextLoader
 * before loading or showing. Most methods time themselves and print the elapsed time only when it
 * passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * State such as head, tail, filled, callback, trace, adConfig and logTag is not declared here. It
 * is read and written through the parent type, so the chain helpers called below act on that same
 * state.
 */
public class MediatedAdController extends AdLoaderChain {

    /**
     * super(profile2) runs first, so adUnitId and sortOrder already hold whatever the parent
     * constructor set by the time they are put into logTag.
     */
    public MediatedAdController(Profile profile2) {
        super(profile2);
        String defaultName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The display name is one of two decoded strings, picked by the result of
        // DeviceChecker.check(). The chosen value only ever reaches the log tag.
        String displayName = DeviceChecker.check()
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : defaultName;
        // logTag is the prefix of every log line this class writes, so it must be built before any
        // load or show method runs.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile2.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reloads whatever loader is at the head right now. When head is null, doStartLoad returns
     * without touching filled or the callback.
     */
    private void reloadCurrent() {
        long startTime = System.currentTimeMillis();
        doStartLoad(this.head);
        long elapsedTime = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold. The same check
        // closes most methods below.
        if (elapsedTime > 1709535520358L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns nothing. It schedules a reload of the head loader and returns before that load has
     * any result.
     */
    @Override
    public void getPlatformName() {
        long startTime = System.currentTimeMillis();
        // An empty chain ends the call with no log and no reload. Past this check, head is
        // dereferenced for logging, so it must be non-null whenever isEmpty() is false.
        if (isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520357L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LogUtil.logVerbose(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.head.getSourceName());
        // The reload is posted to the main thread instead of running inline, so reloadCurrent
        // reads head at the moment it runs, not at the moment of posting.
        ThreadPoster.postToMain(() -> reloadCurrent(), false);
        long elapsedTime2 = System.currentTimeMillis() - startTime;
        if (elapsedTime2 > 1709535520357L) {
            System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order is needed: the constructor builds logTag and the chain state first, and only then
     * can bindLoader install the loader and claim ownership.
     */
    public static MediatedAdController create(Profile profile, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        MediatedAdController instance = new MediatedAdController(profile);
        instance.bindLoader(adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520357L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Makes adLoader the only entry of the chain. adLoader must be non-null because getOwner is
     * called on it. A loader already owned by another MediatedAdController keeps that owner and is
     * not discarded.
     */
    private void bindLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        this.head = adLoader;
        this.tail = adLoader;
        // The condition is true for a loader with no owner or with an owner of another type. In
        // either case this controller adopts it.
        if (adLoader.getOwner() == null || !(adLoader.getOwner() instanceof MediatedAdController)) {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(adLoader);
            // Head and tail are assigned again after discardLoader. Whatever discardLoader did to
            // them, the chain ends up holding just this loader before ownership is set.
            this.head = adLoader;
            this.tail = adLoader;
            adLoader.setOwner(this);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520357L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a finished load into state and a callback. The loadSucceeded field picks the branch.
     * filled is set before the callback is scheduled, so notifyLoaded and notifyFailed, and any
     * later showAd, see the new value. An empty chain returns with filled unchanged.
     */
    private void handleLoadResult(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520358L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (adLoader.loadSucceeded) {
            this.filled = true;
            AdLoader peekLoader = peekLoader();
            // The summary of the front loader is an empty string when peekLoader returns null.
            // That way the second log line never dereferences a missing loader.
            String str = peekLoader != null
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getConfigItem() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName(), this.sorted);
            LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str, this.sorted);
            // The callback is invoked through runOnMain, so listeners get onAdLoaded on the main
            // thread.
            ThreadPoster.runOnMain(() -> notifyLoaded());
        } else {
            // A failed load clears filled, so a later showAd takes its not-filled path and reports
            // -500.
            this.filled = false;
            ThreadPoster.runOnMain(() -> notifyFailed());
        }
        long elapsedTime2 = System.currentTimeMillis() - startTime;
        if (elapsedTime2 > 1709535520358L) {
            System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike doStartLoad, there is no null check here: adLoader must be non-null, or the log line
     * throws before handleLoadResult runs.
     */
    @Override
    public void doLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
        handleLoadResult(adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520358L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts no load. The body does nothing beyond the timing check.
     */
    @Override
    public void doLoadNext() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520358L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-tolerant entry used by reloadCurrent. A null loader leaves filled and the callback as
     * they were.
     */
    @Override
    public void doStartLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520358L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
        handleLoadResult(adLoader);
        long elapsedTime2 = System.currentTimeMillis() - startTime;
        if (elapsedTime2 > 1709535520358L) {
            System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether the front loader can be used, and replaces it when it cannot. An empty front
     * gives false.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader peekLoader = peekLoader();
        if (peekLoader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520357L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // && binds tighter than ||. The early true is for a loader that is neither cached, reused
        // nor bidding, or one that is not expired and for which AdLoaderEntry.canLoad is false. A
        // cached, reused or bidding loader that is expired, or for which AdLoaderEntry.canLoad is
        // true, falls through to be replaced.
        if (!peekLoader.isCached() && !peekLoader.isReused() && !peekLoader.isBidding()
                || !peekLoader.isExpired() && !AdLoaderEntry.canLoad(peekLoader)) {
            long elapsedTime2 = System.currentTimeMillis() - startTime;
            if (elapsedTime2 > 1709535520357L) {
                System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The front loader's bidding flag is passed to pollLoader. When no replacement is found,
        // the method returns false and the stale front loader stays in place.
        AdLoader pollLoader = pollLoader(peekLoader.isBidding());
        if (pollLoader != null) {
            LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getSourceName(), this.sorted);
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(peekLoader);
            addFirstLoader(pollLoader);
            // Recursion after the swap checks the new front loader. Example: a cached, expired
            // front loader is polled out and replaced by a plain loader that is not cached, reused
            // or bidding. The second call then returns true at the first test. The recursion stops
            // once pollLoader returns null.
            boolean result = canLoad();
            long elapsedTime3 = System.currentTimeMillis() - startTime;
            if (elapsedTime3 > 1709535520357L) {
                System.out.println(elapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsedTime4 = System.currentTimeMillis() - startTime;
        if (elapsedTime4 > 1709535520357L) {
            System.out.println(elapsedTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns null whenever filled is false. When head is non-null, it returns
     * head.getCurrentLoader(), which need not be head itself, and allowFallback is ignored.
     */
    @Override
    public AdLoader selectLoader(boolean allowFallback) {
        long startTime = System.currentTimeMillis();
        if (this.filled) {
            AdLoader adLoader = this.head;
            if (adLoader != null) {
                AdLoader currentLoader = adLoader.getCurrentLoader();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1709535520357L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return currentLoader;
            } else if (!allowFallback) {
                long elapsedTime2 = System.currentTimeMillis() - startTime;
                if (elapsedTime2 > 1709535520357L) {
                    System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                // Fallback path, taken only with a null head and allowFallback set. The polled
                // loader goes to the front, and the result is whatever peekLoader reports after
                // that insertion.
                AdLoader pollLoader = pollLoader(false);
                if (pollLoader != null) {
                    LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getSourceName(), this.sorted);
                    addFirstLoader(pollLoader);
                    AdLoader peekLoader = peekLoader();
                    long elapsedTime3 = System.currentTimeMillis() - startTime;
                    if (elapsedTime3 > 1709535520357L) {
                        System.out.println(elapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return peekLoader;
                }
            }
        }
        long elapsedTime4 = System.currentTimeMillis() - startTime;
        if (elapsedTime4 > 1709535520357L) {
            System.out.println(elapsedTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Shows the front loader or reports why it cannot. The status codes sent are -500 (not filled,
     * or cache already valid), 509 (no front loader), 503 (stale loader with no replacement) and
     * 506 (config blocked). 506 goes straight to callback.dispatchEvent and is used only when
     * getAdConfig() is non-null, reports blocked, and a callback exists. Every other code goes
     * through notifyCallback.
     */
    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
        if (this.filled) {
            AdLoader peekLoader = peekLoader();
            if (peekLoader == null) {
                if (getAdConfig() == null || !getAdConfig().isBlocked() || this.callback == null) {
                    LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
                    notifyCallback(new StatusInfo(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1709535520357L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                } else {
                    this.callback.dispatchEvent(new StatusInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1709535520357L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
            } else {
                // The controller claims ownership before the expiry check, so even a loader about
                // to be discarded is recorded as owned here.
                peekLoader.setOwner(this);
                LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
                boolean isExpired = peekLoader.isExpired();
                boolean canLoad = AdLoaderEntry.canLoad(peekLoader);
                // Expiry and a true result from AdLoaderEntry.canLoad are handled alike: the
                // loader is discarded and a replacement is sought. str records which of the two
                // causes applied, and it becomes the 503 message.
                if (isExpired || canLoad) {
                    String str;
                    if (isExpired) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    LogUtil.logInfo(this.tagPrefix, this.logTag + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getSourceName(), this.sorted);
                    discardLoader(peekLoader);
                    AdLoader obtainLoader = obtainLoader(peekLoader.isBidding(), true);
                    // If obtainLoader hands back the loader just discarded, it counts as no
                    // replacement. Otherwise the recursive showAd would keep retrying the same
                    // stale loader.
                    if (obtainLoader == peekLoader) {
                        obtainLoader = null;
                    }
                    if (obtainLoader != null) {
                        LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getSourceName(), this.sorted);
                        this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        dropLoader(peekLoader, false);
                        addFirstLoader(obtainLoader);
                        // Recursion runs on the new front loader. The loop ends when obtainLoader
                        // finds nothing other than the current loader, or finds one that passes
                        // the expiry check.
                        showAd(activity, i);
                    } else {
                        LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
                        if (getAdConfig() == null || !getAdConfig().isBlocked() || this.callback == null) {
                            peekLoader.setShowFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                            notifyCallback(new StatusInfo(503, str));
                        } else {
                            peekLoader.setShowFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.callback.dispatchEvent(new StatusInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            long elapsedTime2 = System.currentTimeMillis() - startTime;
                            if (elapsedTime2 > 1709535520357L) {
                                System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            return;
                        }
                    }
                    long elapsedTime3 = System.currentTimeMillis() - startTime;
                    if (elapsedTime3 > 1709535520357L) {
                        System.out.println(elapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getSourceName());
                // From here the front loader is current. The next step decides whether a better
                // loader should be shown in its place, with hasCachedAd passed to the chooser.
                boolean hasCachedAd = CacheManager.hasCachedAd(peekLoader);
                AdLoader nextLoader;
                if (this.logEnabled) {
                    // getLoaderArray returns two entries: the loader to show and a fallback. The
                    // fallback is used only by startLoadingWithFallback below.
                    AdLoader[] loaderArray = getLoaderArray(peekLoader, hasCachedAd);
                    nextLoader = loaderArray[0];
                    AdLoader adLoader2 = loaderArray[1];
                    if (nextLoader != null) {
                        if (peekLoader.isCached()) {
                            peekLoader.clearCache();
                        }
                        this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The chosen loader takes the front, and the old one is stored under
                        // cacheKey if it is not cached. getAdConfig() must be non-null here
                        // because cacheAd is called on it without a check.
                        discardLoader(peekLoader);
                        addFirstLoader(nextLoader);
                        if (!peekLoader.isCached()) {
                            cacheLoader(this.cacheKey, peekLoader);
                            getAdConfig().cacheAd(this.cacheKey);
                        }
                        if (CacheManager.isCacheValid(peekLoader)) {
                            EventReporter2.reportAdResult(peekLoader.getRecord(), 1);
                        }
                        LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // No better loader and a cache already valid for the front loader: instead
                        // of showing, the controller reports a result of 1, clears filled and
                        // dispatches -500. The next showAd call therefore fails fast until a new
                        // load succeeds.
                        if (CacheManager.isCacheValid(peekLoader)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.logWarn(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (peekLoader.isCached()) {
                                LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                peekLoader.clearCache();
                            }
                            EventReporter2.reportAdResult(peekLoader.getRecord(), 1);
                            this.filled = false;
                            if (this.callback != null) {
                                this.callback.dispatchEvent(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            long elapsedTime4 = System.currentTimeMillis() - startTime;
                            if (elapsedTime4 > 1709535520358L) {
                                System.out.println(elapsedTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            return;
                        }
                        LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nextLoader = peekLoader;
                    }
                    // When adConfig exists and isBelowBidLimit is false, a fallback load starts
                    // here, and the duplicate is also shown at the end of this method. Both happen
                    // on this path.
                    if (this.adConfig != null && !this.adConfig.isBelowBidLimit(null, nextLoader)) {
                        AdLoaderTracker.startLoadingWithFallback(nextLoader, peekLoader, adLoader2);
                    }
                } else {
                    // This path (logEnabled false) asks nextLoader for a single candidate. It does
                    // not clear the front loader's cache or report a result when swapping.
                    nextLoader = nextLoader(peekLoader, hasCachedAd);
                    if (nextLoader != null) {
                        this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        discardLoader(peekLoader);
                        addFirstLoader(nextLoader);
                        if (!peekLoader.isCached()) {
                            cacheLoader(this.cacheKey, peekLoader);
                            getAdConfig().cacheAd(this.cacheKey);
                        }
                        LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (CacheManager.isCacheValid(peekLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.logWarn(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (peekLoader.isCached()) {
                            LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            peekLoader.clearCache();
                        }
                        EventReporter2.reportAdResult(peekLoader.getRecord(), 1);
                        this.filled = false;
                        if (this.callback != null) {
                            this.callback.dispatchEvent(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsedTime5 = System.currentTimeMillis() - startTime;
                        if (elapsedTime5 > 1709535520358L) {
                            System.out.println(elapsedTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    } else {
                        LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nextLoader = peekLoader;
                    }
                }
                // A null adConfig, or a loader below the bid limit, is only passed to reportLoad
                // and is not shown here. Otherwise a duplicate built from this controller's
                // context, config, type, placement and callback is shown, and the chain's own
                // loader object is not displayed.
                if (this.adConfig == null || this.adConfig.isBelowBidLimit(null, nextLoader)) {
                    reportLoad(nextLoader);
                } else {
                    AdLoader copy = nextLoader.duplicate(this.context, getAdConfig(), this.adType, this.placementId, this.callback);
                    copy.setOwner(this);
                    copy.show(activity, i);
                }
            }
        } else {
            LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
            notifyCallback(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsedTime6 = System.currentTimeMillis() - startTime;
        if (elapsedTime6 > 1709535520358L) {
            System.out.println(elapsedTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases nothing. The body does nothing beyond the timing check.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520357L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached only through runOnMain from handleLoadResult. A null callback makes it a logged
     * no-op.
     */
    private void notifyLoaded() {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
        if (this.callback != null) {
            this.callback.onAdLoaded();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520358L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The failure reason passed to onAdFailed is a fixed decoded string, not taken from the
     * loader. Nothing is delivered when no callback is set.
     */
    private void notifyFailed() {
        long startTime = System.currentTimeMillis();
        if (this.callback != null) {
            this.callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520358L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
