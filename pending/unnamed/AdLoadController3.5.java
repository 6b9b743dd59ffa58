package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告位加载控制器
 * 管理广告加载器、加载状态标志以及各键对应的设置.
 */
public class AdLoadController3 {

    private final AdPositionLoader beanDispatcher;

    private AdLoaderChain adChain;
    private AdInfo4 adConfig2;

    private String logTag;
    private AdLoadListener listener;
    private AdLoader currentLoader2;

    private final String slotId;
    private int adPositionType2;
    private LayoutState adRequestFactory;
    private Context appContext;

    private boolean loading;
    private ValueHolder adConfig;
    private long lastUpdateTime;

    private final Map<String, Settings2> adCache = new ConcurrentHashMap<>();
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private boolean cacheHit = false;
    private AdLoader currentLoader = null;
    private boolean adLoading;

    private List<AdListener2> adItems = new CopyOnWriteArrayList<>();
    private long cacheTime;

    @Deprecated
    public void reportPosition() {
        // 获取方法开始时间，求出调用方法前的系统时间
        long l = System.currentTimeMillis();
        // 调试模式时
        if (AppBootstrap.isDebug()) {
            // 弹出提示
            Toast.makeText(appContext,
                StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                Toast.LENGTH_SHORT).show();
        }
        // 通知广告位加载器
        beanDispatcher.notifyLoaded(adRequestFactory != null ? adRequestFactory.getTitle() : null);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告加载器
     *
     * @return 当前广告加载器
     */
    public AdLoader getCurrentLoader() {
        long l = System.currentTimeMillis();
        AdLoader loader = this.currentLoader;
        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取广告布局container
     *
     * @return 广告布局container
     */
    public LayoutState getAdRequestFactory() {
        long l = System.currentTimeMillis();
        LayoutState layoutState = this.adRequestFactory;

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutState;
    }

    /**
     * 获取广告位类型
     *
     * @return 广告位类型
     */
    public int getAdPositionType() {
        long l = System.currentTimeMillis();
        int positionType = this.adPositionType2;

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionType;
    }

    /**
     * 判断是否设置了 128 标志
     *
     * @return true-是；false-否
     */
    public boolean isFlagSet128() {
        long l = System.currentTimeMillis();
        boolean flagSet = this.hasFlag(128);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;

    }

    /**
     * 设置广告配置，并设置 4 标志
     *
     * @param adInfo 广告配置
     */
    public void setAdConfig(AdInfo4 adInfo) {
        long l = System.currentTimeMillis();

        this.clearFlags();
        this.addFlags(4);
        this.adConfig2 = adInfo;
        this.notifyChanged();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定键对应设置的标签
     *
     * @param key 设置的键
     * @return 标签
     */
    public String getSettingsLabel(String key) {

        long l = System.currentTimeMillis();
        String label = this.getSettings(key).getLabel();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return label;
    }

    /**
     * 设置高 eCPM 广告位配置项及相关时间，并设置 64 标志
     *
     * @param item           高 eCPM 广告位配置项
     * @param cacheTime      缓存时间
     * @param lastUpdateTime 最后更新时间
     */
    public void setHighEcpmItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long cacheTime, long lastUpdateTime) {
        long l = System.currentTimeMillis();
        this.clearFlags();
        this.addFlags(64);
        this.highEcpmItem = item;
        this.cacheTime = cacheTime;
        this.lastUpdateTime = lastUpdateTime;
        this.notifyChanged();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定键对应的设置，不存在时新建并缓存
     *
     * @param key 设置的键
     * @return 设置
     */
    public Settings2 getSettings(String key) {

        long l = System.currentTimeMillis();
        Settings2 adCacheItem;
        if (adCache.containsKey(key)) {
            adCacheItem = adCache.get(key);
        } else {
            adCacheItem = new Settings2();
            // 按广告位是否允许展示设置激活状态
            adCacheItem.setActive(AdConfigManager2.getInstance().isAllowedToShow(slotId));
            adCache.put(key, adCacheItem);
        }

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adCacheItem;
    }

    /**
     * 重置标志并设置 512 和 32 标志
     */
    public void setLoadedFlags() {
        long l = System.currentTimeMillis();
        this.clearFlags();
        this.addFlags(512);
        this.addFlags(32);
        this.notifyChanged();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志并设置 256 和 2 标志
     */
    public void setRetryFlags() {
        long l = System.currentTimeMillis();
        this.clearFlags();
        this.addFlags(256);
        this.addFlags(2);
        this.notifyChanged();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前可用的广告加载器
     *
     * @return 广告加载器，如果不存在返回null
     */
    public AdLoader getLoader() {
        long l = System.currentTimeMillis();
        // 如果链不为null，取链中的当前广告加载器
        AdLoader loader = adChain != null ? adChain.peekLoader() : null;

        // 打印调试日志
        if (loader != null) {
            LogUtil.logInfoQuiet(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpmPrice() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getPlacementId());
        }

        // 标志开启且加载器为null或不可用时，改用默认加载器
        if (cacheHit && (loader == null || loader.isInvalid())) {
            loader = createDefaultLoader();
        }

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回广告加载器
        return loader;
    }

    // 将加载器记录中的信息复制到指定键对应设置的记录中
    public void copyLoaderInfo(String key, AdLoader loader) {
        long l = System.currentTimeMillis();
        Settings2 settings2 = this.getSettings(key);
        TimedRecord timedRecord = loader.getTimedRecord();
        TimedRecord timedRecord2 = settings2.getWindow();
        if (timedRecord2 != null) {
            timedRecord2.setLegacyKey(timedRecord.getLegacyCode());
            timedRecord2.setTag(timedRecord.getAddress2());
            timedRecord2.setLabel(timedRecord.getPath());
            timedRecord2.setHost(timedRecord.getHost());
            timedRecord2.setWeight(timedRecord.getWeight3());
            timedRecord2.setScale(timedRecord.resolveRate());
            timedRecord2.setEnabled3(timedRecord.isReady2());
        }

        long l2 = System.currentTimeMillis() - l;

        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否设置了 64 标志
     *
     * @return true表示设置了
     */
    public boolean isFlagSet64() {
        long l = System.currentTimeMillis();
        boolean flagSet = this.hasFlag(64);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flagSet;
    }

    /**
     * 判断指定键对应的设置是否激活
     *
     * @param key 设置的键
     * @return true激活；false未激活
     */
    public boolean isSettingsActive(String key) {
        long l = System.currentTimeMillis();
        boolean active = this.getSettings(key).isActive();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return active;
    }

    /**
     * 设置指定键对应设置的大小
     *
     * @param key  设置的键
     * @param size 大小
     */
    public void setSettingsSize(String key, int size) {
        long l = System.currentTimeMillis();
        this.getSettings(key).setSize(size);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志，设置 8 标志并保存加载器
     *
     * @param loader 广告加载器
     */
    public void setCurrentLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        this.clearFlags();
        this.addFlags(8);
        this.currentLoader2 = loader;
        this.notifyChanged();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查广告加载器是否处于激活状态
    public boolean hasActiveLoader() {
        long l = System.currentTimeMillis();
        boolean active = this.getLoader() != null && this.getLoader().isAdActive();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * 判断是否设置了 256 标志
     *
     * @return true 表示设置了 256 标志
     */
    public boolean isFlagSet256() {
        long l = System.currentTimeMillis();
        boolean flagSet = this.hasFlag(256);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    /**
     * Default implementation for load ad.
     *
     * @param activity 活动
     * @param adRequestFactory adRequestFactory为广告参数
     */
    public void loadAdDefault(Activity activity, LayoutState adRequestFactory) {
        long l = System.currentTimeMillis();
        this.loadAd(activity, -1, adRequestFactory);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取日志标签值
     *
     * @return 日志标识logTag
     */
    public String getLogTag() {

        long l = System.currentTimeMillis();
        String logTag = this.logTag;

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logTag;
    }

    public boolean isAdLoading() {

        long l = System.currentTimeMillis();
        boolean b = adLoading;

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 判断是否设置了 2048 标志
     *
     * @return true 表示设置了 2048 标志
     */
    public boolean isFlagSet2048() {
        long l = System.currentTimeMillis();
        boolean flagSet = this.hasFlag(2048);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    /**
     * 判断是否设置了 8 标志
     *
     * @return true 表示设置了 8 标志
     */
    public boolean isFlagSet8() {
        long l = System.currentTimeMillis();
        boolean flagSet = this.hasFlag(8);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    /**
     * 获取广告信息, 如果没有可用的加载器, 返回null.
     *
     * @return 广告信息
     */
    public AdInfo2 getAdInfo() {
        long l = System.currentTimeMillis();
        AdLoader loader = getLoader();
        if (loader != null) {
            AdInfo2 adInfo = loader.getAdInfo();

            long l2 = System.currentTimeMillis() - l;
            if(l2 > 1709535520412L){
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInfo;
        }

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * 获取广告配置中的 eCPM 值
     *
     * @return eCPM 值
     */
    public Double getEcpm() {
        long l = System.currentTimeMillis();
        if (adConfig2 == null) {

            long l2 = System.currentTimeMillis() - l;
            if(l2 > 1709535520411L){
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            Double ecpm = adConfig2.getEcpm();

            long l2 = System.currentTimeMillis() - l;
            if(l2 > 1709535520411L){
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ecpm;
        }
    }

    /**
     * 应用规则匹配结果到缓存的配置中
     *
     * @param key   设置的键
     * @param match 匹配结果
     */
    public void applyMatch(String key, RuleMatcher.MatchResult match) {
        long l = System.currentTimeMillis();

        if (match != null) {
            TimedRecord record = this.getSettings(key).getWindow();
            if (record != null) {
                record.setMatchLabel(match.label);
                record.setTarget2(match.alias);
                record.setOffset(match.offset);
                record.setLowerBound(match.lowerBound);
                record.setMatchKey(match.key);
                record.setPriority(2);
                if (record.getPriority2() > 0) {
                    record.setPriority(record.getPriority2());
                } else {
                    record.setPriority(2);
                }

                if (match.item != null) {
                    record.setItemSize(match.item.getSize());
                    record.setLevelAndCount(match.item.getLevel(), match.item.getCount());
                }
            }
        }else{

            long l2 = System.currentTimeMillis() - l;
            if(l2 > 1709535520412L){
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志并设置 2 标志
     */
    public void setRequestedFlags() {
        long l = System.currentTimeMillis();
        this.clearFlags();
        this.addFlags(2);
        this.notifyChanged();

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520412L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addListener(AdListener2 adListener){
        long l = System.currentTimeMillis();
        this.adItems.add(adListener);

        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1709535520411L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
