/*
 * A process-wide singleton that derives a timeout in milliseconds from a JSON array of
 * DualAdLoader.AdConfig entries. It uses the timeoutSeconds of configs that have a user group
 * accepted by CodeUtil.containsCode. parseConfig applies a fresh config and then saves the raw
 * JSON to MMKV on a background executor. getTimeout falls back to that saved JSON when nothing was
 * applied in this process, and to 12000 ms if that also yields nothing. A separate int value is
 * stored and cached under its own key.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class CacheSettings {

    public final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CACHE_JSON = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TIMEOUT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int DEFAULT_INTERVAL_MS = 12000;
    private final MMKV store;
    /**
     * -1 means no matching config has been applied yet.
     */
    private int timeoutMs = -1;
    /**
     * Null until set or first read, then it caches the MMKV value.
     */
    private Integer storedValue;

    private CacheSettings() {
        this.store = MmkvStore.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static CacheSettings getInstance() {
        return InstanceHolder.getInstance();
    }

    private void applyConfigs(List<DualAdLoader.AdConfig> configs) {
        for (DualAdLoader.AdConfig config : configs) {
            String[] userGroups = config.getUserGroups();
            for (String group : userGroups) {
                // break only leaves the group loop, so a later matching config overwrites an
                // earlier one. Example: matches with 5 s and then 8 s leave 8000.
                if (CodeUtil.containsCode(group)) {
                    timeoutMs = config.timeoutSeconds * 1000;
                    break;
                }
            }
        }
    }

    private void saveJsonCache(String data) {
        try {
            store.encode(KEY_CACHE_JSON, data);
        } catch (Exception e) {
        }
    }

    public void parseConfig(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            List<DualAdLoader.AdConfig> configs = JSON.parseArray(jsonString, DualAdLoader.AdConfig.class);
            if (configs != null) {
                applyConfigs(configs);
            }
        } catch (Exception e) {
        }
        // Saved even when parsing failed or matched nothing, so getTimeout may later re-read the
        // same JSON.
        BackgroundExecutor.getInstance().execute(() -> saveJsonCache(jsonString));
    }

    public void setStoredValue(int value) {
        storedValue = value;
        store.encode(KEY_TIMEOUT, value);
    }

    public int getTimeout() {
        // This lazy load from storage runs only while no config has been applied. When it finds no
        // match, each call parses again.
        if (timeoutMs == -1) {
            String cached = store.decodeString(KEY_CACHE_JSON, "");
            if (!TextUtils.isEmpty(cached)) {
                try {
                    List<DualAdLoader.AdConfig> configs = JSON.parseArray(cached, DualAdLoader.AdConfig.class);
                    if (configs != null) {
                        applyConfigs(configs);
                    }
                } catch (Exception e) {
                }
            }
        }
        if (timeoutMs == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_INTERVAL_MS;
        }
        String timeoutMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        return timeoutMs;
    }

    public int getStoredValue() {
        if (storedValue == null) {
            // Defaults to -1 when nothing has been stored.
            storedValue = store.decodeInt(KEY_TIMEOUT, -1);
        }
        return storedValue;
    }

    /**
     * Class initialization creates the single instance on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final CacheSettings INSTANCE = new CacheSettings();

        private InstanceHolder() {
        }

        public static CacheSettings getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
