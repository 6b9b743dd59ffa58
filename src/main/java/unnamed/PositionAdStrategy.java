/*
 * Ad node for one position that gives AdTerminalNode fixed answers. canLoad() is always true,
 * canLoad(loader) and isReady() are always false, and showAd does nothing. The constructor builds
 * logPrefix for later log lines from the position id, the profile title and the group name.
 * handleLoaded passes only qualified loaders on to the superclass. handleRequest records each
 * requested loader before the superclass handles the request. When a loader is already cached, it
 * also resets the new loader's state and makes it the cached loader.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdStrategy extends AdTerminalNode {

    public PositionAdStrategy(Profile profile, PositionConfigBean positionConfig) {
        super(profile, positionConfig);
        // Built once here, so a later change to the profile title or group name does not show in
        // the prefix.
        this.logPrefix =
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        profile.getTitle() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        groupName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoad() {
        long timeFPP = System.currentTimeMillis();
        long timeFQQ = System.currentTimeMillis() - timeFPP;if (timeFQQ > 1709535520356L) {System.out.println(timeFQQ + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return true;
    }

    @Override
    public boolean canLoad(AdLoader loader) {
        long timeFRR = System.currentTimeMillis();
        long timeFSS = System.currentTimeMillis() - timeFRR;if (timeFSS > 1709535520356L) {System.out.println(timeFSS + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return false;
    }

    @Override
    public boolean isReady() {
        long timeFTT = System.currentTimeMillis();
        long timeFUU = System.currentTimeMillis() - timeFTT;if (timeFUU > 1709535520356L) {System.out.println(timeFUU + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return false;
    }

    @Override
    public void showAd(Activity activity, int state) {
        long timeFVV = System.currentTimeMillis();
        long timeFWW = System.currentTimeMillis() - timeFVV;if (timeFWW > 1709535520356L) {System.out.println(timeFWW + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    @Override
    public void handleLoaded(AdLoader loader) {
        long timeFXX = System.currentTimeMillis();
        // An unqualified loader is only logged quietly, and super.handleLoaded is skipped for it.
        if (!loader.isQualified()) {
            LogUtil.logInfoQuiet(logTag,
                    this.logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeFYY = System.currentTimeMillis() - timeFXX;if (timeFYY > 1709535520356L) {System.out.println(timeFYY + StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return;
        }
        super.handleLoaded(loader);
        long timeFZZ = System.currentTimeMillis() - timeFXX;if (timeFZZ > 1709535520356L) {System.out.println(timeFZZ + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    @Override
    public void handleRequest(AdLoader loader) {
        long timeGAaA = System.currentTimeMillis();
        LogUtil.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
        // Both branches add the loader to requestedLoaders. Only when a cached loader exists is
        // the new loader's state first set to false, and the cache then replaced by it.
        if (cachedLoader == null) {
            addLoader(requestedLoaders, loader);
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setLoaderState(loader, false);
            addLoader(requestedLoaders, loader);
            updateCachedLoader(loader);
        }
        // The superclass runs after this bookkeeping, so the loader is already in requestedLoaders
        // when it does.
        super.handleRequest(loader);
        long timeGBbB = System.currentTimeMillis() - timeGAaA;if (timeGBbB > 1709535520356L) {System.out.println(timeGBbB + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }
}
