/*
 * Ad loader that never requests an ad. Starting a load only logs the position, source key and
 * platform and then marks the load finished; the source type it reports is ERROR, and showAd does
 * nothing. It keeps the calling task, or a new DefaultAdPolicy when the caller is null, so
 * getAdSource never returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    public  PausableTask task;
    public  String sourceId;
    public  String adPlatform;

    /**
     * item must not be null, because its platform is read at once; a null caller leaves sourceId
     * as an empty string.
     */
    public PlatformAdLoader(Context context, PausableTask caller, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, LayoutState layoutState, String unitId) {
        super(context, caller, item, adListener, layoutState, unitId);
        this.sourceId = caller!=null?caller.getKey():"";
        this.adPlatform = item.getAdPlatform();
        this.task = caller!=null?caller: new DefaultAdPolicy();
    }

    /**
     * markLoadFinished is called right after logging, so completion is signalled synchronously
     * inside startLoad, with no ad fetched.
     */
    @Override
    public void startLoad() {
        long tLocal=System.currentTimeMillis();
        LogUtil.logInfoQuiet(null,StringDecoder.decode(new byte[]{},new byte[]{})+(positionId));

        logMessage(StringDecoder.decode(new byte[]{},new byte[]{})+(positionId)+StringDecoder.decode(new byte[]{},new byte[]{})+sourceId+StringDecoder.decode(new byte[]{},new byte[]{})+adPlatform+StringDecoder.decode(new byte[]{},new byte[]{}));

        markLoadFinished();
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520372L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public PausableTask getAdSource() {
        long tLocal=System.currentTimeMillis();
        PausableTask task = this.task;
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520372L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return task;
    }

    @Override
    public AdSourceType getSourceType() {
        long tLocal=System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.ERROR;
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520372L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long tLocal=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-tLocal;
        if(elapsed>1709535520372L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
