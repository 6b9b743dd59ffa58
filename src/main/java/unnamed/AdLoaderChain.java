/*
 * Keeps a doubly linked list of ad loaders for one placement, linked through each loader's own
 * prev, next and chain fields, and leaves the load, selection and display steps to subclasses.
 * Loaders enter through appendLoader, addFirstLoader or resetHead and leave through dropLoader or
 * discardLoader, which route to removeLoader on whichever chain owns the loader. Each move is
 * written to the trace buffer, which is sent as a code message when isChainValid finds a cycle. A
 * loader's load starts at most once, guarded by its loadStarted flag, through startLoadInThread or
 * loadAsync, which post the work through ThreadPoster. applyBids turns a price map into rule
 * matches shared along the nextChain links, and tryFillLoader can replace the list with a loader
 * from AdCacheManager's shared cache.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdLoaderChain {

    /**
     * Passed to AdLoaderSelector when choosing loaders and returned by getAdUnitId; applyBids asks
     * AdConfigManager2 for the linked chain's value of this id when a price has no matching rule.
     */
    public final String adUnitId;
    /**
     * Key for every cached-page call on adConfig (hasCache, removeFromStore, getCachedLoader,
     * applyMatch); unlike most identity fields it is not final.
     */
    public String placementId;
    /**
     * applyBids pushes per-loader bid results into the list only when this is 0.
     */
    public final int sortOrder;
    public Profile.Counter strategy;
    /**
     * May be null; it is handed unchanged to RuleMatcher.matchRule and
     * RuleMatcher.MatchResult.create and shows up in the bid log lines.
     */
    @Nullable
    public final String sourceKey;
    public final int priority;
    public final LayoutState adType;
    /**
     * First node of the list; a null head is what isEmpty reports as an empty chain, and every
     * walk (countLoaders, indexOfLoader, isChainValid) starts here.
     */
    public AdLoader head;
    /**
     * Last node; appendLoader links new loaders after it whenever head is non-null, so tail must
     * be set whenever the list has a head.
     */
    public AdLoader tail;
    public String logTag;
    public int index;
    /**
     * When true, startLoadAndReport records a bid event through AdEventReporter2 after starting
     * the load.
     */
    public boolean reported;
    /**
     * Passed to RuleMatcher.matchRule for each price entry in applyBids.
     */
    private final int maxCount;
    public final AdLoadController3 adConfig;
    /**
     * Taken from adConfig.getAdPlacement(); tryFillLoader caches a displaced winner under this
     * key.
     */
    public final String cacheKey;
    public final Context context;
    public final String sourceName;

    /**
     * Set by release together with clearing callback, so later notifyCallback calls are dropped.
     */
    public boolean released;
    public boolean finished;
    /**
     * Assigned only through setNextChain, which accepts chains of the same runtime class;
     * tryLoadNext does nothing while it is set, and release and applyBids walk along it.
     */
    public AdLoaderChain nextChain;
    public String tagPrefix;
    public boolean preload;
    /**
     * Set to true by tryFillLoader when it installs a shared or default loader as the new head.
     */
    public boolean filled;
    public boolean sorted;
    public boolean loading;

    /**
     * Diagnostic text built up by the list operations; isChainValid sends the whole buffer with
     * EventReporter2 when it finds a cycle.
     */
    public StringBuffer trace;

    /**
     * Rule matches keyed by price-map key, set by applyBids; null when applyBids gets an empty
     * price map, and the same map object is shared by every chain along the linked nextChain list.
     */
    public Map<String, RuleMatcher.MatchResult> bidResults;

    public boolean logEnabled;
    public List<AdLoader> pending;
    public boolean closed;
    public boolean autoLoad;
    public long timeout;

    /**
     * Cleared by release; notifyCallback skips dispatch while it is null.
     */
    @Nullable
    public AdListener callback;

    /**
     * Copies the request's settings into the chain; request.getHandler() must return a non-null
     * controller because cacheKey is read from it straight away.
     */
    public AdLoaderChain(Profile request) {
        this.adConfig = request.getHandler();
        this.placementId = request.getTag();
        this.sortOrder = request.getOffset();
        this.adUnitId = request.getSummary();
        this.sourceName = request.getPath();
        this.cacheKey = this.adConfig.getAdPlacement();
        this.callback = request.getDetail();
        this.adType = request.getConfig();
        this.context = request.getContext();
        this.maxCount = request.getIndex();
        this.strategy = request.getCounter();
        this.index = request.getLevel();
        this.loading = false;
        this.tagPrefix = this.adConfig.getLogTag() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        this.pending = new ArrayList<>();
        // Read once at construction from AdConfigManager2, so later changes there do not reach an
        // existing chain.
        this.logEnabled = AdConfigManager2.getInstance().shouldForceLoad();
        // StringBuffer appends are synchronized, so list operations running on different threads
        // cannot corrupt the buffer itself.
        this.trace = new StringBuffer();
        this.autoLoad = request.isActive();
        this.preload = request.isEnabled();
        this.sourceKey = request.getName();
        this.priority = request.getRank();
        this.closed = false;
    }

    public abstract boolean canLoad();

    /**
     * Subclass rule for choosing the current loader; peekLoader calls it with true and
     * isHeadLoader with false.
     */
    public abstract AdLoader selectLoader(boolean strict);

    /**
     * Called from tryLoadNext only after the chain has no nextChain and passes isChainValid.
     */
    public abstract void doLoadNext();

    public abstract void showAd(Activity holder, int operation);

    public abstract void getPlatformName();

    /**
     * Called by startLoading after the loader's loadStarted flag has been set, so a repeated start
     * request for the same loader never reaches this method twice.
     */
    public abstract void doLoad(AdLoader loader);

    /**
     * Called by startLoadAndReport after the loadStarted flag is set and before the optional bid
     * report.
     */
    public abstract void doStartLoad(AdLoader nextLoader);

    public abstract void destroy();

    /**
     * Runs a loader's load once: a loader already marked loadStarted is ignored, otherwise it is
     * prepared, marked and handed to doLoad; startLoadInThread posts this through ThreadPoster.
     */
    private void startLoading(AdLoader newLoader) {
        long timestart = System.currentTimeMillis();
        if (newLoader.loadStarted) {
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        newLoader.prepareLoad();
        // The flag is set before doLoad so that a second start request made while doLoad runs
        // returns at the guard above.
        newLoader.loadStarted = true;
        doLoad(newLoader);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Unlinks a loader from the list that owns it, optionally destroying it; a null loader is
     * ignored, and a loader owned by another chain is forwarded to that chain.
     */
    private void removeLoader(AdLoader loader, boolean destroyed) {
        long timestart = System.currentTimeMillis();
        if (loader == null) {
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        AdLoaderChain linker = loader.getChain();
        // Only the owning chain edits the links, since head and tail belong to the chain that
        // recorded itself in the loader.
        if (linker == this) {
            // locate the loader in this chain before unlinking it
            AdLoader p = head;
            // When the loader is not the head, the walk leaves p null if the loader is not in the
            // list, so nothing is unlinked and only the optional destroy runs.
            if (loader != p) {
                while (p != null) {
                    if (p == loader) {
                        break;
                    }
                    p = p.getNext();
                }
                if (p == head) {
                    p = null;
                }
            }
            if (p != null) {
                if (p == head) {
                    head = p.getNext();
                } else if (p == tail) {
                    tail = p.getPrev();
                    if (p.getPrev() != null) {
                        p.getPrev().setNext(null);
                    }
                } else {
                    if (p.getPrev() != null) {
                        p.getPrev().setNext(p.getNext());
                    }
                    if (p.getNext() != null) {
                        p.getNext().setPrev(p.getPrev());
                    }
                }
                // Clearing p's own links lets it be linked into a list again; its chain field is
                // left as it was.
                p.setPrev(null);
                p.setNext(null);
            }
            // destroy runs even when the loader was not found in the list, as long as it names
            // this chain.
            if (destroyed) {
                loader.destroy();
            }
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Forwarding to the owner keeps head and tail of the owning chain consistent rather than
        // this one's.
        if (linker != null) {
            linker.removeLoader(loader, destroyed);
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // A loader with no chain but still holding links is left untouched; the case is only
        // written to the trace.
        if (loader.getPrev() != null || loader.getNext() != null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same once-only start as startLoading, but goes through doStartLoad and, when reported is
     * true, records a bid event built from the loader's record, platform, source, position type
     * and ecpm; loadAsync posts this through ThreadPoster.
     */
    private void startLoadAndReport(AdLoader loader) {
        long timestart = System.currentTimeMillis();
        if (loader.loadStarted) {
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        loader.prepareLoad();
        loader.loadStarted = true;
        doStartLoad(loader);
        if (reported) {
            AdEventReporter2.getInstance().recordBid(false,
                    loader.getRecord().getPositionId(),
                    loader.getPlatform(),
                    loader.getRecord().getAdType(),
                    loader.getSourceId(),
                    loader.getPosType(),
                    loader.getEcpm(),
                    loader.getRecord().getTraceId(), false, System.currentTimeMillis());
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Asks the subclass to load its next step only for the last chain in a nextChain sequence and
     * only when every loader is valid; isChainValid may cut a cycle in the list as a side effect.
     */
    public void tryLoadNext() {
        long timestart = System.currentTimeMillis();
        if (nextChain == null && isChainValid()) {
            LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            doLoadNext();
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Delegates to adConfig.pickBestCachedLoader, passing both flags through; the result may be
     * null.
     */
    public AdLoader obtainLoader(boolean strict, boolean consumeEntry) {
        long timestart = System.currentTimeMillis();
        AdLoader result = adConfig.pickBestCachedLoader(strict, consumeEntry);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Same lookup as obtainLoader with consumeEntry fixed to false.
     */
    public AdLoader pollLoader(boolean strict) {
        long timestart = System.currentTimeMillis();
        AdLoader result = obtainLoader(strict, false);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Records the loader's source id and weight in the trace, then unlinks it via removeLoader,
     * which forwards to the owning chain when needed; p must be non-null because its fields are
     * read for the trace first.
     */
    public void dropLoader(AdLoader p, boolean destroyed) {
        long timestart = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(p.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(p.getWeight()).append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        removeLoader(p, destroyed);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Appends source ids from start through end inclusive; stopping at end rather than only at
     * null lets isChainValid log a list that loops back on itself without walking forever.
     */
    public void logRange(AdLoader start, AdLoader end) {
        long timestart = System.currentTimeMillis();
        while (start != null) {
            trace.append(start.getSourceId());
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (start == end) {
                start = null;
            } else {
                start = start.getNext();
            }
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Unlinks the loader without destroying it, so it can be cached or relinked elsewhere.
     */
    public void discardLoader(AdLoader loader) {
        long timestart = System.currentTimeMillis();
        dropLoader(loader, false);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Counts by following next links from head, so the result is only finite for a list without a
     * cycle; isChainValid is the method that cuts cycles.
     */
    public int countLoaders() {
        long timestart = System.currentTimeMillis();
        int count = 0;
        AdLoader p = head;
        while (p != null) {
            p = p.getNext();
            count++;
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return count;
    }

    /**
     * Stores the loader in adConfig under the given key, as tryFillLoader does with a displaced
     * winner.
     */
    public void cacheLoader(String key, AdLoader loader) {
        long timestart = System.currentTimeMillis();
        adConfig.addLoader(key, loader);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the first loader from head whose loadCompleted flag is false, or null when the list
     * is empty or every loader has completed.
     */
    public AdLoader firstReadyLoader() {
        long timestart = System.currentTimeMillis();
        AdLoader result = head;
        while (result != null) {
            if (!result.loadCompleted) {
                break;
            }
            result = result.getNext();
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Drops adConfig's cached page for this chain's placementId; the argument plays no part in the
     * lookup.
     */
    public void removeFromStore(AdLoader p) {
        long timestart = System.currentTimeMillis();
        getAdConfig().removeCachedPage(placementId);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long timestart = System.currentTimeMillis();
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isFinished() {
        long timestart = System.currentTimeMillis();
        boolean result = finished;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Orders two loaders by ecpm, then priority, then weight, returning 1 only when first is
     * strictly higher at the first field that differs; for example ecpm 2.0 vs 2.0 with priority 1
     * vs 3 gives -1. A tie on all three fields also gives -1, a non-null against a null gives 1, a
     * null against a non-null gives -1, and two nulls give 0.
     */
    public int compareLoaders(AdLoader first, AdLoader second) {
        long timestart = System.currentTimeMillis();
        int result = -1;
        if (first != null && second != null) {
            if (first.getEcpm() == second.getEcpm()) {
                if (first.getPriority() == second.getPriority()) {
                    if (first.getWeight() > second.getWeight()) {
                        result = 1;
                    }
                    long timeend = System.currentTimeMillis();
                    if (timeend - timestart > 1709535520344L) {
                        System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                }
                if (first.getPriority() > second.getPriority()) {
                    result = 1;
                }
                long timeend = System.currentTimeMillis();
                if (timeend - timestart > 1709535520344L) {
                    System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
            if (first.getEcpm() > second.getEcpm()) {
                result = 1;
            }
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        if (first != null && second == null) {
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 1;
        }
        if (first == null && second != null) {
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return -1;
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 0;
    }

    /**
     * True only when the subclass's non-strict selection returns this exact instance; a null
     * loader is never the head even if selection yields null.
     */
    public boolean isHeadLoader(AdLoader loader) {
        long timestart = System.currentTimeMillis();
        AdLoader top = selectLoader(false);
        boolean result = top != null && top == loader;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Marks this chain and, recursively, every chain after it through nextChain as released and
     * drops their callbacks.
     */
    public void release() {
        long timestart = System.currentTimeMillis();
        released = true;
        callback = null;
        if (nextChain != null) {
            nextChain.release();
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Tries to replace the list with a loader from the shared AdCacheManager cache and returns
     * true if the head was replaced. With a shared loader owned by another config it takes the
     * cached loader when there is no winner, or when the given winner's ecpm is lower, in which
     * case the winner is moved out to the cache. With no shared loader and the position allowed by
     * AdPoolManager, it falls back to a default loader when there is no winner. All other cases
     * return false and leave the list unchanged.
     */
    public boolean tryFillLoader(AdLoader winner) {
        long timestart = System.currentTimeMillis();
        AdLoadController3 ma = adConfig;
        if (ma == null) {
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Nothing is replaced when the controller has caching turned off.
        if (!ma.isCacheEnabled()) {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // The final false argument goes to getOrCreateAdLoader unchanged; the loader actually
        // installed is fetched afterwards with getAdLoader using the same three keys.
        AdLoader sharedWinner = AdCacheManager.getDefaultReportSpec().getOrCreateAdLoader(adConfig.getTypeCacheKey(), adConfig.getPositionId(),
                adConfig.getPageName(), false);
        if (sharedWinner != null) {
            // A shared loader that already belongs to this controller is only logged, and the
            // method falls through to return false.
            if (sharedWinner.getOwnerConfig() == adConfig) {
                LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // With no local winner the cached loader is taken without any price comparison.
                if (winner == null) {
                    AdLoader local = AdCacheManager.getDefaultReportSpec().getAdLoader(adConfig.getTypeCacheKey(),
                            adConfig.getPositionId(), adConfig.getPageName());
                    if (local != null) {
                        LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        trace.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        resetHead(local);
                        filled = true;
                        long timeend = System.currentTimeMillis();
                        if (timeend - timestart > 1709535520344L) {
                            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                } else if (winner.getEcpm() < sharedWinner.getEcpm()) {
                    LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    AdLoader local = AdCacheManager.getDefaultReportSpec().getAdLoader(adConfig.getTypeCacheKey(),
                            adConfig.getPositionId(), adConfig.getPageName());
                    if (local != null) {
                        trace.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // The winner is unlinked before being cached and detached from its owner
                        // config, so it is never in a list and the cache at the same time; unlike
                        // the other two replacements this path leaves filled unchanged.
                        discardLoader(winner);
                        cacheLoader(cacheKey, winner);
                        if (winner.getOwnerConfig() != null) {
                            winner.getOwnerConfig().detachLoader(winner.getCacheKey(),
                                    winner);
                        }
                        trace.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        resetHead(local);
                        long timeend = System.currentTimeMillis();
                        if (timeend - timestart > 1709535520344L) {
                            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                }
            }
        } else {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The position check runs before the winner check, so a disallowed position is logged
            // even when a winner exists.
            boolean accepted = AdPoolManager.getInstance().isAdAllowed(adConfig.getPositionId(),
                    AdConfigCache.getPositionConfig(adConfig.getPositionId()));
            if (winner == null && accepted) {
                LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The default loader comes from the shared trace sink keyed by the controller's
                // bid cache key and may be null, in which case the method returns false.
                AdLoader fallback = AdCacheManager.getSharedTraceSink().createDefaultLoader(adConfig.getBidCacheKey());
                if (fallback != null) {
                    LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + fallback.getSourceId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + fallback.getStatus());
                    trace.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    resetHead(fallback);
                    filled = true;
                    long timeend = System.currentTimeMillis();
                    if (timeend - timestart > 1709535520344L) {
                        System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return true;
                }
            } else if (!accepted) {
                LogUtil.logDebug(tagPrefix, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adConfig.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    public long getTimeout() {
        long timestart = System.currentTimeMillis();
        long result = timeout;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to AdLoaderSelector.chooseLoader with this chain's ad unit id and controller.
     */
    public AdLoader nextLoader(AdLoader loader, boolean strict) {
        long timestart = System.currentTimeMillis();
        AdLoader result = AdLoaderSelector.chooseLoader(adUnitId, adConfig, loader, strict);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Posts startLoadAndReport through ThreadPoster; the false argument is passed as given and the
     * loader's once-only guard still applies when the posted work runs.
     */
    public void loadAsync(AdLoader loader) {
        long timestart = System.currentTimeMillis();
        ThreadPoster.runOnMainOrPost(() -> startLoadAndReport(loader), false);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Converts a map of prices into RuleMatcher results for the chain linked by linker and its
     * followers, and stores a fallback match in adConfig for this placementId. The method adds one
     * entry to the caller's priceMap, so the map must be mutable.
     */
    public void applyBids(Map<String, Double> priceMap, AdLoaderChain linker) {
        long timestart = System.currentTimeMillis();
        double upperBound = 0.0;
        String winnerToken = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // A fresh delegate over adConfig collects every non-null match as a listener during this
        // call.
        AdLoadController3.Delegate adapter = new AdLoadController3.Delegate(adConfig);
        RuleMatcher.MatchResult fallback = null;
        double lowerBound = 0.0;
        Map<String, RuleMatcher.MatchResult> matchResults = null;
        // With an empty map no rules are matched and bidResults becomes null, though a fallback
        // match is still created and applied below.
        if (priceMap.size() > 0) {
            matchResults = new HashMap<>();
            double totalPrice = 0.0;
            int priced = 0;
            // highest non-negative price wins; the average goes in as an extra entry
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                double price = entry.getValue().doubleValue();
                String key = entry.getKey();
                // Negative prices take no part in the maximum or the average; they are only
                // handled in the second loop.
                if (price >= 0.0) {
                    priced++;
                    // The comparison is strict and starts from 0.0, so a price of exactly 0.0
                    // never becomes the winner and on equal prices the first entry seen keeps the
                    // win.
                    if (lowerBound < price) {
                        winnerToken = key;
                        lowerBound = price;
                    }
                    totalPrice += price;
                }
            }
            // For prices {a: 2.0, b: 4.0, c: -1.0}: priced is 2, the total is 6.0, so upperBound
            // is 3.0 and lowerBound and winner are 4.0 and b; if all prices are zero or negative
            // the average is 0.0.
            upperBound = totalPrice > 0.0 ? totalPrice / priced : 0.0;
            // Adding the average as an entry means the loop below also builds a match for it.
            priceMap.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), upperBound);
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                String key = entry.getKey();
                String displayKey = key;
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(key)) {
                    displayKey = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
                RuleMatcher.MatchResult match = null;
                // Without a linker no rules are matched, but every key is still stored with a null
                // value in matchResults.
                if (linker != null) {
                    double score = entry.getValue().doubleValue();
                    boolean adapted = false;
                    // A negative price is scored at the highest valid price and flagged, so its
                    // match is later tagged with the winner's key; with the example above c is
                    // scored as 4.0.
                    if (score < 0.0) {
                        adapted = true;
                        score = lowerBound;
                    }
                    LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + sourceKey + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + displayKey + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + score + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // The match is looked up from this chain's priority, sourceKey and maxCount
                    // together with the entry's score and key.
                    match = RuleMatcher.matchRule(priority,
                            sourceKey,
                            maxCount,
                            score,
                            key);
                    // The first entry's match becomes the fallback, and the winner's entry always
                    // overrides it, even with a null match.
                    if (fallback == null || key.equals(winnerToken)) {
                        fallback = match;
                    }
                    if (match == null) {
                        LogUtil.logWarn(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + sourceKey + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + displayKey + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + score + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // A price with no matching rule triggers a position request for the linked
                        // chain's ad unit id.
                        AdConfigManager2.getInstance().requestPosition(linker.getAdUnitId());
                    } else {
                        // Every match carries the same bounds and alias, so each result records
                        // the winning key and the maximum and average prices.
                        match.lowerBound = lowerBound;
                        match.upperBound = upperBound;
                        match.alias = winnerToken;
                        if (adapted) {
                            match.tag = winnerToken;
                        }
                        LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + sourceKey + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + displayKey + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + score + StringDecoder.decode(new byte[]{}, new byte[]{}) + match.describe());
                        adapter.addListener(match);
                    }
                }
                matchResults.put(key, match);
            }
            // Each loader in this chain gets the match stored under its ad source id, or a default
            // match built from the bounds and winner when its id has none, so every loader
            // receives a non-null result.
            if (sortOrder == 0) {
                AdLoader p = head;
                while (p != null) {
                    RuleMatcher.MatchResult match = matchResults.get(p.getAdSource().getId());
                    if (match == null) {
                        match = RuleMatcher.MatchResult.create(sourceKey, lowerBound, upperBound, winnerToken);
                    }
                    p.applyBidResult(match, null);
                    p = p.getNext();
                }
            }
        }
        bidResults = matchResults;
        // When nothing matched, the fallback is built from the same bounds and winner as the
        // per-loader defaults.
        if (fallback == null) {
            fallback = RuleMatcher.MatchResult.create(sourceKey, lowerBound, upperBound, winnerToken);
        }
        if (getAdConfig() != null) {
            getAdConfig().applyMatch(placementId, fallback);
        }
        // The same matchResults map is given to linker and every chain after it; only chains
        // reached through nextChain that are AdLoader2 instances receive the fallback, because the
        // type check runs after stepping past linker.
        AdLoaderChain chain = linker;
        while (chain != null) {
            chain.bidResults = matchResults;
            chain = chain.nextChain;
            if (chain instanceof AdLoader2) {
                AdLoader2 feed = (AdLoader2) chain;
                feed.adResult = fallback;
            }
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Forwards the status to the callback, or drops it when release has cleared the callback or
     * none was given.
     */
    public void notifyCallback(StatusInfo info) {
        long timestart = System.currentTimeMillis();
        if (callback == null) {
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        callback.dispatchEvent(info);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Links a follower chain, which must be non-null and of exactly the same runtime class as this
     * chain, otherwise IllegalArgumentException is thrown and nextChain stays as it was.
     */
    public void setNextChain(AdLoaderChain target) {
        long timestart = System.currentTimeMillis();
        if (target.getClass() == getClass()) {
            nextChain = target;
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        IllegalArgumentException error = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        throw error;
    }

    /**
     * False when there is no controller; otherwise asks adConfig whether it holds a cached page
     * for placementId.
     */
    public boolean hasCache() {
        long timestart = System.currentTimeMillis();
        boolean result = getAdConfig() != null && getAdConfig().hasCachedPage(placementId);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Moves a loader to the front of this list, taking it out of whichever chain held it first.
     */
    public void addFirstLoader(AdLoader loader) {
        long timestart = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getWeight()).append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdLoader p = loader;
        // A loader that is already the head is left alone, apart from the trace entry above.
        if (p == head) {
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlinking first, without destroy, keeps the loader from sitting in two lists or twice in
        // this one.
        dropLoader(p, false);
        if (head != null) {
            head.setPrev(p);
            p.setNext(head);
            // When the old head was the only node it becomes the tail behind the new head.
            if (head.getNext() == null) {
                tail = head;
            }
        } else {
            p.setPrev(null);
            p.setNext(null);
            tail = p;
        }
        head = p;
        p.setChain(this);
        // After the move the loader is at the front, so indexOfLoader gives it 0.
        p.setIndex(indexOfLoader(p));
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Uses the subclass's strict selection; the result may be null.
     */
    public AdLoader peekLoader() {
        long timestart = System.currentTimeMillis();
        AdLoader result = selectLoader(true);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Makes the given loader the whole list, dropping the reference to the old nodes without
     * unlinking or destroying them.
     */
    public void resetHead(AdLoader loader) {
        long timestart = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        head = loader;
        tail = loader;
        // A loader owned by another chain is first unlinked there, then installed again as sole
        // head and tail and claimed by this chain; a loader already owned by this chain keeps its
        // own prev and next links.
        if (loader.getChain() != this) {
            trace.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            discardLoader(loader);
            head = loader;
            tail = loader;
            loader.setChain(this);
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isEmpty() {
        long timestart = System.currentTimeMillis();
        boolean result = head == null;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean isReported() {
        long timestart = System.currentTimeMillis();
        boolean result = reported;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to AdLoaderSelector.selectTopLoaders with this chain's id and controller and the
     * last flag fixed to false.
     */
    public AdLoader[] getLoaderArray(AdLoader cursor, boolean strict) {
        long timestart = System.currentTimeMillis();
        AdLoader[] result = AdLoaderSelector.selectTopLoaders(adUnitId, adConfig, cursor, strict, false);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Looks the loader up in adConfig by key, this chain's placementId and the given timeout.
     */
    public AdLoader getCachedLoader(String key, int timeout) {
        long timestart = System.currentTimeMillis();
        AdLoader result = adConfig.findLoader(key, placementId, timeout);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the loader's position counted from head, -1 for an empty list, and the list length
     * when the loader is not in it; with three loaders a missing one yields 3.
     */
    public int indexOfLoader(AdLoader loader) {
        long timestart = System.currentTimeMillis();
        int offset = 0;
        AdLoader cursor = head;
        if (cursor == null) {
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return -1;
        }
        while (cursor != null) {
            if (cursor == loader) {
                break;
            }
            cursor = cursor.getNext();
            offset++;
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return offset;
    }

    /**
     * Posts startLoading through ThreadPoster, so the start goes through doLoad rather than
     * doStartLoad.
     */
    public void startLoadInThread(AdLoader target) {
        long timestart = System.currentTimeMillis();
        ThreadPoster.runOnMainOrPost(() -> startLoading(target), false);
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getAdUnitId() {
        long timestart = System.currentTimeMillis();
        String result = adUnitId;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Walks the list and returns false at the first loader whose isValid is false; a repeated node
     * is treated as a cycle, which is logged, cut and reported before the walk ends with true.
     * Membership is checked with a HashSet, so a repeat is detected by the loaders' equals and
     * hashCode.
     */
    public boolean isChainValid() {
        long timestart = System.currentTimeMillis();
        AdLoader p = head;
        Set<AdLoader> seen = new HashSet<>();
        while (true) {
            if (p != null) {
                // Validity is checked before the cycle test, so an invalid loader ends the walk
                // even if a cycle lies further on.
                if (!isLoaderReady(p)) {
                    long timeend = System.currentTimeMillis();
                    if (timeend - timestart > 1709535520344L) {
                        System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                if (seen.contains(p)) {
                    // cycle detected: record it, cut the link before p and report
                    trace.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    logRange(head, p);
                    trace.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Cutting the link from the repeated node's predecessor stops later walks from
                    // looping, after the trace with the logged range has been sent.
                    AdLoader prev = p.getPrev();
                    if (prev != null) {
                        prev.setNext(null);
                    }
                    EventReporter2.sendCodeMessage(1, trace.toString());
                    // Setting p to null ends the walk, and the method returns true after a cycle
                    // has been cut.
                    p = null;
                    continue;
                }
                seen.add(p);
                p = p.getNext();
                continue;
            }
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Checks whether a loader could go into the weight-ordered list: walking from head, each
     * loader passed must have completed and must not hold an unconsumed successful load. The walk
     * stops at newLoader itself, at the tail, or before the first loader whose weight exceeds
     * newLoader's; the head must be non-null because its fields are read on the first pass. With
     * weights 1, 3, 5 and a new weight of 4, the loaders with weights 1 and 3 are checked.
     */
    public boolean canInsertBefore(AdLoader newLoader) {
        long timestart = System.currentTimeMillis();
        AdLoader p = head;
        while (p != newLoader) {
            if (!p.loadCompleted) {
                long timeend = System.currentTimeMillis();
                if (timeend - timestart > 1709535520344L) {
                    System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            // A completed, successful loader that nobody has used yet blocks the insertion.
            if (p.loadSucceeded && !p.consumed) {
                long timeend = System.currentTimeMillis();
                if (timeend - timestart > 1709535520344L) {
                    System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            AdLoader next = p.getNext();
            if (next == null) {
                break;
            }
            // Loaders heavier than the new one are never checked, so the result depends only on
            // those ahead of its place.
            if (next.getWeight() > newLoader.getWeight()) {
                break;
            }
            p = next;
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    public AdLoadController3 getAdConfig() {
        long timestart = System.currentTimeMillis();
        AdLoadController3 result = adConfig;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Links the loader after the current tail, claims it for this chain and sets its index by
     * walking from head; the loader should not already be in a list, since its existing next link
     * is kept.
     */
    public void appendLoader(AdLoader p) {
        long timestart = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(p.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(p.getWeight()).append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (head == null) {
            head = p;
        } else {
            // When head is non-null tail must be too, otherwise this dereference fails.
            tail.setNext(p);
            p.setPrev(tail);
        }
        tail = p;
        p.setChain(this);
        p.setIndex(indexOfLoader(p));
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getSortOrder() {
        long timestart = System.currentTimeMillis();
        int result = sortOrder;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean isClosed() {
        long timestart = System.currentTimeMillis();
        boolean result = closed;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public String getPlacementId() {
        long timestart = System.currentTimeMillis();
        String result = placementId;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean isLoading() {
        long timestart = System.currentTimeMillis();
        boolean result = loading;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public AdLoaderChain getNextChain() {
        long timestart = System.currentTimeMillis();
        AdLoaderChain result = nextChain;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean isFilled() {
        long timestart = System.currentTimeMillis();
        boolean result = filled;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * True when every loader has completed and none succeeded, and also for an empty list; a
     * loader still loading or one that succeeded makes it false.
     */
    public boolean allLoadersReady() {
        long timestart = System.currentTimeMillis();
        AdLoader p = head;
        while (p != null) {
            if (!p.loadCompleted) {
                long timeend = System.currentTimeMillis();
                if (timeend - timestart > 1709535520344L) {
                    System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            if (p.loadSucceeded) {
                long timeend = System.currentTimeMillis();
                if (timeend - timestart > 1709535520344L) {
                    System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            p = p.getNext();
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    public AdLoaderPair getRequestInfo() {
        long timestart = System.currentTimeMillis();
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * With destroyed set, destroyAll is called on the head; either way head becomes null, so
     * isEmpty reports true afterwards and appendLoader starts a fresh list.
     */
    public void clearLoaders(boolean destroyed) {
        long timestart = System.currentTimeMillis();
        AdLoader loader = head;
        if (loader == null) {
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (destroyed) {
            loader.destroyAll();
        }
        head = null;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the succeeded candidate with the highest ecpm, then priority, then weight, or null
     * for a null or empty list or when none succeeded. For A (ecpm 5, priority 1), B (ecpm 5,
     * priority 2) and a failed C (ecpm 9), B wins; on a full tie the earlier candidate stays.
     */
    public AdLoader pickBestLoader(List<AdLoader> candidates) {
        long timestart = System.currentTimeMillis();
        if (candidates == null || candidates.size() == 0) {
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        AdLoader result = null;
        for (AdLoader cursor : candidates) {
            // Failed or unfinished candidates are skipped whatever their price.
            if (cursor.loadSucceeded) {
                if (result == null || result.getEcpm() < cursor.getEcpm()) {
                    result = cursor;
                } else if (result.getEcpm() == cursor.getEcpm()) {
                    if (result.getPriority() < cursor.getPriority()) {
                        result = cursor;
                    } else if (result.getPriority() == cursor.getPriority() && result.getWeight() < cursor.getWeight()) {
                        result = cursor;
                    }
                }
            }
        }
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Validity is decided by the loader's own isValid; isChainValid relies on it for every node.
     */
    public boolean isLoaderReady(AdLoader loader) {
        long timestart = System.currentTimeMillis();
        boolean result = loader.isValid();
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Sends status code 515 to the callback first, then, when a loader is given, reports an event
     * with the same code for the loader's record, adding the controller's exposure log when a
     * controller is present.
     */
    public void reportLoad(AdLoader loader) {
        long timestart = System.currentTimeMillis();
        StatusInfo start = new StatusInfo();
        start.setCode(515);
        start.setMessage(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The callback hears about the load even when no loader is given, which returns right
        // after.
        notifyCallback(start);
        if (loader == null) {
            long timeend = System.currentTimeMillis();
            if (timeend - timestart > 1709535520344L) {
                System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        EventReporter2.reportEventDetailed(loader.getRecord(),
                adConfig != null ? adConfig.getExposureLog() : null,
                515,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setTimeout(long duration) {
        long timestart = System.currentTimeMillis();
        timeout = duration;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getMaxCount() {
        long timestart = System.currentTimeMillis();
        int result = maxCount;
        long timeend = System.currentTimeMillis();
        if (timeend - timestart > 1709535520344L) {
            System.out.println((timeend - timestart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /** the loader the chain offers now (the head of its waterfall) */
    public AdLoader getLoader() {
        // The result is whatever the subclass's strict selectLoader returns, so it may be null and
        // need not be head.
        return peekLoader();
    }
}
