/*
 * Entry points that start an ad load through an AdLoader and log what happened. The passive
 * variant gives the primary loader a second loader chosen from two candidates, and the active
 * variant gives it another loader or the primary loader itself. Each method first returns early on
 * a null primary loader, calls into the loader only when isReady() is true, and logs through
 * LogUtil under LOG_TAG. Each method also measures its own run time from a timestamp taken on
 * entry.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载入口打点
 */
public class AdLoaderTracker {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ALT_LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * passive mode
     */
    public static void startLoadingWithFallback(AdLoader primaryLoader, AdLoader fallbackLoader, AdLoader overrideLoader) {
        // Taken before any work so that every return path can compute its own elapsed time.
        long tracker = System.currentTimeMillis();

        LogUtil.logInfoQuiet(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With no primary loader there is nothing to start, so this path only logs, reports timing
        // and returns.
        if (primaryLoader == null) {
            LogUtil.logInfoQuiet(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - tracker;
            // The timing line is printed only when elapsed exceeds this fixed threshold.
            if (elapsed > 1709535520367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader targetLoader;

        // A non-null overrideLoader wins; otherwise fallbackLoader is used even if it is null.
        if (overrideLoader != null) {
            targetLoader = overrideLoader;
        } else {
            targetLoader = fallbackLoader;
        }

        // A loader that is not ready is never asked to load; its source name, position id and
        // priority are still logged.
        if (primaryLoader.isReady()) {
            primaryLoader.passiveLoad(targetLoader);

            // Logs the primary loader's source name, position id and priority after it has been
            // given the target loader.
            LogUtil.logInfoQuiet(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            primaryLoader.getSource().getName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfoQuiet(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSource().getName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - tracker;
        if (elapsed > 1709535520367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * active mode
     */
    public static void startLoading(AdLoader tracker, AdLoader alt) {
        long startTime = System.currentTimeMillis();

        LogUtil.logInfoQuiet(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Unlike the passive variant, this null path returns without a second log line.
        if (tracker == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With no alternative loader, the primary loader is passed to its own activeLoad.
        if (alt == null) {
            alt = tracker;
        }

        // activeLoad runs only on a ready loader; both branches write one log line.
        if (tracker.isReady()) {
            tracker.activeLoad(alt);

            LogUtil.logInfoQuiet(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfoQuiet(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
