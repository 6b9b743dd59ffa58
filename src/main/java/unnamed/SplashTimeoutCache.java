/*
 * Caches a splash timeout selected by the device's group, kept in memory and in MMKV.
 * setCachedJson stores a JSON array of FirstSplashTimeoutBean. getTimeout loads that array from
 * MMKV if memory is empty, takes the first entry whose userGroup equals
 * CodeUtil.currentDeviceDigit, and memoizes the result, falling back to NO_TIMEOUT.
 * setGroupMapping stores a delimited string that getMatchedValue scans for the first code
 * CodeUtil.containsCode accepts. One instance comes from SingletonHolder.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 开屏超时缓存工具
 * 命中分组后缓存对应的 timeout
 */
public class SplashTimeoutCache {

    public static final String CACHE_KEY = DecoderChunk.decode(new byte[]{}, new byte[]{});
    private static final SplashTimeoutCache INSTANCE = SingletonHolder.getInstance();
    /**
     * -1 means not computed; after the first getTimeout it holds a timeout or NO_TIMEOUT and is
     * not recomputed, so later setCachedJson calls leave it unchanged.
     */
    private int cachedTimeout = -1;
    private final int NO_TIMEOUT = -2;
    private final MMKV kv;

    private String cachedJson;
    private String groupMapping;

    private SplashTimeoutCache() {
        // 初始化持久化存储
        kv = MMKV.defaultMMKV();
    }

    /**
     * 获取单例实例
     */
    public static SplashTimeoutCache getInstance() {
        return INSTANCE;
    }

    public int getTimeout() {
        if (cachedTimeout == -1) {
            // 如果内存缓存为空，尝试重新加载
            if (TextUtils.isEmpty(cachedJson)) {
                cachedJson = kv.decodeString(DecoderChunk.decode(new byte[]{}, new byte[]{}));
            }

            if (!TextUtils.isEmpty(cachedJson)) {
                List<FirstSplashTimeoutBean> timeoutBeans;

                try {
                    // Malformed JSON is treated like missing data and ends in NO_TIMEOUT.
                    timeoutBeans = JSON.parseArray(cachedJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                    timeoutBeans = null;
                }

                if (timeoutBeans != null) {
                    int currentGroup = CodeUtil.currentDeviceDigit();
                    for (FirstSplashTimeoutBean bean : timeoutBeans) {
                        if (bean.userGroup != null && bean.userGroup == currentGroup) {
                            // A matching entry without a timeout defaults to 5; e.g. userGroup 3
                            // with null timeout, on a device in group 3, yields 5.
                            cachedTimeout = (bean.timeout != null) ? bean.timeout : 5;
                            break;
                        }
                    }
                }
            }
        }

        // 如果没有找到分组对应的超时时间 返回-2
        if (cachedTimeout == -1) {
            cachedTimeout = NO_TIMEOUT;
        }
        return cachedTimeout;
    }

    /**
     * 保存超时配置到缓存
     */
    public void setCachedJson(String timeoutJson) {
        if (!TextUtils.isEmpty(timeoutJson)) {
            this.cachedJson = timeoutJson;
            kv.encode(DecoderChunk.decode(new byte[]{}, new byte[]{}), timeoutJson);
        }
    }

    /**
     * 设置分组映射字符串, 推迟解析
     */
    public void setGroupMapping(String mapping) {
        if (!TextUtils.isEmpty(mapping)) {
            // getMatchedValue reads only this field, so it returns null until this is called with
            // a non-empty string.
            this.groupMapping = mapping;
            kv.encode(DecoderChunk.decode(new byte[]{}, new byte[]{}), mapping);
        }
    }

    /**
     * 通过分组映射获取对应的value值
     */
    public String getMatchedValue() {
        if (groupMapping != null) {
            // Each group splits into code and value. Groups with fewer than two parts are skipped,
            // and the first code accepted by CodeUtil.containsCode returns its value.
            String[] groupArray = groupMapping.split(DecoderChunk.decode(new byte[]{}, new byte[]{}));
            for (String group : groupArray) {
                String[] parts = group.split(DecoderChunk.decode(new byte[]{}, new byte[]{}));
                if (parts.length > 1) {
                    String expectedCode = parts[0];
                    String value = parts[1];
                    // 检查当前代码是否包含在预期代码中
                    if (CodeUtil.containsCode(expectedCode)) {
                        return value;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 当前分组是否命中超时配置
     */
    public boolean hasTimeout() {
        // Calling getTimeout here runs the lazy lookup if it has not happened yet.
        return getTimeout() != NO_TIMEOUT;
    }

    /**
     * 静态内部类单例实现
     */
    public static class SingletonHolder {
        private static final SplashTimeoutCache instance = new SplashTimeoutCache();

        private SingletonHolder() {
        }

        public static SplashTimeoutCache getInstance() {
            return instance;
        }
    }
}
