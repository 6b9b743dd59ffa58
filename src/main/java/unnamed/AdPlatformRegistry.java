/*
 * Keeps one process-wide registry of ad-platform adapters (PausableTask instances), keyed by
 * string and built from the credentials an AdConfig4 supplies. getInstance builds it, and the
 * constructor runs registerPlatforms, which resolves each key through createAdapter and records
 * the upper-cased key in initializedIds when a real adapter was found. registerAllConfigs later
 * adds platforms from the AdSourceConfigManager map, either by reflection through adapterClasses
 * or by the same registerPlatform path. initPlatform, startPlatform and preloadAll then drive
 * single adapters and skip paused ones, and startPlatform reports results through notifyCallback.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdPlatformRegistry {
    /**
     * Set on the first getInstance call; requireInstance throws while it is still null.
     */
    private static AdPlatformRegistry instance;
    /**
     * Read by instantiateAdapter and by the branch in registerAllConfigs to build an adapter by
     * reflection through its no-argument constructor.
     */
    private static final Map<String, Class<? extends PausableTask>> adapterClasses = new HashMap<>();
    /**
     * Static and shared by all callers, filled by registerConfig under each entry's methodName, so
     * a later entry with the same name replaces the earlier one.
     */
    private static final Map<String, AdSourceEntry> configs = new HashMap<>();

    /**
     * loadAdapter stores under the requested key, while instantiateAdapter and createAndRegister
     * store under adapter.getKey(), so a map key need not equal the key the caller passed.
     */
    private Map<String, PausableTask> platforms;

    /**
     * Holds upper-cased keys of platforms that registered successfully; getInitializedIds exposes
     * it read-only.
     */
    private Set<String> initializedIds;

    /**
     * Ids that preloadAll walks, looked up in platforms one by one.
     */
    private final String[] preloadIds = {};


    /**
     * Set at the end of preloadAll so its loop runs at most once per instance.
     */
    private boolean preloadDone = false;
    /**
     * Supplies the app id and key values that registerPlatforms passes as credentials.
     */
    private AdConfig4 sdkContext;

    /**
     * Private so that getInstance is the only way in; platforms is filled here, before getInstance
     * returns.
     */
    private AdPlatformRegistry(AdConfig4 AdConfig4) {
        this.sdkContext = AdConfig4;
        this.initializedIds = new HashSet<>();
        registerPlatforms();
    }

    /**
     * Returns true as soon as one value is null or empty, for example ("a", "") gives true; a null
     * or zero-length array gives false, so a call with no credentials counts as complete.
     */
    private boolean anyEmpty(String... values) {
        boolean ret = false;
        if (values == null || values.length == 0) return false;
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Needs a loaded app config and no sync in progress; registerPlatforms preloads only when this
     * holds.
     */
    private boolean isSdkReady() {
        if (AppBootstrap.getAppConfig() == null) return false;
        if (SyncManager.getInstance().isSyncing()) return false;
        return true;
    }

    /**
     * Returns null for a name that registerConfig never stored.
     */
    @Nullable
    public static AdSourceEntry getConfig(String name) {
        return configs.get(name);
    }

    /**
     * Stores whatever createAdapter returns, FallbackAdapter included, so getPlatform finds
     * something for the key; the result tells whether a real adapter was found.
     */
    private boolean loadAdapter(String adapterId) {
        PausableTask adapter = createAdapter(adapterId);
        platforms.put(adapterId, adapter);
        return !(adapter instanceof FallbackAdapter);
    }

    // Debug builds only: throws when the current entry's version is lower than the required one.
    private boolean checkVersion(String key) {
        if (!AppBootstrap.isDebug()) return true;
        AdRegistry.RegistryEntry e1 = AdRegistry.getCurrentEntry(key);
        AdRegistry.RegistryEntry e2 = AdRegistry.getRequiredEntry(key);
        // A missing current entry passes; a current version code of 3 against a required 5 throws,
        // while 5 against 5 passes.
        if (e1 != null && e1.getVersionCode() < e2.getVersionCode()) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + e2.getVersionName());
        }
        return true;
    }

    /**
     * Later calls return the existing instance and ignore their argument.
     */
    public static AdPlatformRegistry getInstance(AdConfig4 AdConfig4) {
        if (instance == null) {
            synchronized (AdPlatformRegistry.class) {
                if (instance == null) {
                    instance = new AdPlatformRegistry(AdConfig4);
                }
            }
        }
        return instance;
    }

    /**
     * An unknown key throws IllegalArgumentException; an empty credential logs a warning and
     * returns with nothing registered; a failed reflective construction is logged and stores
     * nothing.
     */
    private void instantiateAdapter(String adapterKey, String... creds) {
        Class<? extends PausableTask> clazz = adapterClasses.get(adapterKey);
        if (clazz == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (anyEmpty(creds)) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        PausableTask adapter = null;
        try {
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logWarn(null, clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (adapter != null) {
            // The map key comes from the adapter itself, while initializedIds gets the upper-cased
            // lookup key.
            platforms.put(adapter.getKey(), adapter);
            initializedIds.add(adapterKey.toUpperCase());
            LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getClass().getSimpleName());
        }
    }

    /**
     * Clears any earlier adapters, then registers a fixed list of keys. Calls with two credentials
     * need both to be non-empty, or that platform is skipped.
     */
    private void registerPlatforms() {
        if (platforms == null) {
            platforms = new HashMap<>();
        } else {
            platforms.clear();
        }
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getFirstAppId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getSecondAppId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getThirdAppId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getFourthAppId(), sdkContext.getFourthAppKey());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getFifthAppId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getSixthAppId(), sdkContext.getSixthAppKey());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getSeventhAppId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getEighthAppId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getNinthAppId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getTenthAppId(), sdkContext.getTenthAppKey());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getEleventhAppId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getTwelfthAppId());
        // This entry's credential is a decoded constant, not a value read from sdkContext.
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getThirteenthAppId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getFourteenthAppId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sdkContext.getFifteenthAppId(), sdkContext.getFifteenthAppKey());
        // When not ready, nothing preloads here, and preloadAll has to be called later.
        if (isSdkReady()) {
            preloadAll();
        }
    }

    /**
     * Same reflective build as instantiateAdapter without the class lookup or credential check; if
     * construction fails, the registry is left unchanged.
     */
    private void createAndRegister(String key, Class<? extends PausableTask> clazz) {
        PausableTask adapter = null;
        try {
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            platforms.put(adapter.getKey(), adapter);
            initializedIds.add(key.toUpperCase());
        }
    }

    /**
     * Static bridge that lets the anonymous callback in startPlatform reach the private
     * notifyCallback.
     */
    public static void dispatchCallback(AdPlatformRegistry registry, ResultCallback10 callback, boolean success, String msg) {
        registry.notifyCallback(callback, success, msg);
    }

    /**
     * Ignores null entries and entries with an empty methodName.
     */
    public static void registerConfig(AdSourceEntry e) {
        if (e == null || TextUtils.isEmpty(e.methodName)) return;
        configs.put(e.methodName, e);
    }

    public static AdPlatformRegistry requireInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public PausableTask getPlatform(String key) {
        return platforms.get(key);
    }

    /**
     * The paused flag is checked again inside the lock, so an adapter paused between the two
     * checks is not initialized; the lock is the key string object.
     */
    public void initPlatform(String key) {
        PausableTask adapter = getPlatform(key);
        if (adapter == null) return;
        if (adapter.isPaused()) return;
        synchronized (key) {
            if (!adapter.isPaused()) {
                adapter.initialize(AppBootstrap.getContext(), AppBootstrap.getAppConfig());
            }
        }
    }

    public Set<String> getInitializedIds() {
        // A read-only view, so later registrations show through it.
        return Collections.unmodifiableSet(initializedIds);
    }

    public List<PausableTask> getPlatforms() {
        // A copy, so changing the returned list leaves the registry unchanged.
        return new ArrayList<>(platforms.values());
    }

    /**
     * Unlike initPlatform, this also skips adapters that are already running; preloadDone is set
     * even when adapters were skipped, so they are not retried here.
     */
    public void preloadAll() {
        if (preloadDone) return;
        for (String id : preloadIds) {
            PausableTask adapter = getPlatform(id);
            if (adapter == null) continue;
            if (adapter.isPaused()) continue;
            synchronized (id) {
                if (!adapter.isPaused() && !adapter.isRunning()) {
                    adapter.initialize(AppBootstrap.getContext(), AppBootstrap.getAppConfig());
                }
            }
        }
        preloadDone = true;
    }

    public void registerAllConfigs() {
        Map<String, AdSourceIDConfig> adConfigMap
                = AdSourceConfigManager.getInstance().getActionView();

        for (String key : adConfigMap.keySet()) {
            AdSourceIDConfig AdSourceIDConfig = adConfigMap.get(key);
            String[] configs;
            // Skips keys already in initializedIds and keys whose config is null.
            if (!initializedIds.contains(key) && null != AdSourceIDConfig) {
                // Only non-empty fields are collected, so appId "x" with an empty appKey and a
                // null appSecret gives ["x"], and anyEmpty later finds nothing empty.
                List<String> params = new ArrayList<>();
                if (!TextUtils.isEmpty(AdSourceIDConfig.appId)) {
                    params.add(AdSourceIDConfig.appId);
                }
                if (!TextUtils.isEmpty(AdSourceIDConfig.appKey)) {
                    params.add(AdSourceIDConfig.appKey);
                }
                if (!TextUtils.isEmpty(AdSourceIDConfig.appSecret)) {
                    params.add(AdSourceIDConfig.appSecret);
                }
                configs = params.toArray(new String[0]);
                if (AppBootstrap.isDebug()) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    key + " " + AdSourceIDConfig.toString());
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +

                                    key + " " + configs.length);
                }
                // The branch tests the map key, but both calls pass the config's platform field.
                if (adapterClasses.containsKey(key)) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    instantiateAdapter(AdSourceIDConfig.platform, configs);
                } else {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    registerPlatform(AdSourceIDConfig.platform, configs);
                }
            } else {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A missing adapter yields a failure callback; a paused adapter yields success with an empty
     * message without starting; otherwise startTask's result is relayed through dispatchCallback.
     */
    public void startPlatform(String key, ResultCallback10 callback) {
        PausableTask adapter = getPlatform(key);
        if (adapter == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adapter.isPaused()) {
            notifyCallback(callback, true, "");
            return;
        }
        synchronized (key) {
            if (!adapter.isPaused()) {
                adapter.startTask(AppBootstrap.getContext(), AppBootstrap.getAppConfig(), new PausableTask.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg) {
                        dispatchCallback(AdPlatformRegistry.this, callback, success, msg);
                    }
                });
            } else {
                notifyCallback(callback, true, "");
            }
        }
    }

    /**
     * Warns and returns when platforms was never created; otherwise passes withAd to each
     * adapter's logStatus.
     */
    public void notifyAllPlatforms(boolean withAd) {
        if (platforms == null) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (PausableTask task : platforms.values()) {
            task.logStatus(withAd);
        }
    }

    public PausableTask createAdapter(String key) {
        // When the factory has no source for the key, an error is logged and a FallbackAdapter for
        // that key is returned instead of null.
        PausableTask adapter = AdLoaderFactory.findAdSource(key);
        if (adapter != null) {
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        } else {
            LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adapter = new FallbackAdapter((key));
        }
        return adapter;
    }

    private void notifyCallback(ResultCallback10 callback, boolean success, String msg) {
        // A null callback is ignored, so callers may pass null.
        if (callback == null) return;
        callback.onResult(success, msg);
    }

    /**
     * Returns false without touching platforms when any credential is empty. In debug builds, a
     * version that is too old makes checkVersion throw after the adapter has already been stored.
     */
    private boolean registerPlatform(String key, String... configs) {
        if (anyEmpty(configs)) return false;
        boolean ok = loadAdapter(key);
        if (ok && checkVersion(key)) {
            initializedIds.add(key.toUpperCase());
        }
        return ok;
    }
}
