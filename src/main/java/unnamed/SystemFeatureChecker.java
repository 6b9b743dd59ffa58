/*
 * Asks through reflection whether a system feature is available: on API 21 and above it loads a
 * class by name, calls a static no-argument method to get an instance, then calls a second
 * no-argument method on it and returns its Boolean result.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class SystemFeatureChecker {

    /**
     * 系统功能是否支持
     */
    public static boolean isSupported() {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                final Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final Method get = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (get == null) return false;
                final Object identity = get.invoke(null);
                if (identity == null) return false;
                final Method has = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (has == null) return false;
                final Object support = has.invoke(identity);
                // A null or non-Boolean result counts as false.
                return (support instanceof Boolean) ? (Boolean) support : false;
            }
        } catch (Throwable throwable) {
            // Any reflection failure also yields false; the trace is printed only with debug
            // enabled.
            if (FeatureFlags.isDebugEnabled()) {
                throwable.printStackTrace();
            }
        }
        return false;
    }

}
