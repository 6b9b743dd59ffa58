/*
 * Keeps one bid record per integer ad type in a sorted concurrent map. The map is loaded from MMKV
 * when the single instance is built, and the whole map is written back as JSON after each change.
 * recordBid (also reached through reportLoadResult) inserts or replaces a record, and markShowed
 * flags the stored record as shown. getReportParams turns a live record into a string map of
 * report parameters, or drops the record once it is older than 24 hours. Every change calls
 * scheduleSave, which hands the write to ThreadPoster.postToBackground, and most methods time
 * themselves and print the duration past a fixed limit.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class AdEventReporter2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 本地存储相关常量
    private static final String legacyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 缓存区
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    /**
     * 本地持久化存储
     */
    private final MMKV storage = MmkvStore2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Runs once from the constructor. It reads the JSON that saveRecords wrote under cacheKey,
     * where the empty default skips parsing on a first run, and merges any parsed entries into
     * bidRecords; a null or empty parse result leaves the map unchanged.
     */
    private void loadFromStorage() {
        long startTime = System.currentTimeMillis();
        String json = storage.decodeString(cacheKey, "");
        if (!TextUtils.isEmpty(json)) {
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            Map<Integer, BidRecordBean> map = JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>() {
});
            if (map != null && !map.isEmpty()) {
                bidRecords.putAll(map);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        // Timing check repeated through the file: the elapsed milliseconds are printed only when
        // they exceed this fixed limit.
        if (duration > 1709535520430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 静态内部类持有单例实例（线程安全，懒加载）
    public static final class SingletonHolder {
        // 单例实例（类加载时立即初始化，线程安全）
        private static final AdEventReporter2 instance = new AdEventReporter2();
        private SingletonHolder() {
        }
        /**
         * 获取单例实例
         */
        public static AdEventReporter2 getInstance() {
            long startTime = System.currentTimeMillis();
            // Reading instance triggers SingletonHolder's class initialization on first use, so
            // the constructor, and with it loadFromStorage, runs once under the JVM's class-init
            // locking.
            AdEventReporter2 result = instance;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520430L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    /**
     * 获取单例实例
     */
    public static AdEventReporter2 getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder, so both getInstance methods return the same object.
        AdEventReporter2 reporter = AdEventReporter2.SingletonHolder.getInstance();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }
    
    private boolean isExpired(BidRecordBean record) {
        long startTime = System.currentTimeMillis();
        // Expired means strictly more than 86,400,000 ms (24 h) since requestTime, so a record
        // made exactly 24 h ago still counts as live; a requestTime in the future gives a negative
        // difference and does not expire.
        boolean expired = System.currentTimeMillis() - record.requestTime > 86400000L;// 24小时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }
    
    private boolean hasCache() {
        long startTime = System.currentTimeMillis();
        // True when AdLoaderFactory.findAdSource finds a source under a fixed name.
        boolean exists = AdLoaderFactory.findAdSource(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }
    
    private void saveRecords() {
        long startTime = System.currentTimeMillis();
        // Serializes the whole map each time, not just the changed entry, and overwrites cacheKey,
        // the same key loadFromStorage reads back.
        String json = JSON.toJSONString(bidRecords);
        LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        storage.encode(cacheKey, json);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    private void scheduleSave() {
        long startTime = System.currentTimeMillis();
        // The write runs later through ThreadPoster, so the caller does not wait on JSON encoding
        // or MMKV; several quick changes each post their own save of the then-current map.
        ThreadPoster.postToBackground(() -> saveRecords());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void markShowed(String sessionId, String showSessionId, int val) {
        long startTime = System.currentTimeMillis();
        LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + val + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        // Looks up by val, the same integer key recordBid stores under; sessionId is only logged
        // here.
        BidRecordBean bidRecordBean = bidRecords.get(val);
        // The flag is set only when the caller's showSessionId matches the stored record's
        // sourceSessionId; a missing record, a null id or a mismatch changes nothing and saves
        // nothing.
        if (bidRecordBean != null && showSessionId != null && showSessionId.equals(bidRecordBean.sourceSessionId)) {
            // Mutates the shared record in place, and the map entry itself is not replaced.
            bidRecordBean.isShowed = true;
            scheduleSave();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void recordBid(boolean isAllMust, String sessionId, String showSessionId, String residual, String residualType, int val, double ecpm, String userTaskExt, boolean hasAdManager, long requestTime) {
        long startTime = System.currentTimeMillis();
        LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + val + StringDecoder.decode(new byte[]{}, new byte[]{}) + residual + StringDecoder.decode(new byte[]{}, new byte[]{}) + residualType + StringDecoder.decode(new byte[]{}, new byte[]{}) + userTaskExt + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAllMust + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasAdManager + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
        // 缺少展示会话或类型时不记录
        if (showSessionId == null || residualType == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520430L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 直接返回，不记录任何内容
        }
        
        // Holds at most one record per val, and the existing one decides whether the new bid
        // replaces it.
        BidRecordBean rubbish = bidRecords.get(val);
        // The JSON dump of the old record is built only when logging is enabled.
        if (rubbish != null && LogUtil.isEnabled()) {
            // 打印已有记录
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(rubbish));
        }
        // 无记录、已过期、会话不同或出价更高时覆盖记录
        if (rubbish == null || isExpired(rubbish) || !sessionId.equals(rubbish.sessionId) || rubbish.ecpm < ecpm) {
            // Replaces the record when none exists, it is older than 24 h, its sessionId differs,
            // or the new ecpm is strictly higher. Example: with a stored ecpm of 3.0 in the same
            // live session, a new 2.5 or 3.0 keeps the old record and a new 3.5 replaces it.
            // sessionId is dereferenced here, so it must be non-null whenever a live record
            // exists.
            bidRecords.put(val, new BidRecordBean(sessionId, showSessionId, residual, residualType, val, ecpm, userTaskExt, hasAdManager, requestTime));
            scheduleSave();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 需要上报的参数
    public ArrayMap<String, String> getReportParams(int residualType, boolean hasCache) {
        long startTime = System.currentTimeMillis();
        ArrayMap araySp = null;
        // Returns null when no record exists for this key or when it has expired, so callers must
        // handle null.
        BidRecordBean bidRecordBean = bidRecords.get(residualType);
        if (bidRecordBean != null) {
            // 超过24小时的记录删除
            if (!isExpired(bidRecordBean)) {
                // The first entry is chosen by matching sourceType against four fixed strings,
                // with a fallback value for any other or null type.
                araySp = new ArrayMap<>();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    araySp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    araySp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    araySp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    araySp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    araySp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Price is ecpm plus AdConfigManager2's second ratio, scaled by 100 and truncated
                // to int. Example: ecpm 2.0 and ratio 0.5 give 2.5 × 100 = 250, sent as "250".
                araySp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (int) ((bidRecordBean.ecpm + AdConfigManager2.getInstance().getSecondRatio().doubleValue()) * 100.0));
                // The cache flag is the caller's argument, mapped to one of two fixed strings.
                araySp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasCache ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reports whether markShowed has flagged this record.
                araySp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // 删除过期缓存
                bidRecords.remove(residualType);
                // An expired record is removed on read and the shrunken map is saved, so the next
                // call for this key returns null straight from the map.
                scheduleSave();
                araySp = null;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return araySp;
    }

    private AdEventReporter2() {
        // Reachable only through SingletonHolder, so persisted records are restored before any
        // caller can use the map.
        loadFromStorage();
    }

    /** The load result of a position's loader, kept as its bid record (keyed by ad type, network as source type). */
    public void reportLoadResult(boolean isAllMust, String placement, int adType, String sourceName, double ecpm,
                                 String positionId, double rate, String path, boolean hasAdManager, long requestTime) {
        // Arguments are passed positionally onto recordBid's parameters: placement becomes
        // sessionId, positionId becomes showSessionId, path becomes residual and sourceName
        // becomes residualType. adType is the key, and rate, turned into a string, becomes
        // userTaskExt.
        recordBid(isAllMust, placement, positionId, path, sourceName, adType, ecpm, String.valueOf(rate), hasAdManager, requestTime);
    }
}
