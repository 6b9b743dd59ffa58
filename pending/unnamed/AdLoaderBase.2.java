package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoaderBase extends AdLoaderChain implements Observer {
    private static final int MAX_RETRY_COUNT = 25;

    public boolean adDisplayed;
    public boolean allowReplace;
    public boolean adsExhausted;
    private boolean bidPending;
    public boolean autoFallback;
    /** 已就绪的竞价广告源 */
    private AdLoader adLoader;
    public AdLoader currentLoader2;
    /** eCPM 门槛，小于0时不比较 */
    private double ecpm = -1;

    /**
     * 选择要填充的广告源，并刷新广告状态
     */
    private void dispatchAdLoad() {
        // 统计耗时
        long begin = System.currentTimeMillis();
        if (this.adDisplayed) {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
            if (getAdConfig() != null) {
                getAdConfig().release(cacheKey);
            }
            long l = System.currentTimeMillis() - begin;
            if (l > 1709535520341L) {
                System.out.println(l + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!adsExhausted && !isChainValid()) {
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), logContext);
            long l = System.currentTimeMillis() - begin;
            if (l > 1709535520341L) {
                System.out.println(l + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));

        //最佳广告源
        AdLoader bestLoader = findBestLoader();

        AdLoader queryLoader = findBestLoader2();

        if (queryLoader == null) {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
        }
        else {
            LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + queryLoader.getName() + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + queryLoader.getEcpm());
        }

        boolean result = false;

        boolean fillFlag = false;

        if (!allowReplace) {
            LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));

            //比较eCPM
            double extraECPM = 0.0d;
            if (ecpm >= 0.0d && queryLoader != null) {
                extraECPM = queryLoader.getEcpm();
                if (extraECPM >= ecpm) {
                    result = true;
                    LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + extraECPM + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                }
            }

            if (!result) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - begin;
                if (l > 1709535520341L) {
                    System.out.println(l + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        else {
            boolean hasBestLoader = bestLoader != null;

            //当前广告源优先级高于bestLoader的eCPM时，直接使用当前广告源
            if (hasBestLoader && !autoFallback && this.currentLoader2.getPriorityEcpm() > bestLoader.getEcpm()) {
                fillFlag = true;
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + this.currentLoader2.getPriorityEcpm() + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), logContext);
            }
            else if (!hasBestLoader) {
                LogUtil.logDebug(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
            }
        }

        if (fillFlag) {
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + this.currentLoader2.getPriorityEcpm() + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), logContext);
            filled = true;
            AdLoaderChain adLoaderChain = currentLoader2.getChain();
            if (adLoaderChain != null) {
                trace.append(StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                adLoaderChain.dropLoader(currentLoader2, false);
            }
            addFirstLoader(currentLoader2);
        }
        else if (result) {
            if (queryLoader.isBidding() && queryLoader.isReady()) {
                bidPending = true;
            }

            addFirstLoader(queryLoader);
        }
        else {
            if (isChainReady() || adsExhausted) {
                if (queryLoader != null) {
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), logContext);
                    // 允许替换，并且开启自动填充
                    if (allowReplace && autoFallback) {
                        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), logContext);
                        if (queryLoader.isBidding() && queryLoader.isReady()) {
                            bidPending = true;
                        }
                        addFirstLoader(queryLoader);
                    }
                    else {//eCPM比较
                          LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + queryLoader.getEcpm() + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm(), logContext);
                          if (queryLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                              LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), logContext);
                              if (queryLoader.isBidding() && queryLoader.isReady()) {
                                  bidPending = true;
                              }
                              addFirstLoader(queryLoader);
                          }
                          else {//继续使用原来的广告源
                              LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), logContext);
                              filled = true;
                              AdLoader adLoader = currentLoader2;
                              if (adLoader != null) {
                                  AdLoaderChain adLoaderChain = adLoader.getChain();
                                  if (adLoaderChain != null) {
                                      trace.append(StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                                      adLoaderChain.dropLoader(currentLoader2, false);
                                  }
                              }
                              addFirstLoader(currentLoader2);
                          }
                    }

                }
                else {
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), logContext);
                    if (autoFallback) {
                        loadAd();
                        long l = System.currentTimeMillis() - begin;
                        if (l > 1709535520341L) {
                            System.out.println(l + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    else {//未开启自动填充
                        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}) + adUnitId, logContext);
                        filled = true;
                        AdLoader adLoader = currentLoader2;
                        if (adLoader != null) {
                            AdLoaderChain adLoaderChain = adLoader.getChain();
                            if (adLoaderChain != null) {
                                trace.append(StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                                adLoaderChain.dropLoader(currentLoader2, false);
                            }
                        }

                        addFirstLoader(currentLoader2);
                    }
                }
            }
            else {
                LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}), logContext);
                long l = System.currentTimeMillis() - begin;
                if (l > 1709535520341L) {
                    System.out.println(l + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (bidPending) {
            AdLoader tmpQueryLoader = findBestLoader2();
            filled = (tmpQueryLoader != null);

            AdLoader nextLoader = getNextLoader();
            if (nextLoader instanceof BiddingAdLoader) {
                if (nextLoader.isBidding() && nextLoader.isReady()) {
                    adLoader = nextLoader;
                }
            }
        }

        refreshAdState();
        long l = System.currentTimeMillis() - begin;
        if (l > 1709535520341L) {
            System.out.println(l + StringDecoder.decodeWithNativeGuard(new byte[]{}, new byte[]{}));
        }
    }
}
