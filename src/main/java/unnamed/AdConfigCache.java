/*
 * Stores ad settings and display counters as JSON strings in MMKV key-value stores, and keeps two
 * in-process maps for ad positions. Loaders read a string and parse it with fastjson, and most of
 * them report a read or parse failure to EventReporter2 as an AdPosResponse carrying the raw text,
 * while writers swallow their exceptions. Position configs sit in one store keyed by position id,
 * most other data shares a second store, and strategy data is handed to ItemCache. The three
 * counter saves and savePositionConfigAsync run on a background thread through ThreadPoster, so a
 * load issued right after such a save may still see the older value.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置缓存类 - 集中管理广告系统的配置信息
 * 该类使用MMKV存储框架实现键值对数据存储
 * 主要职责包括：
 * 1. 管理广告位配置的存储和获取
 * 2. 处理策略配置信息
 * 3. 维护广告展示次数统计
 * 4. 存储广告源配置
 */
public class AdConfigCache {

    // MMKV存储ID，用于区分不同类型的配置数据
    private static final String positionStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Id of the MMKV store shared by the high-eCPM config, the source list and its timestamp, the
     * three counter objects and the source-ID configs; position configs use positionStoreId
     * instead, with the position id itself as the key.
     */
    private static final String adConfigStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});

    // MMKV键名定义，用于标识不同的数据项
    private static final String sourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds a long written by saveSourceList right after the list and read by loadLastUpdateTime,
     * which gets MMKV's default of 0 if no list was ever stored.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used both as the id of its own MMKV store and as the key inside that store, by
     * loadAdSourceMap and saveAdSourceMap alike.
     */
    private static final String sourceMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the decrypted text written by saveSecureValue, which loadAdSourceIdConfigs later
     * parses as a JSON array of AdSourceIDConfig.
     */
    private static final String sourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys for the three counter objects; each pairs with one load method that builds a default
     * object and one save method that writes in the background.
     */
    private static final String showCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 使用过的广告位ID集合（内存缓存）
    private static final Set<String> usedPositionIds = new HashSet<>();
    // 广告位配置内存缓存
    private static final Map<String, PositionConfigBean> positionBeanCache = new HashMap<>();

    /**
     * 根据广告位ID获取对应的策略ID
     * 如果广告位配置中设置了限制策略ID，则返回空
     * @param positionId 广告位ID
     * @return 策略ID，如果没有有效的策略则返回null
     */
    public static String getStrategyId(String positionId) {
        // Reads only the persisted position config through loadPositionConfig, never the in-memory
        // positionBeanCache, so a config added by cachePositionConfig alone yields null here.
        long start = System.currentTimeMillis();
        // 从广告位配置中获取策略ID
        PositionConfigBean positionConfig = loadPositionConfig(positionId);
        String result = null;
        // The strategy id counts only when limitStg is null or empty: limitStg "" with stgId "s1"
        // returns "s1", while limitStg "x" returns null whatever stgId holds.
        if (positionConfig != null && TextUtils.isEmpty(positionConfig.getLimitStg())) {
            result = positionConfig.getStgId();
        }
        long end = System.currentTimeMillis();
        // Elapsed milliseconds are compared with a fixed threshold, and only a longer call prints
        // the duration to standard output; the same check closes most methods below.
        if (end - start > 1709535520382L) {
            // 记录耗时日志
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取高eCPM广告位配置
     * @return 高eCPM广告位配置对象
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long start = System.currentTimeMillis();
        String highEcpmStr = null;
        HighEcpmPositionConfigBean result = null;
        try {
            // 获取高eCPM配置的JSON字符串
            highEcpmStr = MmkvProvider.getMmkv(adConfigStoreId).decodeString(highEcpmKey, null);
            // 解析JSON字符串为配置对象
            result = JSON.parseObject(highEcpmStr, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            // 异常上报：记录解析错误信息
            AdPosResponse adPosResponse = new AdPosResponse();
            // Only a thrown exception reaches this point, and the report carries the raw stored
            // string so the bad value can be seen; errorType tells which loader failed.
            adPosResponse.resultInfo = highEcpmStr;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportBean(adPosResponse);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告策略配置
     * @return 策略配置对象
     */
    public static Catalog loadStrategyConfig() {
        long start = System.currentTimeMillis();
        // Pure delegation: the strategy Catalog comes from ItemCache, not from MMKV as the other
        // loaders here do.
        Catalog result = ItemCache.getCache();
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 保存高eCPM广告位配置
     * @param positionConfigBean 高eCPM广告位配置对象
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        try {
            // 将对象转换为JSON字符串并保存
            MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreId);
            // Runs on the caller's thread, unlike the counter saves; a serialization or write
            // exception is dropped, so the caller gets no sign of failure.
            String json = JSON.toJSONString(positionConfigBean);
            mmkv.encode(highEcpmKey, json);
        } catch (Exception e) {
            // 异常处理（当前为空实现）
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告源列表配置
     * @return 广告源列表配置对象
     */
    public static AdConfig3 loadSourceList() {
        long start = System.currentTimeMillis();
        String sourceListStr = null;
        AdConfig3 result = null;
        try {
            // 获取广告源列表的JSON字符串
            sourceListStr = MmkvProvider.getMmkv(adConfigStoreId).decodeString(sourceListKey, null);
            // 解析JSON字符串为配置对象
            result = JSON.parseObject(sourceListStr, AdConfig3.class);
        } catch (Exception e) {
            // 异常上报：记录解析错误信息
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = sourceListStr;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportBean(adPosResponse);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 保存广告源展示次数统计
     * 使用异步线程保存
     * @param sourceShowCount 广告源展示次数统计对象
     */
    public static void saveSourceShowCount(SourceShowCount sourceShowCount) {
        long start = System.currentTimeMillis();
        // The lambda captures the object reference, so serialization happens whenever the
        // background task runs and includes any changes the caller makes to sourceShowCount before
        // then.
        ThreadPoster.postToBackground(() -> {
            long startTemp = System.currentTimeMillis();
            try {
                // 将统计数据转换为JSON字符串并保存
                MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreId);
                String json = JSON.toJSONString(sourceShowCount);
                mmkv.encode(sourceShowCountKey, json);
            } catch (Exception e) {
                // 异常处理（当前为空实现）
            }
            long endTemp = System.currentTimeMillis();
            if (endTemp - startTemp > 1709535520382L) {
                long diff = endTemp - startTemp;
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This outer timing covers only posting the task, not the write itself, which the inner
        // timing in the lambda measures.
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位配置
     * 优先从存储中获取，如果没有则从内存缓存获取
     * @param positionId 广告位ID
     * @return 广告位配置对象
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long start = System.currentTimeMillis();
        // 优先尝试从持久化存储中加载配置
        PositionConfigBean result = loadPositionConfig(positionId);
        if (result != null) {
            long end = System.currentTimeMillis();
            if (end - start > 1709535520382L) {
                long diff = end - start;
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // 如果持久化存储中没有，则从内存缓存中获取
        result = positionBeanCache.get(positionId);
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告源展示次数统计
     * @return 广告源展示次数统计对象
     */
    public static SourceShowCount loadSourceShowCount() {
        long start = System.currentTimeMillis();
        String countStr = null;
        SourceShowCount result = null;
        try {
            // 获取统计数据的JSON字符串
            countStr = MmkvProvider.getMmkv(adConfigStoreId).decodeString(sourceShowCountKey);
            // 解析JSON字符串为统计对象
            result = JSON.parseObject(countStr, SourceShowCount.class);
        } catch (Exception e) {
            // 异常上报：记录解析错误信息
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = countStr;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportBean(adPosResponse);
        }
        // 如果解析失败，创建默认的统计对象
        if (result == null) {
            // A fresh counter object stamps createdAt with the current time and starts with an
            // empty thread-safe map, so callers can increment counts without null checks.
            result = new SourceShowCount();
            result.createdAt = System.currentTimeMillis();
            result.sourceShowCounts = new ConcurrentHashMap<>();
        }
        // 确保sourceShowCounts不为空
        if (result.sourceShowCounts == null) {
            result.sourceShowCounts = new ConcurrentHashMap<>();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查广告位是否已被使用
     * @param positionId 广告位ID
     * @return 是否已使用
     */
    public static boolean isPositionUsed(String positionId) {
        long start = System.currentTimeMillis();
        // Looks only at the in-memory set filled by markPositionUsed; nothing is persisted, so the
        // set starts empty in each new process.
        boolean result = usedPositionIds.contains(positionId);
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告源映射表
     * @return 广告源映射表
     */
    public static Map<String, String> loadAdSourceMap() {
        long start = System.currentTimeMillis();
        String mapStr = null;
        Map<String, String> result = null;
        try {
            // 获取广告源映射表的JSON字符串
            mapStr = MmkvProvider.getMmkv(sourceMapKey).decodeString(sourceMapKey, null);
            // 解析JSON字符串为映射表
            result = JSON.parseObject(mapStr, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            // 异常上报：记录解析错误信息
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = mapStr;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportBean(adPosResponse);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 标记广告位已被使用
     * @param positionId 广告位ID
     */
    public static void markPositionUsed(String positionId) {
        long start = System.currentTimeMillis();
        // Adding an id twice has no further effect because the collection is a set.
        usedPositionIds.add(positionId);
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存按类型展示次数统计
     * 使用异步线程保存
     * @param typeShowCount 按类型展示次数统计对象
     */
    public static void saveTypeShowCount(TypeShowCount typeShowCount) {
        long start = System.currentTimeMillis();
        // Same background pattern as saveSourceShowCount: the captured object is serialized when
        // the task runs, and exceptions there are dropped.
        ThreadPoster.postToBackground(() -> {
            long startTemp = System.currentTimeMillis();
            try {
                // 将统计数据转换为JSON字符串并保存
                MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreId);
                String json = JSON.toJSONString(typeShowCount);
                mmkv.encode(typeShowCountKey, json);
            } catch (Exception e) {
                // 异常处理（当前为空实现）
            }
            long endTemp = System.currentTimeMillis();
            if (endTemp - startTemp > 1709535520382L) {
                long diff = endTemp - startTemp;
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 缓存广告位配置到内存
     * @param positionId 广告位ID
     * @param positionConfig 广告位配置对象
     */
    public static void cachePositionConfig(String positionId, PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        // Memory only; getPositionConfig consults this map just when the persisted store has no
        // usable config for the id, and a null config can be stored here.
        positionBeanCache.put(positionId, positionConfig);
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告展示次数配置
     * 如果解析失败，则创建默认配置
     * @return 广告展示次数配置对象
     */
    @NonNull
    public static ShowCountConfig loadShowCountConfig() {
        long start = System.currentTimeMillis();
        String countStr = null;
        ShowCountConfig result = null;
        try {
            // 获取展示次数配置的JSON字符串
            countStr = MmkvProvider.getMmkv(adConfigStoreId).decodeString(showCountKey);
            // 如果字符串不为空
            if (!TextUtils.isEmpty(countStr)) {
                // 解析JSON字符串为配置对象
                result = JSON.parseObject(countStr, ShowCountConfig.class);
            }
        } catch (Exception e) {
            // 异常上报：记录解析错误信息
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = countStr;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportBean(adPosResponse);
        }
        // 如果解析失败，创建默认的配置对象
        if (result == null) {
            // The @NonNull promise rests on this block and the next: whatever the stored state,
            // the result has a non-null positionShowCounts map.
            result = new ShowCountConfig();
            result.createdAt = System.currentTimeMillis();
            result.positionShowCounts = new ConcurrentHashMap<>();
        }
        // 确保positionShowCounts不为空
        if (result.positionShowCounts == null) {
            result.positionShowCounts = new ConcurrentHashMap<>();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 保存广告展示次数配置
     * 使用异步线程保存
     * @param showCountConfig 广告展示次数配置对象
     */
    public static void saveShowCountConfig(ShowCountConfig showCountConfig) {
        long start = System.currentTimeMillis();
        // Serialized on the background thread when the task runs, so edits made to showCountConfig
        // after this call but before the write may be saved too.
        ThreadPoster.postToBackground(() -> {
            long startTemp = System.currentTimeMillis();
            try {
                // 将配置数据转换为JSON字符串并保存
                MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreId);
                String json = JSON.toJSONString(showCountConfig);
                mmkv.encode(showCountKey, json);
            } catch (Exception e) {
                // 异常处理（当前为空实现）
            }
            long endTemp = System.currentTimeMillis();
            if (endTemp - startTemp > 1709535520382L) {
                long diff = endTemp - startTemp;
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存策略配置
     * @param options 策略配置对象
     */
    public static void saveStrategyConfig(Catalog options) {
        long start = System.currentTimeMillis();
        // Pure delegation to ItemCache; this class does not write the Catalog to MMKV itself.
        ItemCache.putCache(options);
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告源列表
     * 同时保存更新时间戳
     * @param configBean 广告源列表配置对象
     */
    public static void saveSourceList(AdConfig3 configBean) {
        long start = System.currentTimeMillis();
        // 验证广告源列表的有效性
        if (configBean == null ||
                configBean.positionAdTypeConfigs == null ||
                configBean.positionAdTypeConfigs.isEmpty()) {
            long end = System.currentTimeMillis();
            if (end - start > 1709535520382L) {
                long diff = end - start;
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // 将配置数据转换为JSON字符串并保存
            MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreId);
            String json = JSON.toJSONString(configBean);
            // The list is written before the timestamp; if serialization or the first encode
            // throws, the timestamp is not updated either.
            mmkv.encode(sourceListKey, json);
            // 记录保存的时间戳
            mmkv.encode(timestampKey, System.currentTimeMillis());
        } catch (Exception e) {
            // 异常处理（当前为空实现）
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告源ID配置
     * @return 广告源ID配置映射表
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {
        long start = System.currentTimeMillis();
        // The map is created before the try, so a missing key or a parse failure yields an empty
        // map rather than null, and no failure is reported.
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            // 获取广告源配置的JSON字符串
            String configStr = MmkvProvider.getMmkv(adConfigStoreId).decodeString(sourceConfigKey);
            // 解析JSON字符串为配置对象列表
            List<AdSourceIDConfig> configs = JSON.parseArray(configStr, AdSourceIDConfig.class);
            // 构建广告源ID配置映射表
            if (configs != null) {
                for (AdSourceIDConfig config : configs) {
                    if (config.platform != null) {
                        // Keys are upper-cased platform names, so lookups must upper-case too;
                        // entries "abc" and "ABC" both map to "ABC", and the later one in the
                        // array wins. Configs with a null platform are skipped.
                        map.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
            // 异常处理（当前为空实现）
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 加载广告位配置
     * @param positionId 广告位ID
     * @return 广告位配置对象
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        long start = System.currentTimeMillis();
        String configJson = null;
        PositionConfigBean bean = null;
        try {
            // 获取广告位配置的JSON字符串
            configJson = MmkvProvider.getMmkv(positionStoreId).decodeString(positionId, null);
            // 如果JSON字符串不为空
            if (configJson != null) {
                // 解析JSON字符串为配置对象
                bean = JSON.parseObject(configJson, PositionConfigBean.class);
            }
        } catch (Exception e) {
            // 异常上报：记录解析错误信息
            AdPosResponse adPosResponse = new AdPosResponse();
            // This report also records the position id, so a failure can be traced to one
            // position.
            adPosResponse.adposId = positionId;
            adPosResponse.resultInfo = configJson;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportBean(adPosResponse);
        }
        // 如果配置对象不为空，记录其来源为缓存
        if (bean != null) {
            // Marks every successfully loaded bean as coming from storage, which distinguishes it
            // from beans placed in positionBeanCache.
            bean.setConfigFromCache(true);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * 添加策略条目
     * @param entry 策略条目对象
     */
    public static void addStrategyEntry(Catalog.Item entry) {
        long start = System.currentTimeMillis();
        // Hands the entry to ItemCache.refreshItem; what that changes in the strategy data is
        // decided there.
        ItemCache.refreshItem(entry);
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将策略条目交给策略仓库处理
     * @param entry 策略条目对象
     */
    public static void removeStrategyEntry(Catalog.Item entry) {
        long start = System.currentTimeMillis();
        // Despite the method name, the entry is passed to ItemCache.saveItemAsync.
        ItemCache.saveItemAsync(entry);
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理并保存广告源ID配置
     * @param origin 原始配置字符串
     */
    public static void saveSecureValue(String origin) {
        long start = System.currentTimeMillis();
        // A null or empty input returns without touching storage; otherwise the decrypted text
        // replaces the stored source-ID configs.
        if (!TextUtils.isEmpty(origin)) {
            try {
                MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreId);
                // If decryption throws, the catch skips the encode, so the previously stored value
                // remains.
                String originValue = CipherUtil.decrypt(origin);
                mmkv.encode(sourceConfigKey, originValue);
            } catch (Exception e) {
                // 异常处理（当前为空实现）
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载按类型展示次数统计
     * @return 按类型展示次数统计对象
     */
    public static TypeShowCount loadTypeShowCount() {
        long start = System.currentTimeMillis();
        String countStr = null;
        TypeShowCount result = null;
        try {
            // 获取按类型展示次数统计的JSON字符串
            countStr = MmkvProvider.getMmkv(adConfigStoreId).decodeString(typeShowCountKey);
            // 解析JSON字符串为统计对象
            result = JSON.parseObject(countStr, TypeShowCount.class);
        } catch (Exception e) {
            // 异常上报：记录解析错误信息
            AdPosResponse adPosResponse = new AdPosResponse();
            adPosResponse.resultInfo = countStr;
            adPosResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportBean(adPosResponse);
        }
        // 如果解析失败，创建默认的统计对象
        if (result == null) {
            // The default stamps createdAt with the current time and gives each of the three count
            // maps an empty thread-safe instance.
            result = new TypeShowCount();
            result.createdAt = System.currentTimeMillis();
            result.todayTypeCounts = new ConcurrentHashMap<>();
            result.todayTypeExcludeCounts = new ConcurrentHashMap<>();
            result.totalTypeCounts = new ConcurrentHashMap<>();
        }
        // 确保todayTypeCounts不为空
        if (result.todayTypeCounts == null) {
            result.todayTypeCounts = new ConcurrentHashMap<>();
        }
        // 确保totalTypeCounts不为空
        if (result.totalTypeCounts == null) {
            result.totalTypeCounts = new ConcurrentHashMap<>();
        }
        // 确保todayTypeExcludeCounts不为空
        if (result.todayTypeExcludeCounts == null) {
            result.todayTypeExcludeCounts = new ConcurrentHashMap<>();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 保存广告位配置
     * @param positionId 广告位ID
     * @param positionConfig 广告位配置对象
     */
    public static void savePositionConfig(String positionId, PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        String configJson = null;
        try {
            // 将配置数据转换为JSON字符串
            MMKV mmkv = MmkvProvider.getMmkv(positionStoreId);
            // The JSON is built first so the debug log shows exactly the text that will be stored.
            configJson = JSON.toJSONString(positionConfig);
            // 记录日志
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + configJson);
            // 保存配置数据
            mmkv.encode(positionId, configJson);
        } catch (Exception e) {
            // 异常处理（当前为空实现）
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查策略是否准备就绪
     * @return 是否准备就绪
     */
    public static boolean isStrategyReady() {
        long start = System.currentTimeMillis();
        // Readiness is whatever ItemCache reports about stored data; this class keeps no flag of
        // its own.
        boolean result = ItemCache.hasStoredData();
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 异步保存广告位配置
     * @param positionId 广告位ID
     * @param positionConfig 广告位配置对象
     * @param callback 完成后的回调任务
     */
    public static void savePositionConfigAsync(String positionId, PositionConfigBean positionConfig, Runnable callback) {
        long start = System.currentTimeMillis();
        ThreadPoster.postToBackground(() -> {
            long startTemp = System.currentTimeMillis();
            // The finally block posts the callback to the main thread whether or not the write
            // threw, so callers are notified even when the save failed.
            try {
                // 将配置数据转换为JSON字符串并保存
                MmkvProvider.getMmkv(positionStoreId).encode(positionId, JSON.toJSONString(positionConfig));
            } catch (Exception e) {
                // 异常处理（当前为空实现）
            } finally {
                // 在完成后执行回调任务
                ThreadPoster.runOnMain(callback);
                long endTemp = System.currentTimeMillis();
                if (endTemp - startTemp > 1709535520382L) {
                    long diff = endTemp - startTemp;
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载最后更新时间
     * @return 最后更新时间
     */
    public static long loadLastUpdateTime() {
        long start = System.currentTimeMillis();
        // MMKV returns 0 when no timestamp has been written, so 0 means saveSourceList has never
        // stored a list.
        long result = MmkvProvider.getMmkv(adConfigStoreId).decodeLong(timestampKey);
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 保存广告源映射表
     * @param sourceMap 广告源映射表
     */
    public static void saveAdSourceMap(Map<String, String> sourceMap) {
        long start = System.currentTimeMillis();
        // Writes to the store opened with sourceMapKey as its id, which is where loadAdSourceMap
        // reads from; exceptions are dropped.
        try {
            // 将映射表转换为JSON字符串并保存
            MmkvProvider.getMmkv(sourceMapKey).encode(sourceMapKey, JSON.toJSONString(sourceMap));
        } catch (Exception e) {
            // 异常处理（当前为空实现）
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709535520382L) {
            long diff = end - start;
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否已有缓存的策略配置(策略仓库里存有数据)
     */
    public static boolean isLoadedRecently() {
        // Unlike the other methods this one is not timed; it is true only when ItemCache reports
        // stored data and also returns a non-null Catalog.
        return ItemCache.hasStoredData() && ItemCache.getCache() != null;
    }

    public static class SourceShowCount {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;
        @JSONField(name = "creationTime")
        public long createdAt;
    }

    /**
     * Display counts keyed by an integer type code: today's counts, running totals and a second
     * set of today's counts, all kept in thread-safe maps.
     */
    public static class TypeShowCount {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeExcludeCounts;
        @JSONField(name = "creationTime")
        public long createdAt;
    }

    /**
     * Current display count per ad position id, with creationTime recording when the default
     * object was built.
     */
    public static class ShowCountConfig {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
        @JSONField(name = "creationTime")
        public long createdAt;
    }
}
