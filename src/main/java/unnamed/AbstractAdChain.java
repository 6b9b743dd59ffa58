/*
 * Runs one link in a chain of ad-loading links. Each link collects finished loaders through doLoad
 * or doStartLoad into processLoadedAd. That method either commits a successful loader at the front
 * of the link's list and announces it through dispatchAdReady, or keeps the highest-priced one in
 * currentAd to promote later. When observers are registered, progress goes to them as AdConfigKeys
 * objects; otherwise the callback listener is called on the main thread. Links cooperate through
 * nextChain: selectLoader and resolveCursor fall through to later links, destroy hands control to
 * nextChain.getPlatformName, and the last link ends by calling startLoading. The flags filled,
 * finished and adReady, plus currentAd and cursor, are shared by every path.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * 广告加载链：按序位加载广告、比较出价，并把结果通知给观察者或回调。
 * 每个方法都会统计自身耗时。
 */
public abstract class AbstractAdChain extends AdLoaderChain {
    /**
     * Bound to the main looper. scheduleLoad posts the delayed loadNextAd here, and release, the
     * commit paths in processLoadedAd and handleCurrentAd all call
     * removeCallbacksAndMessages(null), which also cancels that pending timeout.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at -1 as a "no price yet" marker; getPlatformName overwrites it with the bid price of
     * the last loader in the list, and destroy sends it to observers only when it is at least 0,
     * so a chain that never ran getPlatformName reports no price.
     */
    public double lastEcpm = -1;

    // 是否已有胜出的广告
    public boolean adReady;
    /**
     * Declared volatile so a write made on one thread is seen by reads on another thread.
     */
    public volatile boolean paused = false;

    /**
     * Created lazily by addObserver and null until then, which is why hasObservers checks for null
     * before counting.
     */
    public SafeObservable observers;
    /**
     * Best successful loader seen while this link could not commit one yet; it is replaced only
     * when isHigherPriced reports a strictly higher ecpm, promoted later by handleCurrentAd, and
     * preferred by updateCursor as the primary loader.
     */
    public AdLoader currentAd;
    /**
     * A single final pair whose two fields are overwritten by updateCursor and getPlatformName;
     * resolveCursor hands out this same object, so callers observe later updates to it.
     */
    public final AdLoaderPair cursor = new AdLoaderPair();

    public AbstractAdChain(Profile profile) {
        super(profile);
    }

    /**
     * Reached from processLoadedAd when a loader succeeds after loadNextAd has already set
     * finished. The loader is cached under cacheKey, appended, and added to pending so that the
     * last link's fallback scan in loadNextAd can pick it up.
     */
    public void addLoadedAd(AdLoader ad) {
        long startTime = System.currentTimeMillis();
        if (ad != null) {
            LogUtil.logInfo(tagPrefix,
                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + ad.getLoaderName()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + ad.getSource()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + ad.getSource(),
                    logEnabled);
            trace.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            // Same discard-then-cache order used by the commit paths in processLoadedAd.
            discardLoader(ad);
            cacheLoader(cacheKey, ad);
            trace.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            appendLoader(ad);
            reported = true;
            // pending is what loadNextAd on the last link searches with pickBestLoader when no
            // preload or cached loader exists.
            pending.add(ad);
            if (hasCache()) {
                adConfig.cacheAd(cacheKey);
            }
        } else {
            LogUtil.logInfo(tagPrefix,
                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}),
                    logEnabled);
        }
        // Runs for both the null and non-null case, so a late empty result still moves loading on.
        tryLoadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // Clearing with a null token drops every queued message, including a delayed loadNextAd
        // from scheduleLoad, so no timeout fires after release.
        mainHandler.removeCallbacksAndMessages(null);
        if (observers != null) {
            // Observers are detached before the superclass teardown runs, so later checks through
            // hasObservers see none.
            observers.deleteObservers();
        }
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Yields an ad only when filled is set. If head exists its first available loader is returned.
     * Without a head, a false isEPMCheck gives null at once, while a true one polls a loader, puts
     * it at the front and calls itself again.
     */
    public AdLoader obtainAd(boolean isEPMCheck) {
        long startTime = System.currentTimeMillis();
        AdLoader ad;
        if (filled) {
            if (head != null) {
                ad = head.firstAvailable();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520343L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
                return ad;
            }
            if (!isEPMCheck) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520343L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            // pollLoader(false) supplies a loader when head is still empty; a null result falls
            // through to the final null return.
            ad = pollLoader(false);
            if (ad != null) {
                LogUtil.logInfo(tagPrefix,
                        logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + ad.getSource(),
                        logEnabled);
                filled = true;
                addFirstLoader(ad);
                // The recursive call depends on addFirstLoader having set head, so that this
                // second pass leaves through the head branch instead of polling again.
                AdLoader result = obtainAd(isEPMCheck);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520343L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when filled is false or when no loader could be polled.
        return null;
    }

    // 本链没有可用广告时，交给下一条链
    @Override
    public AdLoader selectLoader(boolean isEPMCheck) {
        long startTime = System.currentTimeMillis();
        AdLoader ad = obtainAd(isEPMCheck);
        if (ad != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520343L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return ad;
        }
        // Delegation is recursive: with links A→B→C where A and B have nothing, A asks B, B asks
        // C, and null comes back only if C is empty too.
        if (nextChain != null) {
            AdLoader next = nextChain.selectLoader(isEPMCheck);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520343L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return next;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the live trace buffer itself, so text appended later and the setLength(0) reset in
     * destroy are visible through the returned reference.
     */
    public StringBuffer getLog() {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = trace;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    /**
     * Final step of the chain, called by destroy on the last link. With observers, it only sends
     * them a state object. Without observers, it tries to fill a loader, then reports either
     * onAdLoaded or onAdFailed on the main thread depending on whether peekLoader finds one. After
     * either outcome it asks adConfig to cache under cacheKey.
     */
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdConfigKeys state = new AdConfigKeys(StringCodec.decode(new byte[]{},
                    new byte[]{}));
            observers.notifyObservers(state);
        } else {
            // A successful fill sets filled even if peekLoader later returns null and the failure
            // path is taken.
            if (tryFillLoader(null)) {
                filled = true;
            }

            AdLoader ad = peekLoader();
            if (ad != null) {
                reported = true;
                filled = true;
                LogUtil.logInfo(tagPrefix,
                        logTag + StringCodec.decode(new byte[]{}, new byte[]{}),
                        logEnabled);
                // Posted rather than called directly so the listener always runs on the main
                // thread, regardless of which thread startLoading runs on.
                ThreadPoster.runOnMain(() -> reportAdLoaded(ad));
            } else {
                LogUtil.logInfo(tagPrefix,
                        logTag + StringCodec.decode(new byte[]{}, new byte[]{}),
                        logEnabled);
                ThreadPoster.runOnMain(() -> handleLoadFailure());
            }
            if (adConfig != null) {
                adConfig.cacheAd(cacheKey);
            }
        }

        recordTiming();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread via ThreadPoster. It logs the failure into adConfig, then tells the
     * listener.
     */
    private void handleLoadFailure() {
        long startTime = System.currentTimeMillis();
        if (adConfig != null) {
            adConfig.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.logInfo(tagPrefix,
                logTag + StringCodec.decode(new byte[]{}, new byte[]{}),
                logEnabled);
        // Reading callback into a local means the null check and the call use the same reference
        // even if the field is changed in between.
        AdListener2 listener = callback;
        if (listener != null) {
            listener.onAdFailed(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts loadNextAd to run after timeout milliseconds; getPlatformName calls this when
     * hasRemainingLoads is false. Any of the removeCallbacksAndMessages(null) calls cancels it.
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        mainHandler.postDelayed(() -> loadNextAd(), timeout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasRemainingLoads() {
        long startTime = System.currentTimeMillis();
        // True only when the slot lies in 1..sortOrder. With sortOrder 3, slot 2 gives true, while
        // slot 0 or slot 4 gives false. processLoadedAd sets slot to sortOrder on commit, which
        // makes this true for a link with a positive sortOrder.
        boolean result = strategy.getSlot() > 0 && strategy.getSlot() <= sortOrder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The timeout path posted by scheduleLoad. It marks the link finished so that later results go
     * through addLoadedAd. It then fills from a matching preload, else the newest cached loader,
     * else, on the last link only, the best pending loader of any link. Afterwards it continues
     * with doLoadNext and may hand off through destroy.
     */
    private void loadNextAd() {
        long startTime = System.currentTimeMillis();
        // Both flags are set before the lookups: finished diverts later successes in
        // processLoadedAd to addLoadedAd, and filled stays false unless one of the lookups below
        // finds a loader.
        finished = true;
        filled = false;

        // 1、先取出最近一次广告位加载的广告
        final AdLoader cachedLoader = getCachedLoader(cacheKey, 0);
        AdLoader adLoader = null;

        // 2、如果该广告位预加载中有数据，则优先使用预加载数据
        AdLoader preAdLoader = adConfig.getPreloadedLoader();
        if (preAdLoader != null) {
            // 判断是否是请求的广告id，比较广告位id
            if (preAdLoader.getPlacementId().equals(placementId)) {
                adLoader = preAdLoader;
                LogUtil.logInfo(tagPrefix,
                        logTag + StringCodec.decode(new byte[]{}, new byte[]{}),
                        logEnabled);
            }
        }

        if (adLoader == null) {
            adLoader = cachedLoader;
        }

        if (adLoader != null) {
            LogUtil.logInfo(tagPrefix,
                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getSource(),
                    logEnabled);
            addFirstLoader(adLoader);
            filled = true;
            dispatchAdReady(adLoader);
            LogUtil.logDebug(tagPrefix,
                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}));
            doLoadNext();
        } else {
            LogUtil.logInfo(tagPrefix, logTag + StringCodec.decode(new byte[]{}, new byte[]{}), logEnabled);
            // 从各条链的待用广告中取数据
            if (nextChain == null) {
                // The walk starts at the first link known to adConfig and follows getNextChain, so
                // it includes this link too; it stops at the first link whose pending list yields
                // a pickBestLoader result.
                AdLoaderChain prev = getAdConfig().getAdChain();
                while (prev != null) {
                    if (prev.pending.size() > 0) {
                        AdLoader prevPending = pickBestLoader(prev.pending);
                        if (prevPending != null) {
                            LogUtil.logInfo(tagPrefix,
                                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + prevPending.getSource(),
                                    logEnabled);
                            addFirstLoader(prevPending);
                            filled = true;
                            // Clears this link's own pending list, not the list of the link the
                            // loader came from.
                            pending.clear();
                            dispatchAdReady(prevPending);
                            break;
                        }
                    }
                    prev = prev.getNextChain();
                }
                LogUtil.logDebug(tagPrefix,
                        logTag + StringCodec.decode(new byte[]{}, new byte[]{}));
                doLoadNext();
            }
        }

        // Hands off even when a loader was found if the hit count is below index. For example,
        // index 2 with 1 hit triggers destroy.
        if (!filled || strategy.getHits() < index) {
            destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread, posted from startLoading with the loader it found.
     */
    private void reportAdLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(tagPrefix,
                logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getSource()
                        + StringCodec.decode(new byte[]{}, new byte[]{}),
                logEnabled);
        AdListener2 listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        // An observable whose observers were all removed by release counts as none, so every
        // caller falls back to the callback path.
        boolean result = observers != null && observers.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        // The first registration creates the observable; later ones reuse it.
        if (observers == null) {
            observers = new SafeObservable();
        }
        observers.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(tagPrefix,
                logTag + StringCodec.decode(new byte[]{}, new byte[]{})
                        + adLoader.getLoaderName()
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getSource()
                        + StringCodec.decode(new byte[]{}, new byte[]{}),
                logEnabled);
        trace.append(StringCodec.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderType())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(adLoader.getSource())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getEcpm())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}));
        processLoadedAd(adLoader);
        if (!finished) {
            if (head == null) {
                if (hasObservers()) {
                    AdConfigKeys state = new AdConfigKeys(StringCodec.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(state);
                }
            } else {
                doLoadNext();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doStartLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(tagPrefix,
                logTag + StringCodec.decode(new byte[]{}, new byte[]{})
                        + adLoader.getLoaderName()
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getSource()
                        + StringCodec.decode(new byte[]{}, new byte[]{})
                        + adLoader.getBidPrice(),
                logEnabled);
        trace.append(StringCodec.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderType())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(adLoader.getSource())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getEcpm())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}));
        processLoadedAd(adLoader);
        if (!finished) {
            if (head == null) {
                if (hasObservers()) {
                    AdConfigKeys state = new AdConfigKeys(StringCodec.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(state);
                }
            } else {
                doLoadNext();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回 true 表示 c2 比 c1 的价格更高（c1 为当前持有的广告，c2 为新加载的广告）。
     */
    public boolean isHigherPriced(AdLoader c1, AdLoader c2) {
        long startTime = System.currentTimeMillis();
        double price1 = c1.getEcpm();
        double price2 = c2.getEcpm();
        boolean result = price2 > price1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void doLoadNext() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdConfigKeys state = new AdConfigKeys(StringCodec.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(state);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520343L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (allLoadersReady()) {
            if (nextChain == null) {
                getAdConfig().loadAd(placementId);
            }
        } else {
            if (isChainValid() && !filled) {
                if (nextChain == null) {
                    getAdConfig().loadAd(placementId);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520343L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            // A finished link that is not last and holds no loader falls through to the
            // isChainValid check below.
            if (finished) {
                if (peekLoader() != null) {
                    getAdConfig().loadAd(placementId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520343L) {
                        System.out.println(elapsed + StringCodec.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (nextChain == null) {
                    getAdConfig().loadAd(placementId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520343L) {
                        System.out.println(elapsed + StringCodec.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }

            if (isChainValid()) {
                getAdConfig().loadAd(placementId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520343L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks from head while loaders report loadFinished and stops at the first unfinished one. The
     * first finished loader becomes the fallback; a later one replaces it only when the current
     * fallback did not succeed and the later one has not expired. Fallback is not reset first, so
     * a choice from an earlier call carries over.
     */
    public void updateCursor() {
        long startTime = System.currentTimeMillis();
        AdLoader tail = head;
        while (tail != null) {
            if (!tail.loadFinished) {
                break;
            }

            if (cursor.fallbackLoader == null) {
                cursor.fallbackLoader = tail;
            } else {
                if (!cursor.fallbackLoader.success
                        && !tail.isExpired()) {
                    cursor.fallbackLoader = tail;
                }
            }
            tail = tail.getNext();
        }

        // Primary is currentAd when set, else the fallback's successor, else the next link's head.
        // Example: A(failed) → B(ok) → C(unfinished) gives fallback B and, without currentAd,
        // primary C. If none applies, the earlier primary stays.
        if (cursor.fallbackLoader != null) {
            if (currentAd != null) {
                cursor.primaryLoader = currentAd;
            } else {
                AdLoader next = cursor.fallbackLoader.getNext();
                if (next != null) {
                    cursor.primaryLoader = next;
                } else if (nextChain != null && nextChain.head != null) {
                    cursor.primaryLoader = nextChain.head;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearState() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoaderPair getRequestInfo() {
        long startTime = System.currentTimeMillis();
        AdLoaderPair result = resolveCursor();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Recurses to the end of the chain first, then returns the cursor of the furthest link whose
     * fallbackLoader is set. For example, with A→B→C where only B has a fallback, A returns B's
     * cursor. If no later link has a fallback, this link's own cursor is returned even when its
     * fallback is null.
     */
    public AdLoaderPair resolveCursor() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain chain = nextChain;
        // Descent continues only through links of this class; any other kind of next link ends it
        // here.
        if (chain instanceof AbstractAdChain) {
            AdLoaderPair next = ((AbstractAdChain) chain).resolveCursor();
            if (next.fallbackLoader != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520343L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
                return next;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return cursor;
    }

    @Override
    public void getPlatformName() {
        long startTime = System.currentTimeMillis();
        pending.clear();
        if (isEmpty()) {
            destroy();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520343L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        AdLoader tail = head;
        while (tail != null) {
            LogUtil.logInfo(tagPrefix,
                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + tail.getLoaderName()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + tail.getSource()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + tail.getConfigItem().getIdentifier()
                            + StringCodec.decode(new byte[]{}, new byte[]{}),
                    logEnabled);
            trace.append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getAdUnitId())
                    .append(StringCodec.decode(new byte[]{}, new byte[]{}));
            tail.notifyWin();
            // Called once per loader in the list, each time with the same placementId.
            getAdConfig().markWinner(placementId);
            AdLoader next = tail.getNext();
            if (next == null) {
                lastEcpm = tail.getBidPrice();
            }
            tail = next;
        }

        // When this link has already committed (slot equal to a positive sortOrder), no timeout is
        // scheduled.
        if (!hasRemainingLoads()) {
            scheduleLoad();
        } else {
            LogUtil.logDebug(tagPrefix,
                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        cursor.primaryLoader = head;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (hasObservers() && lastEcpm >= 0) {
            AdConfigKeys state = new AdConfigKeys(StringCodec.decode(new byte[]{}, new byte[]{}));
            state.sampleRate = lastEcpm;
            observers.notifyObservers(state);
        }

        if (nextChain != null) {
            LogUtil.logInfo(tagPrefix,
                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}),
                    logEnabled);
            trace.setLength(0);
            // Together with getPlatformName calling destroy on an empty link, this recursion moves
            // past every empty link until one with loaders or the last link is reached.
            nextChain.getPlatformName();
        } else {
            LogUtil.logInfo(tagPrefix,
                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}),
                    logEnabled);
            startLoading();
            adReady = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasOtherLoads() {
        long startTime = System.currentTimeMillis();
        // True when a positive slot holds a sort order other than this link's. With sortOrder 2,
        // slot 1 gives true, while slot 2 or slot 0 gives false. processLoadedAd then places the
        // ad without announcing it.
        boolean result = strategy.getSlot() > 0
                && strategy.getSlot() != sortOrder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Central handler for every loaded result. An empty link only caches a successful,
     * non-disposed loader. Otherwise successes are routed to addLoadedAd when finished, and stored
     * without announcing when another slot is active. A success is committed and announced when
     * nothing is ready yet and canInsertBefore allows it; in all remaining cases it is kept as a
     * price candidate. Failures go to handleCurrentAd unless the link is finished.
     */
    public void processLoadedAd(final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            LogUtil.logInfo(tagPrefix, logTag + StringCodec.decode(new byte[]{}, new byte[]{}), logEnabled);
            if (adLoader.success && !adLoader.isDisposed()) {
                discardLoader(adLoader);
                cacheLoader(cacheKey, adLoader);
                if (hasCache()) {
                    adConfig.cacheAd(cacheKey);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520343L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // The cursor is refreshed before the new loader is stored, so its walk sees the list as it
        // was before this result.
        updateCursor();

        trace.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        trace.append(adLoader.getSource());
        trace.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        trace.append(adLoader.getEcpm());
        trace.append(StringCodec.decode(new byte[]{}, new byte[]{}));

        if (adLoader.success) {
            reportLoad(adLoader);
            // Runs for every success that gets past the empty check, including ones later diverted
            // to addLoadedAd.
            strategy.increment();
            if (finished) {
                addLoadedAd(adLoader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520343L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            if (hasOtherLoads()) {
                LogUtil.logInfoQuiet(tagPrefix, logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + index
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + strategy.getHits());
                // Cancels the pending timeout so loadNextAd does not run after an ad has been
                // placed here.
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                discardLoader(adLoader);
                cacheLoader(cacheKey, adLoader);
                addFirstLoader(adLoader);
                this.currentAd = adLoader;
                if (hasCache()) {
                    adConfig.cacheAd(cacheKey);
                }
            } else {
                if (!adReady && canInsertBefore(adLoader)) {
                    mainHandler.removeCallbacksAndMessages(null);
                    filled = true;
                    trace.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                    discardLoader(adLoader);
                    cacheLoader(cacheKey, adLoader);
                    addFirstLoader(adLoader);
                    LogUtil.logInfo(tagPrefix, logTag + StringCodec.decode(new byte[]{}, new byte[]{})
                            + adLoader.getLoaderName() + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getSource()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getSource(), logEnabled);
                    this.currentAd = adLoader;
                    dispatchAdReady(adLoader);
                    adReady = true;

                    // Recording this link's sortOrder as the slot makes hasOtherLoads false and
                    // hasRemainingLoads true for this link.
                    strategy.setSlot(sortOrder);
                } else {
                    // Keeps the higher-priced candidate: with currentAd at ecpm 1.0 and a new 1.2,
                    // the new one is kept; a new 1.0 leaves currentAd unchanged.
                    if (currentAd == null || isHigherPriced(currentAd, adLoader)) {
                        this.currentAd = adLoader;
                    }
                    LogUtil.logInfo(tagPrefix, logTag
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getSource()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getSource(), logEnabled);
                    trace.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                    discardLoader(adLoader);
                    cacheLoader(cacheKey, adLoader);
                }

            }
            // Runs after all three success branches, so a hit count below index can still hand off
            // through destroy.
            evaluateAdCount(adLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520343L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            LogUtil.logInfo(tagPrefix, logTag
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getSource()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getSource(), logEnabled);
            LogUtil.logInfoQuiet(tagPrefix,
                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + index
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getSource()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + strategy.getHits());
            if (finished) {
                LogUtil.logInfo(tagPrefix, logTag + StringCodec.decode(new byte[]{}, new byte[]{}), logEnabled);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520343L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // A failure gives the stored best candidate a chance to be committed instead.
            handleCurrentAd(adLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520343L) {
                System.out.println(elapsed
                        + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Handles a failed result. If a stored candidate exists, nothing is ready yet and
     * canInsertBefore allows it, the candidate is committed with the same steps as a direct
     * commit. Otherwise, once all loaders are ready without any candidate, the link cancels its
     * timeout, empties its loaders and, unless finished, hands off through destroy.
     */
    public void handleCurrentAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (currentAd != null && !adReady && canInsertBefore(currentAd)) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            LogUtil.logInfo(tagPrefix, logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + currentAd.getLoaderName()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + currentAd.getSource()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + currentAd.getSource(),
                    logEnabled);
            addFirstLoader(currentAd);
            dispatchAdReady(currentAd);
            adReady = true;
            strategy.setSlot(sortOrder);
            // Receives the failed loader that triggered this call, not the promoted currentAd.
            evaluateAdCount(loader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520343L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            if (allLoadersReady()) {
                if (currentAd == null) {
                    mainHandler.removeCallbacksAndMessages(null);
                    filled = false;
                    clearState();
                    // filled is reset before clearing so later obtainAd calls return null for this
                    // link.
                    clearLoaders(true);
                    if (!finished) {
                        LogUtil.logInfo(tagPrefix, logTag + StringCodec.decode(new byte[]{}, new byte[]{}), logEnabled);
                        destroy();
                    }
                }
            }
            // Runs whether or not the link was cleared, so loading continues after a failure.
            tryLoadNext();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520343L) {
                System.out.println(elapsed
                        + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only the first case acts: with a valid chain and fewer hits than index (for example index 3,
     * hits 1), control is handed off through destroy. Enough hits with index above 1, or index of
     * 1 or less, only produce a log line.
     */
    public void evaluateAdCount(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (strategy.getHits() < index && isChainValid()) {
            LogUtil.logInfoBanner(tagPrefix,
                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + strategy.getHits()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + index
                            + StringCodec.decode(new byte[]{}, new byte[]{}));
            destroy();
        } else if (isChainValid() && index > 1 && strategy.getHits() >= index) {
            LogUtil.logInfoBanner(tagPrefix,
                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + strategy.getHits()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + index
                            + StringCodec.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && index <= 1) {
            LogUtil.logInfoQuiet(tagPrefix,
                    logTag + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordTiming() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Announces a committed loader. Observers receive a state whose status is this link, so they
     * can reach it. Without observers, the top loader is marked used, tryFillLoader runs with it
     * (even when it is null), the listener is told on the main thread, and adConfig caches under
     * cacheKey.
     */
    public void dispatchAdReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (index > 1) {
                LogUtil.logDebug(tagPrefix,
                        logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + index
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + strategy.getHits());
            }
            AdConfigKeys state = new AdConfigKeys(StringCodec.decode(new byte[]{}, new byte[]{}));
            state.status = this;
            observers.notifyObservers(state);
        } else {
            AdLoader top = peekLoader();
            if (top != null) {
                top.markUsed();
            }
            tryFillLoader(top);

            LogUtil.logInfo(tagPrefix, logTag + StringCodec.decode(new byte[]{}, new byte[]{}), logEnabled);
            ThreadPoster.runOnMain(() -> notifyAdLoaded());
            if (adConfig != null) {
                adConfig.cacheAd(cacheKey);
            }
        }

        recordTiming();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread. When a loader is present, it writes its identifier, the sort order,
     * ecpm, adConfig state and source into the adConfig log, then calls onAdLoaded.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (adConfig != null) {
            AdLoader loader = peekLoader();
            if (loader != null) {
                adConfig.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getConfigItem().getIdentifier());
                adConfig.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + sortOrder);
                adConfig.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                adConfig.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + adConfig.getState());
                adConfig.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getSource());
            }
        }
        AdLoader loader = peekLoader();
        // Stays empty when no loader is present, so the log line still builds.
        String src = "";
        if (loader != null) {
            src = loader.getSourceName();
        }
        LogUtil.logInfo(tagPrefix, logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + src
                + StringCodec.decode(new byte[]{}, new byte[]{}), logEnabled);
        AdListener2 listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520343L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

}
