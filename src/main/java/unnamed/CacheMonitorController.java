/*
 * Listens on the default EventBus for ConfigLoadedEvent and keeps at most one AdCacheMonitor
 * running, depending on the highPriceBackendNotify flag in the config's adReqFreqConfig.
 * registerBus must be called before events are delivered, and unregisterBus stops delivery. A flag
 * of 1 creates, inits and starts a monitor. Any other value stops and releases the current monitor
 * and clears the field.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {

    private AdCacheMonitor cacheMonitor;

    public void unregisterBus() {
        long startTime = System.currentTimeMillis();
        {
            EventBus.getDefault().unregister(this);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520433L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerBus() {
        long startTime = System.currentTimeMillis();
        {
            EventBus.getDefault().register(this);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520433L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MAIN thread mode delivers the event on the Android main thread, where the monitor is created
     * and torn down.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onGlobalConfig2Event(ConfigLoadedEvent event) {
        long startTime = System.currentTimeMillis();
        {
            AdConfig3 adConfig = event.getConfig();
            // A null config or null settings leaves the current monitor untouched.
            if (adConfig != null) {
                AdConfig3.AdSettings settings = adConfig.adReqFreqConfig;
                if (settings != null) {
                    if (settings.highPriceBackendNotify == 1) {
                        // Repeated enabling events reuse the running monitor instead of starting a
                        // second one.
                        if (this.cacheMonitor == null) {
                            this.cacheMonitor = new AdCacheMonitor();
                            this.cacheMonitor.init();
                            this.cacheMonitor.start();
                        }
                    } else {
                        // Stop comes before release. The field is then cleared so the next
                        // enabling event builds a fresh monitor.
                        if (this.cacheMonitor != null) {
                            this.cacheMonitor.stop();
                            this.cacheMonitor.release();
                        }
                        this.cacheMonitor = null;
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520433L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
