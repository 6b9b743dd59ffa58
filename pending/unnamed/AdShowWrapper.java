package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdShowWrapper extends BaseAdLoader {

    public AdShowWrapper(AdLoaderHost host, PositionConfigBean position) {
        super(host, position);
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{})
        + adUnitId
        + StringDecoder.decode(new byte[]{}, new byte[]{})
        + host.getTitle()
        + StringDecoder.decode(new byte[]{}, new byte[]{})
        + sourceName
        + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isTimeout() {
        long begin = System.currentTimeMillis();

        long consume = System.currentTimeMillis() - begin;
        if (consume > 1709535520356L) {
        System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean tryLoadAd() {
        long begin = System.currentTimeMillis();

        AdLoader head = pollLoader(true);
        if (head != null) {
            if (!(head.isLoadSucceeded() || head.isLoadFailed() || head.isLoadTimeout()) || !head.isShowable() && !AdValidator.canLoad(head)) {
                long consume = System.currentTimeMillis() - begin;
                if (consume > 1709535520356L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                // move on to the next loader and retry with it at the head
                AdLoader nextLoader = findNextLoader(head.isLoadTimeout());
                if (nextLoader != null) {
                    AdLog.logInfo(tagPrefix, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getSourceName(), logEnabled);

                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    discardLoader(head);

                    addFirstLoader(nextLoader);
                    boolean returnValue = tryLoadAd();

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
        AdDisplayer.showAd(this, activity, holderViewId);

        long consume = System.currentTimeMillis() - begin;
        if (consume > 1709535520356L) {
        System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
