package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * The load channels of a waterfall dispatcher (AdLoadDispatcher.getAdapter): one TimingAdLoader queue per ad network,
 * which lets only as many of that network's loaders run at once as the config's waterfall parallel number allows.
 * The per-network numbers are keyed by the networks' names, which the code hides, so every network takes the
 * config's number for other platforms; without a config, 3 (the dispatcher's own default batch).
 */
public class AdAdapterFactory {

    private static final int DEFAULT_PARALLEL = 3;

    private final Map<String, AdChannelListener> channels = new HashMap<>();

    /**
     * There is one queue per platform, created once and then reused. Synchronization makes two
     * callers for the same platform share that one queue.
     */
    public synchronized AdChannelListener obtain(AdLoader loader) {
        String channel = String.valueOf(loader.getPlatform());
        AdChannelListener listener = channels.get(channel);
        if (listener == null) {
            listener = new TimingAdLoader(channel);
            // AdLoaderQueue.onAdFailed(int) sets the queue's capacity
            listener.onAdFailed(parallelNum());
            channels.put(channel, listener);
        }
        return listener;
    }

    private static int parallelNum() {
        AdConfig3 config = AdConfigCache.loadSourceList();
        // A missing config, a missing parallel section, or a number of 0 or less falls back to 3.
        if (config != null && config.waterfallParallel != null && config.waterfallParallel.elsePlatformParallelNum > 0) {
            return config.waterfallParallel.elsePlatformParallelNum;
        }
        return DEFAULT_PARALLEL;
    }
}
