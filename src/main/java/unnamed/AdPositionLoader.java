/*
 * Tracks one ad position's load attempt and fills a single reused AdReportData with configuration,
 * timing, chain position and outcome, then hands it to StatReporter at three points. saveAdId
 * (reached through notifyStatus) sets the base time, creates a session id through markRequested
 * and sends the header. recordLoadStart runs ensureReady, which may call loadAd; loadAd records
 * start time, window data and a priority from findAdIndex, then sends the detailed report.
 * onLoadResult and applyCachedResult write the outcome and pass to processResult, which stores
 * attempts and, when reporting, clears the requested and started flags before reportAdResult sends
 * session stats with a level from findFilledIndex. A null session id (the report's region) makes
 * the reporting paths return early.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载器
 * 负责单个广告位的加载逻辑，包括状态管理、结果处理和上报
 */
public class AdPositionLoader {
    /**
     * Log tag passed to every LogUtil call in this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Passed to notifyStatus by notifyLoaded and written as the status category by
     * applyCachedResult; STATUS_ERROR is passed by loadAd, and loadAd also compares the report's
     * error code with it, so the value 1 set by applyStrategyFlag counts as STATUS_ERROR there.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = 1;
    
    /**
     * Written into the report as its referrer and printed in the getStartTime log line.
     */
    private final String positionKey;                    // 广告位标识
    /**
     * One mutable report shared by every method here; reset clears only the per-attempt fields, so
     * the session id, locale and config fields carry over between attempts.
     */
    private final AdReportData report;                   // 上报数据
    /**
     * Set by markRequested when a session id is generated; cleared by processResult once a result
     * is reported, so the next ensureReady generates a fresh id.
     */
    private final AtomicBoolean requested;               // 是否已发起请求
    /**
     * Set by loadAd only after its session and placement checks pass; cleared together with
     * requested in processResult.
     */
    private final AtomicBoolean started;                 // 是否已开始加载
    /**
     * Uptime of the first recordLoadStart since construction or the last reset; null means none
     * has been recorded yet.
     */
    private Long startTime;                              // 加载开始时间
    
    /**
     * 构造函数
     * @param positionKey 广告位标识
     */
    public AdPositionLoader(String positionKey) {
        // The referrer is written here and again by applyPositionConfig, so it is present even if
        // config is never applied.
        this.positionKey = positionKey;
        this.report = new AdReportData();
        this.report.setReferrer(positionKey);
        this.requested = new AtomicBoolean(false);
        this.started = new AtomicBoolean(false);
    }
    
    /**
     * 应用自动策略到上报数据
     * @param config 广告位配置
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        // Marks the report as an auto-strategy load (row count 1), copies the strategy id into
        // locale and the strategy type into max items, then sets error code 1 when the config has
        // at least one item and 2 otherwise; config must be non-null.
        long time = System.currentTimeMillis();
        this.report.setRowCount(1);
        this.report.setLocale(config.getAutoStrategyId());
        this.report.setMaxItems(config.getAutoStrategyType());
        // A null list and an empty list both lead to the fallback branch.
        boolean hasValidConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasValidConfig) {
            applyStrategyFlag();
        } else {
            applyFallbackStrategy();
        }
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 应用竞价策略到上报数据
     * @param config 广告位配置
     */
    public void applyBidStrategy(PositionConfigBean config) {
        // Same as applyAutoStrategy except the row count is 0, which separates bid loads from auto
        // loads (1) and from a reset report (2); the locale it writes can later be replaced by
        // saveSessionId.
        long time = System.currentTimeMillis();
        this.report.setRowCount(0);
        this.report.setLocale(config.getAutoStrategyId());
        this.report.setMaxItems(config.getAutoStrategyType());
        boolean hasValidConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasValidConfig) {
            applyStrategyFlag();
        } else {
            applyFallbackStrategy();
        }
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 应用策略标志
     */
    public void applyStrategyFlag() {
        long time = System.currentTimeMillis();
        // Error code 1 equals STATUS_ERROR, so when loadAd finds no usable window it writes weight
        // -1.0 and blanks host name and title.
        this.report.setErrorCode(1);
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 应用配置信息到上报数据
     * @param config 广告位配置
     * @param configJson 配置字符串
     */
    public void applyPositionConfig(PositionConfigBean config, String configJson) {
        // Copies the position's identifying fields into the report and stores the raw config
        // string as the body; processResult later uses that body as the key for
        // controller.getSettings when the status code is 500.
        long time = System.currentTimeMillis();
        this.report.setReferrer(this.positionKey);
        this.report.setUserName(config.getAdPosName());
        this.report.setRetryCount(config.getAdPositionType());
        this.report.setReasonPhrase(config.getAdPositionTypeName());
        this.report.setContentType(config.getVAdPosId());
        this.report.setDescription(config.getVadPosName());
        this.report.setPayload(config.getStgId());
        this.report.setCodeText(config.getStgName());
        this.report.setToken(config.getCrowdId());
        this.report.setBody(configJson);
        int adsize = 0;
        PositionConfigBean.PositionConfigItem configItem = null;
        // Depth comes from the last config item only: items with priorityS 3 and 5 give depth 5,
        // while a null or empty list leaves depth 0.
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            configItem = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        if (configItem != null) {
            adsize = configItem.getPriorityS();
        }
        this.report.setDepth(adsize);
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 应用后备策略
     */
    public void applyFallbackStrategy() {
        long time = System.currentTimeMillis();
        // Error code 2 is not STATUS_ERROR, so when no window is found loadAd takes its last
        // branch and writes weight 0.0 instead of -1.0.
        this.report.setErrorCode(2);
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 应用缓存结果
     * @param controller 广告加载控制器
     * @param adSource 广告源
     */
    public void applyCachedResult(AdLoadController3 controller, AdLoader adSource) {
        // Records a result served from cache; it needs a session id and statistics turned on,
        // otherwise it only logs and returns without touching the report.
        long time = System.currentTimeMillis();
        if (this.report.getRegion() == null || !AdConfigManager.getAppConfig().isStatEnabled()) {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520406L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Values from the source's record replace the ratio and scale that loadAd copied from the
        // window.
        if (adSource != null) {
            this.report.setRatio(adSource.getRecord().getWeight3());
            this.report.setScale(adSource.getRecord().getRatio2());
        }
        // Success markers: visible, OK category, status 200 and an empty remote address; with
        // status 200 the 500 branch in processResult is skipped.
        this.report.setVisible(true);
        this.report.setStatusCategory(STATUS_OK);
        this.report.setStatusCode(200);
        this.report.setRemoteAddress("");
        LogUtil.logDebug(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        processResult(controller);
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 保存（更新）sessionId
     * @param matchResult 规则匹配结果
     */
    public void saveSessionId(RuleMatcher.MatchResult matchResult) {
        // A null match result or an empty key leaves the locale unchanged.
        long time = System.currentTimeMillis();
        String newSessionId = (matchResult != null) ? matchResult.key : null;
        if (TextUtils.isEmpty(newSessionId)) {
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520406L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both branches write the same value, so the net effect is that the locale becomes the new
        // key whenever it is empty or differs from it.
        String currentSessionId = this.report.getLocale();
        if (TextUtils.isEmpty(currentSessionId)) {
            this.report.setLocale(newSessionId);
        } else if (!newSessionId.equals(currentSessionId)) {
            this.report.setLocale(newSessionId);
        }
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 加载广告
     * @param controller 广告加载控制器
     */
    public void loadAd(AdLoadController3 controller) {
        // Builds and sends the detailed report for one load; it returns early without sending when
        // there is no session id or no placement id, and in both cases started stays false.
        long time = System.currentTimeMillis();
        
        // 获取广告源和UI状态
        AdLoader adSource = controller.getCurrentLoader();
        LayoutState uiState = controller.getAdRequestFactory();
        String adPositionId = "";
        
        if (controller.getAdChain() != null) {
            adPositionId = controller.getAdChain().getPlacementId();
        }
        
        // 通知状态
        String adId = extractTaskId(uiState);
        // With an initialized app config and no session id yet, this reaches saveAdId, which may
        // generate the session id that the check below relies on.
        notifyStatus(STATUS_ERROR, adId);
        
        // 检查是否已初始化
        if (this.report.getRegion() == null) {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520406L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The placement id stays empty when the controller has no ad chain or the chain returns an
        // empty id.
        if (TextUtils.isEmpty(adPositionId)) {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520406L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 标记开始加载
        this.started.set(true);
        
        // 记录时间
        long uptimeMillis = SystemClock.uptimeMillis();
        // Start time is overwritten on every call, while size limit keeps the first start until
        // reset clears it.
        this.report.setStartTime(uptimeMillis);
        if (this.report.getSizeLimit() == null) {
            this.report.setSizeLimit(uptimeMillis);
        }
        
        // Both deltas are measured from the base time that saveAdId records, so they are only
        // meaningful after a saveAdId call.
        long deltaStart = this.report.getStartTime() - this.report.getBaseTime();
        long deltaNow = this.report.elapsedSinceBase();
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deltaStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + deltaNow);
        
        // 获取广告规则
        Settings2 settings = controller.getSettings(adPositionId);
        // The settings returned for the placement id are dereferenced without a null check.
        TimedRecord windowInfo = settings.getWindow();
        
        // 设置时间窗口信息
        if (windowInfo != null && !TextUtils.isEmpty(windowInfo.getPath2())) {
            this.report.setRatio(windowInfo.getWeight3());
            this.report.setScale(windowInfo.getRatio2());
            this.report.setWeight(windowInfo.getWeight());
            this.report.setHostName(windowInfo.getPath2());
            this.report.setTitle(windowInfo.getTitle3());
        } else if (this.report.getErrorCode() == STATUS_ERROR) {
            this.report.setWeight(-1.0);
            this.report.setHostName("");
            this.report.setTitle("");
        } else {
            this.report.setWeight(0.0);
        }
        
        // 检查控制器是否激活
        this.report.setEnabled(false);
        AdLoadController3.Delegate checkDelegate = new AdLoadController3.Delegate(controller);
        if (checkDelegate.isActive()) {
            if (adSource != null) {
                this.report.setEnabled(true);
                this.report.setErrorCode(4);
            } else {
                this.report.setErrorCode(3);
            }
            this.report.setPriority(-2);
        } else {
            long findX = System.currentTimeMillis();
            // Inactive controllers get their priority from a walk over the ad chain; see
            // findAdIndex for the values.
            int priorityResult = this.findAdIndex(controller.getAdChain());
            this.report.setPriority(priorityResult);
            long findY = System.currentTimeMillis() - findX;
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.report.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findY + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // 获取状态
        if (this.report.getCached() == null) {
            // Cached keeps the enabled value from the first load after construction or reset,
            // because reset sets it back to null.
            this.report.setCached(this.report.isEnabled());
        }
        
        // 首次加载时生成会话标识
        if (this.requested.compareAndSet(false, true)) {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markRequested();
        }
        
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 发送详细上报
        StatReporter.sendDetailedReport(this.report);
        
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取布局状态的标识
     * @param adId 布局状态
     * @return 标识，布局状态为空时返回 null
     */
    private String extractTaskId(LayoutState adId) {
        // Returns the layout state's title, or null when there is no state; a null or empty value
        // makes saveAdId keep the previous endpoint.
        long time = System.currentTimeMillis();
        String taskId = null;
        
        if (adId != null) {
            taskId = adId.getTitle();
        }
        
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taskId;
    }
    
    /**
     * 检查并确保加载状态已初始化
     * @param controller 广告加载控制器
     */
    private void ensureReady(AdLoadController3 controller) {
        // Does nothing when both flags are set. Without a session id it generates one first and
        // then loads; with an id but no started load it only loads. Because loadAd leaves started
        // false when it returns early, each later recordLoadStart runs loadAd again until it
        // succeeds.
        long time = System.currentTimeMillis();
        boolean isRequested = this.requested.get();
        boolean isStarted = this.started.get();
        
        if (!isRequested || !isStarted) {
            if (!isRequested) {
                LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                markRequested();
            } else {
                LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            loadAdInternal(controller);
        }
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520405L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 内部加载广告方法
     * @param controller 广告加载控制器
     */
    private void loadAdInternal(AdLoadController3 controller) {
        // Logs and delegates to loadAd; used only by ensureReady.
        long time = System.currentTimeMillis();
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(controller);
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报广告结果
     * @param chain 广告链
     */
    private void reportAdResult(AdLoaderChain chain) {
        // Stores the index from findFilledIndex as the level before sending session stats, so the
        // report carries the chain position that produced the result.
        long time = System.currentTimeMillis();
        int level = findFilledIndex(chain);
        this.report.setLevel(level);
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatReporter.reportSessionStats(this.report);
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 查找广告链中已填充的广告位
     * @param chain 广告链
     * @return 广告索引
     */
    public int findFilledIndex(AdLoaderChain chain) {
        // Returns -1 for a null chain, a terminal node or a chain that ends without a match, -2
        // when unwrapping yields no node, and otherwise the sort order of the first node that is
        // finished or filled.
        long time = System.currentTimeMillis();
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        if (chain == null) {
            LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520406L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        
        AdLoaderChain node = unwrapNode(chain);
        if (node == null) {
            LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520406L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        
        // A terminal node counts as having no filled position.
        if (node instanceof AdTerminalNode) {
            LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520406L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        
        while (true) {
            LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getSortOrder());
            
            // Finished is checked before the loading test, so a finished last node returns its own
            // sort order rather than -1.
            boolean isFinished = node.isFinished();
            if (isFinished) {
                int result = node.getSortOrder();
                LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                long spantime = System.currentTimeMillis() - time;
                if (spantime > 1709535520406L) {
                    System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            
            // 已是最后一个节点且仍在加载
            boolean isLastNode = node.getNextChain() == null;
            boolean isLoading = node.isLoading();
            // Stops at the tail while it is still loading; a loading node with a successor is
            // passed over.
            if (isLastNode && isLoading) {
                LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spantime = System.currentTimeMillis() - time;
                if (spantime > 1709535520406L) {
                    System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            
            // Example: nodes with sort order 1 (neither finished nor filled) then 2 (filled) give
            // 2.
            boolean isFilled = node.isFilled();
            if (isFilled) {
                int result = node.getSortOrder();
                LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                long spantime = System.currentTimeMillis() - time;
                if (spantime > 1709535520406L) {
                    System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            
            node = node.getNextChain();
            
            if (node == null) {
                long spantime = System.currentTimeMillis() - time;
                if (spantime > 1709535520406L) {
                    System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
        }
    }
    
    /**
     * 查找广告链中目标广告位的索引
     * @param chain 广告链
     * @return 广告索引
     */
    private int findAdIndex(AdLoaderChain chain) {
        // Chooses the report priority: -2 when any visited node is already filled, when unwrapping
        // yields nothing or when the walk runs off the end; 0 for an empty node under a closed
        // head chain or on a mediated controller; otherwise an index from the first node whose
        // chain is invalid. A null chain gives -1.
        long time = System.currentTimeMillis();
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        if (chain == null) {
            LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520406L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        
        AdLoaderChain node = unwrapNode(chain);
        if (node == null) {
            LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520406L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        
        while (true) {
            LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getSortOrder());
            
            boolean isFilled = node.isFilled();
            // Reported nodes are skipped, but a filled node ends the walk with -2 before the
            // reported flag is looked at.
            boolean isReported = node.isReported();
            
            // 当前广告位已经填充
            if (isFilled) {
                LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getSortOrder());
                long spantime = System.currentTimeMillis() - time;
                if (spantime > 1709535520406L) {
                    System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -2;
            }
            
            // 当前广告位已经上报，获取下一个位置
            if (isReported) {
                if (node.getNextChain() == null) {
                    LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long spantime = System.currentTimeMillis() - time;
                    if (spantime > 1709535520406L) {
                        System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -2;
                }
                node = node.getNextChain();
            } else {
                boolean isChainInvalid = !node.isChainValid();
                boolean isEmpty = node.isEmpty();
                
                // 校验链状态或当前位置
                if (isEmpty && (chain.isClosed() || node instanceof MediatedAdController)) {
                    int result = 0;
                    LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    long spantime = System.currentTimeMillis() - time;
                    if (spantime > 1709535520406L) {
                        System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                
                if (isChainInvalid) {
                    // A closed node answers with the loader index of its first ready loader, or -2
                    // when none is ready; an open node answers with its own sort order.
                    if (node.isClosed()) {
                        AdLoader firstReady = node.firstReadyLoader();
                        int result = (firstReady != null) ? firstReady.getLoaderIndex() : -2;
                        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        long spantime = System.currentTimeMillis() - time;
                        if (spantime > 1709535520406L) {
                            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    } else {
                        int result = node.getSortOrder();
                        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        long spantime = System.currentTimeMillis() - time;
                        if (spantime > 1709535520406L) {
                            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                } else {
                    // A node with a valid chain is passed over, and reaching the tail this way
                    // yields -2.
                    AdLoaderChain nextNode = node.getNextChain();
                    if (nextNode == null) {
                        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long spantime = System.currentTimeMillis() - time;
                        if (spantime > 1709535520406L) {
                            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -2;
                    }
                    node = nextNode;
                }
            }
            
            if (node == null) {
                long spantime = System.currentTimeMillis() - time;
                if (spantime > 1709535520406L) {
                    System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -2;
            }
        }
    }
    
    /**
     * 标记已发起请求
     */
    private void markRequested() {
        // Each call replaces the session id with a newly generated one, so calling it again
        // mid-attempt discards the previous id.
        long time = System.currentTimeMillis();
        this.report.setRegion(IdGenerator.generateUniqueId());
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.report.getRegion());
        this.requested.set(true);
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 通知状态
     * @param status 状态值
     * @param adId 广告ID
     */
    private void notifyStatus(int status, String adId) {
        // Does nothing unless the app config exists and the manager is initialized; then it always
        // marks the config active, and only STATUS_ERROR without a session id goes on to saveAdId,
        // so notifyLoaded never creates a session.
        long time = System.currentTimeMillis();
        AdConfig4 appConfig = AdConfigManager.getAppConfig();
        
        if (appConfig != null && AdConfigManager.isInitialized()) {
            appConfig.setActivated(true);
            if (status == STATUS_ERROR && TextUtils.isEmpty(this.report.getRegion())) {
                saveAdId(adId);
            }
        }
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取上报数据
     * @return 上报数据
     */
    public AdReportData getReport() {
        // Returns the same instance this loader keeps mutating, so callers see later changes.
        long time = System.currentTimeMillis();
        AdReportData result = this.report;
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 设置过期时间
     * @param expireTime 过期时间
     */
    public void setExpireTime(long expireTime) {
        long time = System.currentTimeMillis();
        // Reset writes 0 here again, so an expiry set before reset does not survive it.
        this.report.setExpiresAt(expireTime);
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取加载开始时间
     * @param adId 广告ID
     * @return 开始时间
     */
    public long getStartTime(String adId) {
        // Returns the recorded start, or the current uptime when none is recorded, without storing
        // it; adId is used only in the log line.
        long time = System.currentTimeMillis();
        Long result = this.startTime;
        
        if (result == null) {
            result = SystemClock.uptimeMillis();
        }
        
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520405L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 获取sessionId
     * @return sessionId
     */
    public String getSessionId() {
        long time = System.currentTimeMillis();
        // The session id is the region generated by markRequested and is null until the first one.
        String result = this.report.getRegion();
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 节点转换：排序值为 0 的 AdLoaderBase 节点取其下一个广告节点
     */
    private AdLoaderChain unwrapNode(AdLoaderChain adNode) {
        // A sort-order-0 AdLoaderBase is replaced by its next ad, which may be null and makes both
        // callers return -2; the argument itself must be non-null, which both callers check.
        long time = System.currentTimeMillis();
        boolean isVirtualNode = adNode.getSortOrder() == 0;
        if (isVirtualNode && adNode instanceof AdLoaderBase) {
            adNode = ((AdLoaderBase) adNode).getNextAd();
        }
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adNode;
    }
    
    /**
     * 重置
     */
    public void reset() {
        // Clears the per-attempt fields: row count 2 differs from the strategy values 0 and 1, and
        // attempts -1, weight -1.0 and error code 0 match no result. Session id, locale, body and
        // the requested and started flags are left as they are.
        long time = System.currentTimeMillis();
        this.report.setExpiresAt(0);
        this.startTime = null;
        this.report.setRowCount(2);
        this.report.setCached(null);
        this.report.setSizeLimit(null);
        this.report.setAttempts(-1);
        this.report.setRatio(0.0);
        this.report.setScale(0.0);
        this.report.setWeight(-1.0);
        this.report.setTitle("");
        this.report.setHostName("");
        this.report.setErrorCode(0);
        
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520405L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报广告链
     * @param chain 广告链
     */
    public void reportChain(AdLoaderChain chain) {
        // Sends session stats directly; unlike processResult it neither recomputes attempts nor
        // clears the requested and started flags.
        long time = System.currentTimeMillis();
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportAdResult(chain);
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 记录加载开始（处理初始化、状态检查、计时等逻辑）
     * @param controller 广告加载控制器
     * @param taskId 任务ID
     * @param adId 广告ID
     */
    public void recordLoadStart(AdLoadController3 controller, String taskId, String adId) {
        // With statistics off it does nothing; otherwise it makes sure a session and load exist
        // and records the start time once. Example: a first call at uptime 1000 stores 1000; a
        // call at 1500 logs both values and keeps 1000 until reset.
        long time = System.currentTimeMillis();
        if (!AdConfigManager.getAppConfig().isStatEnabled()) {
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520405L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 确保广告状态已初始化
        ensureReady(controller);
        
        if (this.startTime == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptimeMillis);
            this.startTime = uptimeMillis;
        } else {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startTime);
        }
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520405L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 通知加载完成状态
     * @param taskId 任务ID
     */
    public void notifyLoaded(String taskId) {
        // Passes STATUS_OK, so notifyStatus only marks the config active and never calls saveAdId.
        long time = System.currentTimeMillis();
        notifyStatus(STATUS_OK, taskId);
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 保存广告ID并发送上报头
     * @param adId 广告ID
     */
    public void saveAdId(String adId) {
        // The endpoint is stored even when statistics are off; the base time, new session id and
        // header follow only when they are on.
        long time = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adId)) {
            this.report.setEndpoint(adId);
        }
        
        if (!AdConfigManager.getAppConfig().isStatEnabled()) {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520406L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Base time is the origin for the deltas that loadAd logs, so it is set before the session
        // id and header are produced.
        this.report.setBaseTime(SystemClock.uptimeMillis());
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        markRequested();
        StatReporter.sendHeader(this.report);
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 处理广告加载结果
     * @param controller 广告加载控制器
     * @param adSource 广告源（如果成功）
     * @param errorInfo 错误信息（如果失败）
     */
    public void onLoadResult(AdLoadController3 controller, AdLoader adSource, StatusInfo errorInfo) {
        // Records a live load result: code 701 is ignored outright, and without a session id or
        // with statistics off only a log line is written. A null errorInfo leaves status code and
        // remote address as they were before.
        long time = System.currentTimeMillis();
        
        // 错误码 701 不处理
        if (errorInfo != null && errorInfo.getCode() == 701) {
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520406L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        if (this.report.getRegion() == null || !AdConfigManager.getAppConfig().isStatEnabled()) {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spantime = System.currentTimeMillis() - time;
            if (spantime > 1709535520406L) {
                System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        if (adSource != null) {
            this.report.setRatio(adSource.getRecord().getWeight3());
            this.report.setScale(adSource.getRecord().getRatio2());
        }
        this.report.setVisible(false);
        if (errorInfo != null) {
            // The status code written here decides whether processResult takes its 500 path.
            this.report.applyStatusCode(errorInfo.getCode());
            this.report.setRemoteAddress(errorInfo.getMessage());
        }
        
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        processResult(controller);
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 处理上报结果
     * @param controller 广告加载控制器
     */
    private void processResult(AdLoadController3 controller) {
        // Status 500 with a config body whose settings are not ready marks those settings visible
        // and holds the report back; attempts is written either way.
        long time = System.currentTimeMillis();
        boolean shouldReport = true;
        
        // 状态码为 500 且对应配置未就绪时，仅标记配置而不上报
        if (this.report.getStatusCode() == 500) {
            String content = this.report.getBody();
            if (!TextUtils.isEmpty(content)) {
                Settings2 adSettings = controller.getSettings(content);
                if (!adSettings.isReady()) {
                    adSettings.setVisible(true);
                    shouldReport = false;
                }
            }
        }
        
        // Attempts takes the same priority value that loadAd computes with findAdIndex, read now
        // that the result is known.
        int adIndex = findAdIndex(controller.getAdChain());
        this.report.setAttempts(adIndex);
        
        if (shouldReport) {
            // 重置加载与请求标记
            this.started.set(false);
            this.requested.set(false);
            reportAdResult(controller.getAdChain());
        } else {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long spantime = System.currentTimeMillis() - time;
        if (spantime > 1709535520406L) {
            System.out.println(spantime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
