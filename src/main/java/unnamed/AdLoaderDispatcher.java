/*
 * Sends ad-price requests out to a fixed set of six AdSource implementations. Each source's result
 * string goes to SyncManager together with that source's priority. A single instance, built lazily
 * through InstanceHolder, owns the source list; the constructor fills it once and nothing changes
 * it afterwards. loadAd starts one background task per source that calls its load method with the
 * given AdLoader. preloadAll only installs the same forwarding callback on each source, so
 * anything a source delivers through that callback reaches SyncManager.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderDispatcher implements AdDispatcher {
    /**
     * Filled only by the constructor; its order is the order in which loadAd and preloadAll submit
     * their background tasks.
     */
    private final List<AdSource> loaders = new ArrayList<>();

    private AdLoaderDispatcher() {
        loaders.add(AdEcpmTracker.getInstance());
        loaders.add(new AdRevenueTracker());
        loaders.add(new AdPriceReporter());
        loaders.add(new PriceFetcher());
        loaders.add(new AdSourceEpsilon());
        loaders.add(new PersistentCounter());
    }

    /**
     * Returns the one instance held by InstanceHolder; the first call triggers construction of the
     * dispatcher and its six sources.
     */
    public static AdLoaderDispatcher getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoaderDispatcher instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Runs on a background thread. The callback captures loader, so every result it reports is
     * sent to SyncManager with that source's getPriority() value and the price string unchanged.
     */
    private void loadWithLoader(AdSource loader, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        loader.load(loader2, new AdSource.LoadCallback() {
            @Override
            public void onResult(String priceStr) {
                long startTime = System.currentTimeMillis();
                SyncManager.getInstance().dispatchEvent(loader.getPriority(), priceStr);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike loadWithLoader, no load is started here: the callback is only stored on the source,
     * and dispatch happens whenever the source invokes it.
     */
    private void preloadLoader(AdSource loader) {
        long startTime = System.currentTimeMillis();
        loader.setCallback(new AdSource.LoadCallback() {
            @Override
            public void onResult(String priceStr) {
                long startTime = System.currentTimeMillis();
                SyncManager.getInstance().dispatchEvent(loader.getPriority(), priceStr);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader loadListener) {
        long startTime = System.currentTimeMillis();
        // A null listener makes the call a no-op, so no source is loaded.
        if (loadListener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520424L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Each source gets its own background task, and the call returns without waiting for any
        // load to finish.
        for (AdSource p : this.loaders) {
            ThreadPoolManager.executeInBackground(() -> this.loadWithLoader(p, loadListener));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void preloadAll() {
        long startTime = System.currentTimeMillis();
        for (AdSource p : loaders) {
            ThreadPoolManager.executeInBackground(() -> preloadLoader(p));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the dispatcher, only on
     * first use. Class initialization runs once even when several threads make the first call at
     * the same time.
     */
    public static class InstanceHolder {
        private static final AdLoaderDispatcher instance = new AdLoaderDispatcher();

        private InstanceHolder() {
        }

        public static AdLoaderDispatcher getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoaderDispatcher loaderDispatcherImpl = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520424L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderDispatcherImpl;
        }
    }
}
