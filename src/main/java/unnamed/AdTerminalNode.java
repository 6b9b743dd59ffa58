package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The asynchronous end of a position's chain (AdSlotController, PositionAdStrategy): an auto-strategy chain whose
 * loaders report back one by one. It keeps the loaders it was asked to load and the loader waiting as the cached one,
 * and it takes the strategy's position config once AdLoadController2 has fetched it (setElapsed / applyBean).
 * Subclasses answer the chain's questions through isReady (more loads wanted), canLoad(loader) (may go before the
 * head) and handle each loader through handleLoaded / handleRequest.
 */
public abstract class AdTerminalNode extends AdLoader2 {

    public String tag;
    public String logPrefix;
    public String groupName;
    public final List<AdLoader> requestedLoaders = new ArrayList<>();
    public AdLoader cachedLoader;
    public final StringBuilder logBuilder = new StringBuilder();
    public long elapsed;

    public AdTerminalNode(Profile profile, PositionConfigBean config) {
        super(profile, config);
        // Copied once from the base's state after super returns, so later changes there do not
        // show here.
        tag = tagPrefix;
        logPrefix = logTag;
        groupName = String.valueOf(sortOrder);
    }

    public abstract boolean isReady();

    public abstract boolean canLoad(AdLoader loader);

    @Override
    public boolean canLoadMore() {
        // canLoadMore and canInsertBefore only forward to the abstract hooks.
        return isReady();
    }

    @Override
    public boolean canInsertBefore(AdLoader loader) {
        return canLoad(loader);
    }

    @Override
    public void doLoad(AdLoader loader) {
        // doLoad and doStartLoad route to the handle methods, which by default call the AdLoader2
        // versions. An override of handleLoaded or handleRequest replaces the base behaviour
        // unless it calls super.
        handleLoaded(loader);
    }

    @Override
    public void doStartLoad(AdLoader loader) {
        handleRequest(loader);
    }

    /** A loader of this chain finished: the chain's own handling. */
    public void handleLoaded(AdLoader loader) {
        super.doLoad(loader);
    }

    /** A loader of this chain starts: the chain's own handling. */
    public void handleRequest(AdLoader loader) {
        super.doStartLoad(loader);
    }

    public void addLoader(List<AdLoader> loaders, AdLoader loader) {
        // A loader already in the list (by equals) is skipped, so each appears once; contains
        // scans the whole list.
        if (!loaders.contains(loader)) {
            loaders.add(loader);
        }
    }

    public void setLoaderState(AdLoader loader, boolean enabled) {
        loader.setEnabled(enabled);
    }

    public void updateCachedLoader(AdLoader loader) {
        cachedLoader = loader;
    }

    /** How long the strategy request took. */
    public void setElapsed(long elapsed) {
        // Stored only here; nothing in this class reads it.
        this.elapsed = elapsed;
    }

    /** The position config the strategy request returned: the ad list is built from it. */
    public void applyBean(PositionConfigBean bean) {
        // Without a cacheStore the bean is dropped.
        if (cacheStore != null) {
            cacheStore.setPositionConfig(bean);
        }
    }
}
