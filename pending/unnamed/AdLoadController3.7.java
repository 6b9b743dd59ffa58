package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController3 {
    private static final int FLAG_8 = 1 << 3;
    private final String slotId;
    private boolean adLoading;
    private long lastUpdateTime;
    private final AdPositionLoader beanDispatcher;
    private StringBuilder logBuilder;

    public String adId;
    private AdInfo4 adConfig2;
    private AdLoaderChain adChain;
    private AdLoader currentLoader2;
    private AdLoader currentLoader = null;
    private PoolItemHolder loadListener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    /**
     * 执行广告加载操作，优先使用已缓存的次广告加载器（得分更高时）
     *
     * @param adLoaderChainId     广告链id
     */
    public synchronized void loadAd(String adLoaderChainId) {
        long startTime = System.currentTimeMillis();
        final Settings2 adChainSettings = getSettings(adLoaderChainId);
        final boolean currentAdLoaderChainLoaded = adChainSettings.isReady();
        final int position = adChainSettings.getLevel();
        final int contentType = adChainSettings.getSize();
        final int adType = adChainSettings.getCount();
        final String area = adChainSettings.getLabel();
        TimedRecord adLoadMessage = adChainSettings.getWindow();
        final int enableSerialVideo = adLoadMessage.getRetryCount2();
        final boolean parallelVideoLoad = adLoadMessage.isActive();
        final String serialVideoKeyPool = adLoadMessage.getLabel2();
        adLoadMessage.setSessionToken(beanDispatcher.getSessionId());
        boolean handled;
        if (!currentAdLoaderChainLoaded) {
            AdLoader currentLoader = getLoader();
            long startSourceSearchTime = adLoadMessage.getOffset();
            long uptimeMillis = SystemClock.uptimeMillis();
            if (this.currentLoader != null
                    && this.currentLoader.getChainId().equals(adLoaderChainId)
                    && (currentLoader == null || currentLoader.getScore() < this.currentLoader.getScore())) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + this.currentLoader.getEcpm());
                currentLoader = this.currentLoader;
            }
            TimedRecord timedRecord;
            if (currentLoader != null) {
                if (currentLoader.isCacheLoader()
                        && !currentLoader.getChainId().equals(adLoaderChainId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slotId,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    timedRecord = adLoadMessage;
                    if (isPaused()) {
                        timedRecord.setOwner(timedRecord.getContent());
                        timedRecord.setNote(adLoadMessage.getPath());
                        timedRecord.setMinScore(adLoadMessage.getWeight3());
                        timedRecord.setAdPosName(adLoadMessage.getFilter());
                        timedRecord.setStartTime2(SystemClock.elapsedRealtime()
                                - adConfig2.getExpireTime());
                    }
                } else {
                    timedRecord = currentLoader.getRecord();
                    timedRecord.setHost(currentLoader.getEcpm());
                    if (isPaused()) {
                        timedRecord.setOwner(currentLoader.getEcpm());
                        timedRecord.setNote(currentLoader.getAdSource()
                                .getPath());
                        timedRecord.setMinScore(currentLoader.getScore());
                        timedRecord.setAdPosName(currentLoader.getRecord()
                                .getFilter());
                        timedRecord.setStartTime2(currentLoader.getLoadTime()
                                - adConfig2.getExpireTime());
                    }
                }
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + timedRecord.getContent() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + timedRecord.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + timedRecord.getWeight3());
                setSourceState(timedRecord, getExposureLog());
                if (isPaused()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    timedRecord.setCategory(adConfig2.getPlacementId());
                    timedRecord.setMemo(adConfig2.getTitle());
                    timedRecord.setRate(adConfig2.getEcpm());
                    timedRecord.setName(adConfig2.getImageUrl());
                } else if (isBlockedFlag()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPendingFlag()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag512()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFinishedFlag()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (currentLoader.getAdData() != null) {
                    timedRecord.setSortOrder(currentLoader.getAdData()
                            .hashCode());
                }
                timedRecord.setFlag(adLoadMessage.getCachedFlag());
                timedRecord.setPageSize(position);
                timedRecord.setPageSize2(contentType);
                timedRecord.setKind(adType);
                timedRecord.setRegion2(area);
                timedRecord.setMode(enableSerialVideo);
                timedRecord.setEnabled(parallelVideoLoad);
                timedRecord.setUrl(serialVideoKeyPool);
                long startSearchTime = adChainSettings.getStamp();
                long showTime = uptimeMillis - startSearchTime;
                if (showTime <= 0) {
                    showTime = SystemClock.uptimeMillis() - startSearchTime;
                }
                beanDispatcher.setExpireTime(showTime);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + timedRecord.getContent()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + showTime);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter2.sendDetailedReport(timedRecord,
                        startSearchTime, uptimeMillis, showTime);
                adChainSettings.setReady(true);
                if (adChainSettings.isVisible()) {
                    adChainSettings.setVisible(false);
                    beanDispatcher.reportChain(adChain);
                }

                TimedRecord timedRecord1 = currentLoader.getRecord();
                AdEventReporter2.getInstance().reportLoadResult(
                        true,
                        timedRecord1.getAdPlacement(),
                        currentLoader.getAdType(),
                        timedRecord1.getSourceName(),
                        currentLoader.getEcpm(),
                        currentLoader.getPositionId(),
                        timedRecord1.resolveRate(),
                        timedRecord1.getPath(),
                        false,
                        System.currentTimeMillis());
            } else {
                timedRecord = adLoadMessage;
                setSourceState(timedRecord, getExposureLog());
                if (isPaused()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBlockedFlag()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPendingFlag()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag512()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFinishedFlag()) {
                    timedRecord.setOwner2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                timedRecord.setSortOrder(hashCode());
                timedRecord.setPageSize(position);
                timedRecord.setPageSize2(contentType);
                timedRecord.setKind(adType);
                timedRecord.setRegion2(area);
                timedRecord.setStartTime(SystemClock.uptimeMillis());
                EventReporter2.sendDetailedReport(timedRecord,
                        startSourceSearchTime, uptimeMillis, timedRecord.getElapsed2());
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + timedRecord.getElapsed2());
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                beanDispatcher.setExpireTime(timedRecord.getElapsed2());

                adChainSettings.setReady(true);
                if (adChainSettings.isVisible()) {
                    adChainSettings.setVisible(false);
                    beanDispatcher.reportChain(adChain);
                }
            }
            handled = true;
        } else {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handled = false;
        }
        cacheAd(this.adId);
        if (handled) {
            showAd(null);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709535520412L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置监听器并刷新状态
     *
     * @param adLoadListener 监听器
     */
    public void initWithListener(PoolItemHolder adLoadListener) {
        long startTime = System.currentTimeMillis();
        clearFlags();
        this.loadListener = adLoadListener;
        addFlags(1024);
        refreshState();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709535520412L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从调度器读取指定 key 的数值
     *
     * @param key 查询的 key
     * @return 对应的数值
     */
    public long getStatValue(String key) {
        long startTime = System.currentTimeMillis();
        long result = beanDispatcher.getStartTime(key);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709535520412L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 添加日志到构建器（仅调试模式）
     *
     * @param log 日志内容
     * @return 添加日志后的完整日志内容
     */
    public String appendLog(String log) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709535520411L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(log);
        logBuilder.append("\n");
        String result =  logBuilder.toString();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709535520411L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 重置状态标记并刷新
     */
    public void flushLog() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(2048);
        addFlags(2);
        refreshState();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709535520412L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
