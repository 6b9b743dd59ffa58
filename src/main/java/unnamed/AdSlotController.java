/*
 * Ad slot node that never loads or shows anything by itself: it reports ready, fails every load
 * check and does no work in showAd. Its job is keeping track of the loaders it is handed.
 * handleRequest records each requested loader in requestedLoaders, and when a cached loader
 * already exists it also makes the new one the cached loader. handleLoaded drops failed loaders
 * with a quiet log and passes successful ones up to AdTerminalNode.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotController extends AdTerminalNode {

    public AdSlotController(Profile type, PositionConfigBean configBean) {
        super(type, configBean);
        // The prefix combines the position ID, the profile's title and the group name; it is built
        // once and reused by every log line in this class.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Always true, so this node never holds up a readiness check.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns false for any loader, as does the no-argument overload below.
     */
    @Override
    public boolean canLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int adViewId) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void handleLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A failed loader is only logged; returning here keeps it out of the parent's loaded
        // handling.
        if (!loader.isLoadSucceeded()) {
            LogUtil.logInfoQuiet(tag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.handleLoaded(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void handleRequest(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
        // With no cached loader the request is just recorded; otherwise a note is appended to
        // logBuilder, the new loader is marked with state false, recorded, and then replaces the
        // cached one.
        if (cachedLoader == null) {
            addLoader(requestedLoaders, loader);
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setLoaderState(loader, false);
            addLoader(requestedLoaders, loader);
            updateCachedLoader(loader);
        }
        // The parent's handling runs only after the loader has been recorded here.
        super.handleRequest(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
