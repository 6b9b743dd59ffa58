/*
 * Picks already-cached ad loaders and starts fresh loads for them, gated by a server-supplied list
 * of ad platforms. requestAds checks a shared busy flag and compares the caller's eCPM floor with
 * a configured minimum. It then asks the server for platform entries and, in the reply callback,
 * indexes them by lowercased platform name. Loaders from four caches are filtered against those
 * entries, keyed by alternate key or ad id. Each survivor that passes isLoadable gets a new load
 * controller. The busy flag is static, so it is shared by every caller in the process.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class RiskPlatformLoader {

    /**
     * Busy flag shared by all calls to requestAds: set before the server request and cleared on
     * the below-floor return, on an empty or failed reply, and after loadAll finishes.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Runs one pass: busy check, floor check, then an asynchronous fetch whose callback does the
     * filtering and loading. The method itself returns before that callback runs.
     */
    public static void requestAds(Context context, double ecpmFloor) {
        long startTime = System.currentTimeMillis();
        // A call that arrives while an earlier pass is in flight is dropped rather than queued,
        // and the flag is left untouched.
        if (loading.get()) {
            LogUtil.logInfoQuiet(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // Every method repeats this pattern: it measures its own run time and prints it only
            // when the elapsed milliseconds exceed the fixed constant.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the config lookup, so every later early return must clear it again or further
        // calls are blocked.
        loading.set(true);
        LogUtil.logInfoQuiet(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // Default threshold used when no extra config is available; a non-null config replaces it
        // with its riskEcpm value.
        double minRiskEcpm = 500.0;
        AdConfig3.RiskEcpmConfig config = AdConfigManager2.getInstance().getExtraConfig();
        if (config != null) {
            minRiskEcpm = config.riskEcpm;
            LogUtil.logInfoQuiet(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + minRiskEcpm
            );
        }

        // Strictly-below test: with the default 500, a floor of 300 returns here and a floor of
        // 500 or 600 goes on to the fetch.
        if (ecpmFloor < minRiskEcpm) {
            LogUtil.logInfoQuiet(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpmFloor + StringDecoder.decode(new byte[]{}, new byte[]{}) + minRiskEcpm
            );
            // Cleared here because this path exits before any request is made.
            loading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Continues in the fetch callback, which receives null on a network error or an
        // unparseable reply, and the parsed platform list otherwise.
        fetchRiskPlatforms(platforms -> {
            long callbackStart = System.currentTimeMillis();
            // A null or empty list means nothing can match, so the flag is released and no cache
            // is scanned.
            if (platforms == null || platforms.size() < 1) {
                LogUtil.logInfoQuiet(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                loading.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709535520376L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Indexes the platforms by lowercased name so the case-insensitive lookups in
            // collectValidLoaders work.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap = buildPlatformMap(platforms);

            if (AppBootstrap.isDebug()) {
                LogUtil.logInfoQuiet(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(paramMap)
                );
            }

            // Collect eligible ad loaders from all four caches
            ArrayMap<String, AdLoader> eligible = new ArrayMap<>();

            // The four scans share one result map keyed by cache key, so a loader found in a later
            // cache replaces an earlier one with the same key. The last argument only labels the
            // log lines.
            collectValidLoaders(
                    AdCacheManager.getDefaultRequestSpec().getAllSets(),
                    paramMap, eligible,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            collectValidLoaders(
                    AdCacheManager.getDefaultLoaderSpec().getAllSets(),
                    paramMap, eligible,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            collectValidLoaders(
                    AdCacheManager.getDefaultReportSpec().getAllSets(),
                    paramMap, eligible,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            collectValidLoaders(
                    AdCacheManager.getSharedTraceSink().getAllSets(),
                    paramMap, eligible,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            // Runs before the flag is cleared, so a new pass cannot start while these loads are
            // being issued.
            loadAll(context, eligible);
            loading.set(false);
            LogUtil.logInfoQuiet(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1709535520376L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one request and reports the outcome through callback exactly once per reply: the
     * parsed risk-platform list on success, or null when the response is null, fails to parse, or
     * errors.
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        long startTime = System.currentTimeMillis();
        // The SIM state picks one of two operator values that go into the signed request address.
        String simOp = ModuleRegistry.getModule(DeviceInfo.class).getSimState() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});

        // The built signature string is used directly as the request URL.
        String sign = DeviceInfoBuilder.buildSignature(
                simOp,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        JsonApiCall.newBuilder(AppBootstrap.getApp())
                .url(sign)
                .successCallback(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // Stays null unless a non-null response parses to a non-null object, so
                    // callers see null rather than an exception for an empty reply.
                    List<AbnormalParamResp.AbnormalParam> result = null;
                    if (response != null) {
                        if (AppBootstrap.isDebug()) {
                            LogUtil.logInfoQuiet(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString()
                            );
                        }
                        // fastjson maps the response's string form onto AbnormalParamResp; the
                        // list inside may itself be null.
                        AbnormalParamResp parsed = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (parsed != null) {
                            result = parsed.getRiskPlatforms();
                        }
                    }
                    // A null callback is tolerated: the reply is still parsed, but nobody is told.
                    if (callback != null) {
                        callback.onChanged(result);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709535520376L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .errorListener(error -> {
                    // Errors are folded into the same null result, so requestAds treats a failed
                    // request like an empty list.
                    long callbackStart = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709535520376L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .method(1)
                .retryPolicy(new BackoffRetryPolicy(15000, 3, 1.0f))
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the list into a name-to-entry map. Two entries whose names differ only in case, such
     * as "Abc" and "abc", collapse into one key, and the later entry wins.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(
            List<AbnormalParamResp.AbnormalParam> platforms) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : platforms) {
            // Lowercasing here must match the lowercasing in collectValidLoaders, or every lookup
            // misses.
            map.put(param.getPlatform().toLowerCase(), param);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Scans each sorted set in order and adds to result every loader that passes, in sequence, the
     * platform, ad-id, position-type, eCPM and bidding checks. Null sets, entries or loaders are
     * skipped, and an empty or null collection only logs.
     */
    private static void collectValidLoaders(
            Collection<? extends SortedSet<AdLoaderEntry>> sortedSets,
            ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap,
            ArrayMap<String, AdLoader> result,
            String source
    ) {
        long startTime = System.currentTimeMillis();
        if (sortedSets != null && !sortedSets.isEmpty()) {
            for (SortedSet<AdLoaderEntry> entrySet : sortedSets) {
                if (entrySet == null) {
                    continue;
                }
                for (AdLoaderEntry entry : entrySet) {
                    if (entry == null || entry.loader == null) {
                        continue;
                    }
                    LogUtil.logInfoQuiet(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.toString()
                    );

                    // A loader with no ad source falls back to a fixed name, which matches only if
                    // the server list contains that name.
                    String platformName = entry.loader.getAdSource() != null
                            ? entry.loader.getAdSource().getName()
                            : StringDecoder.decode(new byte[]{}, new byte[]{});

                    // The lookup is case-insensitive because both sides are lowercased.
                    if (!paramMap.containsKey(platformName.toLowerCase())) {
                        LogUtil.logInfoQuiet(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramMap.keySet().toString()
                        );
                        continue;
                    }

                    AbnormalParamResp.AbnormalParam param = paramMap.get(platformName.toLowerCase());
                    // Guards against a name that maps to a null value in the map.
                    if (param == null) {
                        continue;
                    }

                    // The entry's ad-id list either contains the fixed string checked first, which
                    // admits any loader, or it must list this loader's own ad id.
                    if (!param.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            && !param.getAdIds().contains(entry.loader.getAdId())) {
                        LogUtil.logInfoQuiet(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdId()
                        );
                        continue;
                    }

                    // A position-type list containing -99 admits any position type; otherwise the
                    // loader's type must be listed.
                    if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(entry.loader.getPosType())) {
                        LogUtil.logInfoQuiet(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPosType()
                        );
                        continue;
                    }

                    // Keeps only loaders whose own minimum eCPM is strictly above the platform's
                    // value. With a platform eCPM of 400, a loader minimum of 500 passes, while
                    // 400 or 300 is skipped.
                    if (param.getEcpm() >= entry.loader.getMinEcpm()) {
                        LogUtil.logInfoQuiet(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getMinEcpm()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getEcpm()
                        );
                        continue;
                    }

                    // Bidding loaders pass only when the entry sets includeBid; a loader that
                    // neither bids nor supports bidding passes regardless.
                    if (param.isIncludeBid() || (!entry.loader.isBidding() && !entry.loader.isSupportBidding())) {
                        // A non-empty alternate key takes precedence over the ad id, so loaders
                        // sharing an alternate key overwrite each other in result.
                        String cacheKey = TextUtils.isEmpty(entry.loader.getAltKey())
                                ? entry.loader.getAdId()
                                : entry.loader.getAltKey();
                        LogUtil.logInfoQuiet(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                        );
                        // Marked as used as soon as it is selected, even if isLoadable later
                        // rejects it in loadAll.
                        entry.loader.markUsed(true);
                        result.put(cacheKey, entry.loader);
                    } else {
                        LogUtil.logInfoQuiet(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logInfoQuiet(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true only when the loader has a controller that is not loading, not flagged by
     * isFlag1024, not destroyed, and none of the four caches returns a loader for its position or
     * key. Each check returns false with its own log line, in the order shown.
     */
    private static boolean isLoadable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null || loader.getLoadController() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdLoadController3 controller = loader.getLoadController();
        if (controller.isAdLoading()) {
            LogUtil.logInfoQuiet(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (controller.isFlag1024()) {
            LogUtil.logInfoQuiet(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (controller.isDestroyed()) {
            LogUtil.logInfoQuiet(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A loader already cached under the controller's effective position id in the request
        // cache blocks a new load.
        if (AdCacheManager.getDefaultRequestSpec().getLoader(controller.getEffectivePositionId()) != null) {
            LogUtil.logInfoQuiet(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The loader-cache check applies only when the controller has no request factory or the
        // factory reports itself disabled. An enabled factory skips straight to the report-cache
        // check.
        if ((controller.getAdRequestFactory() == null || !controller.getAdRequestFactory().isEnabled())
                && AdCacheManager.getDefaultLoaderSpec().getLoaderOrNull(controller.getRetryCountStr(), true) != null) {
            LogUtil.logInfoQuiet(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Any non-null result from the report cache counts as already present and rejects the
        // loader.
        if (AdCacheManager.getDefaultReportSpec().getOrCreateAdLoader(controller.getRetryCountLabel(), controller.getDefaultPositionId(), controller.getPageName(), true) != null) {
            LogUtil.logInfoQuiet(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The same rule holds for the shared trace cache, keyed by the retry-count string.
        if (AdCacheManager.getSharedTraceSink().createDefaultLoader(controller.getRetryCountStr()) != null) {
            LogUtil.logInfoQuiet(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only after all eight rejection checks have failed.
        return true;
    }

    /**
     * Starts a load for each map value that passes isLoadable; a null or empty map returns at
     * once.
     */
    private static void loadAll(Context context, ArrayMap<String, AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders == null || loaders.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Iterates the keys and reads each value back, so a key mapped to null is skipped by the
        // check below.
        for (String key : loaders.keySet()) {
            AdLoader loader = loaders.get(key);
            if (loader != null && isLoadable(loader)) {
                loadAdLoader(context, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Issues a new load for the loader's ad id. Only the id is handed to the new controller, not
     * the loader object itself.
     */
    private static void loadAdLoader(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Without a context no controller can be built, so the call does nothing.
        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfoQuiet(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // The new holder and controller are local and not stored, so this method keeps no
        // reference to them once it returns.
        ValueHolder holder = new ValueHolder(loader.getAdId());
        AdLoadController3 controller = new AdLoadController3(context, holder);
        // flushLog is the only call made on the new controller after construction.
        controller.flushLog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
