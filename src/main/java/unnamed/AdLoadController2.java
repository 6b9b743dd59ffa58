/*
 * Runs one remote request for placement configuration for an ad session, using the prices its
 * chain of loaders has gathered, and moves the session on when the request ends. onAdExposed is
 * reached directly, through onAdClose or through the runnable from getRetryTask, and only its
 * first call goes on: it builds the per-platform price map, arms a 5000 ms timeout on the
 * session's loadHandler and sends the request through ConfigLoader. The reply comes to
 * onAdLoaded2, which either hands the configuration to the session's AdTerminalNode or falls into
 * onError. onError reports the failure with a TimedRecord, and the timeout also goes through
 * onError. Both success and reported failure then end in onAdClick, which keeps the terminal node
 * or marks the session unfilled and starts the next load.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 联网请求器。
 */
public class AdLoadController2 implements AdCallback, AdLoadListener {

    // 是否已发起请求
    private final AtomicBoolean running;

    // 已超时
    private volatile boolean delayElapsed;

    // 已成功获取广告位配置
    private volatile boolean collectPrices;

    // 请求超时时间
    public static final int timeoutMillis = 5000;

    // Log 标签
    private final String TAG;

    // 开始请求时间戳
    private long createLoadTask;

    // Log 前缀
    private String PREFIX;

    // 广告组
    private final AdLoaderBase adSession;

    // 广告位控制器
    private final AdLoadController3 adSlot;

    // 超时回调函数
    private final Runnable checkAndContinue;

    /**
     * 构造。
     *
     * @param adSession 广告组
     */
    public AdLoadController2(AdLoaderBase adSession) {
        this.adSession = adSession;
        TAG = adSession.tagPrefix;
        // The timeout runnable is created once and kept, so that removeCallbacks gets the same
        // object that postDelayed queued; a new method reference each time would not match, and
        // the timeout would stay pending.
        adSlot = adSession.adConfig;
        // 开始未运行
        running = new AtomicBoolean(false);
        // 没有超时
        delayElapsed = false;
        // 创建回调函数
        checkAndContinue = this::onDelayElapsed;
    }

    /**
     * 超时回调。
     */
    private void onDelayElapsed() {
        // onError runs while delayElapsed is still false, so the timeout is reported as a 500
        // failure and the flow goes on through onAdClick. Setting the flag afterwards makes any
        // later reply in onAdLoaded2 or later onError return early.
        long begin = System.currentTimeMillis();
        // 流程中断
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 本地请求超时
        delayElapsed = true;
        long cost = System.currentTimeMillis() - begin;
        // Every method has this same timing block, which prints the cost only when it is larger
        // than the fixed constant.
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void markAndLoad() {
        // This is the runnable returned by getRetryTask. Because of the running guard in
        // onAdExposed, calls after the first one only set the flag and log.
        long begin = System.currentTimeMillis();
        // 标记广告组已完成
        adSession.adsExhausted = true;
        LogUtil.logInfoQuiet(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 收集价格并发起请求
        onAdExposed();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记请求流程结束。
     */
    private void markReady() {
        long begin = System.currentTimeMillis();
        // Both fields are simply assigned, so repeated calls, as in isReady followed by onAdClick,
        // leave the same state.
        adSession.adsExhausted = true;
        adSession.allowReplace = true;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集各广告源的最高价。
     *
     * @return 广告源名称到最高价的映射
     */
    private Map<String, Double> collectPrices() {
        // Walks the loader list from adSession.head. For example, A(platform X, bid 2.0), then
        // B(X, has a price but no bid and not loaded), then C(Y, loaded, 3.5) give the map {X:2.0,
        // Y:3.5} and the winner Y at 3.5.
        long begin = System.currentTimeMillis();
        // 各广告源最高价
        Map<String, Double> m = new HashMap<>();
        // 遍历加载器
        AdLoader n = adSession.head;
        // 暂存最优价的参数
        double p = 0;
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 遍历
        while (n != null) {
            // 跳过未填充且无价格的加载器
            if (!n.isFilled() && !n.hasPrice()) {
                n = n.getNext();
                continue;
            }
            // 广告源名称
            String k = n.getPlatform();
            double v;
            // A price counts only from a loader that has a bid or has loaded. Otherwise -1 records
            // the platform without giving it a usable price, as with B in the example, which
            // leaves X at 2.0.
            if (n.hasBid() || n.loaded) {
                v = n.getPrice();
            } else {
                v = -1;
            }
            // 记录该广告源最高价
            if (!m.containsKey(k)) {
                m.put(k, v);
            } else {
                Double o = m.get(k);
                // A null entry is compared as -1.
                if (o == null) o = -1.0;
                // 新价更高才替换
                if (v > o) {
                    m.put(k, v);
                }
            }
            // 记录最优价
            if (v > p) {
                // p starts at 0 and the test is strict, so prices of zero or less never win, and a
                // tie keeps the platform seen first. If nothing wins, s keeps its initial decoded
                // value.
                p = v;
                s = k;
            }
            // 下一个加载器
            n = n.getNext();
        }
        // 把最优价分析结果上报统计
        reportWinner(p, s, adSession.placementId);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return m;
    }

    /**
     * 上报最优价分析统计。
     *
     * @param p 最优价
     * @param s 最优价广告源名称
     * @param adPosId 广告位标识
     */
    private void reportWinner(double p, String s, String adPosId) {
        // A new Delegate is made over adSlot for each report.
        long begin = System.currentTimeMillis();
        // 最高价、最高价广告源
        new AdLoadController3.Delegate(adSlot).reportStat(p, s, adPosId);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否已成功获取广告位配置。
     *
     * @return 是否已获取
     */
    private boolean isResultReady() {
        long begin = System.currentTimeMillis();
        // The flag is set only in the success branch of onAdLoaded2, so it stays false after a
        // timeout or an error.
        boolean ready = this.collectPrices;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void onAdClick() {
        // The first branch needs a platform and a received configuration. It only logs and reads
        // the platform name, so the session's state is left as it is.
        long begin = System.currentTimeMillis();
        // 终态
        if (adSession.adPlatform != null && isResultReady()) {
            // 终态的加载
            LogUtil.logDebug(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSession.adPlatform.getPlatformName();
        } else {
            // Only the log line differs between the two cases: configuration not received, or no
            // platform.
            if (!isResultReady()) {
                LogUtil.logInfoQuiet(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfoQuiet(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 标记广告组未填充
            adSession.filled = false;
            // 标记就绪状态
            markReady();
            // 开始下一个广告源
            if (adSession.chainMode) {
                // chainMode decides whether the next loader is scheduled or posted.
                adSession.scheduleLoad();
            } else {
                adSession.postLoad();
            }
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExposed() {
        long begin = System.currentTimeMillis();
        // 只发起一次请求
        if (!running.compareAndSet(false, true)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1709535520365L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Prices are collected, which also reports the winner, before the request-start event.
        Map<String, Double> prices = collectPrices();
        new AdLoadController3.Delegate(adSession.adConfig).reportRequestStart();
        // 超时后按失败处理
        adSession.loadHandler.postDelayed(checkAndContinue, timeoutMillis);
        // The timeout is posted before sending, so a reply that comes back during
        // loadPositionConfig can still cancel it. Passing this as the listener sends the reply to
        // onAdLoaded2.
        dispatchRequest(prices, this);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClose() {
        long begin = System.currentTimeMillis();
        // markAndLoad sets the same flag without checking it. Either way, the running guard stops
        // a second request.
        if (!adSession.adsExhausted) {
            // 只处理一次
            adSession.adsExhausted = true;
            LogUtil.logDebug(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onAdExposed();
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long begin = System.currentTimeMillis();
        // 查找可用的加载器
        AdLoader n = adSession.findBestLoader2();
        // A null result from findBestLoader2 means unfilled, and then the loaders are cleared.
        // scheduleLoad runs in both cases.
        adSession.filled = n != null;
        if (!adSession.filled) {
            adSession.clearLoaders(true);
        }
        adSession.scheduleLoad();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int errCode, String errDetail) {
        long begin = System.currentTimeMillis();
        LogUtil.logDebug(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + errDetail);
        // 取消超时回调
        adSession.loadHandler.removeCallbacks(this.checkAndContinue);
        // This return skips both the report and onAdClick. After a timeout, the timeout's own call
        // has already moved the flow on.
        if (delayElapsed || adSlot == null || adSlot.isRequesting()) {
            // 超时或广告位不可用时不上报
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1709535520365L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 记录结束时间
        long startTime = SystemClock.uptimeMillis();
        // eventTime holds the send time from dispatchRequest and startTime holds the failure time.
        // Both come from SystemClock.uptimeMillis, so they can be compared.
        TimedRecord timedRecord = new TimedRecord();
        timedRecord.setSortOrder(adSlot.hashCode());
        timedRecord.setPlacement(adSession.placementId);
        timedRecord.setAdPosId(adSlot.getPositionId());
        timedRecord.setEventTime(createLoadTask);
        timedRecord.setStartTime(startTime);
        timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedRecord.setPriority4(errCode);
        timedRecord.setUrl2(errDetail);
        timedRecord.setLabel2(StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedRecord.setStatusFlags(adSlot.getFlagsBinaryString());
        // A reply with no data is reported with -500 and a timeout with 500, so priority4 tells
        // the two apart.
        timedRecord.setAutoStrategyType(4);
        // 上报失败
        EventReporter2.reportFullInfo(timedRecord);
        // 继续后续流程
        onAdClick();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 发送结算事件的回调 ----------------------------------------------------------------------------

    /**
     * 返回发送结算事件的回调函数。
     */
    @Override
    public Runnable getRetryTask() {
        long begin = System.currentTimeMillis();
        // A new runnable is returned on each call, and each one runs markAndLoad.
        Runnable r = this::markAndLoad;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 请求广告位配置。
     *
     * @param m 当前各广告源价格
     * @param l 回调
     */
    public void dispatchRequest(Map<String, Double> m, AdLoadListener l) {
        long begin = System.currentTimeMillis();
        // The map is serialized only in debug builds. serializeMap also returns "" when m is null
        // or logging is off.
        if (AppBootstrap.isDebug()) {
            LogUtil.logDebug(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + serializeMap(m));
        }
        // The request carries the session id, ecpm, placement, page name, state code, the price
        // map and the listener. createLoadTask is stamped after the build and just before the
        // send, so the elapsed time in onAdLoaded2 counts from the send.
        Article args = Article.newBuilder()
                .withTitle(adSession.adConfig.getLoadSessionId())
                .withRating(adSession.adConfig.getEcpm())
                .withLabel(adSession.placementId)
                .withAuthor(adSession.adConfig.getPageName())
                .withState(adSession.adConfig.getStateCode())
                .withCount(1)
                .withScores(m)
                .withMetadata(l)
                .build();
        // 记录相对时间
        createLoadTask = SystemClock.uptimeMillis();
        // 发送请求
        ConfigLoader.getInstance(adSession.context).loadPositionConfig(args);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 格式化数据 ------------------------------------------------------------------------------------

    /**
     * 将 Map 转为 json 文本。
     *
     * @param m 要转换的 Map
     * @return JSON 格式文本
     */
    private String serializeMap(Map<?, ?> m) {
        long begin = System.currentTimeMillis();
        if (m != null && LogUtil.isEnabled()) {
            // 转为 json 文本
            String jsonString = JSON.toJSONString(m);
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1709535520365L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonString;
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 广告位配置请求返回。
     *
     * @param adPositionConfigBean 配置
     */
    @Override
    public void onAdLoaded2(PositionConfigBean adPositionConfigBean) {
        long begin = System.currentTimeMillis();
        LogUtil.logDebug(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 取消超时回调
        adSession.loadHandler.removeCallbacks(this.checkAndContinue);
        // 超时则不再处理
        if (delayElapsed) {
            LogUtil.logDebug(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1709535520365L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 无数据，转入失败流程
        if (adPositionConfigBean == null
                || adPositionConfigBean.getAdConfig() == null
                || adPositionConfigBean.getAdConfig().size() == 0
        ) {
            LogUtil.logDebug(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 转入出错处理流程
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 广告终态类型不符
        else if (!(adSession.adPlatform instanceof AdTerminalNode)) {
            LogUtil.logDebug(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 转入出错处理流程
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logDebug(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 标记已获取配置
            this.collectPrices = true;
            // 获得请求耗时
            long elapsed = SystemClock.uptimeMillis() - createLoadTask;
            // 转入广告终态，等待加载
            AdTerminalNode p = (AdTerminalNode) adSession.adPlatform;
            p.setElapsed(elapsed);
            p.applyBean(adPositionConfigBean);
            // 继续后续流程
            onAdClick();
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告组是否可以继续加载。
     *
     * @return 可以继续时返回 true
     */
    @Override
    public boolean isReady() {
        long begin = System.currentTimeMillis();
        // PREFIX is assigned only here, from adSession.logTag. The log lines elsewhere use it.
        this.PREFIX = adSession.logTag;
        // 尚无终态时标记流程结束
        if (adSession.adPlatform == null) {
            // Without a platform, onAdClick can only take its failure branch, so the session is
            // marked ready early.
            markReady();
        }
        LogUtil.logDebug(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 广告组已停止时结束流程
        if (adSession.isChainReady()) {
            LogUtil.logInfoQuiet(TAG, PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markReady();
            // onAdClick then marks the session unfilled, unless a platform and a configuration
            // already exist, and starts the next load. Returning false tells the caller not to go
            // on.
            onAdClick();
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1709535520365L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1709535520365L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
