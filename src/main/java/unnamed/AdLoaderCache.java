package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends AdLoaderCache3{

    public static final String adKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     *根据广告位 id 获取广告加载器
     */
    public AdLoader getLoader(String threadId);

    public AdLoader[] getOrCreateLoaders(String loaderKey, @Nullable AdLoader adInfo, boolean expired);

    /**
     * 将广告加载器则对应的广告位 id
     */
    public void putLoader2(String loaderKey, AdLoader loader);

    /** puts the loader under the unit id (the name the other specs use) */
    public void putLoader(String unitId, AdLoader loader);

    /** a cached loader of the unit with the loader id, usable at the ecpm */
    public AdLoader getLoader(String unitId, String loaderId, int ecpm);

    /**
     * 是否有对应线程 id 的广告加载器
     */
    public boolean hasLoader(String threadId);

    /**
     * @param checkValid 是否校验广告加载器是否有效
     */
    public int getLoaderState(String threadId, boolean checkValid);

    public void removeLoader(String threadId);

    public void setLoader(String loaderKey, AdLoader loader);

    /**
     * 获取广告加载器. 如果指定广告位 id 的广告加载器不存在, 则创建广告加载器.
     * @param expired 如果广告加载器原本存在. 根据此值判断是否更新广告加载器
     */
    public AdLoader getOrCreateLoader(String loaderKey, @Nullable AdLoader adInfo, boolean expired, boolean updateFirst);

    public AdLoader getLoaderOrNull(String loaderKey, boolean includeErrorState);

    /** the cached loaders of the key (optionally only usable ones), like the other three specs */
    public java.util.Set<AdLoaderEntry> getFilteredKeys(String key, boolean filter);

    public java.util.Collection<? extends java.util.SortedSet<AdLoaderEntry>> getAllKeySets();
}
