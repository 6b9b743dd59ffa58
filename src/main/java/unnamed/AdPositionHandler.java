/*
 * Decides whether an ad position has a usable loader, and shows it, as one link in a chain of
 * loaders. canLoad judges the loader this position currently holds and swaps a pooled or cached
 * one that fails its test for a replacement from a pool, then checks again. With no loader, it
 * defers to the next link in the chain. showAd passes the actual display to AdChainLoader.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPositionHandler extends AdLoader2 {
    public AdPositionHandler(Profile context, PositionConfigBean config) {
        super(context, config);
        // The tag joins the inherited ad unit id, the profile's title and the inherited sort
        // order, so each handler's log lines can be told apart. It is built after super() because
        // those fields belong to the parent.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoadMore() {
        long l = System.currentTimeMillis();
        long s = System.currentTimeMillis();
        long d2 = s - l;
        if (d2 > 1709535520355L) {
            System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This reports false on every call, so the handler never asks for more loads; the timing
        // lines above do not affect the result.
        return false;
    }

    @Override
    public boolean canLoad() {
        long l = System.currentTimeMillis();
        // obtainAd(true) gives the loader to judge, or null when this position holds none, which
        // sends the decision to the next link.
        AdLoader loader = obtainAd(true);
        if (loader != null) {
            // a cached or pooled loader that was already shown or is no longer valid is replaced from the pool
            if ((loader.isCache() || loader.isHighEcpmPool() || loader.isSharedPool()) && (loader.hasShown() || AdLoaderEntry.canLoad(loader))) {
                // The replacement comes from the shared pool when the old loader came from it, and
                // from the other pool otherwise; null means there is nothing left to swap in.
                AdLoader poolLoader = pollLoader(loader.isSharedPool());
                if (poolLoader != null) {
                    LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getPositionId(), this.sorted);
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old loader is discarded before the replacement is put at the front, so
                    // the position never holds both. The recursive canLoad then re-runs the whole
                    // check from the top, so the answer reflects the state after the swap.
                    discardLoader(loader);
                    addFirstLoader(poolLoader);
                    boolean load = canLoad();
                    long s2 = System.currentTimeMillis();
                    long d2 = s2 - l;
                    if (d2 > 1709535520355L) {
                        System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return load;
                }
                long s3 = System.currentTimeMillis();
                long d3 = s3 - l;
                if (d3 > 1709535520355L) {
                    System.out.println(d3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // With a pooled loader that needs replacing and an empty pool, the position cannot
                // load, and the next link is not consulted.
                return false;
            }
            long s4 = System.currentTimeMillis();
            long d4 = s4 - l;
            if (d4 > 1709535520355L) {
                System.out.println(d4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A loader that is not pooled or cached, or one that has not been shown and for which
            // AdLoaderEntry.canLoad returns false, is used as it is.
            return true;
        }
        // With no loader here, the answer comes from the next link; with no next link, nothing can
        // load.
        AdLoaderChain adLoaderChain = this.nextChain;
        if (adLoaderChain != null) {
            boolean result = adLoaderChain.canLoad();
            long s5 = System.currentTimeMillis();
            long d5 = s5 - l;
            if (d5 > 1709535520355L) {
                System.out.println(d5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long s6 = System.currentTimeMillis();
        long d6 = s6 - l;
        if (d6 > 1709535520355L) {
            System.out.println(d6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int parentAdBoxId) {
        long l = System.currentTimeMillis();
        // Display is delegated wholly to AdChainLoader, which receives this handler along with the
        // activity and the parent box id.
        AdChainLoader.showAd(this, activity, parentAdBoxId);
        long s = System.currentTimeMillis();
        long d2 = s - l;
        if (d2 > 1709535520355L) {
            System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
