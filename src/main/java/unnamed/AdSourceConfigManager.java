/*
 * Keeps one process-wide map from string keys to AdSourceIDConfig entries, filled by
 * AdConfigCache.loadAdSourceIdConfigs(). init creates the single instance on its first call and
 * replaces the map with a fresh load on every call; getLayoutId and clear both reload through
 * init, and clear first empties the current map. getInstance throws IllegalStateException until
 * some load has run. Reads then go through getActionView for the whole map or getConfig for one
 * key. Each method times itself and prints only when the elapsed milliseconds exceed a fixed
 * constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

// 用于管理广告源配置
public class AdSourceConfigManager {
    // 日志标签
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by init and never set back to null here, so once any load has run,
     * getInstance succeeds.
     */
    private static AdSourceConfigManager instance;
    // 广告源配置
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();


    /**
     * Passes null to init, so a reload needs no Context.
     */
    public static void getLayoutId() {
        long startTime = System.currentTimeMillis();
        // 重新初始化广告源配置
        init(null);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520332L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 用于清除存储的信息
    public static void clear() {
        long startTime = System.currentTimeMillis();
        // Skipped when nothing has loaded yet, and getLayoutId then creates the instance. Clearing
        // empties the map object itself, so a caller still holding it from getActionView sees it
        // empty.
        if (instance != null) {
            instance.configs.clear();
        }
        // 重新加载广告源配置
        getLayoutId();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520332L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdSourceConfigManager() {
    }

    public static AdSourceConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException exception = new IllegalStateException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520332L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520332L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        // Runs on every call, not only the first, which is what lets init serve as a reload.
        instance.configs = AdConfigCache.loadAdSourceIdConfigs();
        // 打印已加载的配置
        LogUtil.logDebug(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configs.toString());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520332L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Map<String, AdSourceIDConfig> getActionView() {
        // 获取全部配置，为空时返回空表
        long startTime = System.currentTimeMillis();
        // The empty map returned here is new and never stored, so entries put into it are lost;
        // otherwise the live map is returned and changes to it reach later getConfig calls.
        if (configs == null) {
            HashMap<String, AdSourceIDConfig> emptyConfigs = new HashMap<>();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520332L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyConfigs;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520332L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    public AdSourceIDConfig getConfig(String key) {
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520332L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Null here covers no map, an unknown key, or a key mapped to null, and callers cannot
        // tell these apart.
        if (!configs.containsKey(key)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709535520332L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig config = configs.get(key);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520332L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
