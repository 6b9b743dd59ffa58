package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoaderBase extends AdLoaderChain implements Observer {

    public boolean debugMode = false;
    private boolean initialized = false;

    public boolean adDisplayed = false;
    private static final int MAX_RETRY_COUNT = 25;
    private AdLoader adLoader;
    private double ecpm = -1;
    public boolean adsExhausted;

    private void onLoadFailed() {
        long startTime = System.currentTimeMillis();
        AdLoadController3 config = this.adConfig;
        if (config != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
        AdListener2 listener = this.callback;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handlePriceInfo(AdConfigKeys keys) {
        long startTime = System.currentTimeMillis();
        this.updateEcpm(keys.sampleRate);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startRequest() {
        long startTime = System.currentTimeMillis();
        this.debugMode = true;
        LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
        this.finishLoad(this.adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateEcpm(double ecpm) {
        long startTime = System.currentTimeMillis();
        this.ecpm = ecpm;

        long elapsed;
        if (this.adDisplayed) {
            LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (this.adsExhausted) {
                LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (!this.isChainReady()) {
                LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AdLoader loader = this.findBestLoader2();
                if (loader != null) {
                    // Only take the loader when it beats a known (non-negative) price
                    if (loader.I11i11i() >= ecpm && ecpm >= 0.0) {
                        LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.I11i11i() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.addFirstLoader(loader);
                        this.refreshAdState();
                    } else {
                        LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.I11i11i() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }

    private void finishLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.discardLoader(loader);
        }

        this.adDisplayed = false;
        this.filled = false;
        this.initialized = true;
        if (this.logEnabled) {
            this.scheduleLoad();
        } else {
            this.postLoad();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
        AdListener2 listener = this.callback;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
