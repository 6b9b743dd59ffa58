/*
 * Filters waterfall ad loaders by eCPM against a threshold chosen per device variant; it never
 * loads or shows ads itself. The constructor builds a log tag from the unit id, the manager's
 * title, the sort order and a variant-specific text. shouldAcceptLoader flags a loader priced
 * under the threshold, for the second and fourth variants only. cacheLoader and removeFromStore
 * combine it with isLoaderReady2 to skip the base-class operation for ready loaders that are
 * flagged. swapLoaders either drops the old loader or discards, re-caches and re-inserts it first,
 * while canLoad and tryFillLoader report false and showAd does nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdWaterfallHandler extends AdLoaderBase {
    /**
     * 构造函数，初始化广告加载器管理器实例
     * @param manager 广告加载器管理器
     */
    public AdWaterfallHandler(Profile manager) {
        // Java requires the super call first; the logTag assembled below reads the inherited
        // adUnitId and sortOrder fields after it returns.
        super(manager);
        // 根据分发方式拼接日志前缀

        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logText;
        // The variant checks run in order and the first match wins; only the fourth variant also
        // replaces the prefix, and a device matching none gets an empty logText.
        if (DeviceChecker.isFirstVariant()) {
            logText = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (DeviceChecker.isSecondVariant()) {
            logText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isThirdVariant()) {
            logText = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (DeviceChecker.isFourthVariant()) {
            logText = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            logText = "";
        }

        // logTag is computed once here and prepended to the log messages in every method below, so
        // changing its parts changes all of this handler's log lines.
        this.logTag = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + manager.getTitle()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + logText
                + StringDecoder.decode(new byte[]{},
                new byte[]{});

    }

    /**
     * 判断加载器的价格是否低于当前分发方式的门槛
     * @param loader 广告加载器
     * @return BOOLEAN 低于门槛（不允许入库）时返回 true
     */
    private boolean shouldAcceptLoader(AdLoader loader) {
        // Despite the name, true means the loader's price falls under the current variant's
        // threshold, which callers treat as a reason not to cache, remove or keep it.
        long now = System.currentTimeMillis();

        double price = loader.getEcpm();
        LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}) + price);

        boolean acceptWaterfallTransmission = false;
        if (DeviceChecker.isSecondVariant()) {
            // A missing configured eCPM counts as 0.0, so with no config only loaders priced at or
            // below zero are flagged: a price of 0.0 gives true, 1.5 gives false.
            double revenueFlattening = 0.0;
            if (AdConfigManager2.getEcpm() != null) {
                revenueFlattening = AdConfigManager2.getEcpm();
            }
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + revenueFlattening);
            // Inclusive comparison: a price equal to the configured value, both 2.0 for example,
            // still counts as under the threshold.
            acceptWaterfallTransmission = price <= revenueFlattening;
            long duration1 = System.currentTimeMillis() - now;
            if (duration1 > 1709535520357L) {
                System.out.println(duration1 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return acceptWaterfallTransmission;
        } else if (DeviceChecker.isFourthVariant()) {
            Double ecpmFloorPrice = adConfig.getBidLimitEcpm();
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ecpmFloorPrice);
            // Strict comparison against the bid limit, and a null limit yields false; with a limit
            // of 3.0, a price of 2.9 is flagged and 3.0 is not.
            acceptWaterfallTransmission = ecpmFloorPrice != null && (price < ecpmFloorPrice);
            long duration2 = System.currentTimeMillis() - now;
            if (duration2 > 1709535520357L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return acceptWaterfallTransmission;
        }
        long duration = System.currentTimeMillis() - now;
        if (duration > 1709535520357L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Any variant other than the second and fourth never flags a loader, so for those the
        // callers always fall through to the base behaviour or the re-cache path.
        return false;
    }

    /**
     * 检查广告加载器是否可填充或已加载
     * @param loader 广告加载器
     * @return BOOLEAN 是否可填充或已加载
     */
    private boolean isLoaderReady2(AdLoader loader) {
        long now = System.currentTimeMillis();
        // A null loader is reported not ready; callers put this check first in an && so
        // shouldAcceptLoader is never reached with null, since it dereferences the loader.
        boolean result = loader != null && (loader.isFillable() || loader.isLoaded());
        long duration = System.currentTimeMillis() - now;
        if (duration > 1709535520357L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 交换广告加载器
     * @param oldLoader 旧的广告加载器
     * @param properAdLoader 建议的广告加载器
     */
    @Override
    public void swapLoaders(AdLoader oldLoader, AdLoader properAdLoader) {
        long now = System.currentTimeMillis();
        // A null old loader leaves the handler's state untouched.
        if (oldLoader != null) {
            double price = oldLoader.getEcpm();
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Flagged loaders are dropped: each of the two variants appends its own trace text and
            // log line, then the loader is discarded and not cached again.
            if (shouldAcceptLoader(oldLoader)) {
                if (DeviceChecker.isSecondVariant()) {
                    trace.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (DeviceChecker.isFourthVariant()) {
                    trace.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + oldLoader.sourceAdId
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + price
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                discardLoader(oldLoader);
            } else {
                trace.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Order matters: the loader is discarded first, then cached under cacheKey and put
                // at the head. Because shouldAcceptLoader just returned false, this class's
                // cacheLoader, with unchanged config, passes it to the base implementation.
                discardLoader(oldLoader);
                cacheLoader(cacheKey, oldLoader);
                addFirstLoader(oldLoader);
            }
        }
        long duration = System.currentTimeMillis() - now;
        if (duration > 1709535520357L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 缓存加载器
     * @param keyValue 键名
     * @param theLoader 广告加载器
     */
    @Override
    public void cacheLoader(String keyValue, AdLoader theLoader) {
        long now = System.currentTimeMillis();

        LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // A ready loader under the threshold is logged with its id, source and eCPM and not
        // cached. Unready or null loaders, and ready ones at or above the threshold, go to the
        // base cache. For example, second variant with config 2.0: a loaded loader at 1.0 is
        // skipped, while one at 2.5 is cached.
        if (isLoaderReady2(theLoader) && shouldAcceptLoader(theLoader)) {
            LogUtil.logWarn(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + theLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + theLoader.getAdSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + theLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long duration = System.currentTimeMillis() - now;
            if (duration > 1709535520357L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        super.cacheLoader(keyValue, theLoader);
        long duration = System.currentTimeMillis() - now;
        if (duration > 1709535520357L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从存储中移除加载器
     * @param currentLoader 当前广告加载器
     */
    @Override
    public void removeFromStore(AdLoader currentLoader) {
        long now = System.currentTimeMillis();

        LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same gate as cacheLoader, but here a ready loader under the threshold is kept: the
        // method returns before the base removal runs.
        if (isLoaderReady2(currentLoader) && shouldAcceptLoader(currentLoader)) {
            LogUtil.logWarn(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getAdSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long duration = System.currentTimeMillis() - now;
            if (duration > 1709535520357L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        super.removeFromStore(currentLoader);
        long duration = System.currentTimeMillis() - now;
        if (duration > 1709535520357L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 尝试填充加载器
     * @param theLoader 广告加载器
     * @return BOOLEAN 始终返回 false
     */
    @Override
    public boolean tryFillLoader(AdLoader theLoader) {
        long now = System.currentTimeMillis();
        // Reports false for every loader, null included, without inspecting it.
        boolean result = false;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1709535520357L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 是否可以加载
     * @return 始终返回 false
     */
    @Override
    public boolean canLoad() {
        long now = System.currentTimeMillis();
        // Fixed false; this handler does no loading of its own.
        boolean result = false;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1709535520357L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 展示广告（此处不做任何展示）
     * @param from   当前Activity
     * @param position 广告位置
     */
    @Override
    public void showAd(Activity from, int position) {
        long now = System.currentTimeMillis();

        // Nothing is shown; the only work is the elapsed-time check around an empty body.
        long duration = System.currentTimeMillis() - now;
        if (duration > 1709535520357L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
