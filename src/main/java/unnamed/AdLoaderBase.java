/*
 * Runs the ad selection for one placement over an inherited singly linked list of AdLoader nodes
 * that starts at head, and ends each round by moving the chosen loader to the front with
 * addFirstLoader and telling the callback. Work enters through update, which reacts to named
 * AdConfigKeys events, and through the completion hooks doLoad, doStartLoad and startLoader; these
 * go to processLoader when logEnabled is set and to onLoaderFinished otherwise. Selection itself
 * runs on the main looper, through scheduleLoad into dispatchAdLoad or through postLoad into
 * selectAndShowAd. Both compare bid prices against the floor price, the stored ecpm or the
 * previous loader. All of these read and write the same flags (adDisplayed, filled, allowReplace,
 * autoFallback, chainMode), the loaderStates wait map and two main-looper handlers whose delayed
 * tasks stand for load timeouts.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;




/**
 * 广告加载器基础类 - 管理广告加载流程
 *
 */
public abstract class AdLoaderBase extends AdLoaderChain implements Observer {

    public static final int NONE = -1;
    /**
     * Caps the list walks in findBestLoader2 and isChainReady at 25 nodes. When the count runs
     * down to zero, a debug line with a fresh Throwable stack is logged. A list of exactly 25
     * nodes also brings the count to zero and so also logs.
     */
    private static final int MAX_RETRY_COUNT = 25;
    /**
     * Message code that sendLoadedMessage posts and loadHandler checks. processLoader cancels
     * pending waits with the literal 1, so this value and that call must stay equal.
     */
    public static final int MSG_AD_LOADED = 1;


    /**
     * Set only by startRequest. While true, selectAndShowAd goes on even when the chain is not
     * valid and ads are not exhausted.
     */
    public boolean debugMode;

    /**
     * Set to true by applyAdChain. While false, dispatchAdLoad only promotes a loader whose eCPM
     * reaches the stored ecpm price, and selectAndShowAd checks the loader against the adPlatform
     * request pair first.
     */
    public boolean allowReplace;
    /**
     * True when applyAdChain gets a null chain or a chain with an empty head. In that case a
     * selection that finds no loader calls loadAd instead of putting currentLoader or
     * currentLoader2 back at the front.
     */
    public boolean autoFallback;
    /**
     * Set when the chosen loader is both bidding and chained, and cleared when that loader fails
     * the floor price. While set, selectAndShowAd checks the next loader for a deferred bid, and
     * doLoadNext applies its displayed and initialized checks.
     */
    public boolean chainMode;
    /** A loaded ad waits to be taken (AdLoadTask sets it when a round ends). */
    public boolean pendingLoad;

    /**
     * While true, startLoader sets each finishing loader's bid to 0.0 and its status to 2,
     * processLoader skips floor filtering and wait tracking, and the selection gates let work
     * through without a valid chain.
     */
    public boolean adsExhausted;
    /**
     * Guards against a second selection in one round. It is set by selectAndShowAd,
     * refreshAdState, loadAd and the deferred chained-bid paths, and cleared only by finishLoad.
     * While it is set, dispatchAdLoad and selectAndShowAd return early and late completions are
     * only reported.
     */
    public boolean adDisplayed = false;

    /**
     * Set by startLoad just before the deferred loader's load call.
     */
    public boolean loadStarted;

    /**
     * Set by finishLoad. Once true, selectAndShowAd no longer looks for a best loader and takes
     * its no-loader branch. In chain mode, doLoadNext requires it to be true before counting a
     * load.
     */
    private boolean initialized;
    /**
     * Private and only ever set to true, so the list trimming in dispatchToLoaders happens at most
     * once per instance. A call made while nothing is filled returns before this flag is set.
     */
    private boolean destroyed = false;
    /**
     * Holds a chained bidding loader whose result is deferred. startRequest later hands it to
     * finishLoad. dispatchAdLoad also stores a ready bidding next loader here while bidPending is
     * set.
     */
    private AdLoader adLoader;

    
    /** 当前加载器指针 */
    public AdLoader currentLoader;
    /** the waterfall chain the position is loading from */
    public AbstractAdChain currentChain;

    private AdLoader unshownLoader;


    /**
     * Second controller set through setNextController. selectAndShowAd reads its request pair for
     * the price check, and release releases it after this chain.
     */
    public AdLoaderChain adPlatform;
    public AbstractAdChain mAdChain;

    /**
     * Carries the delayed timeout tasks: startLoad, startRequest and the config retry task. Each
     * place that accepts a result calls removeCallbacksAndMessages(null) on it, which cancels
     * every one of those tasks at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the delayed MSG_AD_LOADED messages that sendLoadedMessage posts, one per priority
     * bidding loader that is waiting for its result.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start = System.currentTimeMillis();
            if(msg.what==MSG_AD_LOADED) {
                // The message object is the loader that was waiting. Marking it true records that
                // its wait has run out, which lets isChainReady treat it as done and lets
                // processLoader take a late success as a cached ad.
                AdLoader loader = (AdLoader) msg.obj;
                getLoaderStates(AdLoaderBase.this).put(loader, true);
                LogUtil.logInfo(tagPrefix, logTag+StringDecoder.decode(new byte[]{},new byte[]{})+loader.getConfigItem().getSummary()+StringDecoder.decode(new byte[]{},new byte[]{})+loader.getDescription()+StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
            }
            long afterV = System.currentTimeMillis();
            long fatigV = afterV - start;
            if (fatigV > 1709535520340L) {
                System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    };
    /**
     * Price taken from price events through updateEcpm. Only values of 0 or more count. At the
     * default of -1 with allowReplace false, dispatchAdLoad never sets result and returns without
     * choosing a loader.
     */
    private double ecpm = -1; // -1为默认值
    /**
     * 加载器状态映射（延时消息到达后将对应加载器标记为 true）
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    public AdLoaderBase(Profile poc) {
        super(poc);
    }

    /**
     * 获取最佳可用广告加载器
     */
    private AdLoader findBestLoader() {
        long start = System.currentTimeMillis();
        // Walks the whole list with no length cap, unlike findBestLoader2, and takes usable
        // loaders whether or not their loaded and ready fields are set.
        AdLoader head = this.head;
        AdLoader best = null;

        if (head == null) {
            long afterV = System.currentTimeMillis();
            long fatigV = afterV - start;
            if (fatigV > 1709535520341L) {
                System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null; // 空链表，直接返回 null
        }

        while (head != null) {  // 遍历整个链表
            if (isLoaderUsable(head)) {
                // The && operators bind before the ||, so a loader with a null bid is never
                // chosen, and best only ever holds a loader with a non-null bid, which the strict
                // comparison then reads. Ties keep the earlier node: for bids 3.0, 5.0, 5.0 the
                // first 5.0 node is returned.
                if (best == null && head.bidEcpm != null || (head.bidEcpm != null && head.bidEcpm > best.bidEcpm)) {
                    best = head;  // 选择 ECPM 最高的广告
                }
            }
            head = head.getNext(); // 继续遍历链表
        }
        long afterV = System.currentTimeMillis();
        long fatigV = afterV - start;
        if (fatigV > 1709535520341L) {
            System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Null when the list is empty or when no usable loader carries a bid.
        return best;
    }

    private boolean isExhausted() {
        long start = System.currentTimeMillis();
        // Returns false as soon as a node is ready, cached and showable, has finished with
        // success, or has not finished yet. Only a list in which every node finished and failed
        // gives true, and an empty list also gives true.
        AdLoader currentLoader = head;
        while (currentLoader != null) {
            // 如果这个 loader 已经加载完，并且有广告可以展示，就不是 exhausted
            if (currentLoader.isReady() && currentLoader.isCached() && currentLoader.isShowable()) {
                long afterV = System.currentTimeMillis();
                long fatigV = afterV - start;
                if (fatigV > 1709535520341L) {
                    System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            // 已结束加载的：加载成功则不是 exhausted，否则继续检查下一个
            if (currentLoader.loadFinished) {
                if (currentLoader.loadSucceeded) {
                    long afterV = System.currentTimeMillis();
                    long fatigV = afterV - start;
                    if (fatigV > 1709535520341L) {
                        System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return false;
                }
            } else {
                // 否则一定是在加载中，或者下一步会加载的，不是 exhausted
                long afterV = System.currentTimeMillis();
                long fatigV = afterV - start;
                if (fatigV > 1709535520341L) {
                    System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            currentLoader = currentLoader.getNext();
        }
        long afterV = System.currentTimeMillis();
        long fatigV = afterV - start;
        if (fatigV > 1709535520341L) {
            System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    private void notifyLoaded() {
        long start = System.currentTimeMillis();
        // Reads the head node, which is the loader a selection just placed first. The five log
        // lines are only written when both the config and a head node exist, while the callback is
        // told in every case.
        AdLoader loader = peekLoader();
        if (adConfig != null && loader != null) {
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getConfigItem().getSummary());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getStateInfo());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getAdId());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + adConfig.getLog());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getDescription());
        }
        String desc ="";
        if(loader!=null){
            desc =loader.getDescription();
        }
        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + desc + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long afterV = System.currentTimeMillis();
        long fatigV = afterV - start;
        if (fatigV > 1709535520341L) {
            System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void sendLoadedMessage(AdLoader lc) {
        long start = System.currentTimeMillis();
        // The loader rides along as the message object. If the loader reports before the timeout,
        // processLoader removes this message by code and object. If the timeout comes first,
        // loadHandler marks the loader TRUE in loaderStates.
        Message msg = Message.obtain(loadHandler, MSG_AD_LOADED, lc);
        loadHandler.sendMessageDelayed(msg, timeout);
        long afterV = System.currentTimeMillis();
        long fatigV = afterV - start;
        if (fatigV > 1709535520341L) {
            System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void notifyAdReady() {
        long start = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        if (adConfig != null && loader != null) {
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getConfigItem().getSummary());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getStateInfo());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getAdId());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + adConfig.getLog());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getDescription());
        }
        String desc ="";
        if(loader!=null){
            desc =loader.getDescription();
        }
        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + desc + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long afterV = System.currentTimeMillis();
        long fatigV = afterV - start;
        if (fatigV > 1709535520341L) {
            System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void startLoad(AdLoader currentLoader) {
        long start = System.currentTimeMillis();
        // The flag is set before load() so that it is already true if load() calls back into this
        // class before returning.
        loadStarted = true;
        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
        currentLoader.load();
        long afterV = System.currentTimeMillis();
        long fatigV = afterV - start;
        if (fatigV > 1709535520341L) {
            System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Private and only ever set to true. Once a bidding, ready query loader has been promoted,
     * every later dispatchAdLoad on this instance also runs the next-loader step.
     */
    private boolean bidPending;
    /**
     * Head of the chain last passed to applyAdChain. dispatchAdLoad compares candidates against
     * its eCPM and puts it back at the front when it wins, and refreshAdState swaps the new head
     * with it.
     */
    public AdLoader currentLoader2;

    /**
     * 选择要填充的广告源，并刷新广告状态
     */
    private void dispatchAdLoad() {
        // 统计耗时
        long begin = System.currentTimeMillis();
        // A round already shown only drops the cached page for cacheKey. It does not pick another
        // loader.
        if (this.adDisplayed) {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
            if (getAdConfig() != null) {
                getAdConfig().removeCachedPage(cacheKey);
            }
            long l = System.currentTimeMillis() - begin;
            if (l > 1709535520341L) {
                System.out.println(l + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Waits until the chain is valid or the ads are exhausted, since a comparison against a
        // chain that is still loading would be premature.
        if (!adsExhausted && !isChainValid()) {
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), sorted);
            long l = System.currentTimeMillis() - begin;
            if (l > 1709535520341L) {
                System.out.println(l + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));

        //最佳广告源
        AdLoader bestLoader = findBestLoader();

        AdLoader queryLoader = findBestLoader2();

        if (queryLoader == null) {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
        }
        else {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + queryLoader.getName() + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + queryLoader.getEcpm());
        }

        boolean result = false;

        boolean fillFlag = false;

        // Without replacement, the only test is the stored price. With ecpm 2.0, a query loader at
        // 2.5 sets result and is promoted, one at 1.5 ends the dispatch, and any price below 0
        // skips the comparison so the dispatch also ends.
        if (!allowReplace) {
            LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));

            //比较eCPM
            double extraECPM = 0.0d;
            if (ecpm >= 0.0d && queryLoader != null) {
                extraECPM = queryLoader.getEcpm();
                if (extraECPM >= ecpm) {
                    result = true;
                    LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + extraECPM + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                }
            }

            if (!result) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - begin;
                if (l > 1709535520341L) {
                    System.out.println(l + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        else {
            boolean hasBestLoader = bestLoader != null;

            //当前广告源优先级高于bestLoader的eCPM时，直接使用当前广告源
            if (hasBestLoader && !autoFallback && this.currentLoader2.getEcpm() > bestLoader.getEcpm()) {
                fillFlag = true;
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm() + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), sorted);
            }
            else if (!hasBestLoader) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
            }
        }

        // The winner is unlinked from the chain that owns it before it is pushed to the front of
        // this one, so it never sits in two lists at once.
        if (fillFlag) {
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm() + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), sorted);
            filled = true;
            AdLoaderChain adLoaderChain = currentLoader2.getChain();
            if (adLoaderChain != null) {
                trace.append(StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                adLoaderChain.dropLoader(currentLoader2, false);
            }
            addFirstLoader(currentLoader2);
        }
        else if (result) {
            // A bidding loader that is already ready marks bidPending, so the next-loader step
            // below runs after the promotion.
            if (queryLoader.isBidding() && queryLoader.isReady()) {
                bidPending = true;
            }

            addFirstLoader(queryLoader);
        }
        else {
            // No winner yet: the dispatch goes on only once every node has loaded or timed out, or
            // the ads are exhausted, and otherwise returns to wait for more results.
            if (isChainReady() || adsExhausted) {
                if (queryLoader != null) {
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), sorted);
                    // 允许替换，并且开启自动填充
                    if (allowReplace && autoFallback) {
                        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), sorted);
                        if (queryLoader.isBidding() && queryLoader.isReady()) {
                            bidPending = true;
                        }
                        addFirstLoader(queryLoader);
                    }
                    else {//eCPM比较
                          LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + queryLoader.getEcpm() + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm(), sorted);
                          // Ties go to the new query loader: 2.0 against a previous head at 2.0
                          // promotes the query loader.
                          if (queryLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                              LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), sorted);
                              if (queryLoader.isBidding() && queryLoader.isReady()) {
                                  bidPending = true;
                              }
                              addFirstLoader(queryLoader);
                          }
                          else {//继续使用原来的广告源
                              LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), sorted);
                              filled = true;
                              AdLoader adLoader = currentLoader2;
                              if (adLoader != null) {
                                  AdLoaderChain adLoaderChain = adLoader.getChain();
                                  if (adLoaderChain != null) {
                                      trace.append(StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                                      adLoaderChain.dropLoader(currentLoader2, false);
                                  }
                              }
                              addFirstLoader(currentLoader2);
                          }
                    }

                }
                else {
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), sorted);
                    // With nothing loaded, auto-fallback hands off to loadAd and returns, which
                    // skips refreshAdState. Without auto-fallback the previous chain head is put
                    // back at the front.
                    if (autoFallback) {
                        loadAd();
                        long l = System.currentTimeMillis() - begin;
                        if (l > 1709535520341L) {
                            System.out.println(l + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    else {//未开启自动填充
                        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + adUnitId, sorted);
                        filled = true;
                        AdLoader adLoader = currentLoader2;
                        if (adLoader != null) {
                            AdLoaderChain adLoaderChain = adLoader.getChain();
                            if (adLoaderChain != null) {
                                trace.append(StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                                adLoaderChain.dropLoader(currentLoader2, false);
                            }
                        }

                        addFirstLoader(currentLoader2);
                    }
                }
            }
            else {
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), sorted);
                long l = System.currentTimeMillis() - begin;
                if (l > 1709535520341L) {
                    System.out.println(l + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // filled is recomputed from whether a query loader still exists. getNextLoader returns
        // head's successor only while filled is true, and that successor is kept for startRequest
        // when it is a ready bidding loader.
        if (bidPending) {
            AdLoader tmpQueryLoader = findBestLoader2();
            filled = (tmpQueryLoader != null);

            AdLoader nextLoader = getNextLoader();
            if (nextLoader instanceof BiddingAdLoader) {
                if (nextLoader.isBidding() && nextLoader.isReady()) {
                    adLoader = nextLoader;
                }
            }
        }

        // Finishes every path that did not return: it swaps and marks the head, lets the next load
        // start, posts the loaded notice and sets adDisplayed.
        refreshAdState();
        long l = System.currentTimeMillis() - begin;
        if (l > 1709535520341L) {
            System.out.println(l + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
        }
    }
    private AdLoader pendingLoader;

    /**
     * 选择并展示广告
     *
     * 功能：
     * 1. 校验是否允许展示
     * 2. 选择最优 loader
     * 3. 处理底价过滤逻辑
     * 4. 处理 fallback 逻辑
     * 5. 链式广告处理
     * 6. 分发 loader
     * 7. 加载下一个或补位
     */
    private void selectAndShowAd() {
        long startTime = System.currentTimeMillis();

        // When already displayed, nothing happens if the head is still currentLoader. Otherwise
        // currentLoader is cached under cacheKey in its own chain and in its owner config, and the
        // method returns in both cases.
        if (adDisplayed) {
            if (currentLoader != null) {
                AdLoader loader = peekLoader();
                if (loader != null && loader == currentLoader) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1709535520341L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    if (currentLoader.getChain() != null) {
                        currentLoader.getChain().cacheLoader(cacheKey, currentLoader);
                        if (currentLoader.getOwnerConfig() != null) {
                            currentLoader.getOwnerConfig().cacheAd(cacheKey);
                        }
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520341L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Selection goes on only with exhausted ads, debug mode or a valid chain.
        if (adsExhausted || debugMode || isChainValid()) {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520341L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = null;
        AdLoader fallbackLoader = null;
        // After finishLoad sets initialized, no candidate is searched for, so later selections
        // take the no-loader branch further down.
        if (!initialized) {
            loader = findBestLoader();
        }
        if (loader == null) {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        }
        boolean useFallback = false;
        // Without replacement, the candidate must beat the adPlatform request pair. The local
        // primaryLoader holds the pair's fallbackLoader and tierLoader holds the pair's
        // primaryLoader. If the candidate or the platform is missing, useFallback stays false and
        // the method returns.
        if (!allowReplace) {
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            if (loader != null && this.adPlatform != null) {
                AdLoaderPair pair = adPlatform.getRequestInfo();
                AdLoader primaryLoader = pair.fallbackLoader;
                AdLoader tierLoader = pair.primaryLoader;
                double score = loader.getBiddingEcpm();
                if (primaryLoader != null) {
                    double fallbackScore = primaryLoader.getBiddingEcpm();
                    LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackScore);
                    // Example: a candidate bidding 3.0 against a first pair entry at 4.0 that did
                    // not succeed falls through to the second entry. At 2.5 that entry is beaten
                    // and becomes fallbackLoader. If the first entry did succeed, the candidate is
                    // rejected.
                    if (score >= fallbackScore) {
                        LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        useFallback = true;
                    } else if (!primaryLoader.loadSucceeded) {
                        if (tierLoader == null) {
                            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            primaryLoader = null;
                            useFallback = true;
                        } else {
                            fallbackScore = tierLoader.getBiddingEcpm();
                            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tierLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackScore);
                            if (score >= fallbackScore) {
                                LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                primaryLoader = tierLoader;
                                useFallback = true;
                            } else {
                                primaryLoader = null;
                                useFallback = false;
                            }
                        }
                    } else {
                        primaryLoader = null;
                        useFallback = false;
                    }
                    fallbackLoader = primaryLoader;
                } else if (tierLoader != null) {
                    primaryLoader = tierLoader;
                    double fallbackScore = primaryLoader.getBiddingEcpm();
                    LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackScore);
                    if (score >= fallbackScore) {
                        LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        useFallback = true;
                    } else {
                        useFallback = false;
                    }
                    fallbackLoader = primaryLoader;
                }
            }
            // Any rejection ends the selection here without changing the list.
            if (useFallback == false) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709535520341L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (loader != null) {
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            // allow starts true only when the floor is off. A floor that is on with a null price
            // lands in the else branch and allows the candidate.
            boolean allow = !adConfig.isEcpmFloorEnabled();
            boolean floorEnabled = adConfig.isEcpmFloorEnabled();
            Double floorPrice = adConfig.getBidLimitEcpm();
            if (floorEnabled) {
                // Example: with a floor of 2.0, a candidate at 1.5 is rejected. Starting at the
                // candidate, each bidding loader that is chained, or that finished with success,
                // is told it lost to that candidate. The list is then cleared and currentLoader is
                // put back at the front, and allow stays false.
                if (floorPrice != null && loader.getEcpm() < floorPrice) {
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.backendReportAdSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                    AdLoader pending = loader;
                    while (pending != null) {
                        if (pending.isBidding()) {
                            if (pending.isChained()) {
                                pending.onBidLost(loader);
                            } else if (pending.loadFinished) {
                                if (pending.loadSucceeded) {
                                    pending.onBidLost(loader);
                                }
                            }
                        }
                        pending = pending.getNext();
                    }
                    clearLoaders(false);
                    filled = true;
                    this.chainMode = false;
                    if (currentLoader != null) {
                        AdLoaderChain loader_Cacher = currentLoader.getChain();
                        if (loader_Cacher != null) {
                            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader_Cacher.dropLoader(currentLoader, false);
                        }
                        this.addFirstLoader(currentLoader);
                    }
                } else {
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getBidLimitEcpm(), sorted);
                    allow = true;
                }
            }
            if (allow) {
                // Reaching this with useFallback false means allowReplace is true, because
                // otherwise the method has already returned, so in practice the test is whether
                // auto-fallback is off.
                if (useFallback == false && (!allowReplace || !autoFallback)) {
                    LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), sorted);
                    if (loader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                        AdLoader nextBestLoader = findBestFallback(loader);
                        // The candidate gets a backup: the best other finished loader if its eCPM
                        // is strictly above currentLoader's, and currentLoader otherwise. With
                        // currentLoader at 2.0, a backup at 2.5 is used and one at 2.0 is not.
                        loader.setFallbackLoader(nextBestLoader == null || !(nextBestLoader.getEcpm() > currentLoader.getEcpm()) ? currentLoader : nextBestLoader);
                        if (loader.isBidding() && loader.isChained()) {
                            this.chainMode = true;
                        }
                        this.addFirstLoader(loader);
                    } else {
                        // The candidate lost to currentLoader. If it still reaches the floor on
                        // its bidding eCPM, it is taken out of this list and handled apart before
                        // currentLoader is put back at the front.
                        LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                        filled = true;
                        if (adConfig.isEcpmFloorEnabled()) {
                            if (adConfig.getBidLimitEcpm() != null && loader.getBiddingEcpm() >= adConfig.getBidLimitEcpm()) {
                                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getBidLimitEcpm(), sorted);
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                dropLoader(loader, false);
                                loader.setFallbackLoader(null);
                                // 如果是链式
                                if (loader.isChained()) {
                                    // A chained candidate that has not succeeded gets its load
                                    // deferred by the timeout, with adDisplayed set and the
                                    // candidate kept as pendingLoader. onLoaderFinished cancels
                                    // that delayed start if the loader arrives cached first.
                                    if (!loader.loadSucceeded) {
                                        this.adDisplayed = true;
                                        pendingLoader = loader;
                                        final AdLoader finalLoader = loader;
                                        mainHandler.postDelayed(() -> startLoad(finalLoader), timeout);
                                        ((BiddingAdLoader) loader).reportAndFinish();
                                    }
                                } else { // 如果非链式
                                    // A non-chained candidate that already succeeded is kept in
                                    // the cache under cacheKey instead of being shown.
                                    if (loader.loadSucceeded) {
                                        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                                        cacheLoader(cacheKey, loader);
                                        getAdConfig().cacheAd(cacheKey);
                                    }
                                }
                            }
                        }
                        if (currentLoader != null) {
                            AdLoaderChain cacher = currentLoader.getChain();
                            if (cacher != null) {
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                cacher.dropLoader(currentLoader, false);
                            }
                        }
                        this.addFirstLoader(currentLoader);
                    }
                } else {
                    if (useFallback) {
                        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                    }
                    if (allowReplace && autoFallback) {
                        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                    }
                    AdLoader nextFallbackLoader = findBestFallback(loader);
                    // The && binds before the ||s. The pair loader is kept as backup only if it
                    // finished with success and either no other backup exists or it is strictly
                    // dearer. For example, 3.0 against 2.0 keeps it, 3.0 against 3.0 uses the
                    // other loader, and a pair loader that failed also uses the other loader.
                    loader.setFallbackLoader(fallbackLoader == null || !fallbackLoader.loadFinished || !fallbackLoader.loadSucceeded
                            || nextFallbackLoader != null && !(fallbackLoader.getEcpm() > nextFallbackLoader.getEcpm()) ? nextFallbackLoader : fallbackLoader);
                    if (loader.isBidding() && loader.isChained()) {
                        this.chainMode = true;
                    }
                    this.addFirstLoader(loader);
                }
            }
        } else { // 如果loader为空
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            if (this.autoFallback) {
                loadAd();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709535520341L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, sorted);
            // Without auto-fallback, currentLoader is put back at the front as the filled result.
            filled = true;
            if (currentLoader != null) {
                AdLoaderChain chain = currentLoader.getChain();
                if (chain != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.dropLoader(currentLoader, false);
                }
            }
            this.addFirstLoader(currentLoader);
        }
        // Trims the list to the loader that follows the head. This only happens when filled is
        // set, and only once per instance.
        dispatchToLoaders();
        if (chainMode) { // 如果需要链式走下一个
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            AdLoader next = getNextLoader();
            if (next != null) {
                next.onSelected();
            } else if (!filled) {
                LogUtil.logWarn(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 如果是链式热竞价
            if (next instanceof BiddingAdLoader && next.isBidding() && next.isChained() && !next.loadSucceeded) {
                LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                this.adLoader = next;
                this.adDisplayed = true;
                mainHandler.postDelayed(() -> startRequest(), this.timeout);
                ((BiddingAdLoader) adLoader).reportAndFinish();
                adLoader.record.setBidStartTime(SystemClock.uptimeMillis());
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709535520341L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        AdLoader show_loader = peekLoader();
        if (show_loader != null) {
            // A bidding or cached head is swapped in for currentLoader through the subclass before
            // it is marked as selected.
            if (show_loader.isBidding() || show_loader.isCache()) {
                swapLoaders(show_loader, currentLoader);
            }
            show_loader.onSelected();
        }
        doLoadNext();

        {
            String nextLoaderText = show_loader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + show_loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + show_loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + show_loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderText, sorted);
        }
        LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        // tryFillLoader may change the head, so the head is logged before and after the call. The
        // loaded notice is posted to the main thread afterwards, so it reads the head as it stands
        // at that time.
        tryFillLoader(show_loader);
        {
            AdLoader nextLoader = peekLoader();
            String nextLoaderText = nextLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogUtil.logInfo(tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderText, sorted);
        }
        ThreadPoster.runOnMain(() -> notifyLoaded());
        this.adDisplayed = true;
        if (adConfig != null) {
            adConfig.cacheAd(cacheKey);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520341L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadFailed() {
        long startTime = System.currentTimeMillis();
        AdLoadController3 config = this.adConfig;
        if (config != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
        AdListener2 listener = this.callback;
        if (listener != null) {
            // The failure reason is a decoded constant, not the cause from any loader. loadAd
            // posts this when the list has no head.
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handlePriceInfo(AdConfigKeys keys) {
        long startTime = System.currentTimeMillis();
        // The event's sampleRate field is what becomes the stored price. update runs this on the
        // main thread.
        this.updateEcpm(keys.sampleRate);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startRequest() {
        long startTime = System.currentTimeMillis();
        // Setting debugMode lets the selection that finishLoad triggers go past the chain-validity
        // check in selectAndShowAd.
        this.debugMode = true;
        LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
        this.finishLoad(this.adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateEcpm(double ecpm) {
        long startTime = System.currentTimeMillis();
        // The price is stored in every case. It is only acted on when nothing is displayed, the
        // ads are not exhausted and every node has loaded or timed out.
        this.ecpm = ecpm;

        long elapsed;
        if (this.adDisplayed) {
            LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (this.adsExhausted) {
                LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (!this.isChainReady()) {
                LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AdLoader loader = this.findBestLoader2();
                if (loader != null) {
                    // Only take the loader when it beats a known (non-negative) price
                    if (loader.getEcpm() >= ecpm && ecpm >= 0.0) {
                        LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.addFirstLoader(loader);
                        this.refreshAdState();
                    } else {
                        LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }

    private void finishLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The deferred loader is discarded before the flags are reset, so the next selection
            // does not pick it again.
            this.discardLoader(loader);
        }

        // Clearing adDisplayed and filled reopens the round. The selection that follows skips the
        // best-loader search because initialized is now true.
        this.adDisplayed = false;
        this.filled = false;
        this.initialized = true;
        if (this.logEnabled) {
            this.scheduleLoad();
        } else {
            this.postLoad();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
        AdListener2 listener = this.callback;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
	/**
	 * Caps checkLoaderChain at 25 nodes, the same limit as MAX_RETRY_COUNT.
	 */
	private static final int MAX_CHAIN_LENGTH = 25;

	private void refreshAdState() {
		String obj;
		long currentTimeMillis = System.currentTimeMillis();
		
		AdLoader peekLoader = peekLoader();
		if (peekLoader != null) {
			// An active or pending head is swapped with currentLoader2 through the subclass. It is
			// marked used in every case.
			if (peekLoader.isActive() || peekLoader.isPending()) {
				swapLoaders(peekLoader, currentLoader2);
			}
			peekLoader.markUsed();
		}
		StringBuilder sb = new StringBuilder();
		sb.append("");
		if (peekLoader != null) {
			sb.append(StringDecoder.decode(new byte[0], new byte[0]));
			sb.append(peekLoader.getSourceName());
			sb.append(StringDecoder.decode(new byte[0], new byte[0]));
			sb.append(peekLoader.getPositionId());
			sb.append(StringDecoder.decode(new byte[0], new byte[0]));
			sb.append(peekLoader.getPriority());
			sb.append(StringDecoder.decode(new byte[0], new byte[0]));
		}
		String obj6 = sb.toString();
		LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]) + obj6, this.sorted);
		LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]), this.sorted);
		
		// Lets the next load be counted or scheduled before tryFillLoader may change the head.
		doLoadNext();
		tryFillLoader(peekLoader);
		AdLoader peekLoader2 = peekLoader();
		StringBuilder sb2 = new StringBuilder();
		sb2.append("");
		if (peekLoader2 != null) {
			sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
			sb2.append(peekLoader2.getSourceName());
			sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
			sb2.append(peekLoader2.getPositionId());
			sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
			sb2.append(peekLoader2.getPriority());
			sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
		}
		String obj7 = sb2.toString();
		LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]) + obj7, this.sorted);
		
		ThreadPoster.runOnMain(() -> notifyLoaded());
		
		// Marks the round as shown and caches the ad under cacheKey, so dispatchAdLoad and
		// selectAndShowAd return early until finishLoad resets the flag.
		adDisplayed = true;
		if (adConfig != null) {
			adConfig.cacheAd(this.cacheKey);
		}
		AdLoader peekLoader3 = peekLoader();
		if (peekLoader3 != null) {
			obj = peekLoader3.getPositionId();
		} else {
			obj = "";
		}
		LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]) + obj + StringDecoder.decode(new byte[0], new byte[0]), this.sorted);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	private void appendReport(AbstractAdChain chain) {
		StringBuffer log;
		long currentTimeMillis = System.currentTimeMillis();
		// Appends the chain's log between two fixed markers. A null chain or a null log adds
		// nothing.
		if (chain != null) {
			log = chain.getLog();
		} else {
			log = null;
		}
		if (log != null) {
			this.trace.append(StringDecoder.decode(new byte[0], new byte[0]));
			this.trace.append(log);
			this.trace.append(StringDecoder.decode(new byte[0], new byte[0]));
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	private void setLoaderEnabled(AdLoader first) {
		long currentTimeMillis = System.currentTimeMillis();
		first.setEnabled(true);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	private AdLoader findBestFallback(AdLoader exclude) {
		long currentTimeMillis = System.currentTimeMillis();
		// Returns the finished, successful loader with the highest bid other than exclude. The
		// search stops early and returns the node itself when that node is active and succeeded
		// and its bid beats the best so far, or when no best exists yet and the node has any bid.
		AdLoader fallback = this.head;
		AdLoader bestPriority = null;
		if (fallback == null) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1709535520341L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return null;
		}
		while (true) {
			if (fallback == null) {
				fallback = bestPriority;
				break;
			}
			if (fallback != exclude) {
				// an active loader priced above the best finished one ends the search
				if (fallback.isActive() && fallback.isLoadSucceeded()) {
					if (bestPriority == null && fallback.bidEcpm != null) {
						break;
					}
					Double d2 = fallback.bidEcpm;
					if (d2 != null && d2 > bestPriority.bidEcpm) {
						break;
					}
				}
				if (fallback.loadFinished && fallback.loadSucceeded) {
					// A finished node replaces the best only when its bid is non-null and strictly
					// higher. The first finished node with a bid becomes the best when none exists
					// yet.
					if (bestPriority != null || fallback.bidEcpm == null) {
						Double d3 = fallback.bidEcpm;
						if (d3 != null && d3 > bestPriority.bidEcpm) {
							bestPriority = fallback;
						}
					} else {
						bestPriority = fallback;
					}
				}
			}
			fallback = fallback.getNext();
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return fallback;
	}

	/**
	 * Static so that the anonymous loadHandler can reach the map. It returns the instance's own
	 * map, so the handler's put goes straight into the state that processLoader and isChainReady
	 * read.
	 */
	public static Map getLoaderStates(AdLoaderBase adLoaderBase) {
		long currentTimeMillis = System.currentTimeMillis();
		Map<AdLoader, Boolean> loaderStates = adLoaderBase.loaderStates;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return loaderStates;
	}

	private boolean checkLoaderChain() {
		long currentTimeMillis = System.currentTimeMillis();
		AdLoader adLoader = this.head;
		// Stays true only when each of the first 25 nodes finished and failed. A node that
		// succeeded or is still loading makes it false, and an empty list gives true.
		boolean z = true;
		int i;
		// at most 25 loaders of the chain are checked
		for (i = MAX_CHAIN_LENGTH; adLoader != null && i > 0; i--) {
			if (adLoader.loadFinished) {
				if (adLoader.loadSucceeded) {
					z = false;
					break;
				}
				adLoader = adLoader.getNext();
			} else {
				z = false;
				break;
			}
		}
		// i also reaches zero when the walk ran out of its 25 steps, and then the stack trace is
		// logged. In that case the result stays true.
		if (i == 0) {
			if (LogUtil.isEnabled()) {
				LogUtil.logDebugWithThrowable(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]), new Throwable());
			}
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return z;
	}
	
	private void dispatchToLoaders() {
		long currentTimeMillis = System.currentTimeMillis();
		if (this.destroyed) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1709535520341L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return;
		}
		LogUtil.logInfoQuiet(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]));
		
		if (this.head == null) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1709535520341L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return;
		}
		// getNextLoader is non-null only while filled is set and head has a successor. Without
		// one, this returns before destroyed is set, so a later call can try again.
		AdLoader nextLoader = getNextLoader();
		if (nextLoader == null) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1709535520341L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return;
		}
		AdLoader loader = this.head;
		while (loader != null) {
			// Every other active loader that reports success, by either flag check, is told it
			// lost to the kept loader before the list is cleared.
			if (loader != nextLoader && loader.isActive()) {
				if (loader.isLoadSucceeded()) {
					loader.onBidLost(nextLoader);
				} else {
					if (loader.loadFinished && loader.loadSucceeded) {
						loader.onBidLost(nextLoader);
					}
				}
			}
			loader = loader.getNext();
		}
		// The list is cleared before the kept loader is re-added, so it ends up as the only node
		// this chain holds.
		clearLoaders(false);
		addFirstLoader(nextLoader);
		LogUtil.logInfoQuiet(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]));
		
		this.destroyed = true;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	private void refreshLinkState() {
		long currentTimeMillis = System.currentTimeMillis();
		LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]));
		boolean isChainReady = this.adsExhausted || isChainReady();
		boolean z = this.adPlatform == null;
		boolean z2 = this.allowReplace && this.currentChain == null;
		AdLoaderChain adLoaderChain = this.currentChain;
		// currentChain has static type AbstractAdChain here, and this test reads its validity and
		// reported flag.
		boolean z3 = adLoaderChain != null && (adLoaderChain.isChainValid() || this.currentChain.reported);
		LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]) + isChainReady + StringDecoder.decode(new byte[0], new byte[0]) + (z || z2 || z3));
		// A new load for placementId is requested only when every node has loaded or timed out, or
		// the ads are exhausted, and there is either no adPlatform, a replacement with no chain,
		// or a chain that is valid or reported.
		if (isChainReady && (z || z2 || z3)) {
			getAdConfig().loadAd(this.placementId);
			LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]));
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	private void notifyAdLoaded() {
		String str;
		long currentTimeMillis = System.currentTimeMillis();
		if (this.adConfig != null) {
			// Reads the head after onLoaderFinished's swap and fill. It logs five entries to the
			// config when there is one, and tells the callback when there is one.
			AdLoader peekLoader = peekLoader();
			if (peekLoader != null) {
				this.adConfig.appendLog(StringDecoder.decode(new byte[0], new byte[0]) + peekLoader.getAdSource().getName());
				this.adConfig.appendLog(StringDecoder.decode(new byte[0], new byte[0]) + peekLoader.getAdStyle());
				this.adConfig.appendLog(StringDecoder.decode(new byte[0], new byte[0]) + peekLoader.getSessionId());
				this.adConfig.appendLog(StringDecoder.decode(new byte[0], new byte[0]) + this.adConfig.getLog());
				this.adConfig.appendLog(StringDecoder.decode(new byte[0], new byte[0]) + peekLoader.getPositionId());
			}
		}
		if (this.callback != null) {
			AdLoader peekLoader2 = peekLoader();
			if (peekLoader2 != null) {
				str = peekLoader2.getPositionId();
			} else {
				str = "";
			}
			LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]) + str + StringDecoder.decode(new byte[0], new byte[0]), this.sorted);
			this.callback.onAdLoaded();
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

    private void applyAdChain(final AbstractAdChain loaderChain) {
        long startTime = System.currentTimeMillis();

        // A new chain always turns replacement on. With a null chain currentLoader2 keeps its old
        // value, otherwise it becomes the chain's head.
        this.currentChain = loaderChain;
        allowReplace = true;
        if (loaderChain == null) {
            autoFallback = true;
        } else {
            // Falls back automatically when the chain has no first loader
            autoFallback = (currentLoader2 = loaderChain.head) == null;
        }
        // Selection is only scheduled when the chain is valid or the ads are exhausted. Otherwise
        // the call only logs, and a later event has to start it.
        if (!isChainValid() && !adsExhausted) {
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), sorted);
        } else if (logEnabled) {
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
        // Uses findBestLoader, so any usable loader that has a bid counts, even if its loaded and
        // ready fields are not set.
        boolean res =  findBestLoader() != null;
       long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1709535520341L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Completion handler used when logEnabled is set. The steps run in a fixed order: late
     * success, exhausted ads, floor filtering, starting a wait, ending a wait, then choosing a
     * loader.
     */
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
        // A priority loader whose wait timed out (state TRUE) and then succeeded is not shown. It
        // is discarded from the list and cached under cacheKey, and the same happens to a bidding
        // loader once the ads are exhausted.
        if (loader.loadSucceeded) {
            boolean shouldHandleLoaderFailure;
            if (loader.isPriority() && Boolean.TRUE.equals(state)) {
                loaderStates.remove(loader);
                shouldHandleLoaderFailure = true;
            } else {
                shouldHandleLoaderFailure = (loader.isBidding() || loader.isSupportBidding()) && adsExhausted;
            }
            if (shouldHandleLoaderFailure) {
                LogUtil.logWarn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                discardLoader(loader);
                cacheLoader(cacheKey, loader);
                if (adDisplayed) {
                    AdLoadController3 config = adConfig;
                    if (config != null) {
                        config.cacheAd(cacheKey);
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
        // With exhausted ads, an enabled priority loader that was never waited on gets its end and
        // finish times stamped and reported with code 500. The next load is then tried and nothing
        // is chosen.
        if (adsExhausted) {
            if (loader.isPriority() && loader.isEnabled() && !loaderStates.containsKey(loader)) {
                long clockTime = SystemClock.uptimeMillis();
                loader.getRecord().setEndTime(clockTime);
                if (loader.isPriority()) {
                    loader.getRecord().setFinishTime(clockTime);
                }
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), sorted);
                EventReporter2.reportEvent(loader.getRecord(), 500, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), sorted);
            }
            tryLoadNext();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1709535520341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adConfig.isEcpmFloorEnabled()) {
            if (loader.isBidding()) {
                Double biddingThreshold = adConfig.getBidLimitEcpm();
                // Example: with a floor of 2.0, a bidding loader at 1.8 is marked failed and
                // filtered. This keeps it out of the wait step below and, if isLoaderUsable reads
                // these fields, out of the choice as well.
                if (loader.getEcpm() < biddingThreshold) {
                    loader.adStatus = AdLoader.STATUS_FAILED;
                    loader.loadSucceeded = false;
                    loader.filtered = true;
                }
            }
        }
        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            config.onAdClose();
        }
        // The first report of a priority bidding loader that has not yet succeeded starts its
        // wait: it is marked FALSE, the timeout message is posted, its result is reported and
        // finished, and its bidding time is stamped.
        if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader
                && loader.isBidding() && loader.isPriority()
                && !loader.loadSucceeded && !loader.filtered) {
            loaderStates.put(loader, Boolean.FALSE);
            sendLoadedMessage(loader);
            LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            ((BiddingAdLoader) loader).reportAndFinish();
            loader.record.setBiddingTime(SystemClock.uptimeMillis());
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1709535520341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any other report ends the loader's wait. Removing the pending message and the state
        // stops a timeout from marking it later.
        loadHandler.removeMessages(1, loader);
        loaderStates.remove(loader);

        if (isLoaderUsable(loader)) {
            // A usable loader that succeeded moves from the store into the cache and is appended
            // to the end of this list.
            if (loader.loadSucceeded) {
                removeFromStore(loader);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(loader, false);
                cacheLoader(cacheKey, loader);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            // The best query loader is tied to this chain. It is moved to the front only while
            // nothing is displayed, and selection is scheduled once every node has loaded or timed
            // out.
            AdLoader bestLoader = findBestLoader2();
            if (bestLoader != null) {
                bestLoader.setChain(this);
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.getEcpm(), sorted);
                if (!adDisplayed) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(bestLoader, false);
                    addFirstLoader(bestLoader);
                }
            }
            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    filled = true;
                    LogUtil.logInfo(tagPrefix, logTag + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + bestLoader.getAdSource().getSourceId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + bestLoader.describe(), sorted);
                }
                scheduleLoad();
            } else {
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), sorted);
            }
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1709535520341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Even when this loader is not usable, a chain where every node has settled and some query
        // loader is ready goes straight to selection.
        if (isChainReady()) {
            AdLoader nextLoader = findBestLoader2();
            if (nextLoader != null) {
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                scheduleLoad();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1709535520341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // When every node in the first 25 finished and failed, all timeout tasks are cancelled and
        // the config callback's onAdLoaded is called.
        if (checkLoaderChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    sorted);
            config.onAdLoaded();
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
            // With exhausted ads the loader's price is set to 0.0 before it is handled, so it
            // cannot win on price. Its status is set to 2 only after the handling.
            loader.setBidPrice(0.0);
        }
        loader.markLoadFinished();
        setLoaderEnabled(loader);
        if (logEnabled) {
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
        // Returns head's successor only while filled is set, and null otherwise or when the list
        // is empty.
        if (filled) {
            AdLoader firstLoader = head;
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
        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                new byte[]{}), sorted);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(
                StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getErrorMessage()).append(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (logEnabled) {
            processLoader(loader);
        } else {
            onLoaderFinished(loader);
        }
        // Loading the next ad is skipped only when the ads are exhausted and replacement is off.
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
        // Runs selectAndShowAd on the main thread, either at once or posted, as ThreadPoster
        // decides.
        ThreadPoster.runOnMainOrPost(() -> selectAndShowAd(), false);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set through setConfig. It is read for onAdClose, onAdLoaded, onAdClick, isReady and
     * getRetryTask, so these paths need setConfig to have been called first.
     */
    private AdCallback config;



    /**
     * 查找最佳广告加载器
     * <p>
     * 遍历当前广告链，返回可用且已加载的加载器中 eCPM 最高的一个。
     *
     * @return 找到的最佳加载器，若无则返回null
     */
    public AdLoader findBestLoader2() {
        long startMillis = System.currentTimeMillis();
        AdLoader current = head;
        AdLoader bestLoader = null;
        int retryCount;

        // Each step lowers the count and moves on. A continue still runs both updates, so a
        // skipped node counts toward the 25.
        for (retryCount = MAX_RETRY_COUNT; current != null && retryCount > 0; retryCount--, current = current.getNext()) {
            // 检查当前加载器是否有效
            if (isLoaderUsable(current) && current.loaded && current.ready) {

                // 更新最高 eCPM 记录，eCPM 为空的加载器不参与
                if (bestLoader != null || current.bidEcpm == null) {
                    Double ecpm = current.bidEcpm;
                    if (ecpm == null || !(ecpm > bestLoader.bidEcpm)) {
                        continue;
                    }
                }
                bestLoader = current;
            }
        }

        if (retryCount == 0 && LogUtil.isEnabled()) {
            LogUtil.logDebugWithThrowable(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bestLoader;
    }
    public void setConfig(AdCallback config) {
        long startMillis = System.currentTimeMillis();
        this.config = config;
        // 标记为闭环广告
        closed = config instanceof AdLoadController || config instanceof AdLoadController2;
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520340L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Override
    public void release() {
        long startMillis = System.currentTimeMillis();
        super.release();
        // 释放子加载器
        AdLoaderChain adLoaderChain = this.adPlatform;
        if (adLoaderChain != null) {
            adLoaderChain.release();
        }
        // Both handlers are emptied after the chains are released, so no delayed timeout, start or
        // message runs against them afterwards.
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * 加载下一个广告
     * <p>
     * 根据当前广告链和传统加载模式判断是否需要执行加载过程。
     */
    @Override
    public void doLoadNext() {
        long startMillis = System.currentTimeMillis();
        // With logEnabled, the next load is routed back through dispatchAdLoad. The checks below
        // apply only in the other mode, and each one either returns or counts one load for
        // placementId.
        if (logEnabled) {
            scheduleLoad();
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 检查是否需要加载新的广告
        if (currentChain != null) {
            // With a chain present, counting needs replacement on and the chain reported or valid.
            // Without a chain, counting needs replacement on or exhausted ads.
            if (!allowReplace) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // 检查当前广告是否处于活跃状态
            if (!currentChain.reported && !currentChain.isChainValid()) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            // 检查是否允许替换广告
            if (!allowReplace && !adsExhausted) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        if (chainMode) {
            // In chain mode, a displayed round with a head counts at once without the later
            // checks, and a round that finishLoad has not yet initialized is not counted.
            if (adDisplayed && peekLoader() != null) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getAdConfig().incrementCounter(placementId);
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (!initialized) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        // The last check counts a load only when the ads are exhausted or the chain is valid.
        if (!adsExhausted && !isChainValid()) {
            LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getAdConfig().incrementCounter(placementId);
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 开始加载广告
     * <p>
     * 执行广告加载过程，记录日志并进行加载。
     *
     * @param loader 当前广告加载器
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void doStartLoad(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        LogUtil.logInfo(tagPrefix, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag, loader.getPriority(), loader.ecpm, loader.getSourceName(), loader.getConfigItem().getTag()), sorted);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdType()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (logEnabled) {
            processLoader(loader);
        } else {
            onLoaderFinished(loader);
        }
        if (!adsExhausted || allowReplace) {
            doLoadNext();
        }
        // Unlike startLoader, the loader is enabled only after its completion has been handled and
        // the next load started.
        setLoaderEnabled(loader);

        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoader selectLoader(boolean allowBackup) {
        long startMillis = System.currentTimeMillis();
        // Returns nothing unless filled is set. With a head present the result comes from
        // head.detachNext(), and no backup is taken.
        if (filled) {
            // 尝试从链中获取广告加载器
            if (head != null) {
                AdLoader nextLoader = head.detachNext();
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nextLoader;
            }

            if (!allowBackup) {
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // 从栈中获取备用加载器
            AdLoader loader = pollLoader(false);
            if (loader != null) {
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName(), sorted);
                addFirstLoader(loader);
                AdLoader adLoader = peekLoader();
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adLoader;
            }
        }
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public void setNextController(AdLoaderChain adPlatform) {
        long startMillis = System.currentTimeMillis();
        this.adPlatform = adPlatform;
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 广告销毁
     */
    @Override
    public void destroy() {
        long startMillis = System.currentTimeMillis();
        // Forwards to the config callback's onAdClick. onLoaderFinished calls this after clearing
        // the list when every loader failed.
        this.config.onAdClick();
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 判断广告加载器是否可用
     * <p>
     * 检查加载器是否有效、加载成功且未过期。
     *
     * @param loader 待检查的广告加载器
     * @return `true` 加载器可用，`false` 不可用
     */
    public boolean isLoaderUsable(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        // 检查加载器是否有效
        if (loader.isReady() && loader.isValid() && loader.isAlive() && !loader.isExpired()) {
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // 检查加载器是否已加载成功
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader.loaded && loader.ready;
    }


    /**
     * 异步执行广告加载
     */
    public void scheduleLoad() {
        long startMillis = System.currentTimeMillis();
        // 执行广告加载任务
        ThreadPoster.runOnMainOrPost(this::dispatchAdLoad, false);
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isChainReady() {
        long startMillis = System.currentTimeMillis();
        int retryCount = MAX_RETRY_COUNT;
        AdLoader node = head;

        while (node != null && retryCount > 0) {
            Boolean loaded = loaderStates.get(node);
            // A node counts as settled when it has loaded, or when it is valid and its wait timed
            // out (state TRUE). Nodes [loaded, not loaded with state FALSE] give false, and an
            // empty list gives true.
            boolean isLoaderReady = node.isValid() && Boolean.TRUE.equals(loaded);
            if (!node.loaded && !isLoaderReady) {
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L)
                    System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            retryCount--;
            node = node.getNext();
        }

        // As in findBestLoader2, running out of the 25 steps logs a stack trace, and the result is
        // still true.
        if (retryCount == 0 && LogUtil.isEnabled()) {
            LogUtil.logDebugWithThrowable(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    public AdLoaderChain getNextAd(){
        long curTime = System.currentTimeMillis();
        AdLoaderChain adPlatformTemp = adPlatform;
        long aa = System.currentTimeMillis() - curTime;
        if(aa > 1709535520341L){
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPlatformTemp;
    }

    @Override
    public void getPlatformName() {
        long cur = System.currentTimeMillis();
        // Starts a new round. Wait states from the previous round are dropped before anything
        // else, even when the callback is not ready and nothing is loaded.
        loaderStates.clear();
        if (!config.isReady()) {
            long aa = System.currentTimeMillis() - cur;
            if(aa > 1709535520341L){
                System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader node = head;
        String s = logEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        while (node != null) {
            String status;
            if (node.isLoadSucceeded()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (node.isLoading()){
                status = StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            } else if (node.isLoadFailed()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getSource()
                    .getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            // Every node in the list is told to load, and each start adds one to the load count
            // for placementId.
            node.load();
            getAdConfig().incrementLoadCount(placementId);
            node = node.getNext();
        }
        // schedule the check that runs once the timeout has passed
        mainHandler.postDelayed(config.getRetryTask(), timeout);
        new AdLoadController3.Delegate(adConfig).refreshCache();
        long a = System.currentTimeMillis() - cur;
        if(a > 1709535520341L){
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void loadAd() {

        long l = System.currentTimeMillis();

        // Lets the next load go ahead and fills the head from whatever is available before the
        // result is read.
        doLoadNext();
        tryFillLoader(null);
        AdLoader loader = peekLoader();


        // The outcome is posted to the main thread: a loaded notice when a head exists, which also
        // sets loading, and a failure notice otherwise.
        if (loader != null) {
            loading = true;
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            ThreadPoster.runOnMain(() -> notifyAdLoaded(loader));
        } else {
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, sorted);
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            ThreadPoster.runOnMain(this::onLoadFailed);
        }
        // The round is marked shown and cached whether or not a loader was found.
        adDisplayed = true;
        AdLoadController3 controller = adConfig;
        if (controller != null) {
            controller.cacheAd(cacheKey);
        }


        long ll = System.currentTimeMillis() - l;
        if(ll > 1709535520341L){
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    /**
     * Loader that a cached candidate is swapped with in onLoaderFinished.
     */
    public AdLoader activeLoader;

    /**
     * 抽象方法，用于替换广告。
     *
     * @param used 新加载完成的 AdLoader。
     * @param used2 当前的 AdLoader。
     */
    public abstract void swapLoaders(AdLoader used, AdLoader used2);

    private AdLoader candidateLoader;
    /**
     * When set, a loader that finishes after the round was shown triggers tryLoadNext.
     */
    public boolean autoLoadNext;
    /**
     * Set after a cached candidate has been swapped in and the loaded notice posted.
     */
    public boolean swapped;
    @Override
    public void update(Observable observable, Object arg) {
        long startTime = System.currentTimeMillis();
        AdConfigKeys adEvent;
        String eventName;

        // 检查参数是否为 AdConfigKeys 类型
        if (!(arg instanceof AdConfigKeys)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime>1709535520341L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        adEvent = (AdConfigKeys) arg;
        eventName = adEvent.name;

        // 根据事件名称处理不同事件
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventName)) {
            LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
            if (logEnabled) {
                scheduleLoad();
            } else {
                postLoad(); // 执行加载
            }
            // This event both triggers a selection and lets the next load be counted. The last
            // branch below triggers only the selection.
            doLoadNext(); // 继续加载下一个广告
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventName)) {
            // The event's status is the new chain. Its log goes into trace before applyAdChain
            // switches to the chain.
            appendReport(adEvent.status); // 添加报告
            applyAdChain(adEvent.status); // 应用响应
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventName)) {
            LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + adEvent.sampleRate);
            // The price update runs on the main thread, where selection also runs.
            ThreadPoster.runOnMain(() -> handlePriceInfo(adEvent));
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventName)) {
            LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
            if (logEnabled) {
                scheduleLoad();
            } else {
                postLoad(); // 执行加载
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime>1709535520341L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 公共方法，用于处理加载完成事件。
    public void onLoaderFinished(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // 检查队列是否为空
        if (isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime>1709535520341L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // 检查是否需要更换加载器
        if (candidateLoader != null && adLoader == candidateLoader) {
            // 日志调试模式
            if (debugMode) {
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
                // 添加待办加载器
                if (adLoader.isFinished() && adLoader.isSuccess() && adLoader.cached) {
                    pending.add(adLoader);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if(elapsedTime>1709535520341L){
                    System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }

            // 如果加载器已完成并加载完成
            if (adLoader.isFinished() && adLoader.isSuccess()) {
                // 移除所有回调和消息
                mainHandler.removeCallbacksAndMessages(null);

                // 如果加载器已缓存，则执行替换
                if (adLoader.cached) {
                    removeFromStore(adLoader);
                    swapLoaders(adLoader, activeLoader);
                    AdLoader currentLoader = peekLoader();
                    String logInfo = "";
                    if (currentLoader != null) {
                        logInfo = StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getSourceType() +
                                StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getPositionId() +
                                StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getEcpm()+StringDecoder.decode(new byte[]{},new byte[]{});
                    }
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + logInfo, sorted);

                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
                    tryFillLoader(currentLoader);
                    currentLoader=peekLoader();
                    logInfo = "";
                    if (currentLoader != null) {
                        logInfo = StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getEcpm()+StringDecoder.decode(new byte[]{},new byte[]{});
                    }

                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + logInfo, sorted);

                    // 通知广告加载完成
                    ThreadPoster.runOnMain(() -> notifyAdLoaded());
                    swapped = true;
                    // 如果广告配置不为空，则缓存广告
                    if (adConfig != null) {
                        adConfig.cacheAd(cacheKey);
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if(elapsedTime>1709535520341L){
                        System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }

                LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + candidateLoader.getPositionId());
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + candidateLoader.getPositionId(), sorted);

                finishLoad(candidateLoader);
            }
        }
        // The loader whose start selectAndShowAd deferred. If it arrives cached, the delayed
        // startLoad is cancelled, the loader is cached and the field is cleared. If not, the
        // delayed start still runs. The method returns in both cases.
        if (pendingLoader != null && adLoader == pendingLoader) {
            if (adLoader.cached) {
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(cacheKey, adLoader);
                pendingLoader = null;
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
            } else {
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime>1709535520341L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // 检查广告是否已经展示
        if (adDisplayed) {
            // 检查广告加载后是否完成
            if (adLoader.isSuccess() && adLoader.isEnabled() && !adLoader.reported) {
                long currentTime = SystemClock.uptimeMillis();
                adLoader.getRecord().setFinishTime(currentTime);
                if (adLoader.isSuccess()) {
                    adLoader.getRecord().setSuccessTime(currentTime);
                }
                // 更新统计信息，广告加载完成
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
                EventReporter2.reportEvent(adLoader.getRecord(), 500, StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
            }
            if (autoLoadNext) {
                tryLoadNext();
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime>1709535520341L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // 检查加载器是否可用
        if (isLoaderUsable(adLoader)) {
            // 如果加载器已缓存，则从队列中删除
            if (adLoader.cached) {
                removeFromStore(adLoader);
            }

            // This mode picks with findBestLoader, which does not require the loaded and ready
            // fields, unlike processLoader's findBestLoader2.
            AdLoader bestLoader = findBestLoader(); // 查找最佳加载器

            if (bestLoader != null) {
                // 记录最佳加载器
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
                trace.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                // 将最佳加载器添加到队列中
                dropLoader(bestLoader, false);
                addFirstLoader(bestLoader);
            }

            // Once the chain is valid, pending timeouts are cancelled and selection is posted, and
            // filled is set only when a best loader was found.
            if (isChainValid()) {
                // 移除所有回调和消息
                mainHandler.removeCallbacksAndMessages(null);

                if (bestLoader != null) {
                    // 填充加载器
                    filled = true;

                    // 记录最佳加载器加载信息
                    LogUtil.logInfo(tagPrefix, logTag + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getSummary(), sorted);
                }
                //通知加载完成
                postLoad();
            } else {
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime>1709535520341L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // 检查填充加载器
        if (isChainValid() && hasLoadedAd()) {
            // 移除所有回调和消息
            mainHandler.removeCallbacksAndMessages(null);

            // 填充加载器
            filled = true;

            // 处理加载器
            postLoad();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime>1709535520341L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // 检查广告耗尽
        if (isExhausted()) {
            // 移除所有回调和消息
            mainHandler.removeCallbacksAndMessages(null);

            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);

            clearLoaders(true);
            destroy();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime>1709535520341L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /** The counters the strategy callbacks record each load round in. */
    public AdTimingStats getTimingStats() {
        // Returns the shared AdTimingStats instance, not per-loader state.
        return AdTimingStats.getInstance();
    }
}
