package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int FLAG_1 = 1 << 0;
    private static final int FLAG_CLICK = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_256 = 1 << 8;
    private static final int FLAG_512 = 1 << 9;
    private static final int FLAG_1024 = 1 << 10;
    private static final int FLAG_2048 = 1 << 11;
    public static long defaultTimeoutMs = 5000;
    private String adPosId;
    private long lastRequestTime;
    private String positionTypeName;
    private AdLoaderCache3 adCache2;
    private long lastUpdateTime;
    private AdLoaderChain adChain;
    private long loadStartTime;
    public String adId;
    private boolean cacheFirst;
    private AdLoader currentLoader2;
    private int adPositionType2;
    private String activityTag;
    private List<AdListener> adItems = new CopyOnWriteArrayList<>();
    private final AtomicBoolean isDestroyed = new AtomicBoolean();
    private Context appContext;
    private final String slotId;
    private final String adKey;

    public static class BeanCallback implements AdCallbackInterface {
        private final String ownerKey;
        private final AdLoadController3 owner;

        public BeanCallback(AdLoadController3 outer, String adKey) {
            this.owner = outer;
            this.ownerKey = adKey;
        }

        /**
         * 广告位配置获取后的回调：依次尝试加入请求队列、复用加载器、竞价加载器、已有缓存，
         * 否则上报并发起新的加载流程。
         *
         * @param adBean 广告配置bean
         */
        @Override
        public void onAdLoaded2(PositionConfigBean adBean) {
            long start = System.currentTimeMillis();
            if (owner == null || owner.isRequesting()) {
                long end = System.currentTimeMillis();
                if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            final PositionConfigBean config = adBean;
            if (getSession(owner) != null) {
                getSession(owner).onBeanLoaded(adBean);
            }
            setAdPosId(owner, config.getVAdPosId());
            setPriority(owner, config.getAdPositionType());
            setPositionTypeName(owner, config.getAdPositionTypeName());
            getAdItems(owner).recordBean(config, ownerKey);
            if (owner.isExpired() || owner.isFlag1024()) {
                owner.adId = String.valueOf(config.getAdPositionType());
            } else {
                owner.adId = owner.getEffectivePositionId();
            }
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                Logger.logInfoQuiet(AdStatsReporter.ownerKey,
                        owner.getSlotTag() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                ConfigStore.getInstance().enableForceLoad();
            }
            if (owner.isEnabled()) {
                //广告单元ID不为空时先尝试加入请求队列
                if (!TextUtils.isEmpty(getAdUnitId(owner))) {
                    if (AdLoadManager.getInstance().addRequest(getAdUnitId(owner), owner)) {
                        Logger.logVerbose(getLogTag(owner),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    Logger.logVerbose(getLogTag(owner),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AdLoader mAdLoader = createLoader(owner, config);
                if (mAdLoader != null) {
                    bindAd(owner, config, mAdLoader, ownerKey);
                    long end = System.currentTimeMillis();
                    if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            //竞价广告且已有加载器时直接用其加载
            if (owner.isAdBidding() && getCachedLoader(owner) != null) {
                performLoad(owner, config, getCachedLoader(owner));
                Logger.logVerbose(getLogTag(owner),
                        getSlotId(owner) + " "
                                + getAdUnitId(owner) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            //已有可用缓存时直接回调加载成功
            if (owner.isReadyForCache() && AdCacheManager.getDefaultRequestSpec().lookupSpec(owner.adId) != null) {
                Logger.logDebug(getLogTag(owner),
                        getSlotId(owner) +
                                " " +
                                getAdUnitId(owner) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                getAdItems(owner).markBean(config);
                if (getCallback(owner) != null) {
                    getCallback(owner).onAdLoaded();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            getAdItems(owner).logBean(config);
            int adPositionType = config.getAdPositionType();
            int repeat = ConfigStore.getInstance().getStrategy(adPositionType).repeat;
            AdSlot2 mReqOptSlot = owner.getSlot(ownerKey);
            long reqTime = mReqOptSlot.getTimeout();
            //配置为空但有策略ID时只上报一次，并在主线程回调失败
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                {
                    AdRequestParams requestSpecBean = AdRequestParams.createFromBean(config);
                    requestSpecBean.setSortOrder(owner.hashCode());
                    AdStatsReporter.applyPositionLimits(requestSpecBean, config);
                    requestSpecBean.setSource(ownerKey);
                    requestSpecBean.setPositionId(getSlotId(owner));
                    requestSpecBean.setEventTime(SystemClock.uptimeMillis());
                    if (owner.isPaused()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isExpired()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag1024()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isPendingDisplay()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag512()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isCacheHit()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else {
                        requestSpecBean.setOwner2(config.isConfigFromCache() ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    requestSpecBean.setEnabled(config.isConfigFromCache());
                    if (owner.isExpired()) {
                        requestSpecBean.setStartTime(getLoadStart(owner));
                    } else {
                        requestSpecBean.setStartTime(SystemClock.uptimeMillis());
                    }

                    requestSpecBean.setPriority4(0);
                    requestSpecBean.setTimestamp(repeat);
                    requestSpecBean.setStatusFlags(owner.getStatusFlagsBinary());
                    if (getCurrentLoaderInfo(owner) != null) {
                        requestSpecBean.setPayload(
                                getCurrentLoaderInfo(owner).getLoaderPayload());
                    }
                    AdStatsReporter.reportAll(requestSpecBean);
                }

                Logger.logVerbose(getLogTag(owner),
                        getSlotId(owner) +
                                " " +
                                getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdTaskExecutor.runOnMain(() -> owner.notifyFailedBean(config));
            } else {
                long requestStart = SystemClock.uptimeMillis();
                mReqOptSlot.setStamp(requestStart);
                {
                    AdRequestParams requestSpecBean = AdRequestParams.createFromBean(config);
                    requestSpecBean.setSource(ownerKey);
                    requestSpecBean.setPositionId(getSlotId(owner));
                    requestSpecBean.setFillTargetNum(config.getFillAdTargetNum());
                    requestSpecBean.setEventTime(requestStart);
                    if (owner.isPaused()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isExpired()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag1024()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isPendingDisplay()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag512()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isCacheHit()) {
                        requestSpecBean.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else {
                        requestSpecBean.setOwner2(config.isConfigFromCache() ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    requestSpecBean.setTimestamp(repeat);
                    requestSpecBean.setEnabled(
                            config.isConfigFromCache());
                    requestSpecBean.setUrl(config.getUseLocalStgReason());
                    requestSpecBean.setStatusFlags(owner.getStatusFlagsBinary());
                    if (getCurrentLoaderInfo(owner) != null) {
                        requestSpecBean.setPayload(
                                getCurrentLoaderInfo(owner).getLoaderPayload());
                    }
                    requestSpecBean.setBonus(owner.getBonus());
                    AdStatsReporter.applyPositionLimits(requestSpecBean, config);
                    mReqOptSlot.addRequestParams(requestSpecBean);

                    AdRequestParams requestSpecBean1 = AdRequestParams.createFromBean(config);
                    AdStatsReporter.applyPositionLimits(requestSpecBean1, config);
                    requestSpecBean1.setSource(ownerKey);
                    requestSpecBean1.setSortOrder(owner.hashCode());
                    requestSpecBean1.setPositionId(getSlotId(owner));
                    requestSpecBean1.setEventTime(reqTime);
                    if (owner.isPaused()) {
                        requestSpecBean1.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isExpired()) {
                        requestSpecBean1.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag1024()) {
                        requestSpecBean1.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isPendingDisplay()) {
                        requestSpecBean1.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag512()) {
                        requestSpecBean1.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isCacheHit()) {
                        requestSpecBean1.setOwner2(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else {
                        requestSpecBean1.setOwner2(config.isConfigFromCache() ?
                                StringDecoder.decode(new byte[]{29}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{28}, new byte[]{}));
                    }
                    requestSpecBean1.setEnabled(config.isConfigFromCache());
                    requestSpecBean1.setUrl(config.getUseLocalStgReason());
                    if (owner.isExpired()) {
                        requestSpecBean1.setStartTime(getLoadStart(owner));
                    } else {
                        requestSpecBean1.setStartTime(SystemClock.uptimeMillis());
                    }

                    requestSpecBean1.setPriority4(0);
                    requestSpecBean1.setTimestamp(repeat);
                    requestSpecBean1.setStatusFlags(owner.getStatusFlagsBinary());
                    if (getCurrentLoaderInfo(owner) != null) {
                        requestSpecBean1.setPayload(
                                getCurrentLoaderInfo(owner).getLoaderPayload());
                    }
                    AdStatsReporter.reportAll(requestSpecBean1);
                }

                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId());
                Logger.logDebug(getLogTag(owner),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.logDebug(getLogTag(owner),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());

                reportBeanFlow(owner, ownerKey, config);
                if (getCurrentChain(owner) != null) {
                    setLabel(owner, ownerKey);
                    Logger.logDebug(getLogTag(owner),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                                    getSlotId(owner));
                    setRequesting(owner, false);
                    getCurrentChain(owner).getPlatformName();
                    int count = owner.countChain();

                    //按链路超时与节点数延迟刷新
                    getHandler(owner).removeCallbacksAndMessages(null);
                    getHandler(owner).postDelayed(() -> {
                        long start2 = System.currentTimeMillis();
                        refresh(owner);
                        long end2 = System.currentTimeMillis();
                        if (end2 - start2 > 1709535520410L) System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }, getCurrentChain(owner).getTimeout() * count);
                } else {
                    Logger.logErrorQuiet(getLogTag(owner),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdTaskExecutor.runOnMain(() -> owner.notifyFailed());
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1709535520410L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
