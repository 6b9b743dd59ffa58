/*
 * Chooses an ad loader for a placement from up to four cache sources. Each source is consulted
 * only when its own gate allows it: a position rule check, a global ad-enabled flag, the position
 * config's cache flag, and a pool manager allowance check. selectBestLoader asks each enabled
 * source for one candidate, folds them with pickBetterLoader down to the highest eCPM, and then
 * weighs that winner against the caller's current loader, using getLoaderRank to settle exact eCPM
 * ties. selectTopLoaders runs the same gates but gathers every returned candidate into a sorted
 * set, so it can also report a runner-up, while getCachedLoaders lists all cached entries without
 * choosing. The class holds no state of its own; a chosen winner is marked used unless onlySelect
 * is true.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 从各缓存来源中挑选广告加载器的工具方法。
 */
public class AdLoaderSelector {

    // 收集各已启用缓存来源中的加载器，排序后返回。
    public static List<AdSnapshot> getCachedLoaders(@NonNull String cacheRef, int originSource) {
        long startMs = System.currentTimeMillis();
        // A missing position config or an empty virtual id falls back to cacheRef itself, so the
        // request-cache lookup below always gets a non-empty key as long as cacheRef is non-empty.
        PositionConfigBean item = AdConfigCache.getPositionConfig(cacheRef);
        String virtualPosId = item == null ? null : item.getVAdPosId();
        virtualPosId = TextUtils.isEmpty(virtualPosId) ? cacheRef : virtualPosId;

        String originSourceStr = String.valueOf(originSource);
        String retryStr = String.valueOf(originSource);
        String origPositionId = String.valueOf(originSource);

        List<AdSnapshot> list = new ArrayList<>();

        // All four gates are evaluated up front, and each one decides independently whether its
        // source contributes entries. If all four are false, the method returns an empty list.
        boolean isPreloadEnabled = AdPreloadManager3.getInstance().checkPositionRule(cacheRef, item);
        boolean isReportEnabled = AdConfigManager2.isAdEnabled();
        // A null config disables the request cache, because the short-circuit stops before
        // isEnableCache is called.
        boolean isRequestEnabled = item != null && item.isEnableCache();
        boolean isRequestIntervalEnabled = AdPoolManager.getInstance().isAdAllowed(cacheRef, item);

        // Only the request cache is keyed by the virtual position id. The true argument is passed
        // the same way to all four filtered lookups.
        if (isRequestEnabled) {
            addLoadersToList(list, AdCacheManager.getDefaultRequestSpec().getFilteredKeys(virtualPosId, true));
        }
        if (isPreloadEnabled) {
            addLoadersToList(list, AdCacheManager.getDefaultLoaderSpec().getFilteredKeys(retryStr, true));
        }
        if (isRequestIntervalEnabled) {
            addLoadersToList(list, AdCacheManager.getSharedTraceSink().getAdEntriesFiltered(origPositionId, true));
        }
        if (isReportEnabled) {
            addLoadersToList(list, AdCacheManager.getDefaultReportSpec().getFilteredKeys(originSourceStr, true));
        }

        // The order of the result comes entirely from ItemComparator. Entries from different
        // sources are appended in gate order before sorting, so that gate order has no effect on
        // the final order beyond what the comparator leaves equal.
        Collections.sort(list, new ItemComparator());

        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1709535520373L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * 内部方法：将集合中的加载器包装后追加到列表
     */
    private static void addLoadersToList(List<AdSnapshot> list, Set<AdLoaderEntry> loaders) {
        long startMs = System.currentTimeMillis();
        // A null or empty set leaves the list unchanged. Callers can therefore pass a source's
        // result directly without checking it first.
        if (loaders == null || loaders.size() == 0) {
            long endMs = System.currentTimeMillis();
            long costMs = endMs - startMs;
            if (costMs > 1709535520373L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Every entry is wrapped around its loader field and appended. Because the target is a
        // list, the same loader coming from two sources appears twice.
        for (AdLoaderEntry wrapper : loaders) {
            list.add(new AdSnapshot(wrapper.loader));
        }
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1709535520373L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 私有方法：比较 loaderA 与 loaderB 的 eCPM。
     *
     * @param loaderA 加载器A
     * @param loaderB 加载器B
     * @return 返回 eCPM 较高的加载器；相同时返回 loaderA，其中一个为空时返回另一个。
     */
    private static AdLoader pickBetterLoader(AdLoader loaderA, AdLoader loaderB) {
        long startMs = System.currentTimeMillis();
        // The null checks run before any eCPM is read, so a single null argument never causes a
        // dereference. If both arguments are null, loaderA, which is null, is returned.
        if (loaderB == null) {
            long endMs = System.currentTimeMillis();
            long costMs = endMs - startMs;
            if (costMs > 1709535520372L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderA;
        }
        if (loaderA == null) {
            long endMs = System.currentTimeMillis();
            long costMs = endMs - startMs;
            if (costMs > 1709535520372L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderB;
        }
        // Ties go to loaderA. For example, A at 5.0 and B at 5.0 returns A, while A at 3.0 and B
        // at 4.0 returns B. Nested calls therefore favour the argument placed further out.
        if (loaderA.getEcpm() >= loaderB.getEcpm()) {
            long endMs = System.currentTimeMillis();
            long costMs = endMs - startMs;
            if (costMs > 1709535520372L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderA;
        }
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1709535520372L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderB;
    }

    /**
     * 公共方法：挑选加载器并标记为已使用，等同于 onlySelect 为 false 的 selectBestLoader。
     *
     * @param placementId 广告位 ID
     * @param ctx       广告请求参数包装
     * @param oldLoader 旧有的加载器
     * @param strictMode 为 true 且旧加载器满足条件时不再比较 eCPM
     * @return 返回最优的加载器，没有合适的时返回 null
     */
    public static AdLoader chooseLoader(String placementId, AdLoadController3 ctx, AdLoader oldLoader, boolean strictMode) {
        long startMs = System.currentTimeMillis();
        // Passing false for onlySelect means a returned loader has already had markUsed called on
        // it. The caller receives it already consumed, or gets null when the current loader should
        // stay.
        AdLoader loader = selectBestLoader(placementId, ctx, oldLoader, strictMode, false);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1709535520372L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 内部方法：将非空内容过滤并追加到列表
     */
    private static void addNonNullLoaders(Collection<AdLoaderWrapper> list, AdLoader... loaders) {
        long startMs = System.currentTimeMillis();
        // A null array returns at once, and null elements are skipped. A single null oldLoader
        // passed as varargs arrives as a one-element array holding null, so it adds nothing.
        if (loaders == null) {
            long endMs = System.currentTimeMillis();
            long costMs = endMs - startMs;
            if (costMs > 1709535520373L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoader item : loaders) {
            if (item != null) {
                AdLoaderWrapper wrapper = new AdLoaderWrapper(item);
                // When the target is the TreeSet from selectTopLoaders, position and duplicate
                // detection come from AdLoaderWrapper's ordering. A wrapper that compares equal to
                // one already present is not added.
                list.add(wrapper);
            }
        }

        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1709535520373L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 公共方法：挑选最优及次优的加载器。
     *
     * @param placementId 广告位 ID
     * @param ctx       广告请求参数包装
     * @param oldLoader 旧有的加载器
     * @param strictMode 为 true 且旧加载器满足条件时不再比较 eCPM
     * @param onlySelect 是否仅挑选
     * @return 下标 0 为选中的加载器（可能为空），下标 1 为备选的加载器
     */
    public static AdLoader[] selectTopLoaders(String placementId, AdLoadController3 ctx, AdLoader oldLoader, boolean strictMode, boolean onlySelect) {
        long startMs = System.currentTimeMillis();
        // With no old loader, oldEcpm is -1. Any candidate with a non-negative eCPM then passes
        // the comparison below; for example, a best eCPM of 0.0 is neither below nor equal to -1,
        // so it is selected.
        double oldEcpm = oldLoader != null ? oldLoader.getEcpm() : -1;
        PositionConfigBean item = AdConfigCache.getPositionConfig(placementId);
        // Each source reads its own key from ctx: the position id for the request cache, a preload
        // key, a type key for the report source, and a bid key for the interval source.
        String requestKey = ctx.getLoadPositionId();
        String retryStr = ctx.getPreloadCacheKey();
        String origPositionId = ctx.getTypeCacheKey();

        String originSourceStr = ctx.getBidCacheKey();
        String logCode = ctx.getLogTag();

        AdLoader[] preloadLoaders = null, reportLoaders = null, requestLoaders = null, requestIntervalLoaders = null;

        boolean isPreloadEnabled = AdPreloadManager3.getInstance().checkPositionRule(placementId, item);
        if (isPreloadEnabled) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each source returns an array whose index 0 is its candidate. Only that slot is
            // logged here, but every non-null element of the array is later put into the sorted
            // set.
            preloadLoaders = AdCacheManager.getDefaultLoaderSpec().getOrCreateLoaders(retryStr, oldLoader, strictMode);
            if (preloadLoaders != null && preloadLoaders[0] != null) {
                AdLoader preloadLoader = preloadLoaders[0];
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadLoader.getLoaderName());
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadLoader.getEcpm());
            } else {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        boolean isReportEnabled = AdConfigManager2.isAdEnabled();
        if (isReportEnabled) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The report source also receives the placement id and the page name from ctx, in
            // addition to its type key.
            reportLoaders = AdCacheManager.getDefaultReportSpec().loadAdLoaders(origPositionId, placementId, ctx.getPageName(), oldLoader, strictMode);
            if (reportLoaders != null && reportLoaders[0] != null) {
                AdLoader reportLoader = reportLoaders[0];
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportLoader.getLoaderName());
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportLoader.getEcpm());
            } else {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        boolean isRequestEnabled = item != null && item.isEnableCache();
        if (isRequestEnabled) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestLoaders = AdCacheManager.getDefaultRequestSpec().getLoaders(requestKey, oldLoader, strictMode);
            if (requestLoaders != null && requestLoaders[0] != null) {
                AdLoader requestLoader = requestLoaders[0];
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLoader.getLoaderName());
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLoader.getEcpm());
            } else {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        boolean isRequestIntervalEnabled = AdPoolManager.getInstance().isAdAllowed(placementId, item);
        if (isRequestIntervalEnabled) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestIntervalLoaders = AdCacheManager.getSharedTraceSink().loadAdLoaders(originSourceStr, oldLoader, strictMode);
            if (requestIntervalLoaders != null && requestIntervalLoaders[0] != null) {
                AdLoader requestIntervalLoader = requestIntervalLoaders[0];
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestIntervalLoader.getLoaderName());
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestIntervalLoader.getEcpm());
            } else {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // The set is filled with source candidates only. Its first element, by AdLoaderWrapper's
        // natural ordering, is taken as the best.
        NavigableSet<AdLoaderWrapper> treeSet = new TreeSet<>();
        addNonNullLoaders(treeSet, requestLoaders);
        addNonNullLoaders(treeSet, preloadLoaders);
        addNonNullLoaders(treeSet, requestIntervalLoaders);
        addNonNullLoaders(treeSet, reportLoaders);

        // The best is fixed before oldLoader is added. As a result, the old loader can become the
        // runner-up but not the best, unless a source itself returned it.
        AdLoaderWrapper bestWrapper = treeSet.isEmpty() ? null : treeSet.first();
        AdLoader maxLoader = bestWrapper != null ? bestWrapper.adLoader : null;


        // Adding the current loader after choosing the best lets it serve as the fallback
        // runner-up whenever it sorts directly after the best.
        addNonNullLoaders(treeSet, oldLoader);

        // The runner-up is the element just after the best in set order. It is null when there is
        // no best or when nothing sorts after it.
        AdLoaderWrapper wrapper = bestWrapper == null ? null : treeSet.isEmpty() ? null : treeSet.higher(bestWrapper);
        AdLoader secondLoader = wrapper != null ? wrapper.adLoader : null;

        AdLoader[] selectLoaders = new AdLoader[2];

        // Slot 0 stays null unless a new loader wins. Slot 1 carries the runner-up on every return
        // except the lower-eCPM case, which puts the best candidate there instead.
        selectLoaders[0] = null;
        selectLoaders[1] = secondLoader;

        // With no candidates the result is two nulls, because a null best also forces the
        // runner-up lookup to null.
        if (maxLoader == null) {
            long endMs = System.currentTimeMillis();
            long costMs = endMs - startMs;
            if (costMs > 1709535520372L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectLoaders;
        }

        // The comparison is by reference. If a source returned the very loader already in use, no
        // switch is made and slot 0 stays null.
        if (maxLoader == oldLoader) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endMs = System.currentTimeMillis();
            long costMs = endMs - startMs;
            if (costMs > 1709535520372L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectLoaders;
        }

        double maxEcpm = maxLoader.getEcpm();
        LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpm);
        // strictMode 下旧加载器满足条件时，跳过 eCPM 比较
        if (strictMode && oldLoader != null && CacheManager.isCacheValid(oldLoader)) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpm);
        } else if (maxEcpm < oldEcpm) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldEcpm + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            selectLoaders[1] = maxLoader;
            long endMs = System.currentTimeMillis();
            long costMs = endMs - startMs;
            if (costMs > 1709535520372L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectLoaders;
        } else if (maxEcpm == oldEcpm) {

            int maxRank = getLoaderRank(maxLoader);
            int oldRank = getLoaderRank(oldLoader);
            if (oldRank >= maxRank) {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endMs = System.currentTimeMillis();
                long costMs = endMs - startMs;
                if (costMs > 1709535520372L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return selectLoaders;
            }
        }

        // With onlySelect true the caller can inspect the choice without consuming it. Otherwise
        // the winner is marked used before it is returned.
        if (!onlySelect) {
            maxLoader.markUsed();
        }
        selectLoaders[0] = maxLoader;

        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1709535520372L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectLoaders;
    }

    /**
     * 私有方法：按加载器状态计算排序等级。
     *
     * @param loader 加载器
     * @return 返回排序等级，加载器为空时返回 -1。
     */
    private static int getLoaderRank(@Nullable AdLoader loader) {
        // Produces a ranking that is used only to settle exact eCPM ties in both selection
        // methods, where a higher value is preferred.
        long startMs = System.currentTimeMillis();
        if (loader == null) {
            long endMs = System.currentTimeMillis();
            long costMs = endMs - startMs;
            if (costMs > 1709535520372L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Every non-null loader ranks at least 0, so a null loader loses every tie. Example:
            // with no old loader, oldEcpm is -1; a candidate also at -1 ties, oldRank -1 is below
            // maxRank, and the candidate is chosen.
            return -1;
        }
        boolean isBidAd = loader.isBidding();
        boolean isHighPriorityAd = loader.isHighPriority();
        boolean isPreProcessedAd = loader.isHighPriority();
        boolean isCachedAd = loader.isReady();

        // A ready loader with none of the bidding or high-priority flags set gets the top rank, 9.
        // A ready bidding loader gets 8 and a ready high-priority loader gets 7.
        boolean isPreloadedAd = isCachedAd && !isBidAd && !isHighPriorityAd && !isPreProcessedAd;
        int rank;
        // Readiness is checked first, so a loader that is not ready ranks 0 whatever its flags
        // are.
        if (!loader.isReady()) {
            rank = 0;
        } else if (isPreloadedAd) {
            rank = 9;
        } else if (isBidAd) {
            rank = 8;
        } else if (isHighPriorityAd) {
            rank = 7;
        } else if (isPreProcessedAd) {
            rank = 6;
        } else {
            rank = 0;
        }

        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1709535520372L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    /**
     * 公共方法：从各缓存来源中选出 eCPM 最高且优于旧加载器的加载器。
     *
     * @param placementId 广告位 ID
     * @param ctx       广告请求参数包装
     * @param oldLoader 旧有的加载器
     * @param strictMode 为 true 且旧加载器满足条件时不再比较 eCPM
     * @param onlySelect 是否仅挑选
     * @return 返回最优的加载器，没有合适的时返回 null
     */
    public static AdLoader selectBestLoader(String placementId, AdLoadController3 ctx, AdLoader oldLoader, boolean strictMode, boolean onlySelect) {
        long startMs = System.currentTimeMillis();
        // This mirrors selectTopLoaders, but each source returns a single loader instead of an
        // array, and no runner-up is tracked.
        double oldEcpm = oldLoader != null ? oldLoader.getEcpm() : -1;
        PositionConfigBean item = AdConfigCache.getPositionConfig(placementId);
        String requestKey = ctx.getLoadPositionId();
        String retryStr = ctx.getPreloadCacheKey();
        String origPositionId = ctx.getTypeCacheKey();

        String originSourceStr = ctx.getBidCacheKey();
        String logCode = ctx.getLogTag();

        AdLoader preloadLoader = null, reportLoader = null, requestLoader = null, requestIntervalLoader = null;

        boolean isPreloadEnabled = AdPreloadManager3.getInstance().checkPositionRule(placementId, item);
        if (isPreloadEnabled) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The old loader and strictMode are handed to each source as well. The result can
            // therefore depend on them before the comparison below runs.
            preloadLoader = AdCacheManager.getDefaultLoaderSpec().getOrCreateLoader(retryStr, oldLoader, strictMode, true);
            if (preloadLoader != null) {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadLoader.getLoaderName());
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadLoader.getEcpm());
            } else {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        boolean isReportEnabled = AdConfigManager2.isAdEnabled();
        if (isReportEnabled) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // As in selectTopLoaders, the report source also receives the placement id and the
            // page name.
            reportLoader = AdCacheManager.getDefaultReportSpec().createAdLoader(origPositionId, placementId, ctx.getPageName(), oldLoader, strictMode, true);
            if (reportLoader != null) {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportLoader.getLoaderName());
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportLoader.getEcpm());
            } else {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        boolean isRequestEnabled = item != null && item.isEnableCache();
        if (isRequestEnabled) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestLoader = AdCacheManager.getDefaultRequestSpec().getOrCreateLoader(requestKey, oldLoader, strictMode, true);
            if (requestLoader != null) {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLoader.getLoaderName());
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLoader.getEcpm());
            } else {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        boolean isRequestIntervalEnabled = AdPoolManager.getInstance().isAdAllowed(placementId, item);
        if (isRequestIntervalEnabled) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The interval source takes no trailing boolean, unlike the preload and request
            // sources.
            requestIntervalLoader = AdCacheManager.getSharedTraceSink().createAdLoader(originSourceStr, oldLoader, strictMode);
            if (requestIntervalLoader != null) {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestIntervalLoader.getLoaderName());
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestIntervalLoader.getEcpm());
            } else {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // 取 eCPM 最高的加载器，相同时优先靠外层的来源
        AdLoader maxEcpmAdLoader = pickBetterLoader(requestLoader, pickBetterLoader(preloadLoader, pickBetterLoader(requestIntervalLoader, reportLoader)));
        // Example of the fold: request 4.0, preload 6.0, interval 6.0 and report 1.0. Interval
        // beats report, preload wins its 6.0 tie against interval because it is the outer
        // argument, and preload then beats request. A null result means every enabled source
        // returned null, or no gate was open.
        if (maxEcpmAdLoader == null) {
            long endMs = System.currentTimeMillis();
            long costMs = endMs - startMs;
            if (costMs > 1709535520372L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The reference comparison stops the method from returning the loader the caller already
        // holds.
        if (maxEcpmAdLoader == oldLoader) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endMs = System.currentTimeMillis();
            long costMs = endMs - startMs;
            if (costMs > 1709535520372L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        double maxEcpm = maxEcpmAdLoader.getEcpm();
        LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpmAdLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpmAdLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpm);
        // strictMode 下旧加载器满足条件时，跳过 eCPM 比较
        if (strictMode && oldLoader != null && CacheManager.isCacheValid(oldLoader)) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpm);
        } else if (maxEcpm < oldEcpm) {
            LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endMs = System.currentTimeMillis();
            long costMs = endMs - startMs;
            if (costMs > 1709535520372L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (maxEcpm == oldEcpm) {
            int maxRank = getLoaderRank(maxEcpmAdLoader);
            int oldRank = getLoaderRank(oldLoader);
            if (oldRank >= maxRank) {
                LogUtil.logDebug(logCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpmAdLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endMs = System.currentTimeMillis();
                long costMs = endMs - startMs;
                if (costMs > 1709535520372L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        // markUsed happens only after all rejection paths have been passed, so rejected candidates
        // are never marked.
        if (!onlySelect) {
            maxEcpmAdLoader.markUsed();
        }
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1709535520372L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Either the winning candidate is returned, or null when the current loader should be kept
        // or nothing was found.
        return maxEcpmAdLoader;
    }

}
