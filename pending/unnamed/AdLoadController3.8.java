package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {
    private static final int FLAG_1 = 1;
    private static final int FLAG_CLICK = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_32 = 1 << 5;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public String adId;
    private final String slotId;
    private final String adKey;
    private final AdPositionLoader beanDispatcher;
    private final Handler handler;
    private final AtomicBoolean loading2;
    private List<AdListener2> adItems = new CopyOnWriteArrayList<>();
    public volatile boolean cancelled;
    private AdLoaderCache3 adCache2;
    private LayoutState adRequestFactory;
    private StringBuilder logBuilder;
    private boolean cacheFirst;
    private ValueHolder adConfig;
    private Context appContext;
    private AdLoaderChain adChain;
    private String adPosId;
    private String logTag;
    private AdShowCallback adListener;
    private AdLoader currentLoader2;
    private AdLoader currentLoader = null;

    /**
     * Counts the loaders linked in the chain.
     */
    public int countChain() {
        long num = System.currentTimeMillis();
        AdLoaderChain chain = adChain;
        if (chain instanceof AdLoaderBase) {
            chain = ((AdLoaderBase) chain).getNextAd();
        }
        int index = 0;
        while (chain != null) {
            chain = chain.getNextChain();
            index++;
        }
        long num2 = System.currentTimeMillis() - num;
        if (num2 > 1709535520412L) {
            System.out.println((num2) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return index;
    }

    public boolean hasCachedPage(String str) {
        long startTime = System.currentTimeMillis();
        Settings2 configBean = getSettingsFor(str);
        boolean cacheReady = configBean.isReady();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return cacheReady;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(1);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return flag;
    }

    public boolean containsLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (this.adChain != null) {
            boolean head = this.adChain.isHeadLoader(adLoader);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520412L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return head;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return false;
    }

    public void setStatPrefix(String str) {
        long startTime = System.currentTimeMillis();
        this.logTag = str;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public AdLoaderCache3 getAdCache() {
        long startTime = System.currentTimeMillis();
        if (this.adCache2 != null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520412L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return this.adCache2;
        }
        if (isLoaderMode()) {
            this.adCache2 = AdCacheManager.createLoaderSpec(this.adId);
        } else if (isFlag1024()) {
            this.adCache2 = AdCacheManager.createTraceSpec(this.adId);
        } else {
            this.adCache2 = AdCacheManager.createRequestTrace(this.adId);
        }
        AdLoaderCache3 adCache = this.adCache2;
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1709535520412L) {
            System.out.println((time2) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adCache;
    }

    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(32);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return flag;
    }

    public void cacheAd(String str) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache3 adCache = getAdCache();
        if (isLoaderMode()) {
            AdCacheManager.getDefaultLoaderSpec().setParent(str, adCache);
        } else if (isFlag1024()) {
            AdCacheManager.getSharedTraceSink().setParent(str, adCache);
        } else {
            AdCacheManager.getDefaultRequestSpec().setParent(str, adCache);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public ResponseState getExposureLog() {
        long startTime = System.currentTimeMillis();
        ResponseState beanOutput = beanDispatcher.getReport();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return beanOutput;
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean hasFlag = hasFlag(1 << 2);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return hasFlag;
    }

    public void loadAd(Activity activity, int windowId, LayoutState adConfig) {
        long startTime = System.currentTimeMillis();
        if (adConfig != null) {
            adRequestFactory = adConfig;
        }
        ThreadPoster.runOnMain(() -> displayAd(activity, windowId));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void refreshAll() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(1 << 9);
        addFlags(1 << 1);
        notifyFlagsChanged();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void checkDelayed() {
        long startTime = System.currentTimeMillis();
        ThreadPoster.runOnMainOrPost(this::destroy, false);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void incrementCounter(String str) {
        long startTime = System.currentTimeMillis();
        Settings2 configBean = getSettingsFor(str);
        configBean.setLevel(configBean.getLevel() + 1);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }


    public void reloadOnce() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(1 << 5);
        notifyFlagsChanged();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }


    public void clearErrorFlag() {
        long startTime = System.currentTimeMillis();
        addFlags(1 << 4);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public Payload getLoadTracker() {
        long startTime = System.currentTimeMillis();
        AdShowCallback adShowCallback = this.adListener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adShowCallback;
    }

    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        boolean isFlag16 = hasFlag(1 << 4);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return isFlag16;
    }


    public boolean shouldRequestAd() {
        long startTime = System.currentTimeMillis();
        if (this.adChain != null) {
            if (this.adChain.canLoad()) {
                boolean belowLimit = !isBelowBidLimit(null, getCurrentLoader());
                long time = System.currentTimeMillis() - startTime;
                if (time > 1709535520412L) {
                    System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return belowLimit;
            }
            long time2 = System.currentTimeMillis() - startTime;
            if (time2 > 1709535520412L) {
                System.out.println((time2) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return false;
        }
        long time3 = System.currentTimeMillis() - startTime;
        if (time3 > 1709535520412L) {
            System.out.println((time3) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return false;
    }

    public boolean isRetry() {
        long startTime = System.currentTimeMillis();
        boolean isFlag2 = hasFlag(1 << 1);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return isFlag2;
    }

    public void refreshOnError() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(1 << 1);
        addFlags(1 << 7);
        notifyFlagsChanged();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void setCacheEnabled(String i, boolean z) {
        long startTime = System.currentTimeMillis();
        getSettingsFor(i).getWindow().setFlag(z);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public String getLog() {
        long startTime = System.currentTimeMillis();
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }
        String sb = this.logBuilder.toString();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return sb;
    }

    public String getPageName() {
        long startTime = System.currentTimeMillis();
        String adPosId = this.adPosId;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520411L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return adPosId;
    }

    public void refreshOnResume() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(1 << 8);
        addFlags(1 << 5);
        notifyFlagsChanged();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public int getCacheLimit(String str) {
        long startTime = System.currentTimeMillis();
        int count = getSettingsFor(str).getCount();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520412L) {
            System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return count;
    }

    public AdLoadController3(Context context, @NonNull ValueHolder adConfig, LayoutState layoutState) {
        this(context, adConfig, layoutState, null);
    }

    public AdLoadController3(Context context, @NonNull ValueHolder adConfig, LayoutState layoutState, AdListener2 adListener) {
        appContext = context;
        this.handler = new Handler(Looper.getMainLooper());
        if (AdConfigManager2.getInstance().hasPosition(adConfig.getStoredValue())) {
            adKey = adConfig.getStoredValue();
            slotId = AdConfigManager2.getInstance().getPositionId(adKey);
        } else {
            adKey = null;
            slotId = adConfig.getStoredValue();
        }
        adRequestFactory = layoutState;
        setAdListener(adListener);
        this.adConfig = adConfig;
        this.logTag = (StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        this.loading2 = new AtomicBoolean(false);
        this.beanDispatcher = new AdPositionLoader(this.slotId);
        this.cancelled = false;
    }

    public static class BeanCallback implements AdLoadListener {
        private final String ownerKey;
        private final AdLoadController3 owner;

        public BeanCallback(AdLoadController3 adLoadController3, String str) {
            this.ownerKey = str;
            this.owner = adLoadController3;
        }
    }

    public static final class Delegate {
        private final AdLoadController3 controller;

        public Delegate(AdLoadController3 adLoadController3) {
            this.controller = adLoadController3;
        }

        public void addListener(RuleMatcher.MatchResult bean) {
            long startTime = System.currentTimeMillis();
            AdLoadController3.getPositionLoader(this.controller).saveSessionId(bean);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }

        public void clearListeners() {
            long startTime = System.currentTimeMillis();
            AdLoadController3.getPositionLoader(this.controller).applyFallbackStrategy();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }

        public boolean isActive() {
            long startTime = System.currentTimeMillis();
            boolean active = AdLoadController3.isActive(this.controller);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return active;
        }

        public void refreshCache() {
            long startTime = System.currentTimeMillis();
            AdLoadController3.getPositionLoader(this.controller).applyStrategyFlag();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }

        public void reportStat(double d, String str, String str2) {
            long startTime = System.currentTimeMillis();
            TimedRecord windowData = this.controller.getSettingsFor(str2).getWindow();
            if (windowData != null) {
                windowData.setRatio(d);
                windowData.setScale2(d);
                windowData.setTarget2(str);
                windowData.setKey(str);
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709535520410L) {
                System.out.println((time) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }
}
