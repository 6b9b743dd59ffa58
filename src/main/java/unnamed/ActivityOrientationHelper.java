/*
 * Clears the requested screen orientation of an activity whose window theme is translucent, and
 * only on API level 26 (Build.VERSION_CODES.O). fixOrientation first asks isTranslucent, which
 * reads a styleable int[] by reflection, obtains the activity's styled attributes for it and hands
 * them to a static ActivityInfo method. When that method returns true, resetOrientation sets
 * screenOrientation to SCREEN_ORIENTATION_UNSPECIFIED on the ActivityInfo held in a reflected
 * Activity field. Reflection failures are printed, and each helper then returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationHelper {

    public static void fixOrientation(Activity activity){
        // The && short-circuits, so the reflective check runs only on API 26; the boolean returned
        // by resetOrientation is ignored.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent(activity)){
            resetOrientation(activity);
        }
    }

    private static boolean resetOrientation(Activity activity){
        try {
            Field activityInfo = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activityInfo.setAccessible(true);
            ActivityInfo info = (ActivityInfo) activityInfo.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfo.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean isTranslucent(Activity activity) {
        boolean translucent = false;
        try {
            Class<?> styleableClass = Class.forName(StringDecoder.decode( new byte[]{}, new byte[]{}));
            Field windowStyleField = styleableClass.getField(StringDecoder.decode( new byte[]{},  new byte[]{}));
            int[] windowStyle = (int[]) windowStyleField.get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(windowStyle);
            Method isTranslucentMethod = ActivityInfo.class.getMethod(StringDecoder.decode( new byte[]{},  new byte[]{}), TypedArray.class);
            isTranslucentMethod.setAccessible(true);
            translucent = (Boolean) isTranslucentMethod.invoke(null, typedArray);
            isTranslucentMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translucent;
    }

}
