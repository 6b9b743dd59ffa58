package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoaderBase extends AdLoaderChain implements Observer {

    private static final int MAX_RETRY_COUNT = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdLoader activeLoader;
    private AdLoader pendingLoader;

    /**
     * 抽象方法，用于替换广告。
     *
     * @param used 新加载完成的 AdLoader。
     * @param used2 当前的 AdLoader。
     */
    public abstract void swapLoaders(AdLoader used, AdLoader used2);

    private AdLoader candidateLoader;
    public boolean debugMode;
    public boolean autoLoadNext;
    public boolean swapped;
    // 用于判断广告是否已经展示。
    public boolean adDisplayed;
    @Override
    public void update(Observable observable, Object arg) {
        long startTime = System.currentTimeMillis();
        AdEvent adEvent;
        String eventName;

        // 检查参数是否为 AdEvent 类型
        if (!(arg instanceof AdEvent)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime>1709535520341L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        adEvent = (AdEvent) arg;
        eventName = adEvent.name;

        // 根据事件名称处理不同事件
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventName)) {
            Logger.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
            if (logEnabled) {
                scheduleLoad();
            } else {
                postLoad(); // 执行加载
            }
            doLoadNext(); // 继续加载下一个广告
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventName)) {
            appendReport(adEvent.status); // 添加报告
            applyResponse(adEvent.status); // 应用响应
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventName)) {
            Logger.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + adEvent.sampleRate);
            AdTaskExecutor.runOnMain(() -> handlePriceInfo(adEvent));
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventName)) {
            Logger.logDebug(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
            if (logEnabled) {
                scheduleLoad();
            } else {
                postLoad(); // 执行加载
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime>1709535520341L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 公共方法，用于处理加载完成事件。
    public void onLoaderFinished(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // 检查队列是否为空
        if (isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime>1709535520341L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // 检查是否需要更换加载器
        if (candidateLoader != null && adLoader == candidateLoader) {
            // 日志调试模式
            if (debugMode) {
                Logger.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
                // 添加待办加载器
                if (adLoader.isFinished() && adLoader.isSuccess() && adLoader.cached) {
                    pending.add(adLoader);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if(elapsedTime>1709535520341L){
                    System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }

            // 如果加载器已完成并加载完成
            if (adLoader.isFinished() && adLoader.isSuccess()) {
                // 移除所有回调和消息
                mainHandler.removeCallbacksAndMessages(null);

                // 如果加载器已缓存，则执行替换
                if (adLoader.cached) {
                    removeFromStore(adLoader);
                    swapLoaders(adLoader, activeLoader);
                    AdLoader currentLoader = peekLoader();
                    String logInfo = "";
                    if (currentLoader != null) {
                        logInfo = StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getSourceType() +
                                StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getPositionId() +
                                StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getEcpm()+StringDecoder.decode(new byte[]{},new byte[]{});
                    }
                    Logger.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + logInfo, sorted);

                    Logger.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
                    tryFillLoader(currentLoader);
                    currentLoader=peekLoader();
                    logInfo = "";
                    if (currentLoader != null) {
                        logInfo = StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getEcpm()+StringDecoder.decode(new byte[]{},new byte[]{});
                    }

                    Logger.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + logInfo, sorted);

                    // 通知广告加载完成
                    AdTaskExecutor.runOnMain(() -> notifyAdLoaded());
                    swapped = true;
                    // 如果广告配置不为空，则缓存广告
                    if (adConfig != null) {
                        adConfig.cacheAd(cacheKey);
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if(elapsedTime>1709535520341L){
                        System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }

                Logger.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + candidateLoader.getPositionId());
                Logger.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + candidateLoader.getPositionId(), sorted);

                finishLoad(candidateLoader);
            }
        }
        if (pendingLoader != null && adLoader == pendingLoader) {
            if (adLoader.cached) {
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(cacheKey, adLoader);
                pendingLoader = null;
                Logger.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
            } else {
                Logger.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime>1709535520341L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // 检查广告是否已经展示
        if (adDisplayed) {
            // 检查广告加载后是否完成
            if (adLoader.isSuccess() && adLoader.needsReport() && !adLoader.reported) {
                long currentTime = SystemClock.uptimeMillis();
                adLoader.getStatistics().setFinishTime(currentTime);
                if (adLoader.isSuccess()) {
                    adLoader.getStatistics().setSuccessTime(currentTime);
                }
                // 更新统计信息，广告加载完成
                Logger.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
                AdStatsReporter.reportEvent(adLoader.getStatistics(), 500, StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                Logger.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
            }
            if (autoLoadNext) {
                tryLoadNext();
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime>1709535520341L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // 检查加载器是否可用
        if (isLoaderUsable(adLoader)) {
            // 如果加载器已缓存，则从队列中删除
            if (adLoader.cached) {
                removeFromStore(adLoader);
            }

            AdLoader bestLoader = findBestLoader(); // 查找最佳加载器

            if (bestLoader != null) {
                // 记录最佳加载器
                Logger.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
                LogBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                // 将最佳加载器添加到队列中
                dropLoader(bestLoader, false);
                addFirstLoader(bestLoader);
            }

            if (isChainValid()) {
                // 移除所有回调和消息
                mainHandler.removeCallbacksAndMessages(null);

                if (bestLoader != null) {
                    // 填充加载器
                    filled = true;

                    // 记录最佳加载器加载信息
                    Logger.logInfo(tagPrefix, logTag + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getSourceInfo().getName(), sorted);
                }
                //通知加载完成
                postLoad();
            } else {
                Logger.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime>1709535520341L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // 检查填充加载器
        if (isChainValid() && hasLoadedAd()) {
            // 移除所有回调和消息
            mainHandler.removeCallbacksAndMessages(null);

            // 填充加载器
            filled = true;

            // 处理加载器
            postLoad();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if(elapsedTime>1709535520341L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // 检查广告耗尽
        if (isExhausted()) {
            // 移除所有回调和消息
            mainHandler.removeCallbacksAndMessages(null);

            Logger.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);

            clearLoaders(true);
            destroy();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime>1709535520341L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
