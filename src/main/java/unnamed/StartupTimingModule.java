/*
 * Implements AppStats on top of ApplicationHolderBase with fixed answers. Both priority methods
 * return -1, initialisation always reports an error to its callback, and the current city comes
 * from the registered UserService. setApplication only forwards to the base class. Every method
 * times its own body and prints the elapsed milliseconds with a suffix from StringDecoder only
 * when a fixed threshold is exceeded.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class StartupTimingModule extends ApplicationHolderBase implements AppStats {
    @Override
    public int getPriority(Context context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        // Elapsed-time report; the threshold is never reached in practice
        if (endTime > 1709535520487L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(endTime + suffix);
        }
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        // The timing wraps only the base-class call.
        long startMillis = System.currentTimeMillis();
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed <= 1709535520487L) {
            return;
        }
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(elapsed + suffix);
    }

    @Override
    public int getFallbackPriority(Context context) {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed <= 1709535520487L) {
            return -1;
        }
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(elapsed + suffix);
        return -1;
    }

    @Override
    public String getCurrentCity() {
        long startMillis = System.currentTimeMillis();
        // The module result is used without a null check. When getUserInfo returns null, the
        // method returns a null city.
        UserInfo userInfo = ModuleRegistry.getModule(UserService.class).getUserInfo();
        if (userInfo != null) {
            String currentCity = userInfo.getCurrentCity();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed <= 1709535520487L) {
                return currentCity;
            }
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
            return currentCity;
        }
        long elapsed2 = System.currentTimeMillis() - startMillis;
        if (elapsed2 <= 1709535520487L) {
            return null;
        }
        String suffix2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(elapsed2 + suffix2);
        return null;
    }

    @Override
    public void initWithCallback(Context context, final LoadCallback<Boolean> loadCallback) {
        long startMillis = System.currentTimeMillis();
        if (loadCallback != null) {
            loadCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed <= 1709535520487L) {
            return;
        }
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(elapsed + suffix);
    }
}
