/*
 * Decides whether an ad can be loaded or shown by walking a chain of ad loaders, and hands display
 * to `AdChainLoader`. `canLoad` inspects the head loader from `obtainAd(true)`. When the head is
 * finished and not held back, it swaps in the next loader from `pollLoader` and re-checks. When
 * there is no head, it defers to `nextChain`. Each method also times itself and prints the elapsed
 * time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdShowWrapper extends AdLoader2 {

    public AdShowWrapper(Profile host, PositionConfigBean position) {
        super(host, position);
        // The tag combines `adUnitId`, the host title and `sourceName`. These fields are read
        // after `super(...)` returns, so the tag uses whatever the superclass constructor
        // assigned.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{})
        + adUnitId
        + StringDecoder.decode(new byte[]{}, new byte[]{})
        + host.getTitle()
        + StringDecoder.decode(new byte[]{}, new byte[]{})
        + sourceName
        + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoadMore() {
        long begin = System.currentTimeMillis();

        long consume = System.currentTimeMillis() - begin;
        if (consume > 1709535520356L) {
        System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns false; nothing runs between `begin` and the elapsed-time check.
        return false;
    }

    @Override
    public boolean canLoad() {
        long begin = System.currentTimeMillis();

        AdLoader head = obtainAd(true);
        if (head != null) {
            // Because `&&` binds tighter than `||`, this is true when the head has not yet
            // succeeded, failed or timed out. It is also true when the head is showable and
            // `AdLoaderEntry.canLoad` rejects it. In either case the head is kept and true is
            // returned.
            if (!(head.isLoadSucceeded() || head.isLoadFailed() || head.isLoadTimeout()) || head.isShowable() && !AdLoaderEntry.canLoad(head)) {
                long consume = System.currentTimeMillis() - begin;
                if (consume > 1709535520356L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                // move on to the next loader and retry with it at the head
                AdLoader nextLoader = pollLoader(head.isLoadTimeout());
                if (nextLoader != null) {
                    LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getSourceName(), logEnabled);

                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The old head is discarded before the next loader is put first, so the
                    // recursive `canLoad` inspects the new head. Recursion stops when a head meets
                    // the condition above or `pollLoader` returns null.
                    discardLoader(head);

                    addFirstLoader(nextLoader);
                    boolean returnValue = canLoad();

                    long consume = System.currentTimeMillis() - begin;
                    if (consume > 1709535520356L) {
                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return returnValue;
                } else {
                    long consume = System.currentTimeMillis() - begin;
                    if (consume > 1709535520356L) {
                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
        } else if (nextChain != null) {
            // With no head loader, the answer comes entirely from the next chain.
            boolean returnValue = nextChain.canLoad();
            long consume = System.currentTimeMillis() - begin;
            if (consume > 1709535520356L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        } else {
            long consume = System.currentTimeMillis() - begin;
            if (consume > 1709535520356L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int holderViewId) {
        long begin = System.currentTimeMillis();
        AdChainLoader.showAd(this, activity, holderViewId);

        long consume = System.currentTimeMillis() - begin;
        if (consume > 1709535520356L) {
        System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
