/*
 * Runs a staged ad load over the list of AdPositionState entries received through onBidsReceived,
 * grouped by their loadIndex values. requestLoad lets only one background performLoad run at a
 * time; performLoad picks an index range with findReadyPosition, findCandidate and computeRange,
 * and loadPositions starts the positions in that range, each with a timeout message on the
 * main-thread handler. Results from onLoadResult or a timeout pass through enqueue, which handles
 * each loader key once, tells the adapter, and posts MSG_LOAD; the handler turns that into
 * MSG_RETRY_LOAD and a new requestLoad, or into dispatchNext once cancelled is set. canShow scans
 * positions in order, and on the first success it sets cancelled and drops every unfinished loader
 * in the chain. The loading, cancelled and pendingRetry flags, activeKeys and the loaders list are
 * shared between main-thread callbacks and the background run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载分发器。
 * 按位置分段发起渠道加载，处理加载超时、去重以及展示判断。
 */
public class AdLoadDispatcher implements AdLoaderListener {

    /**
     * Sentinel for "no position": findReadyPosition returns it when nothing is ready, and it is
     * the target index sent for normal loads and retries. Every check on an index uses > 0, so an
     * index of 0 behaves the same as this value.
     */
    private static final int NO_POSITION = -1;
    /**
     * Posted by enqueue once for each newly seen loader result; the handler converts it into
     * MSG_RETRY_LOAD, or into dispatchNext when cancelled.
     */
    private static final int MSG_LOAD = 0x2;

    // 消息类型
    private static final int MSG_RETRY_LOAD = 0x3;
    /**
     * Carries the loader as obj, so cancelTimeout can remove the message for that one loader
     * without touching the timeouts of other positions.
     */
    private static final int MSG_LOAD_TIMEOUT = 0x4;

    // 参数描述
    private static final int ARG_NORMAL = 1;
    /**
     * arg1 values of MSG_LOAD; only with ARG_PRIORITIZED does the handler read arg2 as a target
     * index, otherwise it uses NO_POSITION.
     */
    private static final int ARG_PRIORITIZED = 2;

    // 主线程队列处理
    public final Handler handler;
    /**
     * Unique keys of loaders that have already passed through enqueue, used to drop repeated
     * results; only onAdShown and destroy clear it.
     */
    public final Set<String> activeKeys;

    // 状态：加载中/取消
    private final AtomicBoolean loading;
    /**
     * loading is true from a winning compareAndSet in requestLoad until the finally block of
     * performLoad. cancelled is set by canShow on a match or by onAdExpired, and no method here
     * resets it.
     */
    private final AtomicBoolean cancelled;
    /**
     * Set when requestLoad finds a run already in progress; performLoad consumes it only after a
     * run that reached loadPositions.
     */
    public final AtomicBoolean pendingRetry = new AtomicBoolean(false);

    /**
     * Supplies the timeout length, the linked list of loaders starting at head, the ad config with
     * its cacheKey, and the next-round calls used by dispatchNext.
     */
    private final AbstractAdChain chain;
    private final AdAdapterFactory adapterFactory;

    // 日志前缀
    private String errorTag;
    /**
     * logTag, logPrefix and errorTag stay null until onReport sets them, so log lines written
     * before that call contain "null".
     */
    private String logTag;
    private String logPrefix;

    /**
     * Stored by onBidError and read only in canShow's log line for a matched loader.
     */
    private String placementId;
    /**
     * Set by onBidsReceived and nulled by destroy; each scan walks it in list order, and
     * computeRange takes the last entry's loadIndex as the upper bound.
     */
    public List<AdPositionState> loaders;

    /**
     * The handler is bound to the main looper, so retries, timeouts and MSG_LOAD are all handled
     * on the main thread, whatever thread posted them.
     */
    public AdLoadDispatcher(AbstractAdChain chain) {
        this.chain = chain;
        loading = new AtomicBoolean(false);
        cancelled = new AtomicBoolean(false);
        activeKeys = new HashSet<>();
        // 主线程调度
        handler = new Handler(Looper.getMainLooper()) {
            // Dispatches the three message types; MSG_LOAD and MSG_RETRY_LOAD form a two-step path
            // so that results and pending retries both end in requestLoad.
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startTime = System.currentTimeMillis();
                if (msg.what == MSG_LOAD) {
                    // 読み込み指令
                    boolean isPrioritized = msg.arg1 == ARG_PRIORITIZED;
                    // arg2 is the loader's priorityLevel, placed there by enqueue; it is used here
                    // as the target index for the follow-up load request.
                    int targetIndex = isPrioritized ? msg.arg2 : NO_POSITION;
                    String placementList = (String) msg.obj;
                    // Once a winner has been chosen in canShow or the ad has expired, a result no
                    // longer starts a new range; the chain is asked for its next round instead.
                    if (getCancelled(AdLoadDispatcher.this).get()) {
                        String state = isPrioritized
                                ? StringDecoder.decode(new byte[]{-56, -112, -109, -35, -73, -68, -45, -66, -95, -46, -66, -78}, new byte[]{})
                                : StringDecoder.decode(new byte[]{-56, -112, -109, -35, -73, -68, -48, -110, -128, -33, -128, -120}, new byte[]{});
                        LogUtil.logInfoQuiet(getLogTag(AdLoadDispatcher.this), getLogPrefix(AdLoadDispatcher.this)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementList
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + state
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        dispatchNext();
                    } else {
                        // Goes back through the queue as MSG_RETRY_LOAD, the same message
                        // performLoad posts for pending retries, with the target index moved into
                        // arg1.
                        obtainMessage(MSG_RETRY_LOAD, targetIndex, 0, placementList).sendToTarget();
                    }
                } else if (msg.what == MSG_RETRY_LOAD) {
                    // obj is null for retries posted by performLoad and by onAdClosed's path;
                    // placementList is only used in log text.
                    String placementList = msg.obj == null ? null : (String) msg.obj;
                    int targetIndex = msg.arg1;
                    // While loadSuspended is set the request is dropped, not deferred; nothing
                    // re-posts it later.
                    if (!SdkFlags.loadSuspended) {
                        requestLoad(placementList, targetIndex);
                    }
                } else if (msg.what == MSG_LOAD_TIMEOUT) {
                    // A timeout fires only if no cancelTimeout, onAdShown or destroy removed the
                    // message first.
                    AdLoader loader = (AdLoader) msg.obj;
                    // 読み込みタイムアウト
                    dispatchLoaded(AdLoadDispatcher.this, loader);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709535520369L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // One factory per dispatcher; getAdapter asks it for the channel listener of each loader.
        adapterFactory = new AdAdapterFactory();
    }

    /**
     * The static accessors let the anonymous handler read private state through the outer
     * instance.
     */
    public static String getLogPrefix(AdLoadDispatcher adLoadDispatcher) {
        long startTime = System.currentTimeMillis();
        String loadDispatcher = adLoadDispatcher.logPrefix;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadDispatcher;
    }

    public static String getLogTag(AdLoadDispatcher adLoadDispatcher) {
        long startTime = System.currentTimeMillis();
        String adLoadDispatcherLogTag = adLoadDispatcher.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadDispatcherLogTag;
    }

    /**
     * 获取调度者的日志状态
     */
    private boolean isDebugEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = LogUtil.isEnabled();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 按加载链配置的时长调度渠道超时消息。
     */
    private void scheduleTimeout(AdLoader loader) {
        // Each position started in loadPositions gets one such message, with chain.getTimeout() as
        // the delay in milliseconds.
        long startTime = System.currentTimeMillis();
        Handler tHandler = getHandler();
        tHandler.sendMessageDelayed(tHandler.obtainMessage(MSG_LOAD_TIMEOUT, loader), chain.getTimeout());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告无效化状态。
     */
    public static AtomicBoolean getCancelled(AdLoadDispatcher adLoadDispatcher) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = adLoadDispatcher.cancelled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    /**
     * 渠道加载超时：按失败入队并重新检查展示状态。
     */
    private void handleLoadTimeout(AdLoader loader) {
        // The loader is marked timed out first, then treated as a normal, unprioritized result,
        // then canShow rechecks for a winner, and the chain gets it back through doLoad.
        long startTime = System.currentTimeMillis();
        LogUtil.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName()
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.markLoadTimeout();
        // onLoadResult does not cancel the timeout, so a loader that already reported still
        // reaches here; its key is already in activeKeys, so enqueue does nothing, but the mark,
        // canShow and doLoad still run.
        enqueue(loader, false);
        canShow(loader);
        LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        chain.doLoad(loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point used by the handler for MSG_LOAD_TIMEOUT.
     */
    public static void dispatchLoaded(AdLoadDispatcher adLoadDispatcher, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        adLoadDispatcher.handleLoadTimeout(loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handler.removeMessages matches both the what code and the same loader object, so only this
     * loader's timeout is removed.
     */
    private void cancelTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getHandler().removeMessages(MSG_LOAD_TIMEOUT, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Handler getHandler() {
        long startTime = System.currentTimeMillis();
        Handler mainHandler = handler;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainHandler;
    }

    /**
     * back becomes enqueue's prioritize flag; with true, the follow-up MSG_LOAD carries the
     * loader's priorityLevel as its target index.
     */
    @Override
    public void onLoadResult(AdLoader loader, boolean back) {
        long startTime = System.currentTimeMillis();
        enqueue(loader, back);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadProgress(AdLoader adLoader, int progress) {
        long startTime = System.currentTimeMillis();
        boolean state = adLoader.loadCompleted;
        LogUtil.logWarnBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShowResult(AdLoader loader, boolean isSuccess) {
        long startTime = System.currentTimeMillis();
        // The timeout is removed before canShow, so a loader whose show has been reported will not
        // later be run through handleLoadTimeout.
        cancelTimeout(loader);
        canShow(loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 不带渠道信息地请求下一轮加载。
     */
    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        // This goes through the same loading guard as any other request, so if a run is active it
        // only sets pendingRetry.
        requestLoad(null, NO_POSITION);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReport(String logTag, String logPrefix, String errorTag) {
        long startTime = System.currentTimeMillis();
        // These three strings are prepended to every log line written by this class; errorTag is
        // the tag for the detailed canShow and loadPositions debug output.
        this.logPrefix = logPrefix;
        this.errorTag = errorTag;
        this.logTag = logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空去重记录并移除所有挂起的消息。
     */
    @Override
    public void onAdShown() {
        long startTime = System.currentTimeMillis();
        // Clearing the keys lets the same loaders be enqueued again; removing all messages also
        // cancels pending timeouts and retries. loading, cancelled and loaders are left unchanged.
        activeKeys.clear();
        handler.removeCallbacksAndMessages(null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        // After this, loaders is null: canShow returns true early, but findCandidate,
        // findReadyPosition, loadPositions and isSameLoader iterate the list directly and must not
        // run afterwards.
        long startTime = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        activeKeys.clear();
        loaders = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 若加载链还有待处理的一轮，则启动它。
     */
    public void dispatchNext() {
        long startTime = System.currentTimeMillis();
        // Called from the handler when a result arrives after cancellation.
        if (chain.hasOtherLoads()) {
            LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            chain.doLoadNext();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidsReceived(List<AdPositionState> loaders) {
        long startTime = System.currentTimeMillis();
        // The given list is kept as is; every later scan reads this reference.
        this.loaders = loaders;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidError(String placementId) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告有效状态
     */
    @Override
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // Returns the cancelled flag, which becomes true when canShow finds a winner or
        // onAdExpired runs.
        boolean cancel = cancelled.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cancel;
    }

    /**
     * 按位置顺序检查各通道状态；找到加载成功的通道时标记取消，并处理加载链中其余未结束的加载器。
     * 队列为空或已取消时返回 true。
     */
    @Override
    public boolean canShow(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String adLoaderName = "";
        if (adLoader != null) {
            adLoaderName = adLoader.getAdName();
        }
        // adLoader only supplies a name for logging; the decision comes from scanning loaders, not
        // from this argument.
        if (isDebugEnabled()) {
            LogUtil.logDebug(errorTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderName
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no positions or after cancellation there is nothing to decide, and the method
        // reports true without touching the chain.
        if (loaders == null || loaders.size() == 0 || cancelled.get()) {
            if (isDebugEnabled()) {
                LogUtil.logDebug(errorTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520369L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // rule2Index holds the loadIndex of the previous entry. After an unfinished entry has been
        // seen, the scan continues only while entries share that index, so a success in the same
        // group can still win.
        int rule2Index = 0;
        boolean isRule1Stopped = false;
        AdPositionState matchedState = null;
        Iterator<AdPositionState> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdPositionState state = iterator.next();
            int adPositionStateLoadIndex = state.loadIndex;
            if (isRule1Stopped) {
                if (isDebugEnabled()) {
                    LogUtil.logDebug(errorTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule2Index
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Example: indices 1, 2, 2, 3 where the first 2 has not completed; the second 2 is
                // still checked, and the scan stops at 3.
                if (rule2Index != adPositionStateLoadIndex) {
                    if (isDebugEnabled()) {
                        LogUtil.logDebug(errorTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule2Index
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
            }
            // loaded is set by loadPositions when a position is started, so false here means the
            // position was never requested.
            if (state.loaded.get()) {
                AdLoader stateLoader = state.loader;
                // A started loader that completed but failed does not stop the scan; the next
                // position is checked.
                if (stateLoader.loadCompleted) {
                    if (stateLoader.loadSucceeded) {
                        if (isDebugEnabled()) {
                            String adLoaderIHeader = getLoaderName(state.loader);
                            LogUtil.logDebug(errorTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + state.loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionStateLoadIndex
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderIHeader
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // The first completed, successful loader found in scan order wins, even
                        // when it was checked after the stop point within the same index group.
                        matchedState = state;
                        break;
                    }
                    if (isDebugEnabled()) {
                        String adLoaderIHeader = getLoaderName(state.loader);
                        LogUtil.logDebug(errorTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + state.loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionStateLoadIndex
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderIHeader);
                    }
                } else {
                    if (isDebugEnabled()) {
                        LogUtil.logDebug(errorTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + state.loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionStateLoadIndex
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A started but unfinished loader stops the scan after its index group,
                    // because a later position may not win while an earlier one could still
                    // succeed.
                    isRule1Stopped = true;
                }
            } else {
                if (isDebugEnabled()) {
                    LogUtil.logDebug(errorTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + state.loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionStateLoadIndex
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                isRule1Stopped = true;
            }
            rule2Index = adPositionStateLoadIndex;
        }
        if (matchedState != null) {
            AdLoader matchedAdLoader = matchedState.loader;
            // Once this is set, performLoad exits early, MSG_LOAD leads to dispatchNext, and later
            // canShow calls return true at the early check.
            cancelled.set(true);
            LogUtil.logDebug(logTag, logPrefix + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchedAdLoader.getAdName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchedAdLoader.priorityLevel
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchedAdLoader.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the chain's own linked list of loaders, not the loaders list, and drops each
            // one that has not finished.
            AdLoader adLoader1 = chain.head;
            AdLoader temp;
            while (adLoader1 != null) {
                // The next link is read before dropLoader runs, so the walk continues even if
                // dropping changes that loader's links.
                temp = adLoader1.getNext();
                if (!adLoader1.isFinished()) {
                    chain.dropLoader(adLoader1, true);
                    if (isDebugEnabled()) {
                        LogUtil.logDebug(errorTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getAdName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.priorityLevel
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                adLoader1 = temp;
            }
        }
        // Returns true only when this scan found a winner; the early exit above is the other case
        // that returns true.
        boolean show = matchedState != null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return show;
    }

    /**
     * 查找应发出新请求的状态：
     */
    public AdPositionState findCandidate(int readyIndex) {
        long startTime = System.currentTimeMillis();
        // Returns the first position that was never started or is still loading. Example with
        // readyIndex 2: entries at 1 and 2 have completed, so the completed entry at 3 is past the
        // ready index and the result is null.
        for (AdPositionState state : loaders) {
            if (!state.loaded.get()) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709535520369L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return state;
            }
            if (!state.loader.loadCompleted) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709535520369L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return state;
            }
            // This cutoff is checked only for completed entries; an unstarted or unfinished entry
            // is returned before it, whatever its loadIndex.
            if (readyIndex > 0 && state.loadIndex > readyIndex) {
                LogUtil.logInfoQuiet(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709535520369L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 计算本轮要加载的位置范围 {起始, 结束}；没有可加载的位置时返回 null。
     */
    @WorkerThread
    public int[] computeRange() {
        long startTime = System.currentTimeMillis();
        int[] result = new int[2];
        // Runs on the background thread from performLoad; both helper scans read loaders and the
        // loader flags without locking.
        int readyIndex = findReadyPosition();
        AdPositionState candidate = findCandidate(readyIndex);
        if (candidate == null) {
            if (LogUtil.isEnabled()) {
                int targetIndex = readyIndex;
                if (readyIndex == NO_POSITION) {
                    // Without a ready position, the log uses the last entry's loadIndex; this
                    // reads loaders.get, so the list must not be empty here.
                    targetIndex = loaders.get(loaders.size() - 1).loadIndex;
                }
                String readyPrefix = readyIndex > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + targetIndex + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logWarn(logTag, logPrefix + readyPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520369L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // With a ready position, the range runs from the candidate up to the ready index, so only
        // positions up to the current success are requested.
        if (readyIndex > 0) {
            result[0] = candidate.loadIndex;
            result[1] = readyIndex;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520369L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        int startIndex = candidate.loadIndex;
        // Default width used when AdConfigCache has no source list; otherwise waterfallDropNum
        // from the config replaces it.
        int targetCount = 3;
        AdConfig3 sourceList = AdConfigCache.loadSourceList();
        if (sourceList != null) {
            targetCount = sourceList.waterfallDropNum;
        }
        // loadPositions treats both ends as inclusive: starting at 2 with a count of 3 gives 2
        // through 5, reduced to 2 through 4 when the last entry's index is 4.
        int endIndex = startIndex + targetCount;
        int last = loaders.get(loaders.size() - 1).loadIndex;
        endIndex = Math.min(last, endIndex);
        if (LogUtil.isEnabled()) {
            LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getAdName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + startIndex
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + startIndex
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + endIndex
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        result[0] = startIndex;
        result[1] = endIndex;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 查找第一个已加载成功且仍有效的通道位置。
     */
    private int findReadyPosition() {
        long startTime = System.currentTimeMillis();
        // A position counts as ready only when its loader has completed, succeeded and is not
        // invalid; the first such entry in list order gives the index.
        for (AdPositionState state : loaders) {
            AdLoader loader = state.loader;
            if (loader.loadCompleted && loader.loadSucceeded && !loader.isInvalid()) {
                LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loader.getSummary()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loadIndex
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                int loadIndex = state.loadIndex;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709535520369L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loadIndex;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return NO_POSITION;
    }

    /**
     * 请求一轮加载。
     * 说明：同一时间只允许一次加载在后台执行；正在执行时的请求记为待重发。
     */
    public void requestLoad(String placementList, int targetIndex) {
        long startTime = System.currentTimeMillis();
        // Only the caller that switches loading from false to true starts a background run; every
        // other caller falls through to pendingRetry.
        boolean isNormal = loading.compareAndSet(false, true);
        if (isNormal) {
            if (LogUtil.isEnabled() && !TextUtils.isEmpty(placementList)) {
                String labelPrefix = targetIndex > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + targetIndex + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logInfoQuiet(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementList
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + labelPrefix);
            }
            // targetIndex reaches performLoad, but there it only shapes log text; the range itself
            // comes from computeRange.
            ThreadPoster.postToBackground(() -> performLoad(placementList, targetIndex));
        } else if (LogUtil.isEnabled() && !TextUtils.isEmpty(placementList)) {
            String labelPrefix = targetIndex > 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) + targetIndex + StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfoQuiet(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementList
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + labelPrefix);
            // Both the logging branch and the silent branch below set the same flag; they differ
            // only in whether a log line is written.
            pendingRetry.set(true);
        } else {
            pendingRetry.set(true);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 比较两个加载器的优先顺序：级别不同时级别高者为 true；
     * 级别相同时，loader1 在队列中位于 loader2 之后为 true。
     */
    @Override
    public boolean isSameLoader(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        // Example with equal levels: loader1 at list position 5 and loader2 at position 2 gives
        // true. Positions count from 1, and 0 means not found.
        if (loader1.priorityLevel == loader2.priorityLevel) {
            int index = 0;
            int indexLoader1 = 0;
            int indexLoader2 = 0;
            for (AdPositionState state : loaders) {
                index++;
                AdLoader loader = state.loader;
                if (loader == loader1) {
                    indexLoader1 = index;
                } else if (loader == loader2) {
                    indexLoader2 = index;
                }
                if (indexLoader1 > 0 && indexLoader2 > 0) {
                    break;
                }
            }
            // If loader1 is missing the result is false; if only loader2 is missing it is true; if
            // the same loader is passed twice, only indexLoader1 is set and the result is true.
            boolean isSame = indexLoader1 > indexLoader2;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520369L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isSame;
        }
        // With different levels the position in the list is ignored and the higher priorityLevel
        // wins.
        boolean isHigher = loader1.priorityLevel > loader2.priorityLevel;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isHigher;
    }

    /**
     * 处理通道的加载结果：同一加载器只处理一次，通知适配器后向主线程发送加载消息。
     */
    public void enqueue(AdLoader loader, boolean prioritize) {
        long startTime = System.currentTimeMillis();
        // A repeated result for the same key is dropped here, so the adapter is called and
        // MSG_LOAD is posted at most once per key until activeKeys is cleared.
        if (isQueued(loader)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520369L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The key is recorded before the adapter call, so a result reported again from inside
        // onAdLoaded is already treated as a duplicate.
        activeKeys.add(loader.getUniqueKey());
        getAdapter(loader).onAdLoaded(loader, prioritize);
        // arg1 marks whether the result was prioritized, arg2 carries priorityLevel, and obj
        // carries the ad name, which the handler only logs.
        handler.obtainMessage(MSG_LOAD, prioritize ? ARG_PRIORITIZED : ARG_NORMAL, loader.priorityLevel, loader.getAdName()).sendToTarget();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否已入队，用于去重控制。
     */
    public boolean isQueued(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean queued = activeKeys.contains(loader.getUniqueKey());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queued;
    }

    /**
     * 在后台执行一次加载：计算加载范围并对范围内的通道发起请求。
     * 正常完成后，若有待重发的请求则再发送一次重试消息。
     */
    private void performLoad(String placementList, int readyIndex) {
        long startTime = System.currentTimeMillis();
        // completed becomes true only after loadPositions returns normally; the finally block uses
        // it to decide whether a pending retry may be sent.
        boolean completed = false;
        try {
            if (cancelled.get()) {
                if (LogUtil.isEnabled()) {
                    String cancelMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementList
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (readyIndex > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfoQuiet(logTag, logPrefix + cancelMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A cancelled run leaves completed false, so pendingRetry stays set and no retry
                // is posted.
                return;
            }
            int[] ranges = computeRange();
            if (ranges == null) {
                // When computeRange finds nothing to load, pendingRetry is also kept for a later
                // completed run.
                return;
            }
            loadPositions(ranges[0], ranges[1]);
            LogUtil.logInfoQuiet(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementList
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            completed = true;
        } finally {
            // loading is cleared even when an exception leaves the try block, so the next
            // requestLoad can start a new run.
            loading.compareAndSet(true, false);
            // The retry is posted only if the flag was actually set, and compareAndSet clears it
            // so that it is used once; NO_POSITION makes it a normal, unprioritized request.
            if (completed && pendingRetry.compareAndSet(true, false) && !cancelled.get()) {
                LogUtil.logInfoQuiet(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.obtainMessage(MSG_RETRY_LOAD, NO_POSITION, 0, null).sendToTarget();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520369L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AdChannelListener getAdapter(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdChannelListener channelListener = adapterFactory.obtain(loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelListener;
    }

    /**
     * 范围内加载
     */
    public void loadPositions(int startIndex, int endIndex) {
        long startTime = System.currentTimeMillis();
        // Both bounds are inclusive, matching the ranges built by computeRange.
        for (AdPositionState position : loaders) {
            if (position.loadIndex < startIndex || position.loadIndex > endIndex) {
                continue;
            }
            // Positions already started are skipped, so overlapping ranges from repeated runs
            // never start a position twice.
            if (position.loaded.get()) {
                if (LogUtil.isEnabled()) {
                    String loaderName = getLoaderName(position.loader);
                    LogUtil.logDebug(errorTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + position.loader.getAdName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + position.loadIndex
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                continue;
            }
            AdChannelListener adapter = getAdapter(position.loader);
            // A position the adapter declines keeps loaded false, so findCandidate can return it
            // again in a later round.
            if (!adapter.shouldLoad(position.loader)) {
                LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + position.loader.getAdName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + position.loadIndex
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getChannelName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            // The load count is raised and the position marked started before its timeout is
            // scheduled; this loop is the only place here that sets loaded to true.
            chain.getAdConfig().incrementLoadCount(chain.cacheKey);
            position.loaded.set(true);
            scheduleTimeout(position.loader);
            LogUtil.logInfoQuiet(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + position.loader.getAdName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + position.loadIndex
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLoaderName(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Builds a short status label from the loader's flags: invalid, then completed with
        // success or with used, or else finished. It feeds only debug logs.
        String tag = "";
        tag += loader.isInvalid() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        if (loader.loadCompleted) {
            tag += loader.loadSucceeded
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : (loader.isUsed()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            tag += loader.isFinished()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public void onAdExpired() {
        long startTime = System.currentTimeMillis();
        // Expiry uses the same flag as a successful show decision, so all later loading paths stop
        // here just as they do after canShow finds a winner.
        cancelled.set(true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520369L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
