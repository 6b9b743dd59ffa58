package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载器实现类
 * <p>
 * 实现具体的广告加载逻辑，继承自广告链处理器，作为具体的广告加载执行器。
 * 负责处理广告请求、加载、展示和事件回调。
 */
public abstract class AdLoaderBase extends AdLoaderChain implements Observer {
    /**
     * 遍历广告链时的最大节点数
     */
    private static final int MAX_RETRY_COUNT = 25;

    private AdCallback config;
    private boolean chainMode;
    public AdLoaderChain adPlatform;
    /**
     * 标记链是否初始化
     */
    private boolean initialized;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 当前执行的加载器
     */
    public AbstractAdChain currentLoader;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private AdLoader pendingLoader;

    /**
     * 判断广告是否已展示
     */
    public boolean adDisplayed;

    /**
     * 是否允许加载新的广告加载器
     * <p>
     * 控制是否允许执行新的广告加载操作。
     */
    public boolean allowReplace;

    /**
     * 是否广告全部展示超量
     */
    public boolean adsExhausted;



    /**
     * 查找最佳广告加载器
     * <p>
     * 遍历当前广告链，返回可用且已加载的加载器中 eCPM 最高的一个。
     *
     * @return 找到的最佳加载器，若无则返回null
     */
    public AdLoader findBestLoader2() {
        long startMillis = System.currentTimeMillis();
        AdLoader current = head;
        AdLoader bestLoader = null;
        int retryCount;

        for (retryCount = MAX_RETRY_COUNT; current != null && retryCount > 0; retryCount--, current = current.getNext()) {
            // 检查当前加载器是否有效
            if (isLoaderUsable(current) && current.loaded && current.ready) {

                // 更新最高 eCPM 记录，eCPM 为空的加载器不参与
                if (bestLoader != null || current.ecpm == null) {
                    Double ecpm = current.ecpm;
                    if (ecpm == null || !(ecpm > bestLoader.ecpm)) {
                        continue;
                    }
                }
                bestLoader = current;
            }
        }

        if (retryCount == 0 && LogUtil.isEnabled()) {
            LogUtil.logDebugWithThrowable(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bestLoader;
    }
    public void setConfig(AdCallback config) {
        long startMillis = System.currentTimeMillis();
        this.config = config;
        // 标记为闭环广告
        closed = config instanceof AdLoadController || config instanceof AdLoadController2;
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520340L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Override
    public void release() {
        long startMillis = System.currentTimeMillis();
        super.release();
        // 释放子加载器
        AdLoaderChain adLoaderChain = this.adPlatform;
        if (adLoaderChain != null) {
            adLoaderChain.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * 加载下一个广告
     * <p>
     * 根据当前广告链和传统加载模式判断是否需要执行加载过程。
     */
    @Override
    public void doLoadNext() {
        long startMillis = System.currentTimeMillis();
        if (logEnabled) {
            continueLoading();
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 检查是否需要加载新的广告
        if (currentLoader != null) {
            if (!allowReplace) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // 检查当前广告是否处于活跃状态
            if (!currentLoader.reported && !currentLoader.isChainValid()) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            // 检查是否允许替换广告
            if (!allowReplace && !adsExhausted) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        if (chainMode) {
            if (adDisplayed && peekLoader() != null) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getAdConfig().record(placementId);
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (!initialized) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        if (!adsExhausted && !isChainValid()) {
            LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getAdConfig().record(placementId);
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 开始加载广告
     * <p>
     * 执行广告加载过程，记录日志并进行加载。
     *
     * @param loader 当前广告加载器
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void doStartLoad(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        LogUtil.logInfo(tagPrefix, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag, loader.getPriority(), loader.ecpm, loader.getSourceName(), loader.getConfig().getTag()), sorted);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdType()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (logEnabled) {
            processLoader(loader);
        } else {
            onLoaderFinished(loader);
        }
        if (!adsExhausted || allowReplace) {
            doLoadNext();
        }
        setLoaderEnabled(loader);

        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoader selectLoader(boolean allowBackup) {
        long startMillis = System.currentTimeMillis();
        if (filled) {
            // 尝试从链中获取广告加载器
            if (head != null) {
                AdLoader nextLoader = head.detachNext();
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nextLoader;
            }

            if (!allowBackup) {
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // 从栈中获取备用加载器
            AdLoader loader = pollLoader(false);
            if (loader != null) {
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName(), sorted);
                addFirstLoader(loader);
                AdLoader adLoader = peekLoader();
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adLoader;
            }
        }
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public void setNextController(AdLoaderChain adPlatform) {
        long startMillis = System.currentTimeMillis();
        this.adPlatform = adPlatform;
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 广告销毁
     */
    @Override
    public void destroy() {
        long startMillis = System.currentTimeMillis();
        this.config.onAdClick();
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 判断广告加载器是否可用
     * <p>
     * 检查加载器是否有效、加载成功且未过期。
     *
     * @param loader 待检查的广告加载器
     * @return `true` 加载器可用，`false` 不可用
     */
    public boolean isLoaderUsable(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        // 检查加载器是否有效
        if (loader.isPrepared() && loader.isFresh() && loader.isAlive() && !loader.expired) {
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // 检查加载器是否已加载成功
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader.loaded && loader.ready;
    }


    /**
     * 异步执行广告加载
     */
    public void scheduleLoad() {
        long startMillis = System.currentTimeMillis();
        // 执行广告加载任务
        ThreadPoster.runOnMainOrPost(this::dispatchAdLoad, false);
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isChainReady() {
        long startMillis = System.currentTimeMillis();
        int retryCount = MAX_RETRY_COUNT;
        AdLoader node = head;

        while (node != null && retryCount > 0) {
            Boolean loaded = loaderStates.get(node);
            boolean isLoaderReady = node.isFresh() && Boolean.TRUE.equals(loaded);
            if (!node.loaded && !isLoaderReady) {
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1709535520341L)
                    System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            retryCount--;
            node = node.getNext();
        }

        if (retryCount == 0 && LogUtil.isEnabled()) {
            LogUtil.logDebugWithThrowable(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1709535520341L) System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
}
