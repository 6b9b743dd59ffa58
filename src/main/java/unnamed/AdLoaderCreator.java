/*
 * Builds an ad loader only for one fixed platform key. It reads the proxy's key and the position's
 * ad type, then rejects any other platform with an error log and a null result. Otherwise it hands
 * construction to AdLoaderFactory6 and logs which loader class came back, or warns with the ad
 * type when none did.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator implements AdLoaderFactory5 {
  @Override
  public AdLoader createLoader(Context context, PausableTask proxy, PositionConfigBean.PositionConfigItem position, AdListener2 listener, LayoutState state, String pageId) {
    long time = System.currentTimeMillis();
    // A null proxy yields an empty key and a null position yields ad type -1, so both cases reach
    // the logs instead of throwing.
    String platform = proxy != null ? proxy.getKey() : "";
    int adType = position != null ? position.getAdType() : -1;
    String tag = StringDecoder.decode(new byte[] {}, new byte[]{}) + pageId + StringDecoder.decode(new byte[] {}, new byte[]{});
    LogUtil.logInfoQuiet(tag, StringDecoder.decode(new byte[] {}, new byte[]{}) + platform + StringDecoder.decode(new byte[] {}, new byte[]{}) + adType);
    // The key match ignores case, and on a mismatch the factory is never called.
    if (!platform.equalsIgnoreCase(StringDecoder.decode(new byte[] {}, new byte[]{}))) {
      LogUtil.logErrorQuiet(tag, StringDecoder.decode(new byte[] {}, new byte[]{}) + platform + StringDecoder.decode(new byte[] {}, new byte[]{}));
      long time2 = System.currentTimeMillis();
      if ((time2 - time) > 1709535519980L) {
        System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
      }
      return null;
    }
    AdLoader loader = AdLoaderFactory6.create(context, proxy, position, listener, state, pageId);
    if (loader != null) {
      LogUtil.logInfoQuiet(tag, StringDecoder.decode(new byte[] {}, new byte[]{}) + loader.getClass().getSimpleName());
    } else {
      LogUtil.logWarn(tag, StringDecoder.decode(new byte[] {}, new byte[]{}) + adType + StringDecoder.decode(new byte[] {}, new byte[]{}));
    }
    long time2 = System.currentTimeMillis();
    if ((time2 - time) > 1709535519980L) {
      System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
    }
    return loader;
  }
}
