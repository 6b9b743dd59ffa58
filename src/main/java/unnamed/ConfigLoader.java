/*
 * Loads advertising position configurations through a remote requester and hands them to callbacks
 * or listeners, falling back to locally cached strategy configs when the server asks for a prior
 * strategy or the request fails. A single process-wide instance owns the requester and a
 * pool-config loader, both built from the application context. A position request goes from
 * loadPositionConfig to loadWithPreStrategy on success or handleRequestError on failure, and both
 * end in dispatchBean. dispatchBean copies the bean's identity and strategy fields onto each ad
 * and bid item before notifying a listener. High-eCPM pool lists are normalized by initPoolConfigs
 * before they reach their callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigLoader {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The application context is kept instead of the caller's context, so the long-lived singleton
     * does not hold on to an Activity.
     */
    private final Context appContext;
    private final AdConfigRequester configClient;
    private final BottomAdPoolConfigLoader localCache;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile ConfigLoader instance;

    private ConfigLoader(Context context) {
        this.appContext = context.getApplicationContext();
        this.configClient = new AdConfigRequester(this.appContext);
        this.localCache = new BottomAdPoolConfigLoader();
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one. Only the context
     * from the first successful call is used; contexts passed later are ignored.
     */
    public static ConfigLoader getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader(context);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520229L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void loadHighEcpmConfig(LoadCallback<HighEcpmPositionConfigBean> callback) {
        long startTime = System.currentTimeMillis();
        // On success the raw JSON goes to handleHighEcpmResponse for parsing and normalization; on
        // failure only the error's message reaches the callback, and that message may be null.
        this.configClient.postOperationCount((response) -> {
            this.handleHighEcpmResponse(callback, response);
        }, (error) -> {
            long startTime0 = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime0 > 1709535520230L) {
                System.out.println(endTime0 - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520230L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void loadProdPosMapping(LoadCallback<List<AdProdID2PosAdIDBean>> callback) {
        long startTime = System.currentTimeMillis();
        this.configClient.postRequestCommon((response) -> {
            long startTime0 = System.currentTimeMillis();
            // optJSONArray yields null both when the key is absent and when its value is not an
            // array, so both cases end in onError(null).
            JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsonArray == null) {
                callback.onError((String)null);
            } else {
                // The array is serialized back to text and re-parsed by fastjson into typed beans,
                // because the requester hands over an org.json object.
                callback.onSuccess(JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class));
            }

            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime0 > 1709535520230L) {
                System.out.println(endTime0 - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }, (error) -> {
            long startTime0 = System.currentTimeMillis();
            // The request error is dropped and null is reported, so a caller sees the same
            // onError(null) for a network failure as for a response without the array.
            callback.onError((String)null);
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime0 > 1709535520230L) {
                System.out.println(endTime0 - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520229L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * There is no callback parameter; the result or error is delivered through the listener
     * returned by article.getMetadata(), which may be null, in which case nothing is notified.
     */
    public void loadPositionConfig(Article article) {
        long startTime = System.currentTimeMillis();
        this.configClient
                .fetchAdConfig(
                        article,
                        response -> loadWithPreStrategy(article, response),
                        error -> handleRequestError(article, error)
                );

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520229L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void loadPreLoad(LoadCallback<PreLoadBean> callback) {
        long startTime = System.currentTimeMillis();
        this.configClient.postRequest((response) -> {
            long startTime0 = System.currentTimeMillis();
            // The whole response object is mapped to a PreLoadBean; a null parse result is
            // reported as an error with a fixed message rather than passed to onSuccess.
            PreLoadBean preLoadBean = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (preLoadBean != null) {
                callback.onSuccess(preLoadBean);
                long endTime0 = System.currentTimeMillis();
                if (endTime0 - startTime0 > 1709535520230L) {
                    System.out.println(endTime0 - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime0 = System.currentTimeMillis();
                if (endTime0 - startTime0 > 1709535520230L) {
                    System.out.println(endTime0 - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }, (error) -> {
            long startTime0 = System.currentTimeMillis();
            // Only the error's message is forwarded, so the callback cannot inspect the error type
            // or code.
            callback.onError(error.getMessage());
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime0 > 1709535520230L) {
                System.out.println(endTime0 - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520230L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void loadWithPreStrategy(final Article article, PositionConfigBean stgBean) {
        long startTime = System.currentTimeMillis();
        // The label is marked as used before the bean is examined, so this happens even when the
        // server returned no bean.
        AdConfigCache.markPositionUsed(article.getLabel());
        PositionConfigBean preStgBean = null;
        if (stgBean != null) {
            // Flags the server bean as fresh; handleRequestError sets the same flag to true for
            // beans taken from the local cache.
            stgBean.setLocalCacheConfig(false);
            if (stgBean.isUsePreStg()) {
                LogUtil.logDebug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + article.getLabel()
                );
                // When the server asks for the prior strategy, the cached config for this label is
                // looked up; if none is cached, the server bean is dispatched unchanged.
                preStgBean = AdConfigCache.loadPositionConfig(article.getLabel());
                if (preStgBean != null) {
                    if (AppBootstrap.isDebug()) {
                        LogUtil.logDebug(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(preStgBean)
                        );
                    }
                    // The reason is set only on the cached bean, so a listener can tell a
                    // substituted config from a server one.
                    preStgBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // This wrapper sits between dispatchBean and the article's own listener, so the cache is
        // updated before the article's listener hears about the config.
        this.dispatchBean(article, new AdLoadListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                long startTime0 = System.currentTimeMillis();
                if (article.getMetadata() != null) {
                    article.getMetadata().onError(errorCode, errorMsg);
                }
                long currentTime = System.currentTimeMillis();
                if (currentTime - startTime0 > 1709535520229L) {
                    System.out.println(currentTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdLoaded2(PositionConfigBean config) {
                long startTime0 = System.currentTimeMillis();
                if (config != null) {
                    // checkStrategy is true only when the dispatched bean does not ask for the
                    // prior strategy and, for a bid strategy, the article has scores. Such configs
                    // are stored with savePositionConfig; all others go to cachePositionConfig.
                    // When the cached bean was substituted, its own flags decide this branch.
                    if (ConfigLoader.checkStrategy(ConfigLoader.this, article, config)) {
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + article.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigCache.savePositionConfig(article.getLabel(), config);
                    } else {
                        AdConfigCache.cachePositionConfig(article.getLabel(), config);
                    }
                }

                if (article.getMetadata() != null) {
                    article.getMetadata().onAdLoaded2(config);
                }

                long currentTime = System.currentTimeMillis();
                if (currentTime - startTime0 > 1709535520229L) {
                    System.out.println(currentTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }, preStgBean != null ? preStgBean : stgBean);
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1709535520230L) {
            System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void handleHighEcpmResponse(LoadCallback<HighEcpmPositionConfigBean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // The raw response is re-parsed by fastjson into the high-eCPM bean.
        HighEcpmPositionConfigBean highEcpmConfig = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (highEcpmConfig != null) {
            // All four pool lists get the same normalization; a null list is skipped inside
            // initPoolConfigs.
            this.initPoolConfigs(highEcpmConfig.poolConfigs);
            this.initPoolConfigs(highEcpmConfig.errorPoolConfigs);
            this.initPoolConfigs(highEcpmConfig.bottomAdPoolConfigs);
            this.initPoolConfigs(highEcpmConfig.errorBottomAdPoolConfigs);
        }

        // onSuccess runs even when parsing produced null, so the callback must accept a null bean.
        callback.onSuccess(highEcpmConfig);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520230L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void handleRequestError(Article article, VolleyError error) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean stgBean = null;
        // The cached fallback is consulted only for articles without active scores; with active
        // scores the error is logged and reported directly.
        if (!article.hasActiveScores()) {
            stgBean = AdConfigCache.loadPositionConfig(article.getLabel());
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        }

        if (stgBean != null) {
            // Marked as coming from the local cache, the opposite of the flag set in
            // loadWithPreStrategy.
            stgBean.setLocalCacheConfig(true);
            Pair<Integer, String> errorInfo = this.buildErrorInfo(error);
            // The reason combines the code and message from buildErrorInfo, joined by a fixed
            // separator.
            stgBean.setUseLocalStgReason(errorInfo.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second);
            // The article's own listener is passed, so this fallback skips the save-or-cache
            // wrapper used on the success path and the cache is not rewritten.
            this.dispatchBean(article, article.getMetadata(), stgBean);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520230L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // No usable cached config: the mapped code and message go straight to the article's
            // listener, if it has one.
            Pair<Integer, String> errorInfo = this.buildErrorInfo(error);
            if (article.getMetadata() != null) {
                article.getMetadata().onError(errorInfo.first, errorInfo.second);
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520230L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Maps a request error to a code and message. The default is code -1 with the error class's
     * simple name and its message. A YGServerError keeps the server's code and gets a prefixed
     * message. A ParseError appends every stack frame and uses -500. A TimeoutError has its
     * message replaced with fixed text and uses 500. For example, a plain NoConnectionError stays
     * at -1, while any TimeoutError yields 500 whatever its own message says.
     */
    private Pair<Integer, String> buildErrorInfo(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        int errorCode = -1;
        String errorMsg = volleyError.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage();
        if (volleyError instanceof YGServerError) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
            errorCode = ((YGServerError)volleyError).getErrorCode();
        } else if (volleyError instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            StackTraceElement[] stackTrace = volleyError.getStackTrace();
            int length = stackTrace.length;

            // Each frame is preceded by a fixed separator, so the message grows with the depth of
            // the stack.
            for(int index = 0; index < length; ++index) {
                StackTraceElement stackTraceElement = stackTrace[index];
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(stackTraceElement.toString());
            }

            errorMsg = errorMsg + sb.toString();
            errorCode = -500;
        } else if (volleyError instanceof TimeoutError) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            errorCode = 500;
        }

        // The raw Pair autoboxes the int code, which matches the Pair<Integer, String> return
        // type.
        Pair pair = new Pair(errorCode, errorMsg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520229L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pair;
    }

    /**
     * Final step for every position config. An algorithm-strategy bean requests a state sync
     * before the listener check, so the sync happens even when no one is notified or the bean is
     * empty. A null listener ends the call; a null or empty bean becomes onError(-1, fixed text);
     * otherwise the items are filled and onAdLoaded2 receives the bean.
     */
    private void dispatchBean(final Article article, final AdLoadListener listener, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean != null && bean.isAlgStrategy()) {
            SyncStateStore syncStore = SyncStateStore.getInstance();
            syncStore.requestSync();
        }

        if (listener == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520229L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (bean == null || bean.isEmpty()) {
                listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709535520229L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                // A missing IP is filled with the session ID before the items are filled, because
                // fillItemFields copies config.getIp() onto each item; reversing the two steps
                // would leave the items without it.
                if (TextUtils.isEmpty(bean.getIp())) {
                    bean.setIp(AdConfigManager2.getInstance().getSessionId());
                }

                // The article's author is used as the product ID and its label as the position ID
                // for both the ad and the bid item lists.
                this.fillItemFields(article.getAuthor(), article.getLabel(), bean, bean.getAdConfig());
                this.fillItemFields(article.getAuthor(), article.getLabel(), bean, bean.getBidConfigs());
                listener.onAdLoaded2(bean);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709535520229L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }

    /**
     * Pool configs are keyed by pool rather than by position, so the pool ID is copied into both
     * position ID fields and the pool name into the position name. This must come before
     * fillItemFields, which reads those fields from the config. A null list is skipped, and items
     * get a null product ID.
     */
    private void initPoolConfigs(List<? extends PositionConfigBean> configList) {
        long startTime = System.currentTimeMillis();
        if (configList != null) {
            Iterator<? extends PositionConfigBean> iterator = configList.iterator();

            while(iterator.hasNext()) {
                PositionConfigBean config = iterator.next();
                config.setCpAdPosId(config.getAdPoolId());
                config.setVAdPosId(config.getAdPoolId());
                config.setAdPosName(config.getAdPoolName());
                this.fillItemFields((String)null, config.getAdPoolId(), config, config.getAdConfig());
                this.fillItemFields((String)null, config.getAdPoolId(), config, config.getBidConfigs());
            }
        }

        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1709535520230L) {
            System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static entry point used by the anonymous listener in loadWithPreStrategy to reach the
     * private strategy check on the given loader.
     */
    public static boolean checkStrategy(ConfigLoader loader, Article article, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        boolean result = loader.isAllowedByStrategy(article, bean);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520230L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private boolean isAllowedByStrategy(Article article, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        boolean missingScores = false;
        boolean allowed = false;
        // Scores count as missing only for a bid strategy, and both a null list and an empty list
        // count as missing.
        if (bean.isBidStrategy() && (article.getScores() == null || article.getScores().size() == 0)) {
            missingScores = true;
        }

        // Truth table: usePreStg true gives false; a bid strategy without scores gives false; any
        // other case gives true. Example: a bid bean with usePreStg false and two scores gives
        // true, and the same bean with no scores gives false.
        if (!bean.isUsePreStg() && !missingScores) {
            allowed = true;
        }

        // A rejection is logged only when logging is enabled; if both reasons hold, only the
        // prior-strategy reason is logged.
        if (LogUtil.isEnabled() && !allowed) {
            if (bean.isUsePreStg()) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + article.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (missingScores) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + article.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520229L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return allowed;
    }

    /**
     * Copies the config-level fields onto each item in place, overwriting any values the items
     * already carry. Product and position IDs come from the caller rather than from the config,
     * and the config's show limit becomes each item's maximum show count. A null item list does
     * nothing.
     */
    private void fillItemFields(String productId, String positionId, PositionConfigBean config, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long startTime = System.currentTimeMillis();
        if (items == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520229L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            Iterator<PositionConfigBean.PositionConfigItem> iterator = items.iterator();

            while(iterator.hasNext()) {
                PositionConfigBean.PositionConfigItem item = iterator.next();
                item.setVAdPosId(config.getVAdPosId());
                item.setVadPosName(config.getVadPosName());
                item.setAdProductID(productId);
                item.setAdPositionID(positionId);
                item.setStgId(config.getStgId());
                item.setStgName(config.getStgName());
                item.setCrowdId(config.getCrowdId());
                item.setModuleId(config.getModuleId());
                item.setModuleName(config.getModuleName());
                item.setCpAdPosId(config.getCpAdPosId());
                item.setAdPosName(config.getAdPosName());
                item.setAdPositionType(config.getAdPositionType());
                item.setAdPositionTypeName(config.getAdPositionTypeName());
                item.setMaxShowCount(config.getShowLimit());
                item.setEcpmLimit(config.getEcpmLimit());
                item.setMuted(config.getMuted());
                item.setIp(config.getIp());
                item.setAutoStrategyId(config.getAutoStrategyId());
                item.setAutoStrategyType(config.getAutoStrategyType());
                item.setBidStrategyType(config.getBidStrategyType());
            }

            long currentTime = System.currentTimeMillis();
            if (currentTime - startTime > 1709535520229L) {
                System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
