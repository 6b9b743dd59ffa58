package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/** Base for a chain of ad loaders. */
public abstract class AdLoaderBase extends AdLoaderChain implements Observer {
   private AdLoader adLoader;

    public AdLoaderChain getNextAd(){
        long curTime = System.currentTimeMillis();
        AdLoaderChain adPlatformTemp = adPlatform;
        long aa = System.currentTimeMillis() - curTime;
        if(aa > 1709535520341L){
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPlatformTemp;
    }

    public AdLoaderChain adPlatform;

    @Override
    public void getPlatformName() {
        long cur = System.currentTimeMillis();
        AdCache.clear();
        if (!config.isReady()) {
            long aa = System.currentTimeMillis() - cur;
            if(aa > 1709535520341L){
                System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader node = head;
        String s = logEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfoQuiet(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        while (node != null) {
            String status;
            if (node.isLoadSucceeded()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (node.isLoading()){
                status = StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            } else if (node.isLoadFailed()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getSource()
                    .getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}), printLog);
            node.load();
            getAdConfig().incrementCount(placementId);
            node = node.getNextLoader();
        }
        // schedule the check that runs once the timeout has passed
        mainHandler.postDelayed(config.getRetryTask(), timeout);
        new AdLoadController3.Delegate(adConfig).refreshCache();
        long a = System.currentTimeMillis() - cur;
        if(a > 1709535520341L){
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdCallback config;

    public boolean adDisplayed;
    public void loadAd() {

        long l = System.currentTimeMillis();

        doLoadNext();
        tryFillLoader(null);
        AdLoader loader = peekLoader();


        if (loader != null) {
            loading = true;
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), printLog);
            ThreadPoster.runOnMain(() -> notifyAdLoaded(loader));
        } else {
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, printLog);
            LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), printLog);
            ThreadPoster.runOnMain(this::onLoadFailed);
        }
        adDisplayed = true;
        AdLoadController3 controller = adConfig;
        if (controller != null) {
            controller.cacheAd(cacheKey);
        }


        long ll = System.currentTimeMillis() - l;
        if(ll > 1709535520341L){
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
