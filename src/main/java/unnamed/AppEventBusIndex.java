/*
 * Precomputed EventBus subscriber index that maps subscriber classes to their handler method
 * descriptions, so EventBus need not find them by reflection. It registers one handler on
 * SplashScreen and six on MainActivity, each delivered on the main thread. Classes not in the map
 * get null from getSubscriberInfo.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class AppEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap;

    static {
        subscriberInfoMap = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument tells EventBus to also check superclasses. In each entry the trailing
        // 0 and true give priority 0 and sticky delivery, while the two-argument entries are
        // non-sticky.
        putIndex(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), FlagChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StickyMainEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), LoaderHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), EventWrapper.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), MainEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), BooleanHolder2.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), RefreshEvent.class, ThreadMode.MAIN, 0, true),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        subscriberInfoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        }
        // A null return makes EventBus treat the class as not indexed.
        return null;
    }
}
