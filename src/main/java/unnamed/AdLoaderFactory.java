/*
 * Turns an ad-source key into live objects by looking it up in AdPlatformRegistry and building the
 * classes of the matching AdSourceEntry through their no-argument constructors. findAdSource
 * builds a PausableTask from the entry's returnType. loadAd reads the key back from such a task,
 * builds an AdLoaderFactory5 from the entry's declaringClass and lets that object create the
 * AdLoader. Each path returns null instead of throwing when the key has no entry or reflection
 * fails. The elapsed-time check in each method only prints and never changes the result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 根据广告源key创建对应的AdLoader
 */
public class AdLoaderFactory {

    /**
     * A null class, a throwing constructor or a class that is not a PausableTask all end in a null
     * return, because the ClassCastException is caught along with the rest.
     */
    private static PausableTask instantiateAdSource(Class<?> taskCls) {
        long startTime = System.currentTimeMillis();
        PausableTask result = null;
        if (taskCls != null) {
            try {
                result = (PausableTask) taskCls.newInstance();
            } catch (Exception ignored) {
                // 反射异常需要忽略
            }
        }
        // Only a successful instance is logged, so failures leave no trace here.
        if (result != null) {
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result.getKey() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The print fires only when the elapsed milliseconds exceed this constant.
        if (duration > 1709535520347L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 根据key查找并实例化广告源
     *
     * @param loaderKey 广告源key
     * @return 广告源实例，找不到时为null
     */
    public static PausableTask findAdSource(String loaderKey) {
        long startTime = System.currentTimeMillis();
        AdSourceEntry adSourceEntry = AdPlatformRegistry.getConfig(loaderKey);
        PausableTask result = null;
        // An unknown key skips reflection entirely and returns null.
        if (adSourceEntry != null) {
            result = instantiateAdSource(adSourceEntry.returnType);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520347L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * There is no null guard here: a null class throws NullPointerException inside the try, and
     * the catch turns it into null like any other failure.
     */
    private static AdLoaderFactory5 instantiateLoader(Class<?> loaderCls) {
        long startTime = System.currentTimeMillis();
        AdLoaderFactory5 result = null;
        try {
            result = (AdLoaderFactory5) loaderCls.newInstance();
        } catch (Exception ignored) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520347L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // Returns early, so the success-path timing below runs only when instantiation worked.
            return null;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520347L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public static AdLoader loadAd(Context context, PausableTask adTask, PositionConfigBean.PositionConfigItem config, AdListener adListener, LayoutState layoutState, String from) {
        long startTime = System.currentTimeMillis();
        StringBuilder msg = new StringBuilder();
        msg.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(from).append(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // A null task is looked up under the empty string rather than dereferenced.
        String key = adTask != null ? adTask.getKey() : "";
        AdSourceEntry adSourceEntry = AdPlatformRegistry.getConfig(key);
        AdLoaderFactory5 adLoaderCreator = null;
        if (adSourceEntry != null) {
            // A new creator is instantiated on every call; nothing is cached between loads.
            adLoaderCreator = instantiateLoader(adSourceEntry.declaringClass);
        }
        if (adLoaderCreator != null) {
            AdLoader result = adLoaderCreator.createLoader(context, adTask, config, adListener, layoutState, from);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709535520347L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        // Reached when the key has no entry or the creator could not be built; the warning carries
        // the caller's from tag and the key.
        LogUtil.logWarn(msg.toString(), StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520347L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }
}
