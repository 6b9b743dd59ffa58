/*
 * Builds the chain of ad loaders that serves one ad position request. createLoaderChain reads
 * ChainParams and the position config and turns each bidding item into a loader via loadItem. The
 * accepted loaders are grouped into one bidding handler, async or sync, which is built on first
 * use with a strategy from createStrategy. It then walks the waterfall item list, using
 * tryLoadItem for validation when no custom strategy applies, and links one chain node per run of
 * equal priority through setNextChain. When a bidding handler exists it is returned as the root,
 * with the first waterfall node as its next controller; otherwise the first node is returned, and
 * every handler and node shares one Profile.Counter.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告链构建工厂类
 */
public class AdChainBuilder {

    /**
     * 创建广告加载器链
     *
     * @param params 链构建参数对象
     * @return 构建好的广告加载器链
     */
    public static AdLoaderChain createLoaderChain(ChainParams params) {
        // The start time is only used to measure the elapsed build time, which is printed to
        // stdout only when it exceeds the fixed constant used on every return path of this class.
        long startTime = System.currentTimeMillis(); // 在方法最开始获取开始时间

        // 从参数对象中取出基础参数
        String requestId = params.requestId;
        boolean isAsync = params.isAsync;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        // The load controller supplies the position key, listener and request factory, and the
        // same instance is handed to every Profile and bound to every loader.
        AdLoadController3 adLoadController = params.adContext;
        String adPositionKey = adLoadController.getAdPositionKey();
        String sceneId = params.sceneId;
        AdListener adListener = AdLoadController3.getAdListener(adLoadController);
        LayoutState layoutState = adLoadController.getAdRequestFactory();
        // The value holder and timeout go both into each loader through loadItem and into the
        // shared counter below.
        ValueHolder timeoutHolder = params.callback;
        long timeout = params.timeoutMs;

        // 从配置中获取策略相关字段
        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean isCacheConfig = positionConfig.isBidStrategy();
        // Bidding is usable only when the bid flag is set, the bid list is non-empty and the
        // config was not served from cache. For example, isBidStrategy true with an empty bid list
        // gives false, so the waterfall list is used unchanged.
        boolean isCacheStrategy = isCacheConfig && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache();

        // 竞价配置不可用时打印日志
        if (LogUtil.isEnabled() && isCacheConfig && !isCacheStrategy) {
            if (positionConfig.isConfigFromCache()) {
                LogUtil.logWarn(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adPositionKey + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil.logWarn(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adPositionKey + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        String autoStrategyId = positionConfig.getAutoStrategyId();

        adLoaderCache: ;
        // Collects the waterfall loaders created by tryLoadItem so they can later be handed to the
        // root handler; only non-custom-strategy items are attached.
        AdLoadTracker adLoaderCache = new AdLoadTracker(adPositionKey);

        // 获取广告位置类型及对应的配置
        int adPositionType = positionConfig.getAdPositionType();
        // The type config gives adType, passed to each loader as its ad mode, and overTime,
        // truncated to int and used as the timeout of every handler and chain node.
        AdConfig3.PositionAdTypeConfig adTypeConfig = AdConfigManager2.getInstance().getStrategy(adPositionType);
        int adMode = adTypeConfig.adType;
        // The same truncated value is also stored on each accepted loader's record through
        // setHandler.
        int typeTimeout = (int) adTypeConfig.overTime;

        ArrayList<PositionConfigBean.PositionConfigItem> configJson = positionConfig.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> configJson1 = positionConfig.getAdConfig();

        // 竞价策略时，configJson1 替换为只含一个空配置项的列表
        if (isCacheStrategy) {
            // With usable bidding the waterfall loop runs exactly once on a placeholder item.
            // Because isCustomStrategy is then true, tryLoadItem is never called on it, and only
            // one strategy node with priority 1 is created.
            configJson1 = new ArrayList<>();
            PositionConfigBean.PositionConfigItem emptyItem = new PositionConfigBean.PositionConfigItem();
            configJson1.add(emptyItem);
        }

        // 平台过滤 - 仅在debug模式下才会过滤
        PositionFilter platformFilter = null;
        // Outside debug builds the filter stays null, so no item is skipped by platform and the
        // toast at the end can never appear.
        if (AppBootstrap.isDebug()) {
            platformFilter = new AdPlatformFilter();
        }

        // 创建共享计数器，传递给所有Profile对象
        Profile.Counter counter = new Profile.Counter();
        counter.setEntry(timeoutHolder);
        counter.setStamp(timeout);

        // 同步与异步的处理器
        WaterfallAdLoader syncHandler = null;
        AdWaterfallHandler asyncHandler = null;

        // 标记是否有广告平台被过滤
        boolean hasFilteredPlatform = false;

        // 处理竞价配置
        for (PositionConfigBean.PositionConfigItem item : configJson) {
            // 检查广告平台是否应该被过滤
            if (platformFilter != null && platformFilter.accept(item)) {
                // Remembered only to show the toast once after both loops; the item gets no loader
                // and no event is reported.
                hasFilteredPlatform = true;
                continue; // 跳过被过滤的广告源
            }

            // Returns null when the platform has no adapter or when only the fallback logger
            // loader could be made; loadItem has already reported failure 501 or 502 in those
            // cases.
            AdLoader loader = loadItem(requestId,
                context,
                item,
                adListener,
                layoutState,
                timeoutHolder,
                timeout,
                adPositionKey,
                adLoadController, adMode);
            // A null loader only logs the platform name and drops the item from bidding.
            if (loader == null) {
                String advertiser = item.getAdPlatform();
                LogUtil.e(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + advertiser);
                LogUtil.e(null, advertiser + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                continue;
            }
            // The position config is attached before the filter checks, so it is present on the
            // record even when the item is later rejected.
            loader.setPositionConfig(positionConfig);

            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), item.getAdId());
            // 用过滤器评估广告对象
            ItemFilter evaluator = new ItemFilter();
            // All three ItemFilter checks return false on every path, so execution reaches the
            // final else branch; the reportCount codes 1, 2 and 3 tell which check rejected an
            // item.
            if (evaluator.isExcluded(item)) {
                EventReporter2.reportCount(loader.getRecord(), 1);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (evaluator.isSkipped(item)) {
                EventReporter2.reportCount(loader.getRecord(), 2);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (evaluator.isFiltered(item)) {
                EventReporter2.reportCount(loader.getRecord(), 3);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Only loaders that report bid availability join a handler; any other loader is
                // dropped here without an event.
                if (loader.isBidAvailable()) {
                    // The bidding Profile uses offset 0, while waterfall nodes use the item
                    // priority, or 1 under a custom strategy.
                    Profile ap = new Profile();
                    ap.setHandler(adLoadController); // 广告加载控制器
                    ap.setOffset(0); // 设置优先级
                    ap.setSummary(adPositionKey); // 广告位key
                    ap.setPath(sceneId); // 设置场景ID
                    ap.setDetail(adListener); // 设置广告监听
                    ap.setContext(context); // 设置上下文
                    ap.setConfig(layoutState); // 设置广告布局
                    ap.setTitle(positionConfig.getStgId()); // 获取策略id
                    ap.setIndex(adPositionType); // 添加广告位置类型
                    ap.setTag(requestId); // 添加请求ID
                    // 需要的广告总量
                    ap.setLevel(positionConfig.getFillAdTargetNum());
                    // 把共享的counter传递给AP对象
                    ap.setCounter(counter);

                    // 策略标志 无策略为false 有策略为true
                    ap.setActive(autoStrategy);
                    // 添加自动策略的具体类型
                    ap.setRank(autoStrategyType);
                    // 添加自动策略的ID
                    ap.setName(autoStrategyId);
                    // This receives the raw bid flag rather than isCacheStrategy, so it can be
                    // true even when the bid list was judged unusable.
                    ap.setEnabled(isCacheConfig);
                    // 加入到处理器中
                    if (isAsync) {// 表示异步处理
                        // In async mode a loader that cannot run asynchronously is disabled,
                        // reported with failure 508 and skipped; sync mode has no such check.
                        if (!loader.supportsAsync()) { // 判断是否支持异步处理
                            loader.setEnabled(false);
                            EventReporter2.reportFail(loader.getRecord(), 508, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            LogUtil.e(null, StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + item.getAdPlatform());
                            continue;
                        }
                        // The handler is created lazily from the first accepted loader's Profile,
                        // and later loaders are appended to it. The Profiles built for later items
                        // are unused, though their fields are the same position-level values.
                        if (asyncHandler == null) {
                            asyncHandler = new AdWaterfallHandler(ap);
                            asyncHandler.setTimeout(typeTimeout);
                            asyncHandler.setConfig(createStrategy(asyncHandler, autoStrategy, isCacheStrategy));
                        }
                        asyncHandler.appendLoader(loader);
                        // Links the loader record to the handler by storing the handler's timeout
                        // value on it.
                        loader.getRecord().setHandler((int) asyncHandler.getTimeout());  // 关联策略执行器
                    } else {
                        if (syncHandler == null) {
                            syncHandler = new WaterfallAdLoader(ap);
                            syncHandler.setTimeout(typeTimeout);
                            syncHandler.setConfig(createStrategy(syncHandler, autoStrategy, isCacheStrategy));
                        }
                        syncHandler.appendLoader(loader);
                        loader.getRecord().setHandler((int) syncHandler.getTimeout());  // 关联策略执行器
                    }
                }
            }
        }

        // 上一个广告的优先级
        int priority = -1;
        // Head and tail of the singly linked waterfall chain; the tail receives new nodes and
        // loaders.
        AdLoaderChain firstChain = null;
        AdLoaderChain lastChain = null;
        for (PositionConfigBean.PositionConfigItem item : configJson1) {
            // This is the same for every item. When true, no waterfall loader is created and all
            // items collapse into one priority-1 node.
            boolean isCustomStrategy = autoStrategy || isCacheStrategy;
            AdLoader existingLoader = null;

            // 非策略的情况下，进行平台和自动插屏规则校验
            if (!isCustomStrategy) {
                // 使用tryLoadItem统一处理广告加载
                LoadResult loadResult = tryLoadItem(params,
                    item,
                    adTypeConfig,
                    platformFilter
                );

                // 设置是否被过滤（累积OR操作）
                hasFilteredPlatform |= loadResult.skipped;

                // 校验失败直接跳过
                if (loadResult.loader == null) {
                    // A rejected item neither opens a node nor updates priority. The next item of
                    // the same priority can still open the node if none exists yet.
                    continue;
                }
                existingLoader = loadResult.loader;

                // 将新加载器加入到跟踪器中
                adLoaderCache.attach(existingLoader);
            }

            // 检查优先级是否发生变化或者第一次创建
            int itemPriority = item.getPriorityS();
            // 自定义策略下优先级固定为1
            int currentPriority = isCustomStrategy ? 1 : itemPriority;
            // A node opens only when the priority differs from the previous one. For example,
            // priorities 1, 1, 2, 1 give nodes [1: a, b] then [2: c] then [1: d]. Starting
            // priority at -1 makes the first item with any other priority open a node.
            if (priority != currentPriority) {
                AdLoaderChain currentChain = null;

                // The per-node Profile carries the same position-level values as the bidding
                // Profile except for the offset, which is set to the node priority.
                Profile ap = new Profile();
                ap.setHandler(adLoadController); // 广告加载控制器
                ap.setOffset(currentPriority); // 设置优先级
                ap.setSummary(adPositionKey); // 广告位key
                ap.setPath(sceneId); // 设置场景ID
                ap.setDetail(adListener); // 设置广告监听
                ap.setContext(context); // 设置上下文
                ap.setConfig(layoutState); // 设置广告布局
                ap.setTitle(positionConfig.getStgId()); // 获取策略id
                ap.setTag(requestId); // 添加请求ID
                ap.setCounter(counter); // 设置计数器
                ap.setIndex(adPositionType); // 添加广告位置类型
                ap.setLevel(positionConfig.getFillAdTargetNum()); // 添加广告目标数量
                ap.setCounter(counter);

                ap.setActive(autoStrategy);  // 策略标志 无策略为false 有策略为true
                ap.setRank(autoStrategyType);  // 添加自动策略的具体类型
                ap.setName(autoStrategyId);  // 添加自动策略的ID
                ap.setEnabled(isCacheConfig);

                // autoStrategy takes precedence over the bid strategy, and both of these node
                // kinds receive positionConfig in their constructors. The plain nodes get only the
                // Profile; each branch picks the async or sync class.
                if (autoStrategy) {
                    if (isAsync) {
                        currentChain = new PositionAdStrategy(ap, positionConfig);
                    } else {
                        currentChain = new AdPositionHandler(ap, positionConfig);
                    }
                } else {
                    if (isCacheStrategy) {
                        if (isAsync) {
                            currentChain = new AdSlotController(ap, positionConfig);
                        } else {
                            currentChain = new AdShowWrapper(ap, positionConfig);
                        }
                    } else {
                        if (isAsync) {
                            currentChain = new CacheAdLoader(ap);
                        } else {
                            currentChain = new AdChainLoader(ap);
                        }
                    }
                }

                // Each node observes the bidding handler of the requested mode when one was built;
                // with no accepted bid loader nothing is registered.
                AdLoaderBase thisHandler = isAsync ? asyncHandler : syncHandler;
                if (thisHandler != null) {
                    currentChain.addObserver(thisHandler);
                }
                // Every node uses the same type timeout as the bidding handler.
                currentChain.setTimeout(typeTimeout);

                // 如果是第一个chain，将其设为链头
                if (firstChain == null) {
                    // The first node becomes both head and tail; later nodes are linked after the
                    // current tail and then replace it.
                    firstChain = currentChain;
                    lastChain = currentChain;
                } else {
                    // 设置前一个chain的nextController
                    lastChain.setNextChain(currentChain);
                    lastChain = currentChain;
                }

                // Priority is updated only when a node opens, so following items with this
                // priority join it.
                priority = currentPriority;
            }

            // 将加载器添加到当前优先级的 lastChain 中
            if (!isCustomStrategy && existingLoader != null) {
                // Under a custom strategy no loader is appended, because existingLoader stays null
                // and the node classes work from positionConfig.
                lastChain.appendLoader(existingLoader);
            }
        }

        // 如果有广告平台被过滤，弹出提示。判断仅在debug模式下弹出提示
        if (hasFilteredPlatform) {
            // Shown when the debug platform filter skipped an item in either loop.
            ToastUtils.showShort(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // The root is the bidding handler of the requested mode, and it is null when no bid loader
        // was accepted.
        AdLoaderBase rootHandler = isAsync ? asyncHandler : syncHandler;
        // Skipped under auto strategy, where the tracker holds no loaders anyway. In the other
        // cases rootHandler may still be null here.
        if (!autoStrategy) {
            adLoaderCache.propagateToChain(rootHandler, adPositionKey);
        }

        if (rootHandler != null) {
            if (firstChain != null) {
                // The bidding handler runs first and then hands over to the head of the waterfall
                // chain.
                rootHandler.setNextController(firstChain);
            }
            long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
            long duration = endTime - startTime;
            if (duration > 1709535520359L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return rootHandler;
        }

        long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
        long duration = endTime - startTime;
        if (duration > 1709535520359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Returns null when there is neither a bidding handler nor any waterfall node, for example
        // with an empty waterfall list and no usable bids.
        return firstChain;
    }

    /**
     * 单个广告项的加载结果
     */
    public static final class LoadResult {
        /**
         * Non-null only when every check in tryLoadItem passed.
         */
        public AdLoader loader;
        /**
         * True only when the debug platform filter rejected the item; the caller ORs it into the
         * toast flag.
         */
        public boolean skipped;
        /**
         * Set on every rejection path and left null on success.
         */
        public String message;
    }

    /**
     * Resolves the item's platform to an adapter, builds a loader with createAdLoader and
     * configures it with timeout, controller binding, request id and mode. It returns null with a
     * reported failure when either step yields nothing usable.
     */
    static private AdLoader loadItem(String requestId, Context context, PositionConfigBean.PositionConfigItem item, AdListener adListener, LayoutState layoutState, ValueHolder timeoutHolder, long timeout, String adPositionKey, AdLoadController3 adLoadController3, int adMode) {
        long startTime = System.currentTimeMillis(); // 在方法最开始获取开始时间

        final Context localContext = context;
        final ValueHolder localTimeoutHolder = timeoutHolder;
        final long timeoutValue = timeout;

        // 在方法中获取广告平台信息，减少重复调用
        String advertiser = item.getAdPlatform();

        // The adapter is looked up by the item's platform name in the shared registry.
        PausableTask adapter = AdPlatformRegistry.requireInstance().getPlatform(advertiser); // 获取广告平台的adapter

        if (adapter == null) {
            LogUtil.e(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + advertiser);

            // A throwaway logger loader is built only to provide a record for the 501 failure
            // event; it is never returned.
            FallbackAdapter drg = new FallbackAdapter(advertiser);
            AdLoadLogger loader = new AdLoadLogger(localContext, drg, item,
                    adListener, layoutState, adPositionKey);
            EventReporter2.reportFail(loader.getRecord(), 501, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
            long duration = endTime - startTime;
            if (duration > 1709535520359L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        AdLoader loader = createAdLoader(localContext, adapter, item, adListener, layoutState, adPositionKey); // 使用adapter创建一个广告对象
        // The loader is configured before the AdLoadLogger check, so even the 502 failure record
        // carries the request id.
        loader.setTimeoutHolder(localTimeoutHolder);
        loader.setTimeout(timeoutValue);
        loader.bindController(adLoadController3, requestId);
        loader.setRequestId(requestId);
        loader.setAdMode(adMode);

        loader.getRecord().setRequestId(requestId);

        // createAdLoader never returns null; an AdLoadLogger result means neither factory
        // recognised the platform.
        if (loader instanceof AdLoadLogger) { // 没有可用工厂时创建的是AdLoadLogger
            EventReporter2.reportFail(loader.getRecord(), 502, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
            long duration = endTime - startTime;
            if (duration > 1709535520359L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
        long duration = endTime - startTime;
        if (duration > 1709535520359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loader;
    }


    /**
     * 创建广告加载器
     *
     * @param c
     * @param advertiser
     * @param item
     * @param de
     * @param drawCallback
     */
    public static AdLoader createAdLoader(Context c, PausableTask advertiser, PositionConfigBean.PositionConfigItem item, AdListener de, LayoutState drawCallback, String scene) {
        // Factory order matters: AdLoaderFactory7 is tried first, then AdLoaderFactory. An
        // AdLoadLogger is the final fallback, so the result is never null.
        long startTime = System.currentTimeMillis(); // 在方法最开始获取开始时间

        // 首先尝试使用第一个工厂类创建广告加载器
        AdLoader loader = AdLoaderFactory7.createAdLoader(c, advertiser, item, de, drawCallback, scene);
        if (loader != null) {
            long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
            long duration = endTime - startTime;
            if (duration > 1709535520359L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return loader;
        }

        // 第一个工厂类无法创建对象时，尝试使用另一个工厂类
        loader = AdLoaderFactory.loadAd(c, advertiser, item, de, drawCallback, scene);
        if (loader != null) {
            long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
            long duration = endTime - startTime;
            if (duration > 1709535520359L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return loader;
        }

        // 如果两个工厂类都无法创建对象，则创建AdLoadLogger
        AdLoadLogger loggyAdLoader = new AdLoadLogger(c, advertiser, item, de, drawCallback, scene);
        long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
        long duration = endTime - startTime;
        if (duration > 1709535520359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loggyAdLoader;
    }

    /**
     * 根据配置策略类型创建对应的策略实例
     *
     * @param AdLoaderBase    策略处理器
     * @param autoStrategy   是否自动策略
     * @param isCacheStrategy 是否缓存策略
     * @return 创建的策略实例
     */
    private static AdCallback createStrategy(AdLoaderBase AdLoaderBase, boolean autoStrategy, boolean isCacheStrategy) {
        // autoStrategy wins over the bid strategy, and the plain AdLoadTask is the default. The
        // chosen strategy wraps the handler it is then set into.
        long startTime = System.currentTimeMillis();
        AdCallback strategy;

        if (autoStrategy) {
            // 自动策略
            strategy = new AdLoadController(AdLoaderBase);
        } else if (isCacheStrategy) {
            // 缓存策略
            strategy = new AdLoadController2(AdLoaderBase);
        } else {
            // 其它情况
            strategy = new AdLoadTask(AdLoaderBase);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return strategy;
    }

    /**
     * Each check only writes debug logs and returns false on every path, so no item is excluded,
     * skipped or filtered. The private constructor still allows creation from AdChainBuilder's own
     * methods.
     */
    public static final class ItemFilter {
        private ItemFilter() {
        }

        /**
         * 检查广告平台是否应该被过滤（当前实现始终返回 false）
         */
        public boolean isExcluded(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Both branches return false; the platform match only changes what is logged.
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
                long duration = endTime - startTime;
                if (duration > 1709535520358L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
            long duration = endTime - startTime;
            if (duration > 1709535520358L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        /**
         * 检查广告平台是否应该被拦截（当前实现始终返回 false）
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String advertiser = item.getAdPlatform();
            item.getAdPositionType();

            if (advertiser.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
                long duration = endTime - startTime;
                if (duration > 1709535520358L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
            long duration = endTime - startTime;
            if (duration > 1709535520358L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        /**
         * 检查广告对象是否应该被过滤（当前实现始终返回 false）
         */
        public boolean isFiltered(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long endTime = System.currentTimeMillis(); // 在所有返回路径前获取结束时间
            long duration = endTime - startTime;
            if (duration > 1709535520358L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 广告链构建参数配置类
     * 用于统一管理createLoaderChain方法的参数配置
     */
    public static final class ChainParams {
        /**
         * Copied into every loader record and Profile built for the request.
         */
        public String requestId;
        /**
         * Chooses the async or sync handler and node classes and turns on the async-support check.
         */
        public boolean isAsync;
        public Context context;
        public PositionConfigBean positionConfig;
        /**
         * Source of the position key, listener, request factory and ECPM floor settings.
         */
        public AdLoadController3 adContext;
        public String sceneId;
        /**
         * Handed to loaders as their timeout holder and set on the shared counter.
         */
        public ValueHolder callback;
        /**
         * Passed to each loader's setTimeout and stored as the counter stamp.
         */
        public long timeoutMs;
    }

    /**
     * 尝试加载广告项
     * 包含所有loader创建前后的校验逻辑
     */
    public static LoadResult tryLoadItem(ChainParams params, PositionConfigBean.PositionConfigItem item, AdConfig3.PositionAdTypeConfig adTypeConfig, @Nullable PositionFilter platformFilter) {
        // Checks run in a fixed order: platform filter, ECPM floor, loader creation, async
        // support, ItemFilter and then the max show count. Only an item passing all of them gets a
        // loader in the result.
        long startTime = System.currentTimeMillis();
        LoadResult result = new LoadResult();

        // 解包参数
        String requestId = params.requestId;
        boolean isAsync = params.isAsync;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdLoadController3 adLoadController3 = params.adContext;
        String adPositionKey = adLoadController3.getAdPositionKey();
        AdListener adListener = AdLoadController3.getAdListener(adLoadController3);
        LayoutState layoutState = adLoadController3.getAdRequestFactory();
        ValueHolder timeoutHolder = params.callback;
        long timeout = params.timeoutMs;

        int adMode = adTypeConfig.adType;
        int typeTimeout = (int) adTypeConfig.overTime;

        // 平台过滤校验
        if (platformFilter != null && platformFilter.accept(item)) {
            result.skipped = true;
            result.message = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520359L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        // ECPM下限校验
        Double ecpm = item.getThirdEcpm();
        // The floor applies only when enabled and both values are present. With a bid limit of
        // 5.0, an item ECPM of 5.0 is rejected because equality counts, while 5.1 passes; no
        // loader or event is created.
        if (adLoadController3.isEcpmFloorEnabled()
                && adLoadController3.getBidLimitEcpm() != null
                && ecpm != null
                && adLoadController3.getBidLimitEcpm() >= ecpm) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ecpm
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoadController3.getBidLimitEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520359L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }


        // 创建loader
        AdLoader loader = loadItem(
                requestId,
                context,
                item,
                adListener,
                layoutState,
                timeoutHolder,
                timeout,
                adPositionKey,
                adLoadController3,
                adMode
        );

        // loadItem has already reported failure 501 or 502, so only a message is added here.
        if (loader == null) {
            String advertiser = item.getAdPlatform();
            result.message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + advertiser;
            LogUtil.e(null, result.message);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520359L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        // 设置策略相关配置
        loader.setPositionConfig(positionConfig);

        // 异步校验
        if (isAsync && !loader.supportsAsync()) {
            // Same handling as the bidding loop: the loader is disabled and reported with failure
            // 508 before the item is dropped.
            loader.setEnabled(false);
            EventReporter2.reportFail(loader.getRecord(), 508, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            String advertiser = item.getAdPlatform();
            result.message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + advertiser;
            LogUtil.e(null, result.message);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520359L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        // ItemFilter校验
        LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), item.getAdId());
        ItemFilter filter = new ItemFilter();

        // These checks mirror the bidding loop, but here a rejection also ends the method with a
        // message.
        if (filter.isExcluded(item)) {
            EventReporter2.reportCount(loader.getRecord(), 1);
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520359L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        if (filter.isSkipped(item)) {
            EventReporter2.reportCount(loader.getRecord(), 2);
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520359L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        if (filter.isFiltered(item)) {
            EventReporter2.reportCount(loader.getRecord(), 3);
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520359L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        // 最大展示次数校验
        loader.setShowCountChecked(false);
        LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        // The show-count limit is checked only when the item has a record key, the ECPM limit is
        // finite and the item ECPM reaches it.
        String recordKey = item.getRecordShowCountKey();
        if (recordKey == null) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } else {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + recordKey);
            // An Integer.MAX_VALUE limit after the cast disables the show-count check entirely.
            int ecpmThreshold = (int) positionConfig.getEcpmLimit();
            LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + ecpmThreshold);
            if (ecpmThreshold == Integer.MAX_VALUE) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            } else {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
                if (ecpm != null) {
                    // For example, limit 10 with item ECPM 12 checks the count, while ECPM 8 skips
                    // the check and leaves showCountChecked false.
                    if (ecpm >= ecpmThreshold) {
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowConfig = item.getMaxShowCount();
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowConfig);
                        int currentShowCount = AdStatsCache.getInstance().getCount(recordKey);
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentShowCount);
                        // The flag is set before the comparison, so it is true both when the count
                        // passes and on the rejection path.
                        loader.setShowCountChecked(true);
                        // Reaching the maximum rejects the item: with max 3, a current count of 3
                        // fails with event code 4 and a count of 2 passes.
                        if (currentShowCount >= maxShowConfig) {
                            EventReporter2.reportCount(loader.getRecord(), 4);
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long endTime = System.currentTimeMillis();
                            long duration = endTime - startTime;
                            if (duration > 1709535520359L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // As in the bidding loop, the accepted loader's record stores the type timeout before the
        // loader is handed to the caller.
        loader.getRecord().setHandler(typeTimeout);
        result.loader = loader;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

}
