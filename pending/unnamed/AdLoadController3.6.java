package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoadController3 {
    private String alternatePositionId;
    private AdStateHolder stateHolder;
    private String sourceId;
    private AdLoadListener loadListener;
    private StringBuilder logBuilder;
    private AdLoaderPool loaderPool;
    private long loadStartTime;
    private AdShowCallback adListener;
    private AdChainNode chainHead;
    public String loadSessionId;
    private AdLoader currentLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private int adPositionType;
    private int loadFlags = 0;
    private boolean isSceneLoad = false;
    private final String positionId;
    private String logTag;
    private final AdPositionLoader dispatcher;

    public String getLoadSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String loadSessionId = this.loadSessionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadSessionId;
    }

    public boolean isFlag512Set() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getBidCacheKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getPreloadCacheKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void addLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        getLoaderPool().addLoader(key, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAd(activity, -1, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChainNode getChainHead() {
        long currentTimeMillis = System.currentTimeMillis();
        AdChainNode chainHead = this.chainHead;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainHead;
    }

    public void loadAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAd(activity, i, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void incrementLoadCount(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        LoadCounter counter = getLoadCounter(key);
        counter.setCount(counter.getCount() + 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdShowCallback adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null && loader.isRecyclable()) {
            recycleLoader(loader);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem = this.highEcpmItem;
        if (highEcpmItem == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520411L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = highEcpmItem.bidLimitEcpm;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }

    public String getTypeCacheKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getSourceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = this.sourceId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    public void destroyCurrentLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        destroyLoader(getCurrentLoader());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the candidate cached loaders of every cache pool and returns the first one
     * after sorting them.
     */
    public AdLoader pickBestCachedLoader(boolean includePreload, boolean consume) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = getLoadPositionId();
        String s1 = getPreloadCacheKey();
        String s2 = getTypeCacheKey();
        String s3 = getBidCacheKey();
        List list = new ArrayList<>();
        if (includePreload) {
            list.add(AdCacheManager.preloadCache().takePreloadLoader(s1, consume));
        }
        list.add(AdCacheManager.typeCache().takeTypeLoader(s2, getPositionId(), getAdType(), consume));
        list.add(AdCacheManager.positionCache().takePositionLoader(s, consume));
        PositionConfigBean bean = PositionConfigCache.getPositionConfig(positionId);
        if (BidCacheSwitch.getInstance().isEnabled(positionId, bean)) {
            list.add(AdCacheManager.bidCache().takeBidLoader(s3));
        }
        Collections.sort(list, new LoaderEcpmComparator());
        AdLoader loader = (AdLoader) list.get(0);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns true when every node of the loader chain is finished, or when there is no chain.
     */
    public boolean isChainFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        AdChainNode chainHead = this.chainHead;
        if (chainHead == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        for (; chainHead != null; chainHead = chainHead.getNext()) {
            if (!chainHead.isFinished()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520412L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getFlagsBinaryString() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = Integer.toBinaryString(loadFlags);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void initialize() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLog.debug(logTag,
                this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        clearFlags();
        addFlags(1);
        refreshState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag1024Set() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(1024);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag4Set() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the alternate position id when one is set, else the position id.
     */
    public String getLoadPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.alternatePositionId)) {
            String s = positionId;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520411L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return s;
        }
        String alternatePositionId = this.alternatePositionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520411L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alternatePositionId;
    }

    public AdInfo getCurrentAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        AdInfo adInfo = loader != null ? loader.getAdInfo() : null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Maps the first matching state to its code (2 to 7), or -1 when none matches.
     */
    public int getStateCode() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isFlag4Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 2;
        }
        if (isLoadSucceeded()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 3;
        }
        if (isLoadFailed()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 4;
        }
        if (isFlag512Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 5;
        }
        if (isFlag1024Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 6;
        }
        if (isAdShown()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709535520412L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 7;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public AdLoader findLoader(String key, String sourceId, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getLoaderPool().findLoader(key, sourceId, index);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public String getPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520412L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
