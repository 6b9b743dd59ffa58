/*
 * Reaches other classes through reflection, with class and method names supplied by StringDecoder.
 * Three paths (initSdk, and the two value readers through invokeStringMethod) call a static
 * getInstance and then a method on the returned object. fetchConfigItems calls a static method
 * directly, and launchActivity builds an object from an Activity. Every reflective failure is
 * printed and swallowed, and the method then returns null, -1 or nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reflective calls into classes whose names are stored encoded.
 * Each call measures its elapsed time and prints it only above a threshold
 * that is never reached in practice.
 */
public class ReflectiveCalls {
    
    /**
     * Obtains the target's singleton and passes the application to it.
     */
    public static void initSdk(Application application) {
        // Taken before the try, so the measured time includes failed lookups as well.
        long startTime = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getInstance = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstance.setAccessible(true);
            // invoke(null) works only if the target method is static; otherwise the exception it
            // throws lands in the catch below.
            Object instance = getInstance.invoke(null);
            
            Method initSdk = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            initSdk.setAccessible(true);
            initSdk.invoke(instance, application);
        } catch (Exception e) {
            // Covers a missing class or method, and exceptions thrown inside the target, which
            // arrive wrapped in InvocationTargetException. The caller gets no signal of failure.
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520449L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Reads the log configuration array from a static method; null on failure.
     */
    public static LogConfigE[] fetchConfigItems() {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getItems = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getItems.setAccessible(true);
            // If the result is not a LogConfigE[], the cast throws ClassCastException, which is
            // caught and turned into null.
            return (LogConfigE[]) getItems.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block runs on both the return path and the null path, so timing covers
            // success and failure alike.
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520449L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * Creates an instance for the activity and invokes a no-argument method on it.
     */
    public static void launchActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Needs a constructor declared with exactly one Activity parameter. Because
            // setAccessible is not called on it, a constructor this class cannot access fails with
            // IllegalAccessException, which is caught.
            Constructor<?> constructor = clazz.getDeclaredConstructor(Activity.class);
            Object instance = constructor.newInstance(activity);
            
            Method launch = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            launch.setAccessible(true);
            launch.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520449L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Reads a value and parses it as an int; -1 if it is missing or not a number.
     */
    public static int fetchIntValue() {
        long startTime = System.currentTimeMillis();
        // -1 stays the result when the read gives null or fails to parse. For example, "42" gives
        // 42, while "4x" throws NumberFormatException, which is caught, and -1 is returned.
        int value = -1;
        try {
            String result = invokeStringMethod(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            if (result != null) {
                value = Integer.parseInt(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520449L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    
    /**
     * Reads a value with a null second argument.
     */
    public static String fetchStringValue() {
        long startTime = System.currentTimeMillis();
        // Passes null as the second argument; the result is null whenever invokeStringMethod
        // fails.
        String result = invokeStringMethod(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            null
        );
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520449L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Calls a method taking two Strings on the target's singleton; null on failure.
     */
    private static String invokeStringMethod(String firstArgument, String secondArgument) {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getInstance = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getInstance is invoked here without setAccessible, unlike in initSdk, so it must
            // already be accessible from this class.
            Object instance = getInstance.invoke(null);
            
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            method.setAccessible(true);
            // A non-String return raises ClassCastException, which the catch turns into null.
            result = (String) method.invoke(instance, firstArgument, secondArgument);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure path does its own timing and returns early, so the timing after the
            // catch runs only on success.
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709535520449L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520449L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
