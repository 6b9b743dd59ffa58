/*
 * Keeps running ad revenue totals and reports a value derived from them whenever it changes, but
 * only during the first day after the user's start time. Each load call passes the ad's ecpm
 * through AdEcpmTracker into recordRevenue. Under a write lock, that method bumps the show count,
 * adds the ecpm to the running sum, recomputes the derived value, notifies the load callback when
 * it changed and writes a JSON snapshot to MMKV. The constructor restores totals from a JSON
 * snapshot in the same MMKV store, with zero as the default.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdSource {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Running sum of every recorded ecpm, kept as BigDecimal so repeated additions do not drift;
     * it is never null after construction.
     */
    private BigDecimal accumulatedRevenue;
    /**
     * The last derived value, compared with each new one to decide whether the callback fires.
     */
    private BigDecimal arpu;
    /**
     * Only the write lock is taken, in recordRevenue, so updates to the three totals and the
     * stored snapshot happen one at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private int showCount = 0;

    /**
     * JSON shape of the stored state. The JSONField names fix the keys written and read, so
     * renaming these Java fields does not change stored data.
     */
    public static class RevenueSnapshot {

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        private RevenueSnapshot() {
        }

        public static String serialize(int showCnt, String accumulation, String arpu) {
            long l2 = System.currentTimeMillis();
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.currentAdShowCount = showCnt;
            snapshot.accumulativeEcpm = accumulation;
            snapshot.accumulativeArpu = arpu;
            String rs = JSON.toJSONString(snapshot);
            long s2 = System.currentTimeMillis();
            long d2 = s2 - l2;
            if (d2 > 1709535520423L) {
                System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rs;
        }
    }

    public AdRevenueTracker() {
        String content = this.storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // An absent or empty stored string leaves the totals unset, so the zero defaults below
        // apply.
        if (!TextUtils.isEmpty(content)) {
            RevenueSnapshot snapshot = JSON.parseObject(content, RevenueSnapshot.class);
            if (snapshot != null) {
                this.showCount = snapshot.currentAdShowCount;
                // Amounts are stored as strings and rebuilt with BigDecimal's string constructor,
                // which keeps their exact digits and scale.
                this.accumulatedRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                this.arpu = new BigDecimal(snapshot.accumulativeArpu);
            }
        }
        // The zero defaults cover both a first run and a stored string that parsed to null.
        if (this.accumulatedRevenue == null) {
            this.accumulatedRevenue = new BigDecimal(0);
        }
        if (this.arpu == null) {
            this.arpu = new BigDecimal(0);
        }
    }

    private void recordAdShow(final String adUnitId, double ecpm, final AdSource.LoadCallback callback) {
        long l2 = System.currentTimeMillis();
        UserService service = ServiceLocator.getModule(UserService.class);
        // Without a UserService there is no start time, so the day limit is skipped here and the
        // show is recorded.
        if (service != null) {
            long startTime = service.getStartTime();
            long now = System.currentTimeMillis();
            // only tracked within the first 24 hours after start
            if (now - startTime > 86400000L) {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long s2 = System.currentTimeMillis();
                long d2 = s2 - l2;
                if (d2 > 1709535520423L) {
                    System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // AdEcpmTracker turns the double ecpm into a BigDecimal and hands it to recordRevenue
        // through the lambda. The service found above travels with it for a second day check.
        AdEcpmTracker.getInstance().provideDecimal(ecpm, bigDecimal -> recordRevenue(adUnitId, service, callback, bigDecimal));
        long s3 = System.currentTimeMillis();
        long d3 = s3 - l2;
        if (d3 > 1709535520423L) {
            System.out.println(d3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void recordRevenue(String adUnitId, UserService service, AdSource.LoadCallback callback, BigDecimal originEcpm) {
        long l2 = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + originEcpm);
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulatedRevenue.toString());
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arpu.toString());
            // The count and the sum change before the derived value is computed, so this show is
            // included in it.
            this.showCount++;
            this.accumulatedRevenue = this.accumulatedRevenue.add(originEcpm);
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulatedRevenue.toString());
            // The derived value is the sum times 100 divided by 1000, that is one tenth of the
            // sum, kept to 3 decimals and rounded away from zero. For a sum of 12.345 this gives
            // 1234.5 / 1000 = 1.2345, which becomes 1.235.
            BigDecimal result = this.accumulatedRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString());
            // The callback fires only when a UserService exists, within 24 hours of its start
            // time, and when the new value differs numerically from the previous one. compareTo
            // ignores scale, so 1.20 and 1.2 count as equal.
            if (service != null) {
                long startTime = service.getStartTime();
                long now = System.currentTimeMillis();
                if (now - startTime <= 86400000L) {
                    if (result.compareTo(this.arpu) != 0) {
                        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onResult(result.toString());
                        }
                    }
                } else {
                    LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The stored value is replaced whether or not the callback fired, so the next
            // comparison is against the latest result.
            this.arpu = result;
            String serialRevenue = RevenueSnapshot.serialize(this.showCount, this.accumulatedRevenue.toString(), this.arpu.toString());
            // Persisting inside the lock keeps the stored snapshot in step with the in-memory
            // totals.
            this.storage.encode(statsKey, serialRevenue);
        } finally {
            this.lock.writeLock().unlock();
            long s2 = System.currentTimeMillis();
            long d2 = s2 - l2;
            if (d2 > 1709535520423L) {
                System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setCallback(AdSource.LoadCallback callback) {
        long l2 = System.currentTimeMillis();
        long s2 = System.currentTimeMillis();
        long d2 = s2 - l2;
        if (d2 > 1709535520423L) {
            System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long l2 = System.currentTimeMillis();
        long s2 = System.currentTimeMillis();
        long d2 = s2 - l2;
        if (d2 > 1709535520423L) {
            System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    @Override
    public void load(AdLoader adWrapper, AdSource.LoadCallback callback) {
        long l2 = System.currentTimeMillis();
        // Each load counts as one shown ad. The loader's position id and ecpm enter the tracking
        // path, and the callback receives any changed value.
        recordAdShow(adWrapper.getPositionId(), adWrapper.getEcpm(), callback);
        long s2 = System.currentTimeMillis();
        long d2 = s2 - l2;
        if (d2 > 1709535520423L) {
            System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
