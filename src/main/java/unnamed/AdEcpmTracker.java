/*
 * Keeps a running per-day total of ad eCPM values, turns it into an ARPU figure, and saves that
 * state as JSON in an MMKV store so it survives restarts. A call to load passes the loader's eCPM
 * through trackEcpm and provideDecimal into recordValue, which does all of its work under a write
 * lock. recordValue clears the totals when the cached day is not today, adds the new value,
 * recomputes ARPU, reports a changed ARPU to the given callback, and saves the state. One shared
 * instance is built lazily by the nested holder, and its constructor restores the saved state.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Each method times its own body and prints the elapsed milliseconds only when they exceed a fixed
 * threshold; this has no effect on results.
 */
public class AdEcpmTracker implements AdSource {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ECPM_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    // value格式{"accumulativeARPU":"收益","currentAdShowCount":"广告展示总次数","accumulativeEcpm":"ecpm总和","cacheDayARPU":"最后一次缓存的日期"}
    private static final String STATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Guards the counters and totals below; recordValue takes the write lock for its whole
     * read-modify-write-persist sequence, so concurrent loads cannot lose an increment.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Days are compared as strings made by this formatter; it is used only inside recordValue
     * while the write lock is held.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());

    private final MMKV mmkv = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Ads counted for the day held in cacheDay; set to zero when recordValue sees a new day.
     */
    private int adShowCount = 0;
    private BigDecimal accumulativeEcpm;
    private BigDecimal accumulativeArpu;
    /**
     * Date string of the last recorded value; null until one is restored or recorded, which makes
     * the first recordValue call reset the totals.
     */
    private String cacheDay;


    /**
     * 是否为当天保存的数据
     *
     * @return true 是, false 否
     */
    private boolean isStoredToday() {
        long time = System.currentTimeMillis();
        String key = mmkv.getString(DATE_KEY, null);
        // When no date is stored yet, it stores today's date and counts as today; once a date is
        // stored, this method compares against it and never writes it again.
        if (TextUtils.isEmpty(key)) {
            mmkv.putString(DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            time = System.currentTimeMillis() - time;
            if (time > 1709535520421L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean isToday = key.equals(dateFormat.format(System.currentTimeMillis()));
        time = System.currentTimeMillis() - time;
        if (time > 1709535520421L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isToday;
    }

    /**
     * 是否为当天datetime
     *
     * @param time 时间
     * @return true,是false不是
     */
    private boolean isToday(String time) {
        long elapsed = System.currentTimeMillis();
        // An empty or null day is never today, so recordValue treats a missing cacheDay as a day
        // change and clears the totals.
        if (TextUtils.isEmpty(time)) {
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1709535520421L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isToday = time.equals(dateFormat.format(System.currentTimeMillis()));
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1709535520421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isToday;
    }

    /**
     * 跟踪ecpm
     *
     * @param adType    广告类型
     * @param ecpmValue ecpm值
     */
    private void trackEcpm(String adType, double ecpmValue,
                           AdSource.LoadCallback callback) {
        long time = System.currentTimeMillis();
        // The consumer runs synchronously, so the value is recorded before trackEcpm returns.
        provideDecimal(ecpmValue,
                decimal -> recordValue(adType, callback, decimal));
        time = System.currentTimeMillis() - time;
        if (time > 1709535520421L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEcpmTracker getInstance() {
        long time = System.currentTimeMillis();
        AdEcpmTracker adEcpmTracker = AdTimingStats.getInstance();
        time = System.currentTimeMillis() - time;
        if (time > 1709535520421L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEcpmTracker;
    }

    /**
     * 记录ecpm值
     *
     * @param adType    广告类型
     * @param decimal   ecpm
     * @param callback  ecpm变更回调
     */
    private void recordValue(String adType, AdSource.LoadCallback callback, BigDecimal decimal) {
        long time = System.currentTimeMillis();
        lock.writeLock().lock();

        try {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal);
            // The reset must come before the increment; otherwise the first ad of a new day would
            // be added to the previous day's totals.
            if (!isToday(cacheDay)){
                adShowCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                accumulativeArpu = new BigDecimal(0);
            }
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            adShowCount += 1;
            accumulativeEcpm = accumulativeEcpm.add(decimal);
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            // ARPU = 累计ecpm * 100 / 1000
            BigDecimal arpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            if (isStoredToday()) {
                LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so a restored "1.25" and a computed 1.250 count as
                // equal and raise no callback; after a daily reset, an ARPU that is still zero
                // raises none either.
                if (arpu.compareTo(accumulativeArpu) != 0) {
                    LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onResult(arpu.toString());
                    }
                }
            } else {
                LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The new ARPU is stored only after the comparison above, so the next call is compared
            // against this value.
            accumulativeArpu = arpu;
            // Setting today's date here keeps later calls on the same day from resetting the
            // totals.
            cacheDay = dateFormat.format(System.currentTimeMillis());
            String adConfig = AdConfig.toJson(adShowCount, accumulativeEcpm.toString(), accumulativeArpu.toString(), cacheDay);
            // Saves the count, both totals and the day in one JSON string, in the same shape the
            // constructor parses.
            mmkv.putString(STATE_KEY, adConfig);
        } finally {
            lock.writeLock().unlock();
            time = System.currentTimeMillis() - time;
            if (time > 1709535520421L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 提供decimal
     *
     * @param ecpmValue 值
     * @param decimal   值
     */
    public void provideDecimal(double ecpmValue, DecimalConsumer decimal) {
        long time = System.currentTimeMillis();
        // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 becomes exactly 0.1
        // and not its long binary expansion.
        decimal.accept(BigDecimal.valueOf(ecpmValue));
        time = System.currentTimeMillis() - time;
        if (time > 1709535520421L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ecpm值
     */
    public interface DecimalConsumer {
        /**
         * 被调用
         *
         * @param value 值
         */
        void accept(BigDecimal value);
    }

    /**
     * 设置回调时使用
     *
     * @param callback ecpm变更回调
     */
    @Override
    public void setCallback(AdSource.LoadCallback callback) {
        // The argument is ignored; only the callback passed to load receives ARPU changes.
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1709535520421L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 固定返回 10
     *
     * @return int
     */
    @Override
    public int getPriority() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1709535520421L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    /**
     * 加载
     *
     * @param adLoader 广告数据
     * @param ecpmCallback         回调
     */
    @Override
    public void load(AdLoader adLoader, AdSource.LoadCallback ecpmCallback) {
        long time = System.currentTimeMillis();
        // With no loader, nothing is recorded and no callback runs.
        if (adLoader == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1709535520421L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The loader's ad id serves as the ad type, which recordValue only writes to the debug
        // log.
        trackEcpm(adLoader.getAdId(), adLoader.getEcpm(), ecpmCallback);
        time = System.currentTimeMillis() - time;
        if (time > 1709535520421L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取累计Arpu
     *
     * @return 累计Arpu
     */
    public BigDecimal getLastEcpm() {
        long time = System.currentTimeMillis();
        // Despite the method name, this returns the accumulated ARPU, not the last eCPM, and it
        // reads the field without taking the lock.
        BigDecimal decimal = accumulativeArpu;
        time = System.currentTimeMillis() - time;
        if (time > 1709535520421L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decimal;
    }

    private AdEcpmTracker() {
        // Loads the saved JSON state once, when the holder class first builds the shared instance.
        String stateJson = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(stateJson)) {
            AdConfig adConfig = JSON.parseObject(stateJson, AdConfig.class);
            if (adConfig != null) {
                adShowCount = adConfig.currentAdShowCount;
                // Amounts are saved as decimal strings and rebuilt here, so no precision is lost
                // across restarts.
                accumulativeEcpm = new BigDecimal(adConfig.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(adConfig.accumulativeArpu);
                cacheDay = adConfig.cacheDayArpu;
            }
        }
        // Without saved state both totals start at zero, so recordValue can call add and compareTo
        // on them right away.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    /**
     * JSON form of the saved state; each JSONField name fixes the key written by toJson and read
     * by the constructor, and cacheDayArpu holds the recording day, not an amount.
     */
    public static class AdConfig {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private AdConfig() {}

        /**
         * Builds a config from already-formatted values and serializes it in one step.
         */
        public static String toJson(int adShowCount, String ecpm, String arpu, String date) {
            long time = System.currentTimeMillis();
            AdConfig config = new AdConfig();
            config.currentAdShowCount = adShowCount;
            config.accumulativeEcpm = ecpm;
            config.accumulativeArpu = arpu;
            config.cacheDayArpu = date;
            String str = JSON.toJSONString(config);
            time = System.currentTimeMillis() - time;
            if (time > 1709535520421L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
    }

    /**
     * Holder for the single AdEcpmTracker; the JVM runs its static initializer once, on first use,
     * so the instance is created lazily without explicit locking.
     */
    public static class AdTimingStats {
        private static final AdEcpmTracker INSTANCE;

        static {
            // Building the instance here runs the constructor, which reads MMKV, the first time
            // getInstance is called.
            INSTANCE = new AdEcpmTracker();
        }

        private AdTimingStats() {}

        public static AdEcpmTracker getInstance() {
            long time = System.currentTimeMillis();
            AdEcpmTracker adEcpmTracker = INSTANCE;
            time = System.currentTimeMillis() - time;
            if (time > 1709535520421L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adEcpmTracker;
        }
    }
}
