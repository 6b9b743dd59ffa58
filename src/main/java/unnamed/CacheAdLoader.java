/*
 * A chain link that stores ready ad loaders in a cache instead of showing them. It accepts only
 * loaders that report themselves cacheable, caches each one when it signals ready, and then passes
 * the ready event up to AbstractAdChain. It never fills, loads or shows an ad itself:
 * tryFillLoader and canLoad return false, and showAd does nothing. Its log tag is built once in
 * the constructor from inherited fields and the profile.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存广告；
 */
public class CacheAdLoader extends AbstractAdChain {

    /**
     * Picks a prefix and suffix for the log tag from the first DeviceChecker variant check that
     * matches. Only the fourth variant also replaces the prefix, and when no check matches the
     * suffix stays empty.
     */
    public CacheAdLoader(Profile profile) {
        super(profile);
        String pre = StringDecoder.decode(new byte[]{}, new byte[]{});
        String post = "";
        if (DeviceChecker.isFirstVariant()) {
            post = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isSecondVariant()) {
            post = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isThirdVariant()) {
            post = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isFourthVariant()) {
            post = StringDecoder.decode(new byte[]{}, new byte[]{});
            pre = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // adUnitId and sortOrder are inherited fields, read here after super(profile) has run.
        logTag = pre + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + profile.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + post
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Always returns false, so this link never accepts a loader through the fill path.
     */
    @Override
    public boolean tryFillLoader(AdLoader loader) {
        @SuppressWarnings("unused") final long _startTimeNs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _startTimeNs;
        if (elapsed > 1709535520360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canLoad() {
        @SuppressWarnings("unused") final long _startTimeNs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _startTimeNs;
        if (elapsed > 1709535520360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        @SuppressWarnings("unused") final long _startTimeNs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _startTimeNs;
        if (elapsed > 1709535520360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 只接收可缓存的广告；
     */
    @Override
    public void appendLoader(AdLoader loader) {
        @SuppressWarnings("unused") final long _startTimeNs = System.currentTimeMillis();

        // Non-cacheable loaders are only logged and never reach the parent's list.
        if (!loader.isCacheable()) {

            LogUtil.logInfoQuiet(tagPrefix,
                    logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - _startTimeNs;
            if (elapsed > 1709535520360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        super.appendLoader(loader);

        long elapsed = System.currentTimeMillis() - _startTimeNs;
        if (elapsed > 1709535520360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告缓存逻辑；
     */
    @Override
    public void dispatchAdReady(AdLoader loader) {
        @SuppressWarnings("unused") final long _startTimeNs = System.currentTimeMillis();

        LogUtil.logInfo(
                tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);

        // With no observers the loader is only cached. Otherwise it is removed with dropLoader,
        // cached, and put back at the front with addFirstLoader.
        if (observers == null) {
            cacheLoader(cacheKey, loader);//存入缓存
        } else {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(loader, false);
            cacheLoader(cacheKey, loader);//存入缓存
            addFirstLoader(loader);
        }

        // The parent is notified only after caching, so anything it triggers finds the loader
        // already stored under cacheKey.
        super.dispatchAdReady(loader);

        long elapsed = System.currentTimeMillis() - _startTimeNs;
        if (elapsed > 1709535520360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
